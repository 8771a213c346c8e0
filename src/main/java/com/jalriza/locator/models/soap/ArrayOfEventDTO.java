/*
 * Holds a list of EventDTO items that ksoap2 builds from a SOAP response and can write back out;
 * unlike some sibling lists, it cannot go through a Parcel. The constructor has the envelope turn
 * each container child of the SoapObject into an EventDTO. The KvmSerializable methods then hand
 * the items to the serializer in list order.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfEventDTO extends Vector<EventDTO> implements KvmSerializable {
    public ArrayOfEventDTO()
    {
        super();
    }

    public ArrayOfEventDTO(Object innerObj, ExtendedSoapSerializationEnvelope envelope)
    {
        super();

        if(innerObj==null)
            return;

        SoapObject inSoap=(SoapObject) innerObj;

        int size=inSoap.getPropertyCount();
        for (int i0=0;i0<size;i0++){
            Object obj = inSoap.getProperty(i0);
            // Null or non-container children are skipped, so the list can be shorter than the
            // source's property count.
            if ( (obj!=null) && (obj instanceof AttributeContainer)) {
                this.add((EventDTO)envelope.get((AttributeContainer) inSoap.getProperty(i0),EventDTO.class,false));
            }
        }
    }

    public Object getProperty(int arg0) {
        return get(arg0) != null ? (EventDTO)get(arg0) : SoapPrimitive.NullNilElement;
    }

    public void setProperty(int index, Object arg1) {
    }

    public int getPropertyCount() {
        return this.size();
    }

    /**
     * Every index gets the same name, type and namespace, so each item is written as an EventDTO
     * element.
     */
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        info.name="EventDTO";
        info.type=EventDTO.class;
        info.namespace="http://event.dto.api.mobileview.aeroscout.com";
    }
}

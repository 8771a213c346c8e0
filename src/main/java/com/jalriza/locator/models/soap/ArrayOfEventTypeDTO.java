/*
 * Holds a list of EventTypeDTO items that ksoap2 builds from a SOAP response and can serialize
 * again. Each container child of the incoming SoapObject is converted by the envelope into an
 * EventTypeDTO. The KvmSerializable methods then expose the items to the serializer by index.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfEventTypeDTO extends Vector<EventTypeDTO> implements KvmSerializable {
    public ArrayOfEventTypeDTO()
    {
        super();
    }

    public ArrayOfEventTypeDTO(Object innerObj, ExtendedSoapSerializationEnvelope envelope)
    {
        super();

        if(innerObj==null)
            return;

        SoapObject inSoap=(SoapObject) innerObj;

        int size=inSoap.getPropertyCount();
        for (int i0=0;i0<size;i0++){
            Object obj = inSoap.getProperty(i0);
            // Null or non-container children are dropped, so two children with one null give a
            // list of one.
            if ( (obj!=null) && (obj instanceof AttributeContainer)) {
                this.add((EventTypeDTO)envelope.get((AttributeContainer) inSoap.getProperty(i0),EventTypeDTO.class,false));
            }
        }
    }

    public Object getProperty(int arg0) {
        // A null item becomes a nil element instead of being left out.
        return get(arg0) != null ? (EventTypeDTO)get(arg0) : SoapPrimitive.NullNilElement;
    }

    public void setProperty(int index, Object arg1) {
    }

    public int getPropertyCount() {
        return this.size();
    }

    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        info.name="EventTypeDTO";
        info.type=EventTypeDTO.class;
        info.namespace="http://event.dto.api.mobileview.aeroscout.com";
    }
}

/*
 * Lets a list of CorrectiveActionTypeDTO items take part in ksoap2 reading and writing as a single
 * SOAP array. The envelope constructor converts each complex child of a reply into an item. The
 * serializer reads them back through the count, per-index info and per-index value methods.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfCorrectiveActionTypeDTO extends Vector<CorrectiveActionTypeDTO> implements KvmSerializable {
    public ArrayOfCorrectiveActionTypeDTO(){
    }

    public ArrayOfCorrectiveActionTypeDTO(Object inObj, ExtendedSoapSerializationEnvelope __envelope) {
        if (inObj == null)
            return;
        // Input must be null, giving an empty list, or a SoapObject. Two complex children and one
        // primitive child give two items.
        SoapObject soapObject=(SoapObject)inObj;
        int size = soapObject.getPropertyCount();
        for (int i0=0;i0< size;i0++) {
            Object obj = soapObject.getProperty(i0);
            if (obj!=null && obj instanceof AttributeContainer) {
                CorrectiveActionTypeDTO item=(CorrectiveActionTypeDTO)__envelope.get((AttributeContainer)soapObject.getProperty(i0),CorrectiveActionTypeDTO.class,false);
                this.add(item);
            }
        }
    }

    public Object getProperty(int arg0) {
        // Returns the nil marker for null slots so they are still written.
        if (this.get(arg0)!=null)
            return this.get(arg0);
        else
            return SoapPrimitive.NullNilElement;
    }

    public int getPropertyCount() {
        return this.size();
    }

    public void setProperty(int arg0, Object arg1) {
    }

    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        info.name = "CorrectiveActionTypeDTO";
        info.type = CorrectiveActionTypeDTO.class;
        info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
    }

}

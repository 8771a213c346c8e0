/*
 * Adapts a Vector of CorrectiveActionDTO items to ksoap2 so it can be read from and written as a
 * SOAP array. Items come in through the envelope constructor. On output, getPropertyCount,
 * getPropertyInfo and getProperty describe one element per index.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfCorrectiveActionDTO extends Vector<CorrectiveActionDTO> implements KvmSerializable {
    public ArrayOfCorrectiveActionDTO(){
    }

    public ArrayOfCorrectiveActionDTO(Object inObj, ExtendedSoapSerializationEnvelope __envelope) {
        if (inObj == null)
            return;
        // Null gives an empty list; only non-null attribute-container children become items, in
        // order.
        SoapObject soapObject=(SoapObject)inObj;
        int size = soapObject.getPropertyCount();
        for (int i0=0;i0< size;i0++) {
            Object obj = soapObject.getProperty(i0);
            if (obj!=null && obj instanceof AttributeContainer) {
                CorrectiveActionDTO item=(CorrectiveActionDTO)__envelope.get((AttributeContainer)soapObject.getProperty(i0),CorrectiveActionDTO.class,false);
                this.add(item);
            }
        }
    }

    public Object getProperty(int arg0) {
        // A null slot is written as a nil element; out-of-range indexes throw.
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
        // The index is ignored, so all elements share this name, class and namespace.
        info.name = "CorrectiveActionDTO";
        info.type = CorrectiveActionDTO.class;
        info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
    }

}

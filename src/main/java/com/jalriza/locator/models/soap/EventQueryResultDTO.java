/*
 * Holds one page of event results received over SOAP: the events plus paging data. The reading
 * constructor builds each part from the matching child element. The index-based methods expose the
 * same two parts in the same order when the object is serialized.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EventQueryResultDTO extends AttributeContainer implements KvmSerializable{
    public ArrayOfEventDTO events;
    public PageDTO page;

    public EventQueryResultDTO() { }

    /**
     * A null input leaves both fields null. A non-null input must be an AttributeContainer, and
     * only a SoapObject is read, by element name, with unknown names skipped.
     */
    public EventQueryResultDTO(Object soapObject, ExtendedSoapSerializationEnvelope __envelope) {

        if (soapObject == null) {
            return;
        }
        AttributeContainer old_soapObject = (AttributeContainer) soapObject;
        if (old_soapObject instanceof SoapObject) {
            SoapObject soap = (SoapObject) old_soapObject;
            int size = soap.getPropertyCount();
            for(int i = 0; i < size; i++) {
                PropertyInfo propertyInfo = soap.getPropertyInfo(i);
                Object obj = propertyInfo.getValue();

                if (propertyInfo.name.equals("events")) {
                    if (obj != null) {
                        // The events element is handed whole to ArrayOfEventDTO along with the
                        // same envelope, while page is resolved through the envelope as a PageDTO.
                        this.events = new ArrayOfEventDTO(obj,__envelope);
                    }
                } else if (propertyInfo.name.equals("page")) {
                    if (obj != null) {
                        this.page = (PageDTO) __envelope.get(obj, PageDTO.class, false);
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {

        // A null field is returned as SoapPrimitive.NullNilElement, so it is sent as an explicit
        // nil element rather than left out. Index 2 or higher returns null.
        if(arg0 == 0) {
            if (this.events != null) {
                return this.events;
            }
            else {
                return SoapPrimitive.NullNilElement;
            }
        }
        if(arg0 == 1) {
            if (this.page != null) {
                return this.page;
            }
            else {
                return SoapPrimitive.NullNilElement;
            }
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if(index == 0) {
            // events is declared with PropertyInfo.VECTOR_CLASS for the list held at index 0, and
            // page with its own PageDTO class.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "events";
            info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(index == 1) {
            info.type = PageDTO.class;
            info.name = "page";
            info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
        }
    }

    @Override
    public void setProperty(int index, Object arg1) {
    }

}

/*
 * Holds a list of SavedSearchDTO objects that ksoap2 can fill from a SOAP response and serialize
 * back as a SOAP array. Reading goes through the envelope-based constructor. Writing goes through
 * getPropertyCount, getProperty and getPropertyInfo, which the serializer calls for each index.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfSavedSearchDTO extends Vector<SavedSearchDTO> implements KvmSerializable {

    public ArrayOfSavedSearchDTO() {
    }

    public ArrayOfSavedSearchDTO(Object inObj, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (inObj != null) {
            SoapObject inSoap = (SoapObject) inObj;

            for (int i = 0; i < inSoap.getPropertyCount(); i++) {
                Object entry = inSoap.getProperty(i);

                // Each accepted child is converted by the envelope's get, with SavedSearchDTO as
                // the target type. The result is cast, so a result of any other type throws
                // ClassCastException.
                if (entry != null && (entry instanceof AttributeContainer)) {
                    this.add((SavedSearchDTO) soapEnvelope.get(((AttributeContainer) inSoap.getProperty(i)), SavedSearchDTO.class, false));
                }
            }
        }
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public Object getProperty(int index) {
        // An index outside 0 to size()-1 throws ArrayIndexOutOfBoundsException from Vector.get. A
        // null slot is reported as ksoap2's nil element.
        return this.get(index) != null ? this.get(index) : SoapPrimitive.NullNilElement;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "SavedSearchDTO";
        info.type = SavedSearchDTO.class;
        info.namespace = "http://search.dto.api.mobileview.aeroscout.com";
    }

}

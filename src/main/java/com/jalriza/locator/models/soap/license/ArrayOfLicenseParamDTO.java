/*
 * Holds a list of license parameter objects built from a SOAP array and exposes each element by
 * index for serialization. loadFromSoap appends one element per child container. getProperty,
 * getPropertyCount and getPropertyInfo then let the serializer write the elements back under one
 * element name.
 */
package com.jalriza.locator.models.soap.license;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfLicenseParamDTO extends Vector<LicenseParamDTO> implements KvmSerializable {

    private transient Object __source;

    /**
     * Adds to whatever the list already holds rather than replacing it. Children that are null or
     * not an AttributeContainer, such as plain text, are skipped, and the rest are converted by
     * the envelope. A non-SoapObject obj throws ClassCastException.
     */
    public void loadFromSoap(Object obj, LicenseExtendedSoapSerializationEnvelope envelope)
    {
        if (obj != null)
        {
            this.__source = obj;
            SoapObject soapObject = (SoapObject) obj;
            int i = 0;
            int size = soapObject.getPropertyCount();
            while (i < size)
            {
                if((soapObject.getProperty(i) != null) && (soapObject.getProperty(i) instanceof AttributeContainer))
                {
                    add((LicenseParamDTO) envelope.get(
                            (AttributeContainer) soapObject.getProperty(i),
                            LicenseParamDTO.class,
                            false));
                }
                i++;
            }
        }
    }

    public Object getSourceObject()
    {
        return this.__source;
    }

    /**
     * An index outside 0 to size minus 1 throws ArrayIndexOutOfBoundsException. A null element is
     * written as nil.
     */
    public Object getProperty(int index) {
        if(this.get(index)!=null)
            return this.get(index);

        return SoapPrimitive.NullNilElement;
    }


    public int getPropertyCount() {
        return this.size();
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Every index reports the same element name, type and namespace, so each item serializes
        // as an identical child element.
        info.name = "LicenseParamDTO";
        info.type = LicenseParamDTO.class;
        info.namespace = "http://licensing.dto.api.mobileview.aeroscout.com";
    }

    public void setProperty(int index, Object value) {
    }
}

/*
 * Holds a list of RoleDTO objects for ksoap2. The envelope constructor decodes each child of a
 * SOAP object into a RoleDTO. When the list is serialized, the KvmSerializable methods hand the
 * stored elements back out one index at a time.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfRoleDTO extends Vector<RoleDTO> implements KvmSerializable {

    public ArrayOfRoleDTO() {
    }

    /**
     * For example, a SoapObject with three children, where the second is null, yields a list of
     * two roles. A null inObj yields an empty list.
     */
    public ArrayOfRoleDTO(Object inObj, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (inObj != null) {
            SoapObject inSoap = (SoapObject) inObj;

            for (int i = 0; i < inSoap.getPropertyCount(); i++) {
                Object entry = inSoap.getProperty(i);

                if (entry != null && (entry instanceof AttributeContainer)) {
                    this.add((RoleDTO) soapEnvelope.get(((AttributeContainer) inSoap.getProperty(i)), RoleDTO.class, false));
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
        return this.get(index) != null ? this.get(index) : SoapPrimitive.NullNilElement;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Every index reports the same name, type and namespace, so each element is serialized as
        // a RoleDTO entry.
        info.name = "RoleDTO";
        info.type = RoleDTO.class;
        info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
    }

}

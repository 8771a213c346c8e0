/*
 * Decodes a paged asset query response from a ksoap2 SoapObject into an ArrayOfAssetDTO and a
 * PageDTO, keeping a reference to the source element. It also exposes the two values as
 * KvmSerializable properties for encoding. Decoding passes each child element from loadFromSoap to
 * loadProperty. loadProperty reports whether it recognized the name, so an override can handle
 * extra elements and defer the rest to this one.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AssetQueryResultDTO
        extends AttributeContainer
        implements KvmSerializable {
    public ArrayOfAssetDTO assets;
    public PageDTO page;

    /**
     * Set by loadFromSoap to the container passed in, even when that is not a SoapObject, and
     * returned by getOriginalXmlSource. transient keeps it out of Java serialization.
     */
    private transient Object source;

    public AssetQueryResultDTO() {
        super();
    }

    public AssetQueryResultDTO(Object paramObj, ExtendedSoapSerializationEnvelope paramEnvelope) {
        if (paramObj == null)
            return;
        loadFromSoap(paramObj, paramEnvelope);
    }

    /**
     * Can be called on an existing instance; each recognized element overwrites its field, while
     * fields whose elements are absent keep their current values.
     */
    void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope paramEnvelope) {
        if (paramObj == null)
            return;
        this.source = (AttributeContainer) paramObj;

        if (source instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) source;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                loadProperty(info, soapObject, paramEnvelope);

            }
        }

    }

    /**
     * Returns true for the names assets and page even when the value is null and nothing is
     * assigned; false marks the element as unhandled for an override. page is built through
     * paramEnvelope.get, while assets uses the ArrayOfAssetDTO constructor directly.
     */
    protected boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope paramEnvelope) {


        Object obj = info.getValue();
        if (info.name.equals("assets")) {
            if (obj != null) {
                this.assets = new ArrayOfAssetDTO(obj, paramEnvelope);
            }
            return true;
        } else if (info.name.equals("page")) {
            if (obj != null) {
                this.page = (PageDTO) paramEnvelope.get(obj, PageDTO.class, false);
            }
            return true;
        } else {
            return false;
        }
    }

    public Object getOriginalXmlSource() {
        return this.source;
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Index 0 is assets and index 1 is page. A null field is sent as an explicit nil element,
        // and any other index returns null.
        if (propertyIndex == 0) {
            if (this.assets != null) {
                return this.assets;
            }
            return SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 1) {
            if (this.page != null) {
                return this.page;
            }
            return SoapPrimitive.NullNilElement;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable table, PropertyInfo paramInfo) {


        if (propertyIndex == 0) {
            paramInfo.type = PropertyInfo.VECTOR_CLASS;
            paramInfo.name = "assets";
            paramInfo.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }

        if (propertyIndex == 1) {
            // Uses the PageDTO class itself as the property type, where the assets list above is
            // declared as a vector.
            paramInfo.type = PageDTO.class;
            paramInfo.name = "page";
            paramInfo.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // not supported
    }
}

/*
 * Pairs a custom property definition with its value for an asset. The pair is read from a ksoap2
 * SoapObject by property name, written back through the two KvmSerializable indexes, and passed
 * between Android components as a Parcel. The nested definition is resolved through the envelope,
 * while the value is always stored as text. getProperty and getPropertyInfo share the order
 * definition then value, and the Parcel reader and writer use that same order.
 */
package com.jalriza.locator.models.soap;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AssetCustomPropertyDTO extends AttributeContainer implements KvmSerializable, Parcelable {

    public CustPropDefDTO custPropDef;
    public String custPropValue;

    public AssetCustomPropertyDTO() {
    }

    /**
     * Reads the two recognised child properties by name and ignores all others. A later duplicate
     * overwrites an earlier one, and a null value leaves the field null.
     */
    public AssetCustomPropertyDTO(Object soapObject, ExtendedSoapSerializationEnvelope __envelope) {
        if (soapObject != null) {
            AttributeContainer __soapObject = (AttributeContainer) soapObject;
            if (__soapObject instanceof SoapObject) {
                SoapObject __soap = (SoapObject) __soapObject;

                int size = __soap.getPropertyCount();
                for (int i0 = 0; i0 < size; i0++) {
                    PropertyInfo info = __soap.getPropertyInfo(i0);
                    Object obj = info.getValue();
                    if (info.name.equals("custPropDef")) {
                        if (obj != null) {
                            this.custPropDef = (CustPropDefDTO) __envelope.get(obj, CustPropDefDTO.class, false);
                        }
                    } else if (info.name.equals("custPropValue")) {
                        if (obj != null) {
                            if (obj.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j = (SoapPrimitive) obj;
                                if (j.toString() != null) {
                                    this.custPropValue = j.toString();
                                }
                            } else {
                                // Any value that is not an exact SoapPrimitive is stored through
                                // toString, so a nested object is kept as its string form instead
                                // of being skipped.
                                this.custPropValue = obj.toString();
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Index 0 is the definition and index 1 is the value, matching getPropertyInfo. A null field
     * becomes SoapPrimitive.NullNilElement, and any other index gives null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            if (this.custPropDef != null) {
                return this.custPropDef;
            }
            return SoapPrimitive.NullNilElement;
        } else if (propertyIndex == 1) {
            if (this.custPropValue != null) {
                return this.custPropValue;
            }
            return SoapPrimitive.NullNilElement;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @SuppressWarnings("rawtypes")
	@Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = CustPropDefDTO.class;
            info.name = "custPropDef";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "custPropValue";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }


	protected AssetCustomPropertyDTO(Parcel in) {
        // The definition is read with this class's loader, which Parcel needs to locate a class
        // outside the framework. Both fields are read in the order writeToParcel wrote them.
        this.custPropDef = (CustPropDefDTO) in.readValue(getClass().getClassLoader());
        this.custPropValue = (String) in.readValue(null);
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.custPropDef);
        dest.writeValue(this.custPropValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AssetCustomPropertyDTO> CREATOR = new Parcelable.Creator<AssetCustomPropertyDTO>() {
        @Override
        public AssetCustomPropertyDTO createFromParcel(Parcel source) {
            return new AssetCustomPropertyDTO(source);
        }

        @Override
        public AssetCustomPropertyDTO[] newArray(int size) {
            return new AssetCustomPropertyDTO[size];
        }
    };
}

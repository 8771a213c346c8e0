/*
 * Holds search filters made of eight lists of long ids, each an ArrayOfLong, plus a free-text
 * string. Converts them between a ksoap2 SoapObject, KvmSerializable indexed properties and an
 * Android Parcel. Decoding matches child elements by name, so their order in a response does not
 * matter. Encoding and parcelling go by position instead: getProperty, getPropertyInfo,
 * writeToParcel and the Parcel constructor all use the order areaMaps through zones and must be
 * changed together. Filters never set stay null and are encoded as nil elements.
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

public class AssetLocatorSearchCriteriaDTO
        extends AttributeContainer
        implements KvmSerializable, Parcelable {
    /**
     * Every filter starts null. A null list is written as a nil element rather than left out,
     * while a present one is rebuilt from the raw SOAP value by the ArrayOfLong constructor.
     */
    public ArrayOfLong areaMaps;
    public ArrayOfLong areas;
    public ArrayOfLong assets;
    public ArrayOfLong businessStatuses;
    public ArrayOfLong categories;
    public ArrayOfLong departments;
    public String freeText;
    public ArrayOfLong groups;
    public ArrayOfLong zones;

    public AssetLocatorSearchCriteriaDTO() {
        super();
    }

    /**
     * A null paramObj, or an AttributeContainer that is not a SoapObject, leaves every field null;
     * a non-AttributeContainer throws ClassCastException. paramEnvelope is passed on to each
     * ArrayOfLong constructor rather than used here.
     */
    public AssetLocatorSearchCriteriaDTO(
            Object paramObj, ExtendedSoapSerializationEnvelope
            paramEnvelope) {

        if (paramObj != null) {
            AttributeContainer inst = (AttributeContainer) paramObj;
            if (inst instanceof SoapObject) {
                SoapObject soapObject = (SoapObject) inst;
                int size = soapObject.getPropertyCount();
                for (int i0 = 0; i0 < size; i0++) {
                    PropertyInfo info = soapObject.getPropertyInfo(i0);

                    Object obj = info.getValue();
                    // Names are compared case-sensitively with equals, and an element matching
                    // none of the nine names is skipped. A null value leaves the field null rather
                    // than creating an empty list.
                    if (info.name.equals("areaMaps")) {
                        if (obj != null) {
                            this.areaMaps = new ArrayOfLong(obj, paramEnvelope);
                        }

                    } else if (info.name.equals("areas")) {

                        if (obj != null) {
                            this.areas = new ArrayOfLong(obj, paramEnvelope);
                        }

                    } else if (info.name.equals("assets")) {

                        if (obj != null) {
                            this.assets = new ArrayOfLong(obj, paramEnvelope);
                        }

                    } else if (info.name.equals("businessStatuses")) {

                        if (obj != null) {
                            this.businessStatuses = new ArrayOfLong(obj, paramEnvelope);
                        }

                    } else if (info.name.equals("categories")) {

                        if (obj != null) {
                            this.categories = new ArrayOfLong(obj, paramEnvelope);
                        }

                    } else if (info.name.equals("departments")) {

                        if (obj != null) {
                            this.departments = new ArrayOfLong(obj, paramEnvelope);
                        }

                    } else if (info.name.equals("freeText")) {

                        if (obj != null) {
                            // freeText takes the text of a SoapPrimitive or a plain String. Any
                            // other value type, such as a nested SoapObject, is ignored and
                            // freeText stays null.
                            if (obj.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j = (SoapPrimitive) obj;
                                if (j.toString() != null) {
                                    this.freeText = j.toString();
                                }
                            } else if (obj instanceof String) {
                                this.freeText = (String) obj;
                            }
                        }

                    } else if (info.name.equals("groups")) {

                        if (obj != null) {
                            this.groups = new ArrayOfLong(obj, paramEnvelope);
                        }

                    } else if (info.name.equals("zones")) {

                        if (obj != null) {
                            this.zones = new ArrayOfLong(obj, paramEnvelope);
                        }

                    }

                }
            }
        }

    }

    /**
     * Returns the field for indexes 0–8 in the order getPropertyInfo declares them. A null field
     * becomes SoapPrimitive.NullNilElement, so the element is written as explicit nil. For
     * example, with only freeText set, index 6 returns the text and the other eight indexes each
     * return the nil marker. Indexes past 8 return null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            if (this.areaMaps != null) {
                return this.areaMaps;
            }
            return SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 1) {
            if (this.areas != null) {
                return this.areas;
            }
            return SoapPrimitive.NullNilElement;
        }

        if (propertyIndex == 2) {
            if (this.assets != null) {
                return this.assets;
            }
            return SoapPrimitive.NullNilElement;
        }

        if (propertyIndex == 3) {
            if (this.businessStatuses != null) {
                return this.businessStatuses;
            }
            return SoapPrimitive.NullNilElement;
        }

        if (propertyIndex == 4) {
            if (this.categories != null) {
                return this.categories;
            }
            return SoapPrimitive.NullNilElement;
        }

        if (propertyIndex == 5) {
            if (this.departments != null) {
                return this.departments;
            }
            return SoapPrimitive.NullNilElement;
        }

        if (propertyIndex == 6) {
            if (this.freeText != null) {
                return this.freeText;
            }
            return SoapPrimitive.NullNilElement;
        }

        if (propertyIndex == 7) {
            if (this.groups != null) {
                return this.groups;
            }
            return SoapPrimitive.NullNilElement;
        }

        if (propertyIndex == 8) {
            if (this.zones != null) {
                return this.zones;
            }
            return SoapPrimitive.NullNilElement;
        }

        return null;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable table, PropertyInfo paramInfo) {

        if (propertyIndex == 0) {
            paramInfo.type = PropertyInfo.VECTOR_CLASS;
            paramInfo.name = "areaMaps";
            paramInfo.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }

        if (propertyIndex == 1) {
            paramInfo.type = PropertyInfo.VECTOR_CLASS;
            paramInfo.name = "areas";
            paramInfo.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }

        if (propertyIndex == 2) {
            paramInfo.type = PropertyInfo.VECTOR_CLASS;
            paramInfo.name = "assets";
            paramInfo.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }

        if (propertyIndex == 3) {
            paramInfo.type = PropertyInfo.VECTOR_CLASS;
            paramInfo.name = "businessStatuses";
            paramInfo.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }

        if (propertyIndex == 4) {
            paramInfo.type = PropertyInfo.VECTOR_CLASS;
            paramInfo.name = "categories";
            paramInfo.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }

        if (propertyIndex == 5) {
            paramInfo.type = PropertyInfo.VECTOR_CLASS;
            paramInfo.name = "departments";
            paramInfo.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }

        if (propertyIndex == 6) {
            paramInfo.type = PropertyInfo.STRING_CLASS;
            paramInfo.name = "freeText";
            paramInfo.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }

        if (propertyIndex == 7) {
            paramInfo.type = PropertyInfo.VECTOR_CLASS;
            paramInfo.name = "groups";
            paramInfo.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }

        if (propertyIndex == 8) {
            paramInfo.type = PropertyInfo.VECTOR_CLASS;
            paramInfo.name = "zones";
            paramInfo.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // setting properties not supported
    }

    @Override
    public int getPropertyCount() {
        // Nine properties, eight lists plus freeText, matching indexes 0–8 in getProperty and
        // getPropertyInfo.
        return 9;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, with freeText seventh. The
     * class's own loader is passed for each ArrayOfLong read, while freeText is a String, which
     * Parcel reads without a loader.
     */
    protected AssetLocatorSearchCriteriaDTO(Parcel in) {
        areaMaps = (ArrayOfLong) in.readValue(getClass().getClassLoader());
        areas = (ArrayOfLong) in.readValue(getClass().getClassLoader());
        assets = (ArrayOfLong) in.readValue(getClass().getClassLoader());
        businessStatuses = (ArrayOfLong) in.readValue(getClass().getClassLoader());
        categories = (ArrayOfLong) in.readValue(getClass().getClassLoader());
        departments = (ArrayOfLong) in.readValue(getClass().getClassLoader());
        freeText = (String) in.readValue(null);
        groups = (ArrayOfLong) in.readValue(getClass().getClassLoader());
        zones = (ArrayOfLong) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel layout, so inserting a field means adding a read at the
        // same position in the Parcel constructor. A null field is written as a typed null and
        // read back as null.
        dest.writeValue(areaMaps);
        dest.writeValue(areas);
        dest.writeValue(assets);
        dest.writeValue(businessStatuses);
        dest.writeValue(categories);
        dest.writeValue(departments);
        dest.writeValue(freeText);
        dest.writeValue(groups);
        dest.writeValue(zones);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field to rebuild instances. newArray only allocates, leaving
     * every slot null.
     */
    public static final Parcelable.Creator<AssetLocatorSearchCriteriaDTO> CREATOR = new Parcelable.Creator<AssetLocatorSearchCriteriaDTO>() {
        @Override
        public AssetLocatorSearchCriteriaDTO createFromParcel(Parcel in) {
            return new AssetLocatorSearchCriteriaDTO(in);
        }

        @Override
        public AssetLocatorSearchCriteriaDTO[] newArray(int size) {
            return new AssetLocatorSearchCriteriaDTO[size];
        }
    };

}

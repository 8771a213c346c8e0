/*
 * Carries six Boolean flags and converts them between three forms: a ksoap2 SoapObject read by the
 * two-argument constructor, KvmSerializable indexed properties that ksoap2 reads when writing a
 * request, and an Android Parcel. The SOAP constructor matches elements by name, but the other
 * three paths address fields by position. So the order 0–5 in getProperty and getPropertyInfo, and
 * the field order in writeToParcel and the Parcel constructor, must each stay in step. A flag
 * absent from a SOAP response keeps its default of false.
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

public class AssetEntitiesLayout
        extends AttributeContainer
        implements KvmSerializable, Parcelable {


    /**
     * Each flag defaults to false, so the SOAP constructor leaves it false when the response omits
     * the element or sends it as null.
     */
    public Boolean fetchCategoriess = false;
    public Boolean fetchCustomProperties = false;
    public Boolean fetchDepartments = false;
    public Boolean fetchGroups = false;
    public Boolean fetchImage = false;
    public Boolean fetchTags = false;

    public AssetEntitiesLayout() {
        super();
    }

    /**
     * Reads the six values in the same order writeToParcel writes them; changing either order
     * alone silently swaps flags. A null class loader is enough because Parcel reads Boolean as
     * one of its built-in value types.
     */
    protected AssetEntitiesLayout(Parcel in) {
        fetchCategoriess = (Boolean) in.readValue(null);
        fetchCustomProperties = (Boolean) in.readValue(null);
        fetchDepartments = (Boolean) in.readValue(null);
        fetchGroups = (Boolean) in.readValue(null);
        fetchImage = (Boolean) in.readValue(null);
        fetchTags = (Boolean) in.readValue(null);
    }

    /**
     * Decodes a deserialized SOAP element by walking its child properties and matching each by
     * element name; names that match no flag are skipped. A null paramObj returns with every flag
     * false. A paramObj that is not an AttributeContainer throws ClassCastException, and an
     * AttributeContainer that is not a SoapObject leaves the defaults. paramEnvelope is not read
     * here.
     */
    public AssetEntitiesLayout(Object paramObj, ExtendedSoapSerializationEnvelope paramEnvelope) {
        if (paramObj == null)
            return;
        AttributeContainer inst = (AttributeContainer) paramObj;

        if (inst instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inst;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);

                Object obj = info.getValue();

                // Every branch accepts two value shapes. A SoapPrimitive is parsed from its text
                // with Boolean.valueOf, so "true" in any letter case gives true and anything else,
                // such as "1" or "yes", gives false. A value that is already a Boolean is taken as
                // is. Any other value type is ignored and the field keeps its earlier value.
                if (info.name.equals("fetchCategoriess")) {
                    if (obj != null) {
                        // Compares the exact class, so a subclass of SoapPrimitive falls through
                        // to the Boolean check and is ignored.
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.fetchCategoriess = Boolean.valueOf(j.toString());
                            }
                        } else if (obj instanceof Boolean) {
                            this.fetchCategoriess = (Boolean) obj;
                        }
                    }

                } else if (info.name.equals("fetchCustomProperties")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.fetchCustomProperties = Boolean.valueOf(j.toString());
                            }
                        } else if (obj instanceof Boolean) {
                            this.fetchCustomProperties = (Boolean) obj;
                        }
                    }

                } else if (info.name.equals("fetchDepartments")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.fetchDepartments = Boolean.valueOf(j.toString());
                            }
                        } else if (obj instanceof Boolean) {
                            this.fetchDepartments = (Boolean) obj;
                        }
                    }

                } else if (info.name.equals("fetchGroups")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.fetchGroups = Boolean.valueOf(j.toString());
                            }
                        } else if (obj instanceof Boolean) {
                            this.fetchGroups = (Boolean) obj;
                        }
                    }

                } else if (info.name.equals("fetchImage")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.fetchImage = Boolean.valueOf(j.toString());
                            }
                        } else if (obj instanceof Boolean) {
                            this.fetchImage = (Boolean) obj;
                        }
                    }

                } else if (info.name.equals("fetchTags")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.fetchTags = Boolean.valueOf(j.toString());
                            }
                        } else if (obj instanceof Boolean) {
                            this.fetchTags = (Boolean) obj;
                        }
                    }

                }

            }
        }

    }


    /**
     * Maps indexes 0–5 to the flags in the same order getPropertyInfo names them; ksoap2 pairs the
     * two calls by index, so both must change together. Unlike the SOAP constructor, this returns
     * the field as is, null included. Indexes outside 0–5 give null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0)
            return this.fetchCategoriess;
        if (propertyIndex == 1)
            return this.fetchCustomProperties;
        if (propertyIndex == 2)
            return this.fetchDepartments;
        if (propertyIndex == 3)
            return this.fetchGroups;
        if (propertyIndex == 4)
            return this.fetchImage;
        if (propertyIndex == 5)
            return this.fetchTags;
        return null;
    }


    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable table, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "fetchCategoriess";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "fetchCustomProperties";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "fetchDepartments";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 3) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "fetchGroups";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 4) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "fetchImage";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 5) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "fetchTags";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indexes handled by getProperty and getPropertyInfo, because
        // ksoap2 asks for indexes 0 up to this count minus one.
        return 6;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the Parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the Parcel constructor reads. writeValue tags each value with its
        // type, so a null flag comes back as null, not false.
        dest.writeValue(fetchCategoriess);
        dest.writeValue(fetchCustomProperties);
        dest.writeValue(fetchDepartments);
        dest.writeValue(fetchGroups);
        dest.writeValue(fetchImage);
        dest.writeValue(fetchTags);
    }

    /**
     * Android looks up this static field to rebuild instances. createFromParcel delegates to the
     * protected Parcel constructor, and newArray only allocates slots, all null.
     */
    public static final Parcelable.Creator<AssetEntitiesLayout> CREATOR = new Parcelable.Creator<AssetEntitiesLayout>() {
        @Override
        public AssetEntitiesLayout createFromParcel(Parcel in) {
            return new AssetEntitiesLayout(in);
        }

        @Override
        public AssetEntitiesLayout[] newArray(int size) {
            return new AssetEntitiesLayout[size];
        }
    };

}

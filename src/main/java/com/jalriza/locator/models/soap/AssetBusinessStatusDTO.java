/*
 * Holds one asset business status record (a deleted flag, description, icon, id, name and version)
 * and moves it between three forms. It is built from a ksoap2 SoapObject by matching property
 * names, written back out through the KvmSerializable index methods, and passed between Android
 * components as a Parcel. The six wire properties use one index order in getProperty and
 * getPropertyInfo, and the Parcel writer and reader use one field order, so each pair must change
 * together. The two selection flags exist only in memory for IGenericItem callers and are neither
 * sent over SOAP nor parcelled.
 */
package com.jalriza.locator.models.soap;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalriza.locator.interfaces.IGenericItem;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AssetBusinessStatusDTO extends AttributeContainer implements KvmSerializable, Parcelable, IGenericItem {

    /**
     * The defaults of false, 0 and 0 keep these three boxed fields non-null when the response
     * omits them, because the SOAP constructor only overwrites a field when a property with that
     * name is present.
     */
    public Boolean deleted = false;
    public String description;
    public String icon;
    public Long id = 0L;
    public String name;
    public Integer version = 0;

    /**
     * IGenericItem selection state that neither the SOAP path nor the Parcel path reads or writes,
     * so a copy rebuilt from a Parcel starts with both flags false.
     */
    public boolean selected;
    public boolean selectedByClick;

    public AssetBusinessStatusDTO() {
    }

    /**
     * Walks the child properties of a SoapObject by name, ignoring any name not listed; if a name
     * repeats, the later value wins. A non-null argument that is not an AttributeContainer throws
     * ClassCastException at the cast, and a container that is not a SoapObject leaves every
     * default in place. The envelope is not read here.
     */
    public AssetBusinessStatusDTO(Object soapObject, ExtendedSoapSerializationEnvelope __envelope) {
        if (soapObject != null) {
            AttributeContainer __soapObject = (AttributeContainer) soapObject;
            if (__soapObject instanceof SoapObject) {
                SoapObject __soap = (SoapObject) __soapObject;

                int size = __soap.getPropertyCount();
                for (int i0 = 0; i0 < size; i0++) {
                    PropertyInfo info = __soap.getPropertyInfo(i0);
                    Object obj = info.getValue();
                    if (info.name.equals("deleted")) {
                        if (obj != null) {
                            // This check matches only the exact SoapPrimitive class, so a subclass
                            // falls through to the typed instanceof branch, and a value of any
                            // other type is skipped and the default stays.
                            if (obj.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j = (SoapPrimitive) obj;
                                if (j.toString() != null) {
                                    // Boolean.valueOf is true only for the text "true" in any
                                    // letter case, so "TRUE" gives true while "1" or "yes" give
                                    // false.
                                    this.deleted = Boolean.valueOf(j.toString());
                                }
                            } else if (obj instanceof Boolean) {
                                this.deleted = (Boolean) obj;
                            }
                        }
                    } else if (info.name.equals("description")) {
                        if (obj != null) {
                            if (obj.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j = (SoapPrimitive) obj;
                                if (j.toString() != null) {
                                    this.description = j.toString();
                                }
                            } else if (obj instanceof String) {
                                this.description = (String) obj;
                            }
                        }
                    } else if (info.name.equals("icon")) {
                        if (obj != null) {
                            if (obj.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j = (SoapPrimitive) obj;
                                if (j.toString() != null) {
                                    this.icon = j.toString();
                                }
                            } else if (obj instanceof String) {
                                this.icon = (String) obj;
                            }
                        }
                    } else if (info.name.equals("id")) {
                        if (obj != null) {
                            if (obj.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j = (SoapPrimitive) obj;
                                if (j.toString() != null) {
                                    // Long.valueOf throws NumberFormatException on text that is
                                    // not a number or is out of range, such as "abc", and that
                                    // aborts the whole constructor.
                                    this.id = Long.valueOf(j.toString());
                                }
                            } else if (obj instanceof Long) {
                                this.id = (Long) obj;
                            }
                        }
                    } else if (info.name.equals("name")) {
                        if (obj != null) {
                            if (obj.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j = (SoapPrimitive) obj;
                                if (j.toString() != null) {
                                    this.name = j.toString();
                                }
                            } else if (obj instanceof String) {
                                this.name = (String) obj;
                            }
                        }
                    } else if (info.name.equals("version")) {
                        if (obj != null) {
                            if (obj.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j = (SoapPrimitive) obj;
                                if (j.toString() != null) {
                                    // Integer.parseInt turns "3" into 3, but text outside the int
                                    // range, such as "3000000000", throws NumberFormatException.
                                    this.version = Integer.parseInt(j.toString());
                                }
                            } else if (obj instanceof Integer) {
                                this.version = (Integer) obj;
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Returns the value for wire index 0 to 5 in the same order as getPropertyInfo. The three
     * strings return SoapPrimitive.NullNilElement when null, so the serializer gets that marker
     * instead of a Java null, while deleted, id and version are returned as they are. Any other
     * index gives null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return this.deleted;
        } else if (propertyIndex == 1) {
            if (this.description != null) {
                return this.description;
            }
            return SoapPrimitive.NullNilElement;
        } else if (propertyIndex == 2) {
            if (this.icon != null) {
                return this.icon;
            }
            return SoapPrimitive.NullNilElement;
        } else if (propertyIndex == 3) {
            return this.id;
        } else if (propertyIndex == 4) {
            if (this.name != null) {
                return this.name;
            }
            return SoapPrimitive.NullNilElement;
        } else if (propertyIndex == 5) {
            return this.version;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 6;
    }

    /**
     * Fills in the name, type and namespace for indexes 0 to 5 and leaves info unchanged for any
     * other index. Each type constant must agree with what getProperty returns at the same index,
     * for example LONG_CLASS for id at index 3.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "deleted";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "description";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (index == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "icon";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (index == 3) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "id";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (index == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (index == 5) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "version";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; reading out of order
     * would put a value into the wrong field or fail the cast. A null that was written comes back
     * as null and replaces the default. Only String and boxed standard values are read, and Parcel
     * handles those without a class loader.
     */
    protected AssetBusinessStatusDTO(Parcel in) {
        this.deleted = (Boolean) in.readValue(null);
        this.description = (String) in.readValue(null);
        this.icon = (String) in.readValue(null);
        this.id = (Long) in.readValue(null);
        this.name = (String) in.readValue(null);
        this.version = (Integer) in.readValue(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue stores a type tag with each value, so null fields survive the round trip; the
     * selection flags are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.deleted);
        dest.writeValue(this.description);
        dest.writeValue(this.icon);
        dest.writeValue(this.id);
        dest.writeValue(this.name);
        dest.writeValue(this.version);
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public boolean getSelectedByClick() {
        return selectedByClick;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setSelectedByClick(boolean selected) {
        this.selectedByClick = selected;
    }

    @Override
    public String icon() {
        return icon;
    }

    @Override
    public String name() {
        return name;
    }

    /**
     * Unboxes id, so id must be non-null here. It is 0 by default but can become null through a
     * Parcel that carried null or through direct assignment to the public field.
     */
    @Override
    public long id() {
        return id;
    }

    /**
     * There are no child items, and callers receive null rather than an empty Vector, so they must
     * check for null.
     */
    @Override
    public Vector children() {
        return null;
    }

    /**
     * Parcelable needs this creator to rebuild instances, and createFromParcel hands off to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<AssetBusinessStatusDTO> CREATOR = new Parcelable.Creator<AssetBusinessStatusDTO>() {
        @Override
        public AssetBusinessStatusDTO createFromParcel(Parcel source) {
            return new AssetBusinessStatusDTO(source);
        }

        @Override
        public AssetBusinessStatusDTO[] newArray(int size) {
            return new AssetBusinessStatusDTO[size];
        }
    };
}

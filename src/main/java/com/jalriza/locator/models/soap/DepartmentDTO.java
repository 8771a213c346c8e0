/*
 * Holds one department record exchanged with a SOAP service through kSOAP2, and carries it between
 * Android components as a Parcelable. The envelope constructor fills fields from a SoapObject by
 * matching property names. getPropertyCount, getPropertyInfo and getProperty describe the same ten
 * fields by index 0 to 9 for serialization, so those three must stay in step. The Parcel
 * constructor reads values in exactly the order writeToParcel writes them. The two selection flags
 * and the accessor methods serve the generic item interface and are neither serialized nor
 * parcelled.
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

public class DepartmentDTO extends AttributeContainer implements KvmSerializable, Parcelable, IGenericItem {

    public ArrayOfDepartmentDTO ancestors;
    public ArrayOfAreaDTO areas;
    public ArrayOfDepartmentDTO children;
    /**
     * deleted, id and version start with defaults, and getProperty returns them as they are,
     * without the nil substitute used for the other reference fields.
     */
    public Boolean deleted = false;
    public String description;
    public Long id = 0L;
    public String name;
    public DepartmentDTO parent;
    public Boolean populated;
    public Integer version = 0;

    /**
     * Selection state for the item interface only; it is not written to SOAP or to a Parcel, so an
     * unparcelled copy starts with both flags false.
     */
    public boolean selected;
    public boolean selectedByClick;

    /**
     * Leaves every field at its declared default: lists, name, description, parent and populated
     * null, deleted false, id 0 and version 0.
     */
    public DepartmentDTO() {
    }

    @Override
    public boolean getSelected() {
        return this.selected;
    }

    @Override
    public boolean getSelectedByClick() {
        return this.selectedByClick;
    }

    @Override
    public void setSelected(boolean value) {
        this.selected = value;
    }

    @Override
    public String icon() {
        return "";
    }

    @Override
    public String name() {
        return this.name;
    }

    @Override
    public long id() {
        // Unboxes id, so it throws NullPointerException if id has been set to null.
        return this.id;
    }

    @Override
    public void setSelectedByClick(boolean value) {
        this.selectedByClick = value;
    }

    @Override
    public Vector children() {
        // Returns the children list as a raw Vector, which compiles only because
        // ArrayOfDepartmentDTO is assignable to Vector; it is null when the SOAP data carried no
        // children.
        return this.children;
    }


    /**
     * A null node leaves all defaults, and a node that is an AttributeContainer but not a
     * SoapObject is ignored; anything else fails the cast with ClassCastException. Each property
     * is matched by exact, case-sensitive name, unknown names are skipped, and a null value keeps
     * the field's current value. If a name repeats, the last value wins.
     */
    public DepartmentDTO(Object paramObj, ExtendedSoapSerializationEnvelope __envelope) {
        if (paramObj == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) paramObj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("ancestors")) {
                    if (obj != null) {
                        this.ancestors = new ArrayOfDepartmentDTO(obj, __envelope);
                    }
                } else if (info.name.equals("areas")) {
                    if (obj != null) {
                        this.areas = new ArrayOfAreaDTO(obj, __envelope);
                    }
                } else if (info.name.equals("children")) {
                    if (obj != null) {
                        this.children = new ArrayOfDepartmentDTO(obj, __envelope);
                    }
                } else if (info.name.equals("deleted")) {
                    if (obj != null) {
                        // Scalars arrive either as SoapPrimitive text or as an already typed
                        // object, so each field checks both forms and ignores values of any other
                        // type.
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                // Boolean.valueOf gives true only for the text true in any letter
                                // case; any other text, such as 1, gives false.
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
                } else if (info.name.equals("id")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                // Long.valueOf throws NumberFormatException on non-numeric text,
                                // which aborts the whole constructor; text 42 gives id 42.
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
                } else if (info.name.equals("parent")) {
                    if (obj != null) {
                        // The nested parent is converted through the envelope's get with
                        // DepartmentDTO.class instead of calling this constructor directly.
                        this.parent = (DepartmentDTO) __envelope.get(obj, DepartmentDTO.class, false);
                    }
                } else if (info.name.equals("populated")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.populated = Boolean.valueOf(j.toString());
                            }
                        } else if (obj instanceof Boolean) {
                            this.populated = (Boolean) obj;
                        }
                    }
                } else if (info.name.equals("version")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                // Integer.parseInt throws NumberFormatException on text that is
                                // not a whole number, such as 3.0.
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

    /**
     * No file descriptors are parcelled, so there are no content flags to report.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Index order must match getPropertyInfo. Null reference fields are replaced by
     * SoapPrimitive.NullNilElement so they serialize as nil, while deleted, id and version are
     * returned directly. Any index outside 0 to 9 returns null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return this.ancestors != null ? this.ancestors : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 1) {
            return this.areas != null ? this.areas : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 2) {
            return this.children != null ? this.children : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 3) {
            return this.deleted;
        }
        if (propertyIndex == 4) {
            return this.description != null ? this.description : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 5) {
            return this.id;
        }
        if (propertyIndex == 6) {
            return this.name != null ? this.name : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 7) {
            return this.parent != null ? this.parent : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 8) {
            return this.populated != null ? this.populated : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 9) {
            return this.version;
        }
        return null;
    }

    /**
     * Must equal the number of indices handled by getProperty and getPropertyInfo; raising it
     * without adding both cases yields null values and blank property infos.
     */
    @Override
    public int getPropertyCount() {
        return 10;
    }

    /**
     * Fills the name, namespace and type for one index. The three lists are typed as VECTOR_CLASS
     * and parent as this class, so it nests as another department. The Hashtable argument is
     * unused, and an unknown index leaves info untouched.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "ancestors";
            info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "areas";
            info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "children";
            info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 3) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "deleted";
            info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "description";
            info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 5) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "id";
            info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 6) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 7) {
            info.type = DepartmentDTO.class;
            info.name = "parent";
            info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 8) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "populated";
            info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 9) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "version";
            info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side shifts
     * every later field into the wrong variable. Nested types are read with this class's loader,
     * while boxed primitives and strings need none and pass null.
     */
    protected DepartmentDTO(Parcel in) {
        ancestors = (ArrayOfDepartmentDTO) in.readValue(getClass().getClassLoader());
        areas = (ArrayOfAreaDTO) in.readValue(getClass().getClassLoader());
        children = (ArrayOfDepartmentDTO) in.readValue(getClass().getClassLoader());
        deleted = (Boolean) in.readValue(null);
        description = (String) in.readValue(null);
        id = (Long) in.readValue(null);
        name = (String) in.readValue(null);
        parent = (DepartmentDTO) in.readValue(getClass().getClassLoader());
        populated = (Boolean) in.readValue(null);
        version = (Integer) in.readValue(null);
    }

    /**
     * writeValue records a type tag with each value, including null, so null lists, parent or
     * populated read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(ancestors);
        dest.writeValue(areas);
        dest.writeValue(children);
        dest.writeValue(deleted);
        dest.writeValue(description);
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(parent);
        dest.writeValue(populated);
        dest.writeValue(version);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<DepartmentDTO> CREATOR = new Parcelable.Creator<DepartmentDTO>() {
        @Override
        public DepartmentDTO createFromParcel(Parcel in) {
            return new DepartmentDTO(in);
        }

        @Override
        public DepartmentDTO[] newArray(int size) {
            return new DepartmentDTO[size];
        }
    };


}

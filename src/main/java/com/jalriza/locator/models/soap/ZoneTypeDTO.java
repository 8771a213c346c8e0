/*
 * Maps a zone type between a SOAP response, the outgoing SOAP form and an Android Parcel. The SOAP
 * constructor walks the received properties by name and fills the five fields. getPropertyCount,
 * getPropertyInfo and getProperty then describe those same fields by a fixed index from 0 to 4, so
 * the serializer can write them back. writeToParcel and the Parcel constructor move the fields in
 * one shared order, and CREATOR lets Android rebuild the object from a Parcel.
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

public class ZoneTypeDTO extends AttributeContainer implements KvmSerializable, Parcelable {
    public ArrayOfZoneBusinessStatusDTO businessStatuses;
    public String description;
    /**
     * Defaults to 0 rather than null, so getProperty returns a number for index 2 when the
     * response had no id element.
     */
    public Long id = 0L;
    public String name;
    public Integer version = 0;

    /**
     * The cast throws ClassCastException for anything that is not an AttributeContainer. A null
     * obj, or a container that is not a SoapObject such as a SoapPrimitive, leaves every field at
     * its default. Properties are matched by exact, case-sensitive name, unknown names are
     * skipped, and if a name appears twice the later value wins.
     */
    public ZoneTypeDTO(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj != null) {
            AttributeContainer soapObject = (AttributeContainer) obj;
            if (soapObject instanceof SoapObject)
            {
                SoapObject sourceObject = (SoapObject) soapObject;
                int size = sourceObject.getPropertyCount();
                for (int index = 0;index < size; index++)
                {
                    PropertyInfo curProperty = (PropertyInfo) sourceObject.getPropertyInfo(index);
                    Object value = curProperty.getValue();
                    if (curProperty.name.equals("businessStatuses")) {
                        if (value != null) {
                            // The nested list parses itself from the raw value using the same
                            // envelope.
                            this.businessStatuses = new ArrayOfZoneBusinessStatusDTO(value, envelope);
                        }
                    } else if (curProperty.name.equals("description")) {
                        if (value != null) {
                            // This is an exact class check: values that arrive as text are
                            // SoapPrimitive and are read through toString, while already-typed
                            // values fall to the instanceof branch.
                            if (value.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive primitive = (SoapPrimitive) value;
                                if (primitive.toString() != null) {
                                    this.description = primitive.toString();
                                }
                            } else if (value instanceof String) {
                                this.description = (String) value;
                            }
                        }
                    } else if (curProperty.name.equals("id")) {
                        if (value != null) {
                            if (value.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive primitive = (SoapPrimitive) value;
                                if (primitive.toString() != null) {
                                    // Text is parsed as a decimal long, so "42" gives 42, while
                                    // non-numeric text throws NumberFormatException and aborts the
                                    // rest of the loop.
                                    this.id = new Long(primitive.toString());
                                }
                            } else if (value instanceof Long) {
                                this.id = (Long) value;
                            }
                        }
                    } else if (curProperty.name.equals("name")) {
                        if (value != null) {
                            if (value.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive primitive = (SoapPrimitive) value;
                                if (primitive.toString() != null) {
                                    this.name = primitive.toString();
                                }
                            } else if (value instanceof String) {
                                this.name = (String) value;
                            }
                        }
                    } else if (curProperty.name.equals("version") && value != null) {
                        if (value.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) value;
                            if (primitive.toString() != null) {
                                // A number outside the int range, such as "3000000000", throws
                                // NumberFormatException here.
                                this.version = Integer.parseInt(primitive.toString());
                            }
                        } else if (value instanceof Integer) {
                            this.version = (Integer) value;
                        }
                    }
                }
            }
        }
    }

    public ZoneTypeDTO() {
    }

    /**
     * The index order must match getPropertyInfo. Null reference fields come back as
     * NullNilElement, so the serializer writes an explicit nil element; id and version are
     * returned as they are. Indexes past 4 give null.
     */
    public Object getProperty(int propIdx) {
        if (propIdx == 0) {
            if (this.businessStatuses != null) {
                return this.businessStatuses;
            }
            return SoapPrimitive.NullNilElement;
        }
        if (propIdx == 1) {
            if (this.description != null) {
                return this.description;
            }
            return SoapPrimitive.NullNilElement;
        }
        if (propIdx == 2) {
            return this.id;
        }
        if (propIdx == 3) {
            if (this.name != null) {
                return this.name;
            }
            return SoapPrimitive.NullNilElement;
        }
        if (propIdx == 4) {
            return this.version;
        }
        return null;
    }

    public void setProperty(int propIdx, Object value) {
    }

    public void getPropertyInfo(int propIdx, Hashtable properties, PropertyInfo info) {
        if (propIdx == 0) {
            // Declared as a vector so the list is written as repeated child elements. All five
            // entries share the same DTO namespace URI.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "businessStatuses";
            info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propIdx == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "description";
            info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propIdx == 2) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "id";
            info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propIdx == 3) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propIdx == 4) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "version";
            info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
        }
    }

    public int getPropertyCount() {
        // Must equal the number of indexes handled by getProperty and getPropertyInfo, which the
        // serializer walks from 0 to count minus 1.
        return 5;
    }


    /**
     * Reads in exactly the order writeToParcel writes; changing only one of the two orders would
     * put values into the wrong fields or fail the casts. The list is read with this class's
     * loader so its class can be found, while the boxed types need no loader.
     */
    protected ZoneTypeDTO(Parcel in) {
        version = 0;
        businessStatuses = (ArrayOfZoneBusinessStatusDTO) in.readValue(getClass().getClassLoader());
        description = (String) in.readValue(null);
        id = (Long) in.readValue(null);
        name = (String) in.readValue(null);
        version = (Integer) in.readValue(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, so null fields round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(businessStatuses);
        dest.writeValue(description);
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(version);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ZoneTypeDTO> CREATOR = new Parcelable.Creator<ZoneTypeDTO>() {
        @Override
        public ZoneTypeDTO createFromParcel(Parcel in) {
            return new ZoneTypeDTO(in);
        }

        @Override
        public ZoneTypeDTO[] newArray(int size) {
            return new ZoneTypeDTO[size];
        }
    };
}

/*
 * Holds the search criteria for an asset query: text filters, an activity status, and nested area,
 * business status, map, zone, category, department and group objects. loadFromSoap fills it from a
 * ksoap2 SoapObject by walking every child property and giving each one to loadProperty. The
 * object is written back out through the KvmSerializable index methods, where getProperty and
 * getPropertyInfo share one fixed order of fourteen properties. The container it was read from is
 * kept and can be retrieved through getOriginalXmlSource.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AssetCriteriaDTO extends AttributeContainer implements KvmSerializable {

    /**
     * Sent as its toString text and read back through Enums.ActivityStatusDTO.fromString, so both
     * directions depend on the same text for each constant.
     */
    public Enums.ActivityStatusDTO activityStatus;
    public String              applicationId;
    public AreaDTO             area;
    public AssetBusinessStatusDTO businessStatus;
    public ArrayOfCategoryDTO  categories;
    public ArrayOfDepartmentDTO departments;
    public String              description;
    public ArrayOfGroupDTO     groups;
    public MapDTO              map;
    public String              name;
    public String              searchInAny;
    public String              serialNo;
    public String              tagDeviceId;
    public ZoneDTO             zone;

    /**
     * Holds the container passed to loadFromSoap and stays null for objects built with the
     * no-argument constructor; transient keeps it out of Java serialization.
     */
    private transient          Object originalXmlSource;

    public AssetCriteriaDTO() {
    }

    /**
     * Hands off to loadFromSoap, so both construction from SOAP and any later reload go through
     * one parsing path.
     */
    public AssetCriteriaDTO(Object soapObject, ExtendedSoapSerializationEnvelope __envelope) {
        loadFromSoap(soapObject, __envelope);
    }

    /**
     * Records the source container and then gives each child property to loadProperty. A container
     * that is not a SoapObject is still recorded, but no field is set. A non-null argument that is
     * not an AttributeContainer throws ClassCastException at the cast.
     */
    void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope __envelope) {
        if (soapObject != null) {
            AttributeContainer __soapObject = (AttributeContainer) soapObject;
            // The container is stored before the SoapObject check, so even a container that yields
            // no fields is kept.
            originalXmlSource = __soapObject;
            if (__soapObject instanceof SoapObject) {
                SoapObject __soap = (SoapObject) __soapObject;

                int size = __soap.getPropertyCount();
                for (int i0 = 0; i0 < size; i0++) {
                    PropertyInfo info = __soap.getPropertyInfo(i0);
                    // Properties are handled in document order, so for a repeated name the later
                    // value overwrites the earlier one. The boolean from loadProperty is ignored
                    // here, so unrecognised names are simply skipped.
                    loadProperty(info, __soap, __envelope);
                }

            }
        }
    }
    
    // returns true if prop is recognized and loaded
    protected boolean loadProperty(PropertyInfo info, SoapObject __soap, ExtendedSoapSerializationEnvelope __envelope) {
        Object obj = info.getValue();
        
        if (info.name.equals("activityStatus")) {
            if (obj != null) {
                // Only an exact SoapPrimitive is parsed as text, a value already of the enum type
                // is taken as is, and anything else leaves the field unchanged.
                if (obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.activityStatus = Enums.ActivityStatusDTO.fromString(j.toString());
                    }
                } else if (obj instanceof Enums.ActivityStatusDTO) {
                    this.activityStatus = (Enums.ActivityStatusDTO) obj;
                }
            }
        } else if (info.name.equals("applicationId")) {
            if (obj != null) {
                if (obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.applicationId = j.toString();
                    }
                } else if (obj instanceof String) {
                    this.applicationId = (String) obj;
                }
            }
        } else if (info.name.equals("area")) {
            if (obj != null) {
                // Single nested objects are resolved through the envelope with their target class,
                // while the three collection wrappers further down are built directly from the raw
                // value.
                area = (AreaDTO) __envelope.get(obj, AreaDTO.class, false);
            }
        } else if (info.name.equals("businessStatus")) {
            if (obj != null) {
                businessStatus = (AssetBusinessStatusDTO) __envelope.get(obj, AssetBusinessStatusDTO.class, false);
            }
        } else if (info.name.equals("categories")) {
            if (obj != null) {
                // A new wrapper replaces any earlier one, and its own constructor parses the
                // contents with the same envelope.
                categories = new ArrayOfCategoryDTO(obj, __envelope);
            }
        } else if (info.name.equals("departments")) {
            if (obj != null) {
                departments = new ArrayOfDepartmentDTO(obj, __envelope);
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
        } else if (info.name.equals("groups")) {
            if (obj != null) {
                groups = new ArrayOfGroupDTO(obj, __envelope);
            }
        } else if (info.name.equals("map")) {
            if (obj != null) {
                map = (MapDTO) __envelope.get(obj, MapDTO.class, false);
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
        } else if (info.name.equals("searchInAny")) {
            if (obj != null) {
                if (obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.searchInAny = j.toString();
                    }
                } else if (obj instanceof String) {
                    this.searchInAny = (String) obj;
                }
            }
        } else if (info.name.equals("serialNo")) {
            if (obj != null) {
                if (obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.serialNo = j.toString();
                    }
                } else if (obj instanceof String) {
                    this.serialNo = (String) obj;
                }
            }
        } else if (info.name.equals("tagDeviceId")) {
            if (obj != null) {
                if (obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.tagDeviceId = j.toString();
                    }
                } else if (obj instanceof String) {
                    this.tagDeviceId = (String) obj;
                }
            }
        } else if (info.name.equals("zone")) {
            if (obj != null) {
                zone = (ZoneDTO) __envelope.get(obj, ZoneDTO.class, false);
            }
        } else {
            // An unknown name reaches this branch; returning false here, before the final true,
            // lets callers and subclasses tell it apart from a handled name.
            return false;
        }

        return true;
    }
    
    /**
     * Returns the container last passed to loadFromSoap, or null if none was given. It is the
     * stored object itself, not a copy.
     */
    public Object getOriginalXmlSource() {
        return originalXmlSource;
    }

    /**
     * Returns the value for wire index 0 to 13 in the same order as getPropertyInfo. Every null
     * field becomes SoapPrimitive.NullNilElement, so the serializer gets that marker instead of a
     * Java null, and an index past 13 gives null. activityStatus is turned into its toString text
     * to match the STRING_CLASS declared at index 0.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            if (this.activityStatus != null) {
                return this.activityStatus.toString();
            }
            return SoapPrimitive.NullNilElement;
        } else if (propertyIndex == 1) {
            if (this.applicationId != null) {
                return this.applicationId;
            }
            return SoapPrimitive.NullNilElement;
        } else if (propertyIndex == 2) {
            if (this.area != null) {
                return this.area;
            }
            return SoapPrimitive.NullNilElement;
        } else if (propertyIndex == 3) {
            if (this.businessStatus != null) {
                return this.businessStatus;
            }
            return SoapPrimitive.NullNilElement;
        } else if (propertyIndex == 4) {
            if (this.categories != null) {
                return this.categories;
            }
            return SoapPrimitive.NullNilElement;
        } else if (propertyIndex == 5) {
            if (this.departments != null) {
                return this.departments;
            }
            return SoapPrimitive.NullNilElement;
        } else if (propertyIndex == 6) {
            if (this.description != null) {
                return this.description;
            }
            return SoapPrimitive.NullNilElement;
        } else if (propertyIndex == 7) {
            if (this.groups != null) {
                return this.groups;
            }
            return SoapPrimitive.NullNilElement;
        } else if (propertyIndex == 8) {
            if (this.map != null) {
                return this.map;
            }
            return SoapPrimitive.NullNilElement;
        } else if (propertyIndex == 9) {
            if (this.name != null) {
                return this.name;
            }
            return SoapPrimitive.NullNilElement;
        } else if (propertyIndex == 10) {
            if (this.searchInAny != null) {
                return this.searchInAny;
            }
            return SoapPrimitive.NullNilElement;
        } else if (propertyIndex == 11) {
            if (this.serialNo != null) {
                return this.serialNo;
            }
            return SoapPrimitive.NullNilElement;
        } else if (propertyIndex == 12) {
            if (this.tagDeviceId != null) {
                return this.tagDeviceId;
            }
            return SoapPrimitive.NullNilElement;
        } else if (propertyIndex == 13) {
            if (this.zone != null) {
                return this.zone;
            }
            return SoapPrimitive.NullNilElement;
        }
        return null;
    }

    /**
     * Must equal the number of indexes that getProperty and getPropertyInfo handle, since the
     * serializer asks for each index from 0 up to this count minus one.
     */
    @Override
    public int getPropertyCount() {
        return 14;
    }

    /**
     * Describes each index with its name, namespace and type. The collections at indexes 4, 5 and
     * 7 are declared as VECTOR_CLASS while getProperty returns their wrapper objects, and the
     * nested objects at 2, 3, 8 and 13 are declared by their own classes. Indexes outside 0 to 13
     * leave info unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "activityStatus";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "applicationId";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (index == 2) {
            info.type = AreaDTO.class;
            info.name = "area";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (index == 3) {
            info.type = AssetBusinessStatusDTO.class;
            info.name = "businessStatus";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (index == 4) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "categories";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (index == 5) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "departments";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (index == 6) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "description";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (index == 7) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "groups";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (index == 8) {
            info.type = MapDTO.class;
            info.name = "map";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (index == 9) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (index == 10) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "searchInAny";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (index == 11) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "serialNo";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (index == 12) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "tagDeviceId";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (index == 13) {
            info.type = ZoneDTO.class;
            info.name = "zone";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}

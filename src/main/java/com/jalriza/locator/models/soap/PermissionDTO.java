/*
 * Holds a permission record (authority, description, id, name and version) and converts it between
 * kSOAP property form and a parsed SoapObject response. It implements only KvmSerializable, so it
 * cannot be passed in a Parcel. Both constructors start id and version at 0. The three strings
 * start null and are sent as nil elements while still null.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PermissionDTO extends AttributeContainer implements KvmSerializable {

    public String authority;
    public String description;
    public Long id;
    public String name;
    public Integer version;

    public PermissionDTO() {
        id = 0L;
        version = 0;
    }

    /**
     * The strings at indices 0, 1 and 3 go out as nil elements when null, while id and version are
     * returned directly. The index order must match getPropertyInfo and the count of 5, and any
     * other index yields null.
     */
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            if (this.authority != null) {
                return this.authority;
            } else {
                return SoapPrimitive.NullNilElement;
            }
        }
        if (propertyIndex == 1) {
            if (this.description != null) {
                return this.description;
            } else {
                return SoapPrimitive.NullNilElement;
            }
        }
        if (propertyIndex == 2) {
            return this.id;
        }
        if (propertyIndex == 3) {
            if (this.name != null) {
                return this.name;
            } else {
                return SoapPrimitive.NullNilElement;
            }
        }
        if (propertyIndex == 4) {
            return this.version;
        }
        return null;
    }

    public int getPropertyCount() {
        return 5;
    }

    public void setProperty(int index, Object value) {
    }

    /**
     * Names and types each index under one shared namespace. Index 2 is LONG_CLASS and index 4 is
     * INTEGER_CLASS to match the Long and Integer fields, and other indices leave info unchanged.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "authority";
            info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "description";
            info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "id";
            info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 3) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 4) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "version";
            info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
        }

    }

    /**
     * Starts id and version at 0, so a response without those elements yields 0 instead of null,
     * while absent strings stay null. A null obj skips parsing, an obj that is not an
     * AttributeContainer throws ClassCastException, and a container that is not a SoapObject is
     * ignored. A repeated element name keeps its last value.
     */
    public PermissionDTO(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        id = 0L;
        version = 0;
		if(obj != null){
			AttributeContainer inObj=(AttributeContainer)obj;
			if (inObj instanceof SoapObject){
				SoapObject soapObject=(SoapObject)inObj;
				int size = soapObject.getPropertyCount();
				for (int i0=0;i0<size;i0++){
					PropertyInfo info = soapObject.getPropertyInfo(i0);
					Object prop = info.getValue();
					if (info.name.equals("authority")){
						if (prop != null){
							if (prop.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) prop;
								if(j.toString() != null){
									this.authority = j.toString();
								}
							}else if (prop instanceof String){
								this.authority = (String) prop;
							}
						}
					}else if (info.name.equals("description")){
						if (prop != null){
							if (prop.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) prop;
								if(j.toString() != null){
									this.description = j.toString();
								}
							}else if (prop instanceof String){
								this.description = (String) prop;
							}
						}
					}else if (info.name.equals("id")){
						// Text such as 7 becomes 7L through new Long, and non-numeric text throws
						// NumberFormatException. A value already typed Long is taken directly, and
						// any other type is ignored.
						if (prop != null){
							if (prop.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) prop;
								if(j.toString() != null){
									this.id = new Long(j.toString());
								}
							}else if (prop instanceof Long){
								this.id = (Long) prop;
							}
						}
					}else if (info.name.equals("name")){
						if (prop != null){
							if (prop.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) prop;
								if(j.toString() != null){
									this.name = j.toString();
								}
							}else if (prop instanceof String){
								this.name = (String) prop;
							}
						}
					}else if (info.name.equals("version")){
						// The version text is parsed with Integer.parseInt, so non-numeric text or
						// a number beyond the int range throws NumberFormatException. A value
						// already typed Integer is used as is.
						if (prop != null){
							if (prop.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) prop;
								if(j.toString() != null){
									this.version = Integer.parseInt(j.toString());
								}
							}else if (prop instanceof Integer){
								this.version = (Integer) prop;
							}
						}
					}
				}
			}
		}
    }
}

/*
 * Holds one custom property definition and moves it through two channels: ksoap2 SOAP parsing and
 * serialization, and Android Parcel transport. On the SOAP side, the parsing constructor reads
 * properties by name, and getPropertyInfo and getProperty describe nine outgoing properties by
 * matching index, with the nested values list handed to ArrayOfCustPropValueDTO. On the Parcel
 * side, writeToParcel writes the same nine fields in a fixed sequence that the Parcel constructor
 * reads back in the same sequence, so those two must always change together. CREATOR ties the
 * Parcel constructor to Android's unparceling.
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

public class CustPropDefDTO extends AttributeContainer implements KvmSerializable, Parcelable{

    public String customPropertyType;
    public String defaultValue;
    /**
     * id starts at 0, so getProperty can return it directly at index 2 without a nil substitute.
     */
    public Long id = (long)0;
    public Boolean invisible;
    public Boolean mandatory;
    public String name;
    public Boolean readOnly;
    /**
     * Parsed from the element text through the enum's fromString, and sent back as its toString
     * form.
     */
    public com.jalriza.locator.models.soap.Enums.CustPropDefTypeDTO type;
    /**
     * Nested list of value entries. It is built from the whole child node and sent as a vector
     * property.
     */
    public ArrayOfCustPropValueDTO values;
    

    public CustPropDefDTO() {
        
    }

    /**
     * Same parsing pattern as the other DTOs here. A null input keeps the defaults, a
     * non-SoapObject container is ignored, unknown names are skipped, and a repeated name lets the
     * later value win. Scalar fields accept either a SoapPrimitive string or an already typed
     * value.
     */
    public CustPropDefDTO(Object paramObj, ExtendedSoapSerializationEnvelope __envelope) {
        super();

        if(paramObj == null) return;
        AttributeContainer inObj=(AttributeContainer)paramObj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0=0;i0< size;i0++)
            {
                PropertyInfo info=soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("customPropertyType")) {
                    if(obj!= null){
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j!=null&&j.toString()!=null){
                                customPropertyType = j.toString();
                            }
        
                        }else if (obj instanceof String){
                            this.customPropertyType = (String)obj;
               
                        }
                    }
                } else if (info.name.equals("defaultValue")) {
                    if(obj!= null){
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j!=null&&j.toString()!=null){
                                defaultValue = j.toString();
                            }
        
                        }else if (obj instanceof String){
                            this.defaultValue = (String)obj;
               
                        }
                    }
                } else if (info.name.equals("id")) {
                    if(obj!= null){
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j!=null&&j.toString()!=null){
                                // Long parsing throws NumberFormatException on non-numeric text
                                // such as "x1", which stops the whole construction.
                                id = new Long(j.toString());
                            }
        
                        }else if (obj instanceof Long){
                            this.id = (Long)obj;
               
                        }
                    }
                } else if (info.name.equals("invisible")) {
                    if(obj!= null){
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j!=null&&j.toString()!=null){
                                // The Boolean string constructor maps only "true", in any letter
                                // case, to true. Every other text, including "1", becomes false,
                                // and the same applies to mandatory and readOnly.
                                invisible = new Boolean(j.toString());
                            }
        
                        }else if (obj instanceof Boolean){
                            this.invisible = (Boolean)obj;
               
                        }
                    }
                } else if (info.name.equals("mandatory")) {
                    if(obj!= null){
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j!=null&&j.toString()!=null){
                                mandatory = new Boolean(j.toString());
                            }
        
                        }else if (obj instanceof Boolean){
                            this.mandatory = (Boolean)obj;
               
                        }
                    }
                } else if (info.name.equals("name")) {
                    if(obj!= null){
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j!=null&&j.toString()!=null){
                                name = j.toString();
                            }
        
                        }else if (obj instanceof String){
                            this.name = (String)obj;
               
                        }
                    }
                } else if (info.name.equals("readOnly")) {
                    if(obj!= null){
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j!=null&&j.toString()!=null){
                                readOnly = new Boolean(j.toString());
                            }
        
                        }else if (obj instanceof Boolean){
                            this.readOnly = (Boolean)obj;
               
                        }
                    }
                } else if (info.name.equals("type")) {
                    if(obj!= null){
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j!=null&&j.toString()!=null){
                                // The element text is mapped to an enum constant by
                                // CustPropDefTypeDTO.fromString. What unknown text produces is
                                // decided by that method.
                                type = com.jalriza.locator.models.soap.Enums.CustPropDefTypeDTO.fromString(j.toString());
                            }
        
                        }else if (obj instanceof com.jalriza.locator.models.soap.Enums.CustPropDefTypeDTO){
                            this.type = (com.jalriza.locator.models.soap.Enums.CustPropDefTypeDTO)obj;
               
                        }
                    }
                } else if (info.name.equals("values")) {
                    if(obj!= null){
                        // The child node itself, not its text, is passed with the envelope, and
                        // ArrayOfCustPropValueDTO builds the list of value entries from it.
                        this.values = new ArrayOfCustPropValueDTO(obj,__envelope);
                    }
                }
            }
        }    
    }
    /**
     * Maps indices to fields in getPropertyInfo's order: 0 customPropertyType, 1 defaultValue, 2
     * id, 3 invisible, 4 mandatory, 5 name, 6 readOnly, 7 type, 8 values. customPropertyType and
     * id are returned as they are. The other object fields become NullNilElement when null. Any
     * index outside 0 to 8 returns null.
     */
    @Override
    public Object getProperty(int arg0) {
        Object result = null;
        if(arg0==0){
            result = customPropertyType;
        }

        if(arg0==1){
            if (this.defaultValue!=null){
            result =this.defaultValue;
            } else {
            result =SoapPrimitive.NullNilElement;
        }
        }

        if(arg0==2){
            result = id;
        }

        if(arg0==3){
            if (this.invisible!=null){
            result =this.invisible;
            } else {
            result =SoapPrimitive.NullNilElement;
        }
        }

        if(arg0==4){
            if (this.mandatory!=null){
            result =this.mandatory;
            } else {
            result =SoapPrimitive.NullNilElement;
        }
        }

        if(arg0==5){
            if (this.name!=null){
            result =this.name;
            } else {
            result =SoapPrimitive.NullNilElement;
        }
        }

        if(arg0==6){
            if (this.readOnly!=null){
            result =this.readOnly;
            } else {
            result =SoapPrimitive.NullNilElement;
        }
        }

        if(arg0==7){
            if(this.type != null){
                // The enum is sent in string form, which matches the STRING_CLASS type declared
                // for index 7.
                result = this.type.toString();
            } else {
                result =SoapPrimitive.NullNilElement;
            }
        }

        if(arg0==8){
            if (this.values!=null){
                result =this.values;
            } else {
                result =SoapPrimitive.NullNilElement;
            }
        }

        return result;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the nine indices handled by getProperty and getPropertyInfo, because ksoap2
        // asks for indices 0 through this count minus one.
        return 9;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        if(propertyIndex==0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "customPropertyType";
            info.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }

        if(propertyIndex==1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "defaultValue";
            info.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }

        if(propertyIndex==2){
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "id";
            info.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }

        if(propertyIndex==3){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "invisible";
            info.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }

        if(propertyIndex==4){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "mandatory";
            info.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }

        if(propertyIndex==5){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }

        if(propertyIndex==6){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "readOnly";
            info.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }

        if(propertyIndex==7){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "type";
            info.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }

        if(propertyIndex==8){
            // VECTOR_CLASS makes ksoap2 treat values as a list rather than as a single scalar.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "values";
            info.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
        
    }
    
  /* (non-Javadoc)
  * @see android.os.Parcelable#describeContents()
  */
 public int describeContents() {
  // Returns 0 because none of the parceled fields is a file descriptor.
  return 0;
 }
 
 /**
  * Writes the fields into the parcel in the order the parcel
  * constructor reads them back.
  */
 public void writeToParcel(Parcel out, int flags) {
  // writeValue stores a type tag before each value, so null fields survive the trip and read back
  // as null. The order here is the contract with the Parcel constructor.
  out.writeValue(this.customPropertyType);
  out.writeValue(this.defaultValue);
  out.writeValue(this.id);
  out.writeValue(this.invisible);
  out.writeValue(this.mandatory);
  out.writeValue(this.name);
  out.writeValue(this.readOnly);
  out.writeValue(this.type);
  out.writeValue(this.values);
  
}
 
 /**
  * Restores an object flattened by writeToParcel, reading the fields
  * in the same order they were written.
  */
 protected CustPropDefDTO(Parcel in) {
  // A null class loader is enough for String, Long and Boolean, since Parcel handles these
  // built-in types without loading app classes.
  this.customPropertyType = (String)in.readValue(null);
  this.defaultValue = (String)in.readValue(null);
  this.id = (Long)in.readValue(null);
  this.invisible = (Boolean)in.readValue(null);
  this.mandatory = (Boolean)in.readValue(null);
  this.name = (String)in.readValue(null);
  this.readOnly = (Boolean)in.readValue(null);
  this.type = (com.jalriza.locator.models.soap.Enums.CustPropDefTypeDTO)in.readValue(null);
  // The class loader is passed here so that the nested values object, an app type, can be resolved
  // while unparceling.
  this.values = (ArrayOfCustPropValueDTO)in.readValue(getClass().getClassLoader());
  
}
 
 /**
  * Required CREATOR field to this class for Parcelable interface
  */
    public static final Parcelable.Creator<CustPropDefDTO> CREATOR = 
               new Creator<CustPropDefDTO>() {
                   @Override
                   public CustPropDefDTO createFromParcel(Parcel in) {
                       // Android calls this through CREATOR to rebuild an instance, using the
                       // Parcel constructor's read order.
                       return new CustPropDefDTO(in);
                   }
                   @Override
                   public CustPropDefDTO[] newArray(int size) {
                       // Returns an array of nulls of the given size, which Parcel uses when
                       // reading arrays of this type.
                       return new CustPropDefDTO[size];
                   }
               };

}

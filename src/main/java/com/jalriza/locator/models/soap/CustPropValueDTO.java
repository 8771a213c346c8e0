/*
 * Carries one custom property value entry, made of an icon, an id and a value text, between ksoap2
 * SOAP data and Android Parcels. The parsing constructor fills fields by element name. getProperty
 * and getPropertyInfo describe three outgoing properties by matching index. writeToParcel and the
 * Parcel constructor share one field order: icon, id, value. CustPropDefDTO holds these entries
 * through ArrayOfCustPropValueDTO.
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

public class CustPropValueDTO extends AttributeContainer implements KvmSerializable, Parcelable{

    public String icon;
    /**
     * id defaults to 0, so getProperty returns it directly at index 1 with no nil substitute.
     */
    public Long id = (long)0;
    public String value;
    

    public CustPropValueDTO() {
        
    }

    /**
     * A null input leaves the defaults, a non-SoapObject container is ignored, unknown names are
     * skipped, and a repeated name lets the later value win. Each field takes either a
     * SoapPrimitive string or a value already of its type.
     */
    public CustPropValueDTO(Object paramObj, ExtendedSoapSerializationEnvelope __envelope) {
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
                if (info.name.equals("icon")) {
                    if(obj!= null){
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j!=null&&j.toString()!=null){
                                icon = j.toString();
                            }
        
                        }else if (obj instanceof String){
                            this.icon = (String)obj;
               
                        }
                    }
                } else if (info.name.equals("id")) {
                    if(obj!= null){
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j!=null&&j.toString()!=null){
                                // Long parsing throws NumberFormatException for non-numeric text
                                // such as "7b", which ends construction.
                                id = new Long(j.toString());
                            }
        
                        }else if (obj instanceof Long){
                            this.id = (Long)obj;
               
                        }
                    }
                } else if (info.name.equals("value")) {
                    if(obj!= null){
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j!=null&&j.toString()!=null){
                                value = j.toString();
                            }
        
                        }else if (obj instanceof String){
                            this.value = (String)obj;
               
                        }
                    }
                }
            }
        }    
    }
    /**
     * Index 0 is icon, 1 is id and 2 is value, the same order as getPropertyInfo. A null icon or
     * value becomes NullNilElement so it can be sent as a nil element. Any other index returns
     * null.
     */
    @Override
    public Object getProperty(int arg0) {
        Object result = null;
        if(arg0==0){
            if (this.icon!=null){
            result =this.icon;
            } else {
            result =SoapPrimitive.NullNilElement;
        }
        }

        if(arg0==1){
            result = id;
        }

        if(arg0==2){
            if (this.value!=null){
            result =this.value;
            } else {
            result =SoapPrimitive.NullNilElement;
        }
        }

        return result;
    }

    @Override
    public int getPropertyCount() {
        // Bounds the indices ksoap2 requests, so it must stay equal to the three cases in
        // getProperty and getPropertyInfo.
        return 3;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        if(propertyIndex==0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "icon";
            // This is the same namespace that CustPropDefDTO uses, so value entries serialize in
            // the namespace of the definition that contains them.
            info.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }

        if(propertyIndex==1){
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "id";
            info.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }

        if(propertyIndex==2){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "value";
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
  return 0;
 }
 
 /**
  * Writes the fields into the parcel in the order the parcel
  * constructor reads them back.
  */
 public void writeToParcel(Parcel out, int flags) {
  // The order icon, id, value must match the reads in the Parcel constructor. writeValue tags each
  // value, so nulls are kept.
  out.writeValue(this.icon);
  out.writeValue(this.id);
  out.writeValue(this.value);
  
}
 
 /**
  * Restores an object flattened by writeToParcel, reading the fields
  * in the same order they were written.
  */
 protected CustPropValueDTO(Parcel in) {
  this.icon = (String)in.readValue(null);
  this.id = (Long)in.readValue(null);
  // A null class loader is enough here because all three fields are built-in parcel types.
  this.value = (String)in.readValue(null);
  
}
 
 /**
  * Required CREATOR field to this class for Parcelable interface
  */
    public static final Parcelable.Creator<CustPropValueDTO> CREATOR = 
               new Creator<CustPropValueDTO>() {
                   @Override
                   public CustPropValueDTO createFromParcel(Parcel in) {
                       // Android calls this through CREATOR to rebuild an entry using the Parcel
                       // constructor's read order.
                       return new CustPropValueDTO(in);
                   }
                   @Override
                   public CustPropValueDTO[] newArray(int size) {
                       return new CustPropValueDTO[size];
                   }
               };

}

/*
 * Carries a paged query (an order list plus a page number and a page size) to and from SOAP
 * through ksoap2, and between Android components as a Parcelable. The SOAP constructor reads a
 * SoapObject's properties by name into the fields. For serialising, getPropertyCount,
 * getPropertyInfo and getProperty describe the same three fields by index 0 to 2, so all three
 * methods must keep the same order. writeToParcel and the Parcel constructor must likewise write
 * and read the fields in the same sequence.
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

public class QueryDTO extends AttributeContainer implements KvmSerializable, Parcelable {

    
	/**
	 * Stays null unless the incoming object has an orders property with a value; getProperty then
	 * sends it as a nil element.
	 */
	public ArrayOfOrderDTO orders; 
	public Integer pageNo = 0; 
	public Integer pageSize = 0; 
	
	public QueryDTO()
	{ 
	}
	
	/**
	 * The cast to AttributeContainer throws ClassCastException for any other object, and a
	 * container that is not a SoapObject leaves every field at its default. Property names that
	 * match no field are ignored, and a repeated name overwrites the earlier value.
	 */
	public QueryDTO (Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (obj == null) return; 
		AttributeContainer inObj = (AttributeContainer)obj ; 
		if (inObj instanceof SoapObject) 
		{
			SoapObject soapObject = (SoapObject)inObj; 
			int size = soapObject.getPropertyCount(); 
			for (int i = 0 ; i < size ; i++) 
			{
				PropertyInfo info = soapObject.getPropertyInfo(i);
	            Object value = info.getValue(); 
	            if (info.name.equals("orders")) {
	            	if (value != null) { 
	            		orders= new ArrayOfOrderDTO(value,envelope); 
	            	} 
	            }
	            else if (info.name.equals("pageNo")) {
	            	if (value != null) { 
	            		// Only an exact SoapPrimitive takes the text path, where Integer.parseInt
	            		// turns "3" into 3 and throws NumberFormatException on non-numeric text. A
	            		// value already unwrapped as an Integer is used directly, and anything
	            		// else leaves the default 0.
	            		if (value.getClass().equals(SoapPrimitive.class)){
		            		SoapPrimitive primitive =(SoapPrimitive) value; 
		            		if (primitive.toString() != null)  
		            		    pageNo = Integer.parseInt(primitive.toString())  ;
		            		}else if (value instanceof Integer){
		            			pageNo = (Integer)value ; 
	            		}
	            	} 
	            }
	            else if (info.name.equals("pageSize")) {
	            	if (value != null) { 
	            		if (value.getClass().equals(SoapPrimitive.class)){
		            		SoapPrimitive primitive =(SoapPrimitive) value; 
		            		if (primitive.toString() != null)  
		            		    pageSize = Integer.parseInt(primitive.toString())  ;
		            		}else if (value instanceof Integer){
		            			pageSize = (Integer)value ; 
	            		}
	            	} 
	            }
	            
			} 
		} 
	} 
	
    @Override
	public Object getProperty(int index) {
		if (index ==0){
			if (this.orders!=null){ 
			return this.orders; 
			} else { 
				return SoapPrimitive.NullNilElement; 
			}
		} else if (index ==1){
			return this.pageNo; 
		} else if (index ==2){
			return this.pageSize; 
		}
		// Indexes outside 0 to 2 yield null.
		return null;
	}
	@Override
	public int getPropertyCount() {
		return 3;
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		 if (index ==0){ 
			 info.type = PropertyInfo.VECTOR_CLASS;
			 info.name = "orders";
	        info.namespace="http://dto.api.mobileview.aeroscout.com";			
		}
		 if (index ==1){ 
			 info.type = PropertyInfo.INTEGER_CLASS;
			 info.name = "pageNo";
	        info.namespace="http://dto.api.mobileview.aeroscout.com";			
		}
		 if (index ==2){ 
			 info.type = PropertyInfo.INTEGER_CLASS;
			 info.name = "pageSize";
	        info.namespace="http://dto.api.mobileview.aeroscout.com";			
		}
	}
	@Override
	public void setProperty(int index, Object value) {
		
	}
	
    /**
     * Reads the fields back in writeToParcel's order: orders, pageNo, pageSize. The orders value
     * needs this class's loader to resolve its type, while the Integer fields are read with a null
     * loader.
     */
    protected QueryDTO(Parcel in) {
        orders = (ArrayOfOrderDTO) in.readValue(getClass().getClassLoader());
        pageNo = (Integer) in.readValue(null);
        pageSize = (Integer) in.readValue(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(orders);
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
    }

    public static final Parcelable.Creator<QueryDTO> CREATOR = new Parcelable.Creator<QueryDTO>() {
        @Override
        public QueryDTO createFromParcel(Parcel in) {
            return new QueryDTO(in);
        }

        @Override
        public QueryDTO[] newArray(int size) {
            return new QueryDTO[size];
        }
    };

}

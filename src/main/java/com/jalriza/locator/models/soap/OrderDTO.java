/*
 * Describes one sort order: a property name plus flags for ascending order and case-insensitive
 * comparison. It works with SOAP requests and responses and as an Android Parcelable. The SOAP
 * constructor sets fields by matching property names. The index methods expose them at 0 for
 * ascending, 1 for ignoreCase and 2 for propertyName. Reading from and writing to a Parcel both
 * follow that same field order.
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

public class OrderDTO extends AttributeContainer implements KvmSerializable, Parcelable {
	/**
	 * Both flags start false and stay false when the response omits them.
	 */
	public  Boolean ascending =false ;
	public  Boolean ignoreCase =false ;
	public  String propertyName ;
	

	public OrderDTO()
	{
	}
	
	/**
	 * Only a SoapObject source is walked; otherwise the defaults remain. Names that match no field
	 * are skipped, and a repeated name overwrites the earlier value.
	 */
	public OrderDTO (Object source, ExtendedSoapSerializationEnvelope envelope)
	{
		if (source != null) {
			AttributeContainer inst = (AttributeContainer)source;
			if (inst instanceof SoapObject) {
				SoapObject obj = (SoapObject)inst;
				int size = obj.getPropertyCount();
				for (int i=0;i<size;i++){
					PropertyInfo info=obj.getPropertyInfo(i);
					Object value = info.getValue();
					if (info.name.equals("ascending")){
						if (value != null) {
							if (value.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) value;
								// Boolean.valueOf gives true only for "true" in any letter case,
								// so "TRUE" becomes true while "1" becomes false.
								if(j.toString() != null) this.ascending = Boolean.valueOf(j.toString());
							}else if (value instanceof Boolean){
								this.ascending = (Boolean)value;
							}
						}
						continue;
					}
					if (info.name.equals("ignoreCase")){
						if (value != null) {
							if (value.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) value;
								if(j.toString() != null) this.ignoreCase = Boolean.valueOf(j.toString());
							}else if (value instanceof Boolean){
								this.ignoreCase = (Boolean)value;
							}
						}
						continue;
					}
					if (info.name.equals("propertyName")){
						if (value != null) {
							if (value.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) value;
								if(j.toString() != null) this.propertyName = j.toString();
							}else if (value instanceof String){
								this.propertyName = (String)value;
							}
						}
						continue;
					}
				}
			}
		}
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}
	@Override
	public Object getProperty(int arg0) {
		Object result =null;
		
		// The flags are returned as stored, even when null; only a null propertyName is replaced
		// by the nil-element marker.
		if (arg0==0) {
			result=ascending;
		}
		
		if (arg0==1) {
			result=ignoreCase;
		}
		
		if (arg0==2){
			if (propertyName != null)		result=propertyName;
			else result = SoapPrimitive.NullNilElement;
		}
		
		return result;
	}
	@Override
	public void setProperty(int arg0, Object arg1) {
	}
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		
		if (arg0==0) {
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "ascending";
			arg2.namespace = "http://dto.api.mobileview.aeroscout.com";
		}
		
		if (arg0==1) {
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "ignoreCase";
			arg2.namespace = "http://dto.api.mobileview.aeroscout.com";
		}
		
		if (arg0==2) {
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "propertyName";
			arg2.namespace = "http://dto.api.mobileview.aeroscout.com";
		}
	}
	
	/**
	 * Parcel class helper
	 * @param in - source
	 */
	protected OrderDTO(Parcel in) {
		// The reads must follow writeToParcel's order. A null that was written comes back as null
		// and replaces the false default set by the field initializer.
		ascending = (Boolean)in.readValue(null);
		ignoreCase = (Boolean)in.readValue(null);
		propertyName = (String)in.readValue(null);
	}

	
	/**
	 * Parcel class helper method
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {		
		dest.writeValue(ascending);
		dest.writeValue(ignoreCase);
		dest.writeValue(propertyName);
	}
	
	 /**
	  * Android looks up this public static field by name when it unparcels an OrderDTO.
	  */
	 public static final Parcelable.Creator<OrderDTO> CREATOR = new Parcelable.Creator<OrderDTO>() {
	        @Override
	        public OrderDTO createFromParcel(Parcel in) {
	            return new  OrderDTO(in);
	        }

	        @Override
	        public  OrderDTO[] newArray(int size) {
	            return new  OrderDTO[size];
	        }
	 };
		/**
		 * Returns 0 because no file descriptors are written to the parcel.
		 */
		@Override
		public int describeContents() {
			return 0;
		}
}

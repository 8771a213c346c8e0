/*
 * Holds one map's id, name and permission flag. The SOAP constructor reads these fields from a
 * ksoap2 response by property name. getPropertyCount, getProperty and getPropertyInfo expose the
 * same three fields at indexes 0 to 2 for outgoing requests, so those two methods must keep the
 * same order. The Parcelable methods write and read the fields in one fixed order so Android can
 * pass the object between components.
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

public class MapInfoDTO extends AttributeContainer implements KvmSerializable, Parcelable {
	public  String id ;
	public  String name ;
	public Boolean permitted ;
	

	public MapInfoDTO()
	{
	}
	
	/**
	 * Only a SoapObject source is walked; any other AttributeContainer leaves every field null,
	 * and a source that is not an AttributeContainer fails the cast. Unknown property names are
	 * skipped, and a repeated name overwrites the earlier value.
	 */
	public MapInfoDTO (Object source, ExtendedSoapSerializationEnvelope envelope)
	{
		if (source != null) {
			AttributeContainer inst = (AttributeContainer)source;
			if (inst instanceof SoapObject) {
				SoapObject obj = (SoapObject)inst;
				int size = obj.getPropertyCount();
				for (int i=0;i<size;i++){
					PropertyInfo info=obj.getPropertyInfo(i);
					Object value = info.getValue();
					if (info.name.equals("id")){
						if (value != null) {
							// The class must match exactly, so a subclass of SoapPrimitive falls
							// through to the String check and is ignored.
							if (value.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) value;
								if(j.toString() != null) this.id = j.toString();
							}else if (value instanceof String){
								this.id = (String)value;
							}
						}
						continue;
					}
					if (info.name.equals("name")){
						if (value != null) {
							if (value.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) value;
								if(j.toString() != null) this.name = j.toString();
							}else if (value instanceof String){
								this.name = (String)value;
							}
						}
						continue;
					}
					if (info.name.equals("permitted")){
						if (value != null) {
							if (value.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) value;
								// Parsing the text gives true only for "true" in any letter case,
								// so "True" becomes true while "1" or "yes" becomes false.
								if(j.toString() != null) this.permitted = new Boolean(j.toString());
							}else if (value instanceof Boolean){
								this.permitted = (Boolean)value;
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
		
		// A null id is returned as null, while a null name or permitted is replaced by ksoap2's
		// nil-element marker. Indexes outside 0..2 return null.
		if (arg0==0) {
			result=id;
		}
		
		if (arg0==1){
			if (name != null)		result=name;
			else result = SoapPrimitive.NullNilElement;
		}
		
		if (arg0==2){
			if (permitted != null)		result=permitted;
			else result = SoapPrimitive.NullNilElement;
		}
		
		return result;
	}
	@Override
	public void setProperty(int arg0, Object arg1) {
	}
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		
		// Must mirror getProperty: 0 is id, 1 is name and 2 is permitted; any other index leaves
		// arg2 unchanged.
		if (arg0==0) {
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "id";
			arg2.namespace = "http://location.dto.api.mobileview.aeroscout.com";
		}
		
		if (arg0==1) {
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "name";
			arg2.namespace = "http://location.dto.api.mobileview.aeroscout.com";
		}
		
		if (arg0==2) {
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "permitted";
			arg2.namespace = "http://location.dto.api.mobileview.aeroscout.com";
		}
	}
	
	/**
	 * Parcel class helper
	 * @param in - source
	 */
	protected  MapInfoDTO(Parcel in) {
		// The reads must follow writeToParcel's order exactly; swapping two of them would, for
		// example, put the name into id.
		id = (String)in.readValue(null);
		name = (String)in.readValue(null);
		permitted = (Boolean)in.readValue(null);
	}

	
	/**
	 * Parcel class helper method
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {		
		dest.writeValue(id);
		dest.writeValue(name);
		dest.writeValue(permitted);
	}
	 /**
	  * Android looks up this public static field by name to rebuild instances from a Parcel.
	  */
	 public static final Parcelable.Creator<MapInfoDTO> CREATOR = new Parcelable.Creator<MapInfoDTO>() {
	        @Override
	        public MapInfoDTO createFromParcel(Parcel in) {
	            return new  MapInfoDTO(in);
	        }

	        @Override
	        public  MapInfoDTO[] newArray(int size) {
	            return new  MapInfoDTO[size];
	        }
	 };
	/**
	 * Returns 0 because the parcel holds no file descriptors.
	 */
	@Override
		public int describeContents() {
			return 0;
		}

}

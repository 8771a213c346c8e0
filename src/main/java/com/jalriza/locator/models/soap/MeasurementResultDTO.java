/*
 * Carries one measurement reading between SOAP messages and Android parcels: a timestamp, status,
 * nested measurement type, unit and numeric value. The SOAP constructor matches incoming
 * properties by name and converts their text. It uses Helper for the date, each enum's fromString
 * for status and unit, and Double parsing for the value, and it lets the envelope build the nested
 * type. For output, the same five fields appear at indexes 0 to 4, and getProperty and
 * getPropertyInfo must keep that order in step.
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

public class MeasurementResultDTO extends AttributeContainer implements KvmSerializable, Parcelable {
	public  java.util.Date date ;
	/**
	 * status starts as OK and value starts as 0.0, so these values remain when a response omits
	 * those elements; date, type and unit start as null.
	 */
	public Enums.MeasurementStatusDTO status =  Enums.MeasurementStatusDTO.OK;
	public  MeasurementTypeDTO type ;
	 public Enums.UnitDTO unit ;
	public Double value = 0.0 ;
	

	public MeasurementResultDTO()
	{
	}
	
	/**
	 * A source that is not a SoapObject keeps the defaults, and property names that match no field
	 * are ignored.
	 */
	public MeasurementResultDTO (Object source, ExtendedSoapSerializationEnvelope envelope)
	{
		if (source != null) {
			AttributeContainer inst = (AttributeContainer)source;
			if (inst instanceof SoapObject) {
				SoapObject obj = (SoapObject)inst;
				int size = obj.getPropertyCount();
				for (int i=0;i<size;i++){
					PropertyInfo info=obj.getPropertyInfo(i);
					Object value = info.getValue();
					if (info.name.equals("date")){
						if (value != null) {
							if (value.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) value;
								if(j.toString() != null) this.date=Helper.ConvertFromWebService(j.toString());
							}else if (value instanceof java.util.Date){
								this.date = (java.util.Date)value;
							}
						}
						continue;
					}
					if (info.name.equals("status")){
						if (value != null) {
							if (value.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) value;
								if(j.toString() != null) this.status = Enums.MeasurementStatusDTO.fromString(j.toString());
							}else if (value instanceof Enums.MeasurementStatusDTO){
								this.status = (Enums.MeasurementStatusDTO)value;
							}
						}
						continue;
					}
					if (info.name.equals("type")){
						if (value != null){	
							// The raw value goes to the envelope, which builds the nested
							// MeasurementTypeDTO instead of it being parsed here.
							this.type = (MeasurementTypeDTO)envelope.get(value,MeasurementTypeDTO.class, false);
						}
						continue;
					}
					if (info.name.equals("unit")){
						if (value != null) {
							if (value.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) value;
								if(j.toString() != null) this.unit = Enums.UnitDTO.fromString(j.toString());
							}else if (value instanceof Enums.UnitDTO){
								this.unit = (Enums.UnitDTO)value;
							}
						}
						continue;
					}
					if (info.name.equals("value")){
						if (value != null) {
							if (value.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) value;
								// Text such as "21.5" becomes 21.5; text that is not a number
								// throws NumberFormatException out of the constructor.
								if(j.toString() != null) this.value = new Double(j.toString());
							}else if (value instanceof Double){
								this.value = (Double)value;
							}
						}
						continue;
					}
				}
			}
		}
	}

	
	/**
	 * Form SOAP object method 
	 * @return attribute count
	 */
	@Override
	public int getPropertyCount() {
		return 5;
	}
	
	/**
	 * From SOAP class object method.
	 */
	@Override
	public Object getProperty(int arg0) {
		Object result =null;
		
		// The date is sent as text formatted by Helper.getDateTimeFormat(), which matches the
		// STRING_CLASS type declared for index 0.
		if (arg0==0){
			if (date != null)
				result=Helper.getDateTimeFormat().format(date);
			else result = SoapPrimitive.NullSkip;
		}
		
		// A null status or date uses NullSkip, which leaves the element out. A null unit at index
		// 3 uses NullNilElement instead, which writes a nil element.
		if (arg0==1){
			if (status != null)		result=status.toString();
			else result = SoapPrimitive.NullSkip;
		}
		
		if (arg0==2){
			result=type;
		}
		
		if (arg0==3){
			if (unit != null)		result=unit.toString();
			else result = SoapPrimitive.NullNilElement;
		}
		
		// type and value are returned as stored, even when null.
		if (arg0==4){
			result=value;
		}
		
		return result;
	}
	@Override
	public void setProperty(int arg0, Object arg1) {
	}
	/**
	* From SOAP class property data 
	*/
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		
		if (arg0==0) {
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "date";
			arg2.namespace = "http://measurement.dto.api.mobileview.aeroscout.com";
		}
		
		if (arg0==1) {
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "status";
			arg2.namespace = "http://measurement.dto.api.mobileview.aeroscout.com";
		}
		
		if (arg0==2) {
			// Declaring the nested class as the type makes ksoap2 serialize it through its own
			// KvmSerializable methods.
			arg2.type = MeasurementTypeDTO.class;
			arg2.name = "type";
			arg2.namespace = "http://measurement.dto.api.mobileview.aeroscout.com";
		}
		
		if (arg0==3) {
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "unit";
			arg2.namespace = "http://measurement.dto.api.mobileview.aeroscout.com";
		}
		
		if (arg0==4) {
			arg2.type = Double.class;
			arg2.name = "value";
			arg2.namespace = "http://measurement.dto.api.mobileview.aeroscout.com";
		}
	}
	
	/**
	 * Parcel class helper
	 * @param in - source
	 */
	protected  MeasurementResultDTO(Parcel in) {
		// The reads follow writeToParcel's order. type is read with this class's loader so its
		// class can be resolved, while the other fields pass a null loader.
		date = (java.util.Date)in.readValue(null);
		status  = (Enums.MeasurementStatusDTO)in.readValue(null);
		type = (MeasurementTypeDTO)in.readValue(getClass().getClassLoader());
		unit  = (Enums.UnitDTO)in.readValue(null);
		value = (Double)in.readValue(null);
	}

	
	/**
	 * Parcel class helper method
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {		
		dest.writeValue(date);
		dest.writeValue(status);
		dest.writeValue(type);
		dest.writeValue(unit);
		dest.writeValue(value);
	}
	
	  public static final Parcelable.Creator<MeasurementResultDTO> CREATOR = new Parcelable.Creator<MeasurementResultDTO>() {
	        @Override
	        public MeasurementResultDTO createFromParcel(Parcel in) {
	            return new  MeasurementResultDTO(in) ;
	        }

	        @Override
	        public  MeasurementResultDTO[] newArray(int size) {
	            return new  MeasurementResultDTO[size];
	        }
	 };
	@Override
		public int describeContents() {
			return 0;
		}

}

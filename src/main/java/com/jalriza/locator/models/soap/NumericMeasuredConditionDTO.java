/*
 * Describes a numeric condition on a measurement: a minimum and maximum, a warning gap, a unit and
 * the nested measurement type. Loading works in two steps. loadFromSoap keeps the source and feeds
 * each property to loadProperty, which fills the matching field and reports whether it knew the
 * name. For output, the five fields appear at indexes 0 to 4, and getProperty and getPropertyInfo
 * must keep that order in step.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class NumericMeasuredConditionDTO extends AttributeContainer implements KvmSerializable  {
	public  Double maxValue ;
	public  MeasurementTypeDTO measurementType ;
	public  Double minValue ;
	 /**
	  * unit starts as CELSIUS, so a response without a unit element keeps that value; the numeric
	  * fields and measurementType start as null.
	  */
	 public Enums.UnitDTO unit =Enums.UnitDTO.CELSIUS;
	public Double warningGap ;
	

	
	/**
	 * Holds the container given to loadFromSoap, returned by getOriginalXmlSource; being
	 * transient, it is not serialized.
	 */
	private transient Object	xmlSource;
			
	public NumericMeasuredConditionDTO()
	{
	}
	
	public NumericMeasuredConditionDTO (Object source, ExtendedSoapSerializationEnvelope envelope)
	{
		loadFromSoap (source, envelope);		
	}
		
	void loadFromSoap (Object source, ExtendedSoapSerializationEnvelope envelope)
	{
		if (source != null) {
			AttributeContainer inst = (AttributeContainer)source;
			xmlSource=inst;
			if (inst instanceof SoapObject) {
				SoapObject obj = (SoapObject)inst;
				int size = obj.getPropertyCount();
				for (int i=0;i<size;i++){
					PropertyInfo info=obj.getPropertyInfo(i);
					loadProperty(info, obj, envelope);
				}
			}
		}
	}
	
	/**
	 * Returns true as soon as a known name is handled, even if its value was null and nothing
	 * changed.
	 */
	protected boolean loadProperty (PropertyInfo info,SoapObject obj, ExtendedSoapSerializationEnvelope envelope)
	{
		Object j = info.getValue();
		boolean handeled = true;
		
		if (info.name.equals("maxValue")){
			if (j != null) {
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive jj =(SoapPrimitive) j;
					// Text such as "30" becomes 30.0; text that is not a number throws
					// NumberFormatException out of the constructor.
					if(jj.toString() != null) this.maxValue =new Double(jj.toString());
				}else if (j instanceof Double){
					this.maxValue = (Double)j;
				}
			}
			return handeled;			
		}
		if (info.name.equals("measurementType")){
			if (j != null){
				// The envelope converts the raw value into the nested MeasurementTypeDTO.
				this.measurementType = (MeasurementTypeDTO)envelope.get(j,MeasurementTypeDTO.class, false);
			}
			return handeled;			
		}
		if (info.name.equals("minValue")){
			if (j != null) {
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive jj =(SoapPrimitive) j;
					if(jj.toString() != null) this.minValue =new Double(jj.toString());
				}else if (j instanceof Double){
					this.minValue = (Double)j;
				}
			}
			return handeled;			
		}
		if (info.name.equals("unit")){
			if (j != null) {
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive jj =(SoapPrimitive) j;
					if(jj.toString() != null) this.unit = Enums.UnitDTO.fromString(jj.toString());
				}else if (j instanceof Enums.UnitDTO){
					this.unit = (Enums.UnitDTO)j;
				}
			}
			return handeled;			
		}
		if (info.name.equals("warningGap")){
			if (j != null) {
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive jj =(SoapPrimitive) j;
					if(jj.toString() != null) this.warningGap =new Double(jj.toString());
				}else if (j instanceof Double){
					this.warningGap = (Double)j;
				}
			}
			return handeled;			
		}
		
		return false; 
	}
	
	public java.lang.Object getOriginalXmlSource()
	{
    	return xmlSource;
    }
	
	@Override
	public int getPropertyCount() {
			return 5;
	}
	@Override
	public Object getProperty(int arg0) {
		Object result =null;
		// A null number at index 0, 2 or 4 is sent as a nil element. A null unit uses NullSkip and
		// is left out. measurementType at index 1 is returned as stored.
		if (arg0==0){
			if (maxValue != null)		result=maxValue;
																				else result = SoapPrimitive.NullNilElement;
		}
		if (arg0==1){
			result=measurementType;
		}
		if (arg0==2){
			if (minValue != null)		result=minValue;
																				else result = SoapPrimitive.NullNilElement;
		}
		if (arg0==3){
			if (unit != null)		result=unit.toString();
																				else result = SoapPrimitive.NullSkip;
		}
		if (arg0==4){
			if (warningGap != null)		result=warningGap;
																				else result = SoapPrimitive.NullNilElement;
		}
		return result;
	}
	@Override
	public void setProperty(int arg0, Object arg1) {
	}
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		
		// Must mirror getProperty's index order, because ksoap2 pairs each value with this name
		// and type.
		if (arg0==0) {
			arg2.type = Double.class;
			arg2.name = "maxValue";
			arg2.namespace = "http://measurement.dto.api.mobileview.aeroscout.com";
		}
		
		if (arg0==1) {
			arg2.type = MeasurementTypeDTO.class;
			arg2.name = "measurementType";
			arg2.namespace = "http://measurement.dto.api.mobileview.aeroscout.com";
		}
		
		if (arg0==2) {
			arg2.type = Double.class;
			arg2.name = "minValue";
			arg2.namespace = "http://measurement.dto.api.mobileview.aeroscout.com";
		}
		
		if (arg0==3) {
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "unit";
			arg2.namespace = "http://measurement.dto.api.mobileview.aeroscout.com";
		}
		
		if (arg0==4) {
			arg2.type = Double.class;
			arg2.name = "warningGap";
			arg2.namespace = "http://measurement.dto.api.mobileview.aeroscout.com";
		}
	}
}

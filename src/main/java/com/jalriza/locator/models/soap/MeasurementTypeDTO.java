/*
 * Models a measurement type as a numeric id and a name, read from a SOAP object and written back
 * as two properties. The constructor calls loadFromSoap, which stores the source object and passes
 * each of its properties to loadProperty. loadProperty fills the matching field and returns true
 * for a known name or false otherwise. Because it is protected, a subclass can override it to
 * handle extra names and then fall back to this version.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MeasurementTypeDTO extends AttributeContainer implements KvmSerializable  {
	public  Long id =(long)0 ;
	public  String name ;
	

	
	/**
	 * Keeps whatever container was passed in, even one that is not a SoapObject; being transient,
	 * it is left out of Java serialization.
	 */
	private transient Object	xmlSource;
			
	public MeasurementTypeDTO()
	{
	}
	
	public MeasurementTypeDTO (Object source, ExtendedSoapSerializationEnvelope envelope)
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
	
	protected boolean loadProperty (PropertyInfo info,SoapObject obj, ExtendedSoapSerializationEnvelope envelope)
	{
		Object j = info.getValue();
		boolean handeled = true;
		
		if (info.name.equals("id")){
			if (j != null) {
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive jj =(SoapPrimitive) j;
					// Text such as "42" becomes 42; text that is not a number throws
					// NumberFormatException.
					if(jj.toString() != null) this.id =new Long(jj.toString());
				}else if (j instanceof Long){
					this.id = (Long)j;
				}
			}
			return handeled;			
		}
		if (info.name.equals("name")){
			if (j != null) {
				if (j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive jj =(SoapPrimitive) j;
					if(jj.toString() != null) this.name = jj.toString();
				}else if (j instanceof String){
					this.name = (String)j;
				}
			}
			return handeled;			
		}
		
		// loadFromSoap ignores this result; it matters only to a caller that checks it.
		return false; 
	}
	
	public java.lang.Object getOriginalXmlSource()
	{
    	return xmlSource;
    }
	
	@Override
	public int getPropertyCount() {
			return 2;
	}
	@Override
	public Object getProperty(int arg0) {
		Object result =null;
		// id is at index 0 and name at index 1, each returned as stored, even when null; any other
		// index gives null.
		if (arg0==0) {
			result=id;
		}
		if (arg0==1){
			result=name;
		}
		return result;
	}
	@Override
	public void setProperty(int arg0, Object arg1) {
	}
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		
		if (arg0==0) {
			arg2.type = PropertyInfo.LONG_CLASS;
			arg2.name = "id";
			arg2.namespace = "http://measurement.dto.api.mobileview.aeroscout.com";
		}
		
		if (arg0==1) {
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "name";
			arg2.namespace = "http://measurement.dto.api.mobileview.aeroscout.com";
		}
	}
}

/*
 * Holds one key/value string pair. The envelope fills it by calling loadFromSoap, which passes
 * each property of the incoming SoapObject to loadProperty. loadProperty copies only properties
 * named "key" or "value". For writing, the KvmSerializable methods expose exactly two string
 * properties, key at index 0 and value at index 1. Both use the same namespace.
 */
package com.jalriza.locator.models.soap.license;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LicenseParamDTO extends AttributeContainer implements KvmSerializable{

	public String key;

	public String value;

	public LicenseParamDTO(){}

	public void loadFromSoap(Object paramObj, LicenseExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj == null)
			return;
		// Any input that is not an AttributeContainer throws ClassCastException.
		AttributeContainer inObj = (AttributeContainer) paramObj;

		__source = inObj;

		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				loadProperty(info, soapObject, __envelope);
			}
		}
	}

	/**
	 * Returns true for "key" and "value", even when the value is null. Returns false for any other
	 * name, and loadFromSoap ignores that result.
	 */
	protected boolean loadProperty(PropertyInfo info, SoapObject soapObject, LicenseExtendedSoapSerializationEnvelope __envelope) {
		Object propertyValue = info.getValue();

		if(info.name.equals("key")) {
			if(propertyValue == null)
			{
				return true;
			}
			// Only the exact SoapPrimitive class and String are read. Any other value type leaves
			// the field as it was.
			if(propertyValue.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) propertyValue;
				if(j.toString() != null) {
					key = j.toString();
				}
			}
			else if (propertyValue instanceof  String){
				key = (String)propertyValue;
			}
			return true;
		}
		if(info.name.equals("value")) {
			if(propertyValue == null)
			{
				return true;
			}
			if(propertyValue.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) propertyValue;
				if(j.toString() != null) {
					value = j.toString();
				}
			}
			else if (propertyValue instanceof  String){
				value = (String)propertyValue;
			}
			return true;
		}
		return false;
	}

	@Override
	public Object getProperty(int arg0) {
		switch(arg0)
		{
		case 0:
			// A null field becomes the nil marker, so the envelope writes a nil attribute for it
			// instead of skipping it.
			return key != null ? key : SoapPrimitive.NullNilElement;

		case 1:
			return value != null ? value : SoapPrimitive.NullNilElement;
		}
		// Any index outside 0 and 1 gives null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int propIndex, Hashtable arg1, PropertyInfo info) {
		// Only indexes 0 and 1 fill the info. Other indexes leave it untouched.
		if (propIndex == 0)
		{
		info.type = PropertyInfo.STRING_CLASS;info.name ="key" ;info.namespace= "http://licensing.dto.api.mobileview.aeroscout.com";
		}if (propIndex == 1)
		{
		info.type = PropertyInfo.STRING_CLASS;info.name ="value" ;info.namespace= "http://licensing.dto.api.mobileview.aeroscout.com";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

	/**
	 * Holds the object last passed to loadFromSoap. Being transient, it is left out of Java
	 * serialization.
	 */
	private transient Object __source;
	public Object getOriginalXmlSource() { return __source; }
}

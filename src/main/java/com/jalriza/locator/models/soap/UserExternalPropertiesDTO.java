/*
 * Holds two text identifiers for SOAP exchange. The two-argument constructor fills them from a
 * SoapObject's children by element name. For serialization, getProperty, getPropertyInfo and
 * getPropertyCount expose the same two fields, employeeId at index 0 and externalId at index 1.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UserExternalPropertiesDTO extends org.ksoap2.serialization.AttributeContainer  implements KvmSerializable
{
	public String employeeId;
    public String externalId;

	public UserExternalPropertiesDTO() {}
	/**
	 * A null obj or a value that is not a SoapObject leaves both fields null. Children with other
	 * names are ignored, and a repeated name keeps its last value.
	 */
	public UserExternalPropertiesDTO(Object obj, ExtendedSoapSerializationEnvelope __envelope) {
		if(obj != null) {
			AttributeContainer soapObject = (AttributeContainer) obj;
			if(soapObject instanceof SoapObject) {
				SoapObject ap = (SoapObject) soapObject;
				int size = ap.getPropertyCount();
				for(int i0=0; i0< size; i0++) {
					final PropertyInfo property_info = ap.getPropertyInfo(i0);
					Object obj_property = property_info.getValue();
					if(property_info.name.equals("employeeId")) 
					{
						if(obj_property != null) {
							// Only an exact SoapPrimitive is read as text; any other value is
							// taken only if it is already a String.
							if(obj_property.getClass().equals(SoapPrimitive.class)) {
								SoapPrimitive primitive =(SoapPrimitive) obj_property;
								if(primitive.toString() != null) 
									this.employeeId = primitive.toString();
							}
							else if (obj_property instanceof String) 
								this.employeeId = (String) obj_property;
						}			
					} 
					else if(property_info.name.equals("externalId")) 
					{
						if(obj_property != null) {
							if(obj_property.getClass().equals(SoapPrimitive.class)) {
								SoapPrimitive primitive =(SoapPrimitive) obj_property;
								if(primitive.toString() != null) 
									this.externalId = primitive.toString();
							}
							else if (obj_property instanceof String) 
								this.externalId = (String) obj_property;
						}			
					} 
				}

			}
		}		
	}

	@Override
	public Object getProperty(int propertyIndex) {



		if(propertyIndex == 0) {
			// A null identifier is returned as NullNilElement, so ksoap2 writes a nil element
			// rather than skipping it.
			return this.employeeId != null ? this.employeeId : SoapPrimitive.NullNilElement;
		}   
		if(propertyIndex == 1) {
			return this.externalId != null ? this.externalId : SoapPrimitive.NullNilElement;
		}   





		// Any index other than 0 or 1 falls through to null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		// This must stay equal to the number of indexes handled in getProperty and
		// getPropertyInfo.
		return 2;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		if(propertyIndex == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "employeeId";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
		}
		if(propertyIndex == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "externalId";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
		}  

		
	}

	@Override
	public void setProperty(int index, Object value) {


	}

}

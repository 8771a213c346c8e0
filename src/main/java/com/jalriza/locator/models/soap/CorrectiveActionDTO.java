/*
 * Maps a corrective action record (a date, a type object, a description and a name) between a
 * ksoap2 response SoapObject and the indexed property view used to write requests. The constructor
 * matches properties by name and fills the public fields. getProperty, getPropertyInfo and
 * getPropertyCount expose the same four fields under indices 0 to 3, so they must stay aligned.
 */
package com.jalriza.locator.models.soap;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CorrectiveActionDTO extends AttributeContainer implements KvmSerializable
{
	public Date actionDate;
	public CorrectiveActionTypeDTO correctiveActionTypeDTO;
	public String description;
	public String name;

	public CorrectiveActionDTO()
	{
		
	}

	/**
	 * recordObj must be an AttributeContainer or the cast throws. Input that is null or not a
	 * SoapObject leaves every field null. Unknown property names and null values are skipped.
	 */
	public CorrectiveActionDTO(Object recordObj, ExtendedSoapSerializationEnvelope envelope)
	{
		if(recordObj != null)
		{
			AttributeContainer recordAttrContainer = ((AttributeContainer)recordObj);

			if(recordAttrContainer instanceof SoapObject)
			{
				SoapObject recordSO = ((SoapObject)recordAttrContainer);
				int count = recordSO.getPropertyCount();

				for(int i = 0; i < count; i++)
				{
					PropertyInfo pi = recordSO.getPropertyInfo(i);
					Object property = pi.getValue();

					if(pi.name.equals("actionDate"))
					{
						if(property != null)
						{
							// A SoapPrimitive date is parsed from text by
							// Helper.ConvertFromWebService; a value that is already a Date is
							// stored directly.
							if(property.getClass().equals(SoapPrimitive.class))
							{
								SoapPrimitive soapPrimitive = (SoapPrimitive)property;

								if(soapPrimitive.toString() != null)
									actionDate = Helper.ConvertFromWebService(soapPrimitive.toString());
							}
							else if(property instanceof Date)
							{
								actionDate = (Date)property;
							}
						}		
					}
					else if(pi.name.equals("correctiveActionTypeDTO"))
					{
						if(property != null)
						{
							// The type record is resolved through the envelope's get, and the cast
							// assumes a CorrectiveActionTypeDTO comes back.
							correctiveActionTypeDTO = (CorrectiveActionTypeDTO) envelope.get(property,CorrectiveActionTypeDTO.class, false);
						}
					}
					else if(pi.name.equals("description"))
					{
						if(property != null)
						{
							if(property.getClass().equals(SoapPrimitive.class))
							{
								SoapPrimitive soapPrimitive = (SoapPrimitive)property;

								if(soapPrimitive.toString() != null)
									description = soapPrimitive.toString();
							}
							else if(property instanceof String)
							{
								description = (String)property;
							}
						}
					}
					else if(pi.name.equals("name"))
					{
						if(property != null)
						{
							if(property.getClass().equals(SoapPrimitive.class))
							{
								SoapPrimitive soapPrimitive = (SoapPrimitive)property;

								if(soapPrimitive.toString() != null)
									name = soapPrimitive.toString();
							}
							else if(property instanceof String)
							{
								name = (String)property;
							}
						}
					}
				}				
			}
		}
	}

	/**
	 * A missing actionDate returns NullSkip, so that element is left out entirely. The other null
	 * fields return NullNilElement and are sent as nil elements. Indices outside 0 to 3 return
	 * null.
	 */
	@Override
	public Object getProperty(int index)
	{
		Object ret = null;

		if(index == 0)
		{
			if(actionDate != null)
			{
				// The date is sent as text formatted by Helper.getDateTimeFormat, which matches
				// its STRING_CLASS declaration.
				ret = Helper.getDateTimeFormat().format(actionDate);
			}
			else
			{
				ret = SoapPrimitive.NullSkip;
			}
		}

		if(index == 1)
		{
			if(correctiveActionTypeDTO != null)
			{
				ret = correctiveActionTypeDTO;
			}
			else
			{
				ret = SoapPrimitive.NullNilElement;
			}
		}

		if(index == 2)
		{
			if(description != null)
			{
				ret = description;
			}
			else
			{
				ret = SoapPrimitive.NullNilElement;
			}
		}

		if(index == 3)
		{
			if(name != null)
			{
				ret = name;
			}
			else
			{
				ret = SoapPrimitive.NullNilElement;
			}
		}

		return ret;
	}

	/**
	 * Declares the name, namespace and type for each index. The namespace here differs from the
	 * one the category record uses. An index outside 0 to 3 leaves info untouched.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
	{
		if(index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "actionDate";
			info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
		}

		if(index == 1)
		{
			info.type = CorrectiveActionTypeDTO.class;
			info.name = "correctiveActionTypeDTO";
			info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
		}

		if(index == 2)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "description";
			info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
		}

		if(index == 3)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "name";
			info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
		}
	}

	/**
	 * Empty: values reach this object only through the SOAP constructor or direct field
	 * assignment.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) {}

	/**
	 * Must equal the number of indices handled in getProperty and getPropertyInfo.
	 */
	@Override
	public int getPropertyCount()
	{
		return 4;
	}
}

/*
 * Maps a zone business status record between a SOAP reply, ksoap2 outgoing serialization and
 * Android Parcels, keeping four fields: description, id, name and version. The SOAP constructor
 * reads an incoming SoapObject by property name. getPropertyCount, getPropertyInfo and getProperty
 * describe the same four fields by index, 0 to 3, for writing. writeToParcel and the Parcel
 * constructor move the fields in that same index order.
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

public class ZoneBusinessStatusDTO
extends AttributeContainer
implements KvmSerializable, Parcelable
{

	/**
	 * id and version start at 0, so after a SOAP reply that leaves them out, or a non-SoapObject
	 * input, they still hold a number rather than null.
	 */
	public Long id = 0L;

	public String name;

	public String description;

	public Integer version = 0;

public ZoneBusinessStatusDTO()
{
}
	/** Parcelable interface
     * 
     */
	protected ZoneBusinessStatusDTO(Parcel in) {
		// The reads must follow writeToParcel exactly (description, id, name, version). Parcel
		// values carry no names, so swapping two lines would hand a String to the Long cast and
		// throw ClassCastException.
		description = (String) in.readValue(null);
		id = (Long) in.readValue(null);
		name = (String) in.readValue(null);
		version = (Integer) in.readValue(null);
	}
	
	
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(description);
		dest.writeValue(id);
		dest.writeValue(name);
		dest.writeValue(version);				
	}
	
	 @Override
     public int describeContents() {
             return 0;
     }
	
	/**
	 * Android uses this public static CREATOR field to rebuild instances from a Parcel; it must
	 * keep this name and modifiers.
	 */
	public static final Parcelable.Creator<ZoneBusinessStatusDTO> CREATOR = new Parcelable.Creator<ZoneBusinessStatusDTO>(){
        @Override
		public ZoneBusinessStatusDTO createFromParcel(Parcel in) {
                return new ZoneBusinessStatusDTO(in);
        }
        
        @Override
        public ZoneBusinessStatusDTO[] newArray(int size) {
                return new ZoneBusinessStatusDTO[size];
        }
	};
	/*
		end Parcelable
	*/
public ZoneBusinessStatusDTO(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
{
	
	// A null input leaves every field at its default: id 0, version 0, and null strings.
	if (paramObj == null)
	{
		return;
	};
	
	AttributeContainer inObj = (AttributeContainer)paramObj;
	
	// Only a SoapObject is walked. Any other AttributeContainer, such as a bare primitive, leaves
	// the fields at their defaults.
	if (inObj instanceof SoapObject)
	{
		SoapObject soapObject = (SoapObject)inObj;
		int size = soapObject.getPropertyCount();
	   
		for (int i0=0;i0<size;i0++)
        {
			PropertyInfo info = soapObject.getPropertyInfo(i0);
			Object obj = info.getValue();
			
			// Properties are matched by name, so their order in the reply does not matter and
			// unknown names are skipped. If a name appears twice, the later value wins.
			if (info.name.equals("description"))
			{
				if (obj == null)
				{
					
				}
				
				else if (obj.getClass().equals(SoapPrimitive.class))
		            {
		            	SoapPrimitive j =(SoapPrimitive) obj;
		            	if (j.toString() != null)
		            	{
		                this.description = j.toString();
		            	}
		            }
				else if (obj instanceof String)
					{
						this.description = (String) obj;
					}
				
			}
			
			else if (info.name.equals("id"))
			{
				if (obj == null)
				{
					
				}
				
				else if (obj.getClass().equals(SoapPrimitive.class))
		            {
		            	SoapPrimitive j =(SoapPrimitive) obj;
		            	if (j.toString() != null)
		            	{
		                // The primitive's text is parsed as a decimal long, so "42" gives 42.
		                // Non-numeric text throws NumberFormatException out of the constructor.
		                this.id = new Long(j.toString());
		            	}
		            }
				else if (obj instanceof Long)
					{
						this.id = (Long) obj;
					}
				
			}
			
			else if (info.name.equals("name"))
			{
				if (obj == null)
				{
					
				}
				
				else if (obj.getClass().equals(SoapPrimitive.class))
		            {
		            	SoapPrimitive j =(SoapPrimitive) obj;
		            	if (j.toString() != null)
		            	{
		                this.name = j.toString();
		            	}
		            }
				else if (obj instanceof String)
					{
						this.name = (String) obj;
					}
				
			}
			
			else if (info.name.equals("version"))
			{
				if (obj == null)
				{
					
				}
				
				else if (obj.getClass().equals(SoapPrimitive.class))
		            {
		            	SoapPrimitive j =(SoapPrimitive) obj;
		            	if (j.toString() != null)
		            	{
		                // Same parsing rule as id: "3" gives 3, while empty or non-numeric text
		                // throws NumberFormatException.
		                this.version = Integer.parseInt(j.toString());
		            	}
		            }
				else if (obj instanceof Integer)
					{
						this.version = (Integer) obj;
					}
				
			}
			
		}
	   };
	}

@Override
public Object getProperty(int propertyIndex) {

	
	// The index mapping here must match getPropertyInfo and stay below getPropertyCount, or ksoap2
	// would write a value under the wrong element name.
	if (propertyIndex == 0)
	{
		String tmp = description;
		if (tmp != null)
		{
			return tmp;
		}
		
		// A null string is sent as an explicit nil element rather than being dropped.
		return SoapPrimitive.NullNilElement;
	}
	
	
	if (propertyIndex == 1)
	{
		return id;
	}
	
	
	if (propertyIndex == 2)
	{
		String tmp = name;
		if (tmp != null)
		{
			return tmp;
		}
		
		return SoapPrimitive.NullNilElement;
	}
	
	
	if (propertyIndex == 3)
	{
		return version;
	}
	
	// Any index outside 0 to 3 yields null.
	return null;
}

@Override
public int getPropertyCount() {
	// ksoap2 asks for indexes 0 up to this count minus one, so a new field needs this count raised
	// and a new branch in both index methods.
	return 4;
}

@Override
public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
	
	// Fills the caller's PropertyInfo in place. An index outside 0 to 3 leaves it untouched.
	if (propertyIndex == 0)
	{
		// description
		info.type = PropertyInfo.STRING_CLASS;
        info.name = "description";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
	if (propertyIndex == 1)
	{
		// id
		info.type = PropertyInfo.LONG_CLASS;
        info.name = "id";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
	if (propertyIndex == 2)
	{
		// name
		info.type = PropertyInfo.STRING_CLASS;
        info.name = "name";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
	if (propertyIndex == 3)
	{
		// version
		info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "version";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
}

@Override
public void setProperty(int index, Object value) {
	
	// Incoming values are ignored, so fields change only through the constructors or direct field
	// access.
	return ;
}
}

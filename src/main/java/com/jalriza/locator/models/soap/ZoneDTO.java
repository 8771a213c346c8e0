/*
 * Maps a zone, a node in a tree of zones, between a SOAP reply, ksoap2 outgoing serialization,
 * Android Parcels and the IGenericItem view that exposes name, id, children and selection state.
 * The SOAP constructor matches incoming properties by name. Scalars are parsed from SoapPrimitive
 * text, arrays are built by their own constructors, and nested objects go through the envelope's
 * get. The three index methods expose sixteen fields (0 to 15) for writing. writeToParcel and the
 * Parcel constructor move the same sixteen fields in that order, while the two selection flags
 * stay out of both formats.
 */
package com.jalriza.locator.models.soap;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalriza.locator.interfaces.IGenericItem;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import org.kobjects.base64.Base64;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ZoneDTO
extends AttributeContainer
implements KvmSerializable, Parcelable, IGenericItem
{

	/**
	 * Child zones; children() also returns this list as a Vector for tree display.
	 */
	public ArrayOfZoneDTO children;
	
	public String color;
	
	public Date createdDate;
	
	public String description;
	
	public Long id = 0L;
	/**
	 * These selection flags are not sent over SOAP and not parcelled, so every deserialized or
	 * unparcelled zone starts with both false.
	 */
	public boolean selectedByClick;
	public boolean selected;
	/**
	 * Raw bytes in memory; on the wire they travel as Base64 text (see getProperty index 5).
	 */
	public byte[] image;
	
	public MapDTO map;
	
	public String name;
	
	public ZoneDTO parent;
	
	public PassiveReaderLocationDTO passiveReaderLocation;
	
	public ArrayOfPointDTO points;
	
	public Boolean populated;
	
	public String shortName;
	
	public Integer version = 0;
	
	public ZoneBusinessStatusDTO zoneBusinessStatus;
	
	public ArrayOfZoneTypeDTO zoneTypes;

public ZoneDTO()
{
}

/**
 * A null input or a non-SoapObject leaves every field at its default: id 0, version 0, and
 * everything else null or false.
 */
public ZoneDTO(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
{
	
	if (paramObj == null)
	{
		return;
	};
	
	AttributeContainer inObj = (AttributeContainer)paramObj;
	
	if (inObj instanceof SoapObject)
	{
		SoapObject soapObject = (SoapObject)inObj;
		int size = soapObject.getPropertyCount();
	   
		for (int i0=0;i0<size;i0++)
        {
			PropertyInfo info = soapObject.getPropertyInfo(i0);
			Object obj = info.getValue();
			
			// Dispatch is by property name, so reply order does not matter, unknown names are
			// skipped and a repeated name overwrites the earlier value. A null value keeps the
			// current field value.
			if (info.name.equals("children"))
			{
				if (obj == null)
				{
					
				} else {
					// Array properties are built by their own constructors, which receive the
					// envelope so they can build their elements.
					this.children = new ArrayOfZoneDTO(obj, __envelope);
				}
				
			}
			
			else if (info.name.equals("color"))
			{
				if (obj == null)
				{
					
				}
				
				else if (obj.getClass().equals(SoapPrimitive.class))
		            {
		            	SoapPrimitive j =(SoapPrimitive) obj;
		            	if (j.toString() != null)
		            	{
		                this.color = j.toString();
		            	}
		            }
				else if (obj instanceof String)
					{
						this.color = (String) obj;
					}
				
			}
			
			else if (info.name.equals("createdDate"))
			{
				if (obj == null)
				{
					
				}
				
				else if (obj.getClass().equals(SoapPrimitive.class))
		            {
		            	SoapPrimitive j =(SoapPrimitive) obj;
		            	if (j.toString() != null)
		            	{
		            		// Date text from the service is converted by
		            		// Helper.ConvertFromWebService, and getProperty index 2 formats it
		            		// back with Helper.getDateTimeFormat.
		            		this.createdDate = Helper.ConvertFromWebService(j.toString());
		            	}
		            }
				else if (obj instanceof Date)
					{
						this.createdDate = (Date) obj;
					}
				
			}
			
			else if (info.name.equals("description"))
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
		                // Decimal text such as "17" becomes 17. Anything non-numeric throws
		                // NumberFormatException, which aborts the whole constructor.
		                this.id = Long.valueOf(j.toString());
		            	}
		            }
				else if (obj instanceof Long)
					{
						this.id = (Long) obj;
					}
				
			}
			
			else if (info.name.equals("image"))
			{
				if (obj == null)
				{
					
				} else {
					// Helper.getBinary turns the encoded payload into bytes, the inverse of the
					// Base64.encode in getProperty.
					this.image = Helper.getBinary(obj, false);
				}
				
			}
			
			else if (info.name.equals("map"))
			{
				if (obj == null)
				{
					
				} else {
					// The envelope builds the nested object for the requested class, so parent and
					// other nested zones are deserialized through the same path.
					this.map = (MapDTO)__envelope.get(obj,MapDTO.class,false);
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
			
			else if (info.name.equals("parent"))
			{
				if (obj == null)
				{
					
				} else {
					this.parent = (ZoneDTO)__envelope.get(obj,ZoneDTO.class,false);
				}
				
			}
			
			else if (info.name.equals("passiveReaderLocation"))
			{
				if (obj == null)
				{
					
				} else {
					this.passiveReaderLocation = (PassiveReaderLocationDTO)__envelope.get(obj,PassiveReaderLocationDTO.class,false);
				}
				
			}
			
			else if (info.name.equals("points"))
			{
				if (obj == null)
				{
					
				} else {
					this.points = new ArrayOfPointDTO(obj, __envelope);
				}
				
			}
			
			else if (info.name.equals("populated"))
			{
				if (obj == null)
				{
					
				}
				
				else if (obj.getClass().equals(SoapPrimitive.class))
		            {
		            	SoapPrimitive j =(SoapPrimitive) obj;
		            	if (j.toString() != null)
		            	{
		                // Boolean.valueOf is true only for "true" in any letter case. "1", "yes"
		                // or an empty string all give false rather than failing.
		                this.populated = Boolean.valueOf(j.toString());
		            	}
		            }
				else if (obj instanceof Boolean)
					{
						this.populated = (Boolean) obj;
					}
				
			}
			
			else if (info.name.equals("shortName"))
			{
				if (obj == null)
				{
					
				}
				
				else if (obj.getClass().equals(SoapPrimitive.class))
		            {
		            	SoapPrimitive j =(SoapPrimitive) obj;
		            	if (j.toString() != null)
		            	{
		                this.shortName = j.toString();
		            	}
		            }
				else if (obj instanceof String)
					{
						this.shortName = (String) obj;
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
		                // "5" gives 5, while empty or non-numeric text throws
		                // NumberFormatException.
		                this.version = Integer.parseInt(j.toString());
		            	}
		            }
				else if (obj instanceof Integer)
					{
						this.version = (Integer) obj;
					}
				
			}
			
			else if (info.name.equals("zoneBusinessStatus"))
			{
				if (obj == null)
				{
					
				} else {
					this.zoneBusinessStatus = (ZoneBusinessStatusDTO)__envelope.get(obj,ZoneBusinessStatusDTO.class,false);
				}
				
			}
			
			else if (info.name.equals("zoneTypes"))
			{
				if (obj == null)
				{
					
				} else {
					this.zoneTypes = new ArrayOfZoneTypeDTO(obj, __envelope);
				}
				
			}
			
		}
	   };
	}

@Override
public Object getProperty(int propertyIndex) {

	
	// Indexes 0 to 15 follow the alphabetical field order. They must match getPropertyInfo and
	// getPropertyCount, or values are written under the wrong element names.
	if (propertyIndex == 0)
	{
		ArrayOfZoneDTO tmp = children;
		if (tmp != null)
		{
			return tmp;
		}
		
		// children, parent and shortName return NullSkip when null, so ksoap2 leaves the element
		// out. The other nullable fields return NullNilElement, which writes an explicit nil
		// element.
		return SoapPrimitive.NullSkip;
	}
	
	
	if (propertyIndex == 1)
	{
		String tmp = color;
		if (tmp != null)
		{
			return tmp;
		}
		
		return SoapPrimitive.NullNilElement;
	}
	
	
	if (propertyIndex == 2)
	{
		if (createdDate!= null)
        {
	        // Dates go out as formatted text, which is why getPropertyInfo declares index 2 as a
	        // string.
	        return Helper.getDateTimeFormat().format(createdDate);
        }
		
			return SoapPrimitive.NullNilElement;
	}
	
	
	if (propertyIndex == 3)
	{
		String tmp = description;
		if (tmp != null)
		{
			return tmp;
		}
		
		return SoapPrimitive.NullNilElement;
	}
	
	
	if (propertyIndex == 4)
	{
		return id;
	}
	
	
	if (propertyIndex == 5)
	{
		byte[] tmp = image;
		if (tmp != null)
		{
			// The bytes are sent as Base64 text, matching the STRING_CLASS type declared for index
			// 5.
			return Base64.encode(tmp);
		}
		
		return SoapPrimitive.NullNilElement;
	}
	
	
	if (propertyIndex == 6)
	{
		MapDTO tmp = map;
		if (tmp != null)
		{
			return tmp;
		}
		
		return SoapPrimitive.NullNilElement;
	}
	
	
	if (propertyIndex == 7)
	{
		String tmp = name;
		if (tmp != null)
		{
			return tmp;
		}
		
		return SoapPrimitive.NullNilElement;
	}
	
	
	if (propertyIndex == 8)
	{
		ZoneDTO tmp = parent;
		if (tmp != null)
		{
			return tmp;
		}
		
		return SoapPrimitive.NullSkip;
	}
	
	
	if (propertyIndex == 9)
	{
		PassiveReaderLocationDTO tmp = passiveReaderLocation;
		if (tmp != null)
		{
			return tmp;
		}
		
		return SoapPrimitive.NullNilElement;
	}
	
	
	if (propertyIndex == 10)
	{
		ArrayOfPointDTO tmp = points;
		if (tmp != null)
		{
			return tmp;
		}
		
		return SoapPrimitive.NullNilElement;
	}
	
	
	if (propertyIndex == 11)
	{
		Boolean tmp = populated;
		if (tmp != null)
		{
			return tmp;
		}
		
		return SoapPrimitive.NullNilElement;
	}
	
	
	if (propertyIndex == 12)
	{
		String tmp = shortName;
		if (tmp != null)
		{
			return tmp;
		}
		
		return SoapPrimitive.NullSkip;
	}
	
	
	// version, like id at index 4, is returned without a null check because both start non-null.
	if (propertyIndex == 13)
	{
		return version;
	}
	
	
	if (propertyIndex == 14)
	{
		ZoneBusinessStatusDTO tmp = zoneBusinessStatus;
		if (tmp != null)
		{
			return tmp;
		}
		
		return SoapPrimitive.NullNilElement;
	}
	
	
	if (propertyIndex == 15)
	{
		ArrayOfZoneTypeDTO tmp = zoneTypes;
		if (tmp != null)
		{
			return tmp;
		}
		
		return SoapPrimitive.NullNilElement;
	}
	
	// An index outside 0 to 15 yields null.
	return null;
}

@Override
public int getPropertyCount() {
	// ksoap2 iterates indexes 0 to 15. Adding a field means raising this count and extending both
	// index methods.
	return 16;
}

@Override
public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
	
	// Sets type, name and namespace on the caller's PropertyInfo. List fields are typed
	// VECTOR_CLASS, and an index outside 0 to 15 leaves info unchanged.
	if (propertyIndex == 0)
	{
		// children
		info.type = PropertyInfo.VECTOR_CLASS;
        info.name = "children";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
	if (propertyIndex == 1)
	{
		// color
		info.type = PropertyInfo.STRING_CLASS;
        info.name = "color";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
	if (propertyIndex == 2)
	{
		// createdDate
		info.type = PropertyInfo.STRING_CLASS;
        info.name = "createdDate";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
	if (propertyIndex == 3)
	{
		// description
		info.type = PropertyInfo.STRING_CLASS;
        info.name = "description";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
	if (propertyIndex == 4)
	{
		// id
		info.type = PropertyInfo.LONG_CLASS;
        info.name = "id";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
	// image is declared as a string because getProperty sends it Base64-encoded.
	if (propertyIndex == 5)
	{
		// image
		info.type = PropertyInfo.STRING_CLASS;
        info.name = "image";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
	// Nested objects are declared with their own class so ksoap2 serializes them through their own
	// KvmSerializable methods.
	if (propertyIndex == 6)
	{
		// map
		info.type = MapDTO.class;
        info.name = "map";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
	if (propertyIndex == 7)
	{
		// name
		info.type = PropertyInfo.STRING_CLASS;
        info.name = "name";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
	if (propertyIndex == 8)
	{
		// parent
		info.type = ZoneDTO.class;
        info.name = "parent";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
	if (propertyIndex == 9)
	{
		// passiveReaderLocation
		info.type = PassiveReaderLocationDTO.class;
        info.name = "passiveReaderLocation";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
	if (propertyIndex == 10)
	{
		// points
		info.type = PropertyInfo.VECTOR_CLASS;
        info.name = "points";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
	if (propertyIndex == 11)
	{
		// populated
		info.type = PropertyInfo.BOOLEAN_CLASS;
        info.name = "populated";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
	if (propertyIndex == 12)
	{
		// shortName
		info.type = PropertyInfo.STRING_CLASS;
        info.name = "shortName";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
	if (propertyIndex == 13)
	{
		// version
		info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "version";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
	if (propertyIndex == 14)
	{
		// zoneBusinessStatus
		info.type = ZoneBusinessStatusDTO.class;
        info.name = "zoneBusinessStatus";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
	if (propertyIndex == 15)
	{
		// zoneTypes
		info.type = PropertyInfo.VECTOR_CLASS;
        info.name = "zoneTypes";
		info.namespace ="http://location.dto.api.mobileview.aeroscout.com";
		
	   };
	
}

@Override
public void setProperty(int index, Object value) {
	
	// Incoming values are ignored, so fields change only through the constructors or direct
	// access.
	return ;
}

/** Parcelable interface
     * 
     */
	protected ZoneDTO(Parcel in) {
		// Reads must match writeToParcel's order exactly. Nested app types are read with this
		// class's loader so Parcel can find their classes; platform types such as String, Date and
		// boxed numbers use the default.
		children = (ArrayOfZoneDTO) in.readValue(getClass().getClassLoader());
		color = (String) in.readValue(null);
		createdDate = (Date) in.readValue(null);
		description = (String) in.readValue(null);
		id = (Long) in.readValue(null);
		image = (byte[]) in.readValue(null);
		map = (MapDTO) in.readValue(getClass().getClassLoader());
		name = (String) in.readValue(null);
		parent = (ZoneDTO) in.readValue(getClass().getClassLoader());
		passiveReaderLocation = (PassiveReaderLocationDTO) in.readValue(getClass().getClassLoader());
		points = (ArrayOfPointDTO) in.readValue(getClass().getClassLoader());
		populated = (Boolean) in.readValue(null);
		shortName = (String) in.readValue(null);
		version = (Integer) in.readValue(null);
		zoneBusinessStatus = (ZoneBusinessStatusDTO) in.readValue(getClass().getClassLoader());
		zoneTypes = (ArrayOfZoneTypeDTO) in.readValue(getClass().getClassLoader());
	}
	
	@Override
    public int describeContents() {
            return 0;
    }
	
	/**
	 * Writes the sixteen wire fields in index order; selected and selectedByClick are not written.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(children);
		dest.writeValue(color);
		dest.writeValue(createdDate);
		dest.writeValue(description);
		dest.writeValue(id);				
		dest.writeValue(image);				
		dest.writeValue(map);				
		
		dest.writeValue(name);				
		dest.writeValue(parent);				
		dest.writeValue(passiveReaderLocation);				
		dest.writeValue(points);				
		dest.writeValue(populated);				
		dest.writeValue(shortName);				
		dest.writeValue(version);				
		dest.writeValue(zoneBusinessStatus);				
		dest.writeValue(zoneTypes);				
		
	}
	
	/**
	 * Android looks up this public static CREATOR field to rebuild ZoneDTO instances and arrays
	 * from a Parcel.
	 */
	public static final Parcelable.Creator<ZoneDTO> CREATOR = new Parcelable.Creator<ZoneDTO>(){
        @Override
		public ZoneDTO createFromParcel(Parcel in) {
                return new ZoneDTO(in);
        }
        
        @Override
        public ZoneDTO[] newArray(int size) {
                return new ZoneDTO[size];
        }
	};
	/*
		end Parcelable
	*/

@Override
public Vector children() {
	// This is the same list object that was deserialized, and it is null when the reply had no
	// children.
	return children;
}

@Override
public boolean getSelected() {
	return selected;
}

@Override
public boolean getSelectedByClick() {

return selectedByClick;
}

@Override
public void setSelected(boolean selected) {
	this.selected=selected;
	
}

@Override
public String icon() {
	// Zones supply no icon, only an empty string.
	return "";
}

@Override
public String name() {
	return name;
}

@Override
public long id() {
	// Unboxing requires a non-null id; it starts at 0L and is only replaced by parsed or Long
	// values.
	return id;
}

@Override
public void setSelectedByClick(boolean selected) {
	// Only changes the in-memory flag; nothing here touches selected or the child zones.
	selectedByClick = selected;
}
}

/*
 * Maps a category record between three forms: a ksoap2 SoapObject read from a web service
 * response, the indexed property view ksoap2 uses when writing a request, and an Android Parcel.
 * The SOAP constructor walks the response properties by name and fills the public fields.
 * getPropertyInfo, getProperty and getPropertyCount expose the same sixteen fields under fixed
 * indices 0 to 15, so these three methods must stay in step. The Parcel constructor reads the
 * fields back in exactly the order writeToParcel writes them. The IGenericItem methods expose id,
 * name, icon, children and two selection flags to other code.
 */
package com.jalriza.locator.models.soap;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.jalriza.locator.interfaces.IGenericItem;
import com.jalriza.locator.managers.IconsManager;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import org.kobjects.base64.Base64;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CategoryDTO extends AttributeContainer implements KvmSerializable, Parcelable, IGenericItem
{
	/**
	 * Selection state kept outside the SOAP properties and the Parcel, so a copy rebuilt from a
	 * Parcel starts with false.
	 */
	public boolean selected;
	/**
	 * A flag separate from selected, changed only through setSelectedByClick; it is also not
	 * parcelled.
	 */
	public boolean selectedByClick;
	public Enums.ActivityStatusDTO activityStatus;
	public ArrayOfCategoryDTO ancestors;
	public ArrayOfAssetBusinessStatusDTO businessStatuses;
	public ArrayOfCategoryDTO children;
	public Date createdDate;
	public ArrayOfCustPropDefDTO customPropertyDefs;
	/**
	 * deleted, id and version start non-null, so getProperty can return them directly at indices
	 * 6, 10 and 15 even when the response omits them.
	 */
	public Boolean deleted = false;
	public String description;
	public ArrayOfCustPropDefDTO fullHierarchyCustomPropertyDefs;
	public String icon;
	public Long id = 0L;
	public byte[] image;
	public String name;
	public CategoryDTO parent;
	public Boolean populated;
	public Integer version = 0;
	/**
	 * Not assigned anywhere in this class and not parcelled, so it stays null unless other code
	 * sets it.
	 */
	public Bitmap iconBitmap;
	
	public CategoryDTO()
	{
	}
	
	/**
	 * Fills fields from a response record. recordObj must be an AttributeContainer or the cast
	 * throws ClassCastException; if it is null or not a SoapObject, every field keeps its default.
	 * Properties are matched by exact name and unknown names are skipped. A null value leaves the
	 * field unchanged, so a record without an id element keeps id at 0L.
	 */
	public CategoryDTO(Object recordObj, ExtendedSoapSerializationEnvelope envelope)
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
					
					if(pi.name.equals("activityStatus"))
					{
						if(property != null)
						{
							// Exact class check: a SoapPrimitive carries text that is parsed here;
							// otherwise only a value already of the field's type is taken, and any
							// other type is ignored.
							if(property.getClass().equals(SoapPrimitive.class))
							{
								SoapPrimitive soapPrimitive = (SoapPrimitive)property;
								
								if(soapPrimitive.toString() != null)
									activityStatus = Enums.ActivityStatusDTO.fromString(soapPrimitive.toString());
							}
							else if(property instanceof Enums.ActivityStatusDTO)
							{
								activityStatus = (Enums.ActivityStatusDTO)property;
							}
						}
					}
					else if(pi.name.equals("ancestors"))
					{
						if(property != null)
						{
							// Nested collections are decoded by their own list wrapper
							// constructors, which receive the same envelope.
							ancestors = new ArrayOfCategoryDTO(property, envelope);
						}
					}
					else if(pi.name.equals("businessStatuses"))
					{
						if(property != null)
						{
							businessStatuses = new ArrayOfAssetBusinessStatusDTO(property, envelope);
						}
					}
					else if(pi.name.equals("children"))
					{
						if(property != null)
						{
							children = new ArrayOfCategoryDTO(property, envelope);
						}
					}
					else if(pi.name.equals("createdDate"))
					{
						if(property != null)
						{
							if(property.getClass().equals(SoapPrimitive.class))
							{
								SoapPrimitive soapPrimitive =(SoapPrimitive)property;
								
								if(soapPrimitive.toString() != null)
									createdDate = Helper.ConvertFromWebService(soapPrimitive.toString());
							}
							else if (property instanceof Date)
							{
								createdDate = (Date)property;
							}
						}
					}
					else if (pi.name.equals("customPropertyDefs"))
					{
						if (property != null)
						{
							customPropertyDefs = new ArrayOfCustPropDefDTO(property, envelope);
						}
					}
					else if (pi.name.equals("deleted"))
					{
						if (property != null)
						{
							if (property.getClass().equals(SoapPrimitive.class))
							{
								SoapPrimitive soapPrimitive =(SoapPrimitive)property;
								
								if (soapPrimitive.toString() != null)
								{
									// Boolean.valueOf yields true only for the text "true" in any
									// letter case, so "1" or "yes" gives false rather than an
									// error.
									deleted = Boolean.valueOf(soapPrimitive.toString());
								}
							}
							else if (property instanceof Boolean)
							{
								deleted = (Boolean)property;
							}
						}
					}
					else if (pi.name.equals("description"))
					{
						if (property != null)
						{
							if (property.getClass().equals(SoapPrimitive.class))
							{
								SoapPrimitive soapPrimitive =(SoapPrimitive)property;
								
								if (soapPrimitive.toString() != null)
								{
									description = soapPrimitive.toString();
								}
							}
							else if (property instanceof String)
							{
								description = String.valueOf(property);
							}
						}
					}
					else if (pi.name.equals("fullHierarchyCustomPropertyDefs"))
					{
						if (property != null)
						{
							fullHierarchyCustomPropertyDefs = new ArrayOfCustPropDefDTO(property, envelope);
						}
					}
					else if (pi.name.equals("icon"))
					{
						if (property != null)
						{
							if (property.getClass().equals(SoapPrimitive.class))
							{
								SoapPrimitive soapPrimitive =(SoapPrimitive)property;
								
								if (soapPrimitive.toString() != null)
								{
									icon = soapPrimitive.toString();
									// Only the SoapPrimitive path passes the icon name to
									// IconsManager.setBitmap; an icon that arrives as a String is
									// stored without that call.
									IconsManager.getInstance().setBitmap(icon);
								}
							}
							else if (property instanceof String)
							{
								icon = String.valueOf(property);
							}
						}
					}
					else if (pi.name.equals("id"))
					{
						if (property != null)
						{
							if (property.getClass().equals(SoapPrimitive.class))
							{
								SoapPrimitive soapPrimitive =(SoapPrimitive)property;
								
								if (soapPrimitive.toString() != null)
								{
									// Long.valueOf throws NumberFormatException for non-numeric
									// text such as "abc", which aborts the whole constructor and
									// leaves later properties unread.
									id = Long.valueOf(soapPrimitive.toString()); 
								}
							}
							else if (property instanceof Long)
							{
								id = ((Long)property); 
							}
						}
					}
					else if (pi.name.equals("image"))
					{
						if (property != null)
						{
							// Any non-null image value, primitive or not, is turned into bytes by
							// Helper.getBinary.
							image = Helper.getBinary(property, false);
						}
					}
					else if (pi.name.equals("name"))
					{
						if (property != null)
						{
							if (property.getClass().equals(SoapPrimitive.class))
							{
								SoapPrimitive soapPrimitive = (SoapPrimitive)property;
								
								if (soapPrimitive.toString() != null)
								{
									name = soapPrimitive.toString();
								}
							}
							else if(property instanceof String)
							{
								name = (String)property;
							}
						}
					}
					else if (pi.name.equals("parent"))
					{
						if (property != null)
						{
							// The parent record is resolved through the envelope's get, and the
							// cast assumes a CategoryDTO comes back.
							parent = (CategoryDTO)envelope.get(property, CategoryDTO.class, false);
						}
					}
					else if (pi.name.equals("populated"))
					{
						if (property != null)
						{
							if (property.getClass().equals(SoapPrimitive.class))
							{
								SoapPrimitive soapPrimitive =(SoapPrimitive)property;
								
								if (soapPrimitive.toString() != null)
								{
									populated = Boolean.valueOf(soapPrimitive.toString());
								}
							}
							else if (property instanceof Boolean)
							{
								populated = (Boolean)property;
							}
						}
					}
					else if (pi.name.equals("version"))
					{
						if (property != null)
						{
							if (property.getClass().equals(SoapPrimitive.class))
							{
								SoapPrimitive soapPrimitive =(SoapPrimitive)property;
								
								if (soapPrimitive.toString() != null)
								{
									// Integer.parseInt throws NumberFormatException on non-integer
									// text, as with id above.
									version = Integer.parseInt(soapPrimitive.toString());
								}
							}
							else if (property instanceof Integer)
							{
								version = (Integer)property;
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns the value ksoap2 writes for a property index. A null reference field becomes
	 * SoapPrimitive.NullNilElement, so the element is still sent but marked nil; deleted, id and
	 * version are returned as they are. An index outside 0 to 15 returns null. Each index here
	 * must match the name and type given for it in getPropertyInfo.
	 */
	@Override
	public Object getProperty(int index)
	{
		Object ret = null;
		
		if (index == 0)
		{
			if (activityStatus != null)
			{
				ret = activityStatus.toString();
			}
			else
			{
				ret = SoapPrimitive.NullNilElement;
			}
		}
		
		if (index == 1)
		{
			if (ancestors != null)
			{
				ret = ancestors;
			}
			else
			{
				ret = SoapPrimitive.NullNilElement;
			}
		}
		
		if (index == 2)
		{
			if (businessStatuses != null)
			{
				ret = businessStatuses;
			}
			else
			{
				ret = SoapPrimitive.NullNilElement;
			}
		}
		
		if (index == 3)
		{
			if (children != null)
			{
				ret = children;
			}
			else
			{
				ret = SoapPrimitive.NullNilElement;
			}
		}
		
		if (index == 4)
		{
			if (createdDate != null)
			{
				// Dates go out as text formatted by Helper.getDateTimeFormat, which matches the
				// STRING_CLASS type declared for index 4.
				ret = Helper.getDateTimeFormat().format(createdDate);
			}
			else
			{
				ret = SoapPrimitive.NullNilElement;
			}
		}
		
		if (index == 5)
		{
			if (customPropertyDefs != null)
			{
				ret = customPropertyDefs;
			}
			else
			{
				ret = SoapPrimitive.NullNilElement;
			}
		}
		
		if (index == 6)
		{
			ret = deleted;
		}
		
		if (index == 7)
		{
			if (description != null)
			{
				ret = description;
			}
			else
			{
				ret = SoapPrimitive.NullNilElement;
			}
		}
		
		if (index == 8)
		{
			if (fullHierarchyCustomPropertyDefs != null)
			{
				ret = fullHierarchyCustomPropertyDefs;
			}
			else
			{
				ret = SoapPrimitive.NullNilElement;
			}
		}
		
		if (index == 9)
		{
			if (icon != null)
			{
				ret = icon;
			}
			else
			{
				ret = SoapPrimitive.NullNilElement;
			}
		}
		
		if (index == 10)
		{
			ret = id;
		}
		
		if (index == 11)
		{
			if(image != null)
			{
				// Raw bytes are Base64-encoded to text; for example the two bytes 0x01 0x02 become
				// "AQI=". This is why index 11 is declared STRING_CLASS.
				ret = Base64.encode(image);
			}
			else
			{
				ret = SoapPrimitive.NullNilElement;
			}
		}
		
		if (index == 12)
		{
			if (name != null)
			{
				ret = name;
			}
			else
			{
				ret = SoapPrimitive.NullNilElement;
			}
		}
		
		if (index == 13)
		{
			if (parent != null)
			{
				// The parent is returned as an object and declared as CategoryDTO in
				// getPropertyInfo, so it is serialized as a nested record.
				ret = parent;
			}
			else
			{
				ret = SoapPrimitive.NullNilElement;
			}
		}
		
		if (index == 14)
		{
			if (populated != null)
			{
				ret = populated;
			}
			else
			{
				ret = SoapPrimitive.NullNilElement;
			}
		}
		
		if (index == 15)
		{
			ret = version;
		}
		
		return ret;
	}
	
	/**
	 * Describes a property index for ksoap2: its XML name, namespace and value type. All sixteen
	 * entries share one namespace. Collection fields are declared VECTOR_CLASS and parent is
	 * declared CategoryDTO. An index outside 0 to 15 leaves info untouched.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
	{
		if(index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "activityStatus";
			info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		
		if(index == 1){
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "ancestors";
			info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		
		if (index == 2)
		{
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "businessStatuses";
			info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		
		if (index == 3)
		{
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "children";
			info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		
		if (index == 4)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "createdDate";
			info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		
		if (index == 5)
		{
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "customPropertyDefs";
			info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		
		if (index == 6)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "deleted";
			info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		
		if (index == 7)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "description";
			info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		
		if (index == 8)
		{
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "fullHierarchyCustomPropertyDefs";
			info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		
		if (index == 9)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "icon";
			info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		
		if (index == 10)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "id";
			info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		
		if (index == 11)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "image";
			info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		
		if (index == 12)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "name";
			info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		
		if (index == 13)
		{
			info.type = CategoryDTO.class;
			info.name = "parent";
			info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		
		if (index == 14)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "populated";
			info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		
		if (index == 15)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "version";
			info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
	}
	
	/**
	 * Empty: fields are filled only by the SOAP and Parcel constructors, so any value ksoap2 sets
	 * through this interface is dropped.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) {}
	
	/**
	 * Must equal the number of indices handled in getProperty and getPropertyInfo.
	 */
	@Override
	public int getPropertyCount()
	{
		return 16;
	}
	
	/**
	 * Reads the fields in exactly the order writeToParcel wrote them. Changing one order without
	 * the other shifts every later value and breaks the casts. Custom types are read with their
	 * own class loader, while platform types pass null. selected, selectedByClick and iconBitmap
	 * are not in the Parcel and come back as false or null.
	 */
	protected CategoryDTO(Parcel in)
	{
		this.activityStatus = (Enums.ActivityStatusDTO) in.readValue(null);
		this.ancestors = (ArrayOfCategoryDTO) in.readValue(ArrayOfCategoryDTO.class.getClassLoader());
		this.businessStatuses = (ArrayOfAssetBusinessStatusDTO) in.readValue(ArrayOfAssetBusinessStatusDTO.class.getClassLoader());
		this.children = (ArrayOfCategoryDTO) in.readValue(ArrayOfCategoryDTO.class.getClassLoader());
		this.createdDate = (Date) in.readValue(null);
		this.customPropertyDefs = (ArrayOfCustPropDefDTO) in.readValue(ArrayOfCustPropDefDTO.class.getClassLoader());
		this.deleted = (Boolean) in.readValue(null);
		this.description = (String) in.readValue(null);
		this.fullHierarchyCustomPropertyDefs = (ArrayOfCustPropDefDTO) in.readValue(ArrayOfCustPropDefDTO.class.getClassLoader());
		this.icon = (String) in.readValue(null);
		this.id = (Long) in.readValue(null);
		this.image = (byte[]) in.readValue(null);
		this.name = (String) in.readValue(null);
		this.parent = (CategoryDTO) in.readValue(CategoryDTO.class.getClassLoader());
		this.populated = (Boolean) in.readValue(null);
		this.version = (Integer) in.readValue(null);
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	/**
	 * Each field, including parent and the nested lists, is written with writeValue, which also
	 * records nulls so the reading constructor can restore them.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeValue(activityStatus);
		dest.writeValue(ancestors);
		dest.writeValue(businessStatuses);
		dest.writeValue(children);
		dest.writeValue(createdDate);
		dest.writeValue(customPropertyDefs);
		dest.writeValue(deleted);
		dest.writeValue(description);
		dest.writeValue(fullHierarchyCustomPropertyDefs);
		dest.writeValue(icon);
		dest.writeValue(id);
		dest.writeValue(image);
		dest.writeValue(name);
		dest.writeValue(parent);
		dest.writeValue(populated);
		dest.writeValue(version);
	}
	
	/**
	 * Lets Android rebuild a CategoryDTO from a Parcel through the protected constructor.
	 */
	public static final Parcelable.Creator<CategoryDTO> CREATOR = new Parcelable.Creator<CategoryDTO>()
	{
		@Override
		public CategoryDTO createFromParcel(Parcel in)
		{
			return new CategoryDTO(in);
		}
		
		@Override
		public CategoryDTO[] newArray(int size)
		{
			return new CategoryDTO[size];
		}
	};
	
	/**
	 * The Vector return type means ArrayOfCategoryDTO is a Vector subtype; the result is null when
	 * the record had no children.
	 */
	@Override
	public Vector children()
	{
		return children;
	}
	
	@Override
	public boolean getSelected()
	{
		return selected;
	}
	
	@Override
	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}
	
	@Override
	public String icon()
	{
		return icon;
	}
	
	@Override
	public String name()
	{
		return name;
	}
	
	/**
	 * Unboxes id. It stays non-null because it starts at 0L and the SOAP constructor only assigns
	 * parsed values, unless a caller sets the public field to null.
	 */
	@Override
	public long id()
	{
		return id;
	}
	
	@Override
	public boolean getSelectedByClick()
	{
		return selectedByClick;
	}
	
	@Override
	public void setSelectedByClick(boolean selectedByClickDelivered)
	{
		selectedByClick = selectedByClickDelivered;
	}
}

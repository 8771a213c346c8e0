/*
 * Holds one group record that is exchanged with a SOAP service and passed between Android
 * components. An instance comes from one of three places: the constructor that walks a
 * SoapObject's named properties, a Parcel whose read order mirrors writeToParcel, or the
 * no-argument constructor, which keeps the field defaults. For outgoing serialization,
 * getPropertyCount, getPropertyInfo and getProperty describe eight properties by index 0 to 7, so
 * these three methods must stay in step. The selected and selectedByClick flags are local
 * list-selection state and are neither parcelled nor sent over SOAP.
 */
package com.jalriza.locator.models.soap;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalriza.locator.interfaces.IGenericItem;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GroupDTO extends AttributeContainer implements KvmSerializable, Parcelable,IGenericItem
{
	/**
	 * Selection state for the UI only. It is not in the parcel, so a rebuilt instance starts with
	 * it false.
	 */
	public boolean selected;
	public boolean selectedByClick;

	/**
	 * Lets Android rebuild GroupDTO instances and arrays from a Parcel through the protected
	 * constructor.
	 */
	public static final Parcelable.Creator<GroupDTO> CREATOR =
			new Parcelable.Creator<GroupDTO>() {
        public GroupDTO createFromParcel(Parcel in) {
            return new GroupDTO(in);
        }
 
        public GroupDTO[] newArray(int size) {
            return new GroupDTO[size];
        }
    };

	/**
	 * Reads the values in exactly the order writeToParcel writes them. Reordering one side without
	 * the other puts values into the wrong fields and makes the casts fail. Field initializers run
	 * before this body, so their defaults are overwritten, including with null when null was
	 * written.
	 */
	protected GroupDTO(Parcel in)
	{
		// The asset list is an application type, so it needs this class's loader. The other values
		// are standard types that readValue resolves with a null loader.
		assets = (ArrayOfAssetDTO) in.readValue(getClass().getClassLoader());
		createdDate = (Date) in.readValue(null);
		deleted = (Boolean) in.readValue(null);
		description = (String) in.readValue(null);
		id = (Long) in.readValue(null);
		name = (String) in.readValue(null);
		populated = (Boolean) in.readValue(null);
		version = (Integer) in.readValue(null);
	}


	public ArrayOfAssetDTO assets;
	public Date createdDate;
    /**
     * deleted, id and version start non-null so that getProperty can return them without a nil
     * check. The SOAP constructor keeps these defaults when the property is absent or null.
     */
    public Boolean deleted = false;
    public String description;
    public Long id = 0L;
    public String name;
    public Boolean populated;
    public Integer version = 0;

	
	public GroupDTO(){};
	/**
	 * Copies each known property by name, in whatever order the SoapObject lists them. Unknown
	 * names are ignored, and a missing or null property leaves the field default. paramObject must
	 * be an AttributeContainer or the cast throws; a container that is not a SoapObject leaves
	 * every field at its default.
	 */
	public GroupDTO(Object paramObject, ExtendedSoapSerializationEnvelope envelope){
		if (paramObject != null){
			AttributeContainer localAttributeContainer = (AttributeContainer)paramObject;
			if (localAttributeContainer instanceof SoapObject){
				SoapObject localSoapObject = (SoapObject)paramObject;
		        int count = localSoapObject.getPropertyCount();
		        for (int i = 0;i < count; i++){
		               PropertyInfo prop = localSoapObject.getPropertyInfo(i);
		               Object localProp = prop.getValue();

		               if (prop.name.equals("assets")){
		                  if (localProp != null){
		                       assets = (ArrayOfAssetDTO)new ArrayOfAssetDTO(localProp, envelope);
		                  }
		               }
		               else if (prop.name.equals("createdDate")){
		            	   if (localProp != null) {
		            		   // The exact class match means a SoapPrimitive's text is parsed
		            		   // here. A value that is already a Date is taken as it is in the
		            		   // branch below.
		            		   if (localProp.getClass().equals(SoapPrimitive.class)) {
		            			   SoapPrimitive primitive =(SoapPrimitive)localProp;
		            			   if (primitive.toString() != null) {
		            			   	createdDate = Helper.ConvertFromWebService(primitive.toString());
		            			   }
		            		   }
		            		   else if (localProp instanceof Date)
		            		   {
		            			   createdDate = ((Date)localProp);
		            		   }
		            	   }
		               }
		               else if (prop.name.equals("deleted")){
		            	   if (localProp != null) {
		            		   if (localProp.getClass().equals(SoapPrimitive.class)) {
		            			   SoapPrimitive primitive =(SoapPrimitive)localProp;
		            			   if (primitive.toString() != null) {
		            			   	// Boolean.valueOf yields true only for "true" in any letter
		            			   	// case, so text such as "1" or "yes" becomes false.
		            			   	deleted = Boolean.valueOf(primitive.toString());
		            			   }
		            		   }
		            		   else if (localProp instanceof Boolean)
		            		   {
		            			   deleted = ((Boolean)localProp);
		            		   }
		            	   }
		               }
		               else if (prop.name.equals("description")){
		            	   if (localProp != null) {
		            		   if (localProp.getClass().equals(SoapPrimitive.class)) {
		            			   SoapPrimitive primitive =(SoapPrimitive)localProp;
		            			   if (primitive.toString() != null) {
		            			   	description = primitive.toString();
		            			   }
		            		   }
		            		   else if (localProp instanceof String)
		            		   {
		            			   description = ((String)localProp);
		            		   }
		            	   }
		               }
		               else if (prop.name.equals("id")){
		            	   if (localProp != null) {
		            		   if (localProp.getClass().equals(SoapPrimitive.class)) {
		            			   SoapPrimitive primitive =(SoapPrimitive)localProp;
		            			   if (primitive.toString() != null) {
		            			   	// Long.valueOf throws NumberFormatException on non-numeric
		            			   	// text such as "12a", which aborts the whole constructor.
		            			   	id = Long.valueOf(primitive.toString());
		            			   }
		            		   }
		            		   else if (localProp instanceof Long)
		            		   {
		            			   id = ((Long)localProp);
		            		   }
		            	   }
		               }
		               else if (prop.name.equals("name")){
		            	   if (localProp != null) {
		            		   if (localProp.getClass().equals(SoapPrimitive.class)) {
		            			   SoapPrimitive primitive =(SoapPrimitive)localProp;
		            			   if (primitive.toString() != null) {
		            			   	name = primitive.toString();
		            			   }
		            		   }
		            		   else if (localProp instanceof String)
		            		   {
		            			   name = ((String)localProp);
		            		   }
		            	   }
		               }
		               else if (prop.name.equals("populated")){
		            	   if (localProp != null) {
		            		   if (localProp.getClass().equals(SoapPrimitive.class)) {
		            			   SoapPrimitive primitive =(SoapPrimitive)localProp;
		            			   if (primitive.toString() != null) {
		            			   	populated = Boolean.valueOf(primitive.toString());
		            			   }
		            		   }
		            		   else if (localProp instanceof Boolean)
		            		   {
		            			   populated = ((Boolean)localProp);
		            		   }
		            	   }
		               }
		               else if (prop.name.equals("version")){
		            	   if (localProp != null) {
		            		   if (localProp.getClass().equals(SoapPrimitive.class)) {
		            			   SoapPrimitive primitive =(SoapPrimitive)localProp;
		            			   if (primitive.toString() != null) {
		            			   	// Integer.parseInt also throws on text that is not a valid
		            			   	// int; for example, "3000000000" overflows.
		            			   	version = Integer.parseInt(primitive.toString());
		            			   }
		            		   }
		            		   else if (localProp instanceof Integer)
		            		   {
		            			   version = ((Integer)localProp);
		            		   }
		            	   }
		               }
		               
		           }
		        
		}
		}
	}
	
	/**
	 * The index order here must match getPropertyInfo. Nullable fields fall back to NullNilElement
	 * so that a nil element is sent, and indexes outside 0 to 7 return null.
	 */
	public Object getProperty(int index){
        if(index == 0)
 	   {
 	     if (this.assets != null) {
 	         return this.assets;
 	     }
 	     return SoapPrimitive.NullNilElement;
 	   }
        if(index == 1)
   	   {
	         if (this.createdDate != null) {
	             // The date is sent as text in the Helper date-time format, which is why
	             // getPropertyInfo declares index 1 as STRING_CLASS.
	             return Helper.getDateTimeFormat().format(this.createdDate);
	         }
	         return SoapPrimitive.NullNilElement;
   	   }
        if(index == 2)
   	   {
   	     // Returned without a null check, relying on the field keeping the non-null value its
   	     // initializer gives.
   	     return this.deleted;
   	   }
        if(index == 3)
   	   {
   	     if (this.description != null) {
   	         return this.description;
   	     }
   	     return SoapPrimitive.NullNilElement;
   	   }
        if(index == 4)
   	   {
   	     return this.id;
   	   }
        if(index == 5)
   	   {
   	     if (this.name != null) {
   	         return this.name;
   	     }
   	     return SoapPrimitive.NullNilElement;
   	   }
        if(index == 6)
   	   {
   	     if (this.populated != null) {
   	         return this.populated;
   	     }
   	     return SoapPrimitive.NullNilElement;
   	   }
        if(index == 7)
   	   {
   	     return this.version;
   	   }

        return null;
	}
	
	/**
	 * Must equal the number of indexes that getProperty and getPropertyInfo handle.
	 */
	public int getPropertyCount(){
		return 8;
	}
	
	public void setProperty(int arg0, Object arg1){
	}
	
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info){
		if (index == 0) {
	 		       // Index 0 is declared as a vector type, unlike the scalar types of the other
	 		       // seven indexes.
	 		       info.type = PropertyInfo.VECTOR_CLASS;
			                   info.name = "assets";
			                   info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		if (index == 1) {
	 		       info.type = PropertyInfo.STRING_CLASS;
			                   info.name = "createdDate";
			                   info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		if (index == 2) {
	 		       info.type = PropertyInfo.BOOLEAN_CLASS;
			                   info.name = "deleted";
			                   info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		if (index == 3) {
	 		       info.type = PropertyInfo.STRING_CLASS;
			                   info.name = "description";
			                   info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		if (index == 4) {
	 		       info.type = PropertyInfo.LONG_CLASS;
			                   info.name = "id";
			                   info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		if (index == 5) {
	 		       info.type = PropertyInfo.STRING_CLASS;
			                   info.name = "name";
			                   info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		if (index == 6) {
	 		       info.type = PropertyInfo.BOOLEAN_CLASS;
			                   info.name = "populated";
			                   info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
		if (index == 7) {
	 		       info.type = PropertyInfo.INTEGER_CLASS;
			                   info.name = "version";
			                   info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
		}
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is the read order of the Parcel constructor. The selection flags
		// are not written.
		dest.writeValue(assets);
		dest.writeValue(createdDate);
		dest.writeValue(deleted);
		dest.writeValue(description);
		dest.writeValue(id);
		dest.writeValue(name);
		dest.writeValue(populated);
		dest.writeValue(version);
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
		this.selected = selected;
	}

	@Override
	public String icon() {
		return "";
	}

	@Override
	public String name() {
		// Returns null when no name was received.
		return this.name;
	}
	
	@Override
	public long id() {
		// Unboxes the Long field, so a null id, which a parcel holding null can restore, throws
		// NullPointerException here.
		return this.id;
	}
	
	@Override
	public void setSelectedByClick(boolean selectedByClick) {
		this.selectedByClick=selectedByClick;
		
	}

	@Override
	public Vector children() {
		return null;
	}
	
	
}

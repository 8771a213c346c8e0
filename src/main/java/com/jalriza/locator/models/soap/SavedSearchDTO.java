/*
 * Converts a saved search between a ksoap2 SoapObject and Java fields covering its application,
 * dates, icon, id, name, owner, visibility flag, search type and version. The SOAP constructor
 * reads each incoming property by name and turns text into dates, numbers, booleans and an enum
 * value. It hands the nested application and owner objects to the envelope to build. For sending,
 * getPropertyCount, getPropertyInfo and getProperty describe the ten fields by index 0 to 9, with
 * the dates and the type written out as strings, so those three methods must keep the same order.
 */
package com.jalriza.locator.models.soap;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SavedSearchDTO extends AttributeContainer implements KvmSerializable
{  
	public ApplicationDTO applicationDTO; 
	public Date createdDate; 
	public String icon; 
	public Long id = 0L; 
	public Date modifiedDate; 
	public String name; 
	public UserDTO owner; 
	/**
	 * Named with a leading underscore because public is a Java keyword; on the wire it is the
	 * property "public", and it stays false when that property is absent.
	 */
	public Boolean _public = false; 
	/**
	 * This default search type is kept when the incoming object has no type property.
	 */
	public Enums.SavedSearchTypeDTO type = Enums.SavedSearchTypeDTO.ASSET_LOCATOR_SEARCH; 
	public Integer version = 0; 
	
	
	public SavedSearchDTO(){
		
	}
	
	/**
	 * An argument that is not an AttributeContainer throws ClassCastException at the cast, and a
	 * container that is not a SoapObject leaves all fields at their initial values. Each branch
	 * below is a separate if, so every property is compared with all names; unmatched names are
	 * skipped and a repeated name overwrites the earlier value.
	 */
	public SavedSearchDTO(Object savesearchobj, ExtendedSoapSerializationEnvelope envelope)
	{
				if (savesearchobj == null) return; 
		AttributeContainer soapObject = (AttributeContainer)savesearchobj ; 
		if (soapObject instanceof SoapObject) 
		{
			SoapObject soapObject2 = (SoapObject)soapObject; 
			
			int cnt = soapObject2.getPropertyCount();
			for (int i = 0; 
					i < cnt;
					i++)
			{
				
				
				PropertyInfo propertyInfo = soapObject2.getPropertyInfo(i); 
				Object obj = propertyInfo.getValue(); 
				
				if (propertyInfo.name.equals("applicationDTO")){ 
					if (obj != null) { 
						// The nested application object is built by the envelope's get call with
						// ApplicationDTO as the target class, not by a constructor here.
						this.applicationDTO = (ApplicationDTO) envelope.get(obj, ApplicationDTO.class, false); 
					} 
				 
				} 
				if (propertyInfo.name.equals("createdDate")){ 
					 if (obj != null) { 
						// Date text goes through Helper.ConvertFromWebService; a value that
						// already arrived as a Date is kept directly.
						if (obj.getClass().equals(SoapPrimitive.class)){
				    		SoapPrimitive primitive =(SoapPrimitive) obj; 
				    		if (primitive.toString() != null)  
				    		    this.createdDate = Helper.ConvertFromWebService(primitive.toString());
				    		}else if (obj instanceof Date){
				    			this.createdDate = (Date)obj ; 
				    	}
					 }
				} 
				if (propertyInfo.name.equals("icon")){ 
				    if (obj != null){ 
				    	if (obj.getClass().equals(SoapPrimitive.class)){
				    		SoapPrimitive primitive =(SoapPrimitive) obj; 
				    		if (primitive.toString() != null)  
				    		    this.icon = primitive.toString() ;
				    		}else if (obj instanceof String){
				    			this.icon = (String)obj ; 
				    	}
				    }
				} 
				if (propertyInfo.name.equals("id")){ 
				    if (obj != null){ 
				    	// The text is parsed with new Long, which throws NumberFormatException for
				    	// non-numeric input; a Long value is taken as is.
				    	if (obj.getClass().equals(SoapPrimitive.class)){
				    		SoapPrimitive primitive =(SoapPrimitive) obj; 
				    		if (primitive.toString() != null)  
				    		    this.id = new Long(primitive.toString()) ;
				    		}else if (obj instanceof Long){
				    			this.id = (Long)obj ; 
				    	}
				    }
				} 
				if (propertyInfo.name.equals("modifiedDate")){ 
					 if (obj != null) { 
						if (obj.getClass().equals(SoapPrimitive.class)){
				    		SoapPrimitive primitive =(SoapPrimitive) obj; 
				    		if (primitive.toString() != null)  
				    		    this.modifiedDate = Helper.ConvertFromWebService(primitive.toString());
				    		}else if (obj instanceof Date){
				    			this.modifiedDate= (Date)obj ; 
				    	}
					 }
				} 
				if (propertyInfo.name.equals("name")){ 
				    if (obj != null){ 
				    	if (obj.getClass().equals(SoapPrimitive.class)){
				    		SoapPrimitive primitive =(SoapPrimitive) obj; 
				    		if (primitive.toString() != null)  
				    		    this.name = primitive.toString() ;
				    		}else if (obj instanceof String){
				    			this.name = (String)obj ; 
				    	}
				    }
				} 
				if (propertyInfo.name.equals("owner")){ 
					if (obj != null) { 
						// The owner is likewise built by the envelope, with UserDTO as the target
						// class.
						this.owner = (UserDTO) envelope.get(obj, UserDTO.class, false); 
					} 
				 
				} 
				// Matches the wire name "public" and fills _public. new Boolean yields true only
				// for "true" in any letter case, so "yes" gives false.
				if (propertyInfo.name.equals("public")){ 
				    if (obj != null){ 
				    	if (obj.getClass().equals(SoapPrimitive.class)){
				    		SoapPrimitive primitive =(SoapPrimitive) obj; 
				    		if (primitive.toString() != null)  
				    		    this._public = new Boolean (primitive.toString())  ;
				    		}else if (obj instanceof Boolean){
				    			this._public = (Boolean)obj ; 
				    	}
				    }
				} 
				if (propertyInfo.name.equals("type")){ 
				    if (obj != null){ 
				    	// Text is mapped to the enum through SavedSearchTypeDTO.fromString, while
				    	// getProperty sends the value of type.toString().
				    	if (obj.getClass().equals(SoapPrimitive.class)){
				    		SoapPrimitive primitive =(SoapPrimitive) obj; 
				    		if (primitive.toString() != null)  
				    		    this.type = Enums.SavedSearchTypeDTO.fromString(primitive.toString()) ;
				    		}else if (obj instanceof Enums.SavedSearchTypeDTO){
				    			this.type = (Enums.SavedSearchTypeDTO)obj ; 
				    	}
				    }
				} 

				if (propertyInfo.name.equals("version")){ 
	            	if (obj != null){ 
	            		if (obj.getClass().equals(SoapPrimitive.class)){
		            		SoapPrimitive primitive =(SoapPrimitive) obj; 
		            		if (primitive.toString() != null)  
		            		    this.version = Integer.parseInt(primitive.toString())  ;
		            		}else if (obj instanceof Integer){
		            			this.version = (Integer)obj ; 
	            		}
	            	} 
	            }
				
			} 
		} 
	} 

	
	@Override
	public Object getProperty(int index) {
		
		// Index 0 returns applicationDTO even when it is null, unlike owner at index 6, which is
		// replaced by a nil element.
		if (index == 0){
			return this.applicationDTO; 
		} 
		if (index == 1){
			// A missing createdDate is sent as NullSkip, while a missing modifiedDate at index 4
			// becomes NullNilElement, so the two nulls appear differently on the wire. Dates that
			// are present are formatted with Helper's date-time format.
			if (this.createdDate!=null){
				return Helper.getDateTimeFormat().format(this.createdDate); 
			}else { 
				return SoapPrimitive.NullSkip; 
			}
		} 
		if (index == 2){
			return this.icon; 
		} 
		if (index == 3){
			return this.id; 
		} 
		if (index == 4){
			if (this.modifiedDate!=null){ 
				return Helper.getDateTimeFormat().format(this.modifiedDate);
			}else { 
				return SoapPrimitive.NullNilElement; 
			}

		} 
		if (index == 5){
			return this.name; 
		} 
		if (index == 6){
			if (this.owner!=null){ 
			return this.owner; 
			} else { 
				return SoapPrimitive.NullNilElement; 
			}
		} 
		if (index == 7){
			return this._public; 
		} 

		if (index == 8){
			if (this.type!=null){ 
				// the enum is sent as its string value
				return this.type.toString();
			}else { 
				return SoapPrimitive.NullSkip; 
			}		
		}

		if (index == 9){
			return this.version; 
		} 

		// Indexes past 9 yield null.
		return null;
	}
	@Override
	public int getPropertyCount() {
		return 10;
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		 // Nested objects use their DTO classes as the type, while both dates and the type enum
		 // are declared as strings to match the formatted text that getProperty returns.
		 if (index ==0){ 
			 info.type = ApplicationDTO.class;
			 info.name = "applicationDTO";
	        info.namespace="http://search.dto.api.mobileview.aeroscout.com";			
		}
		 if (index ==1){ 
			 info.type = PropertyInfo.STRING_CLASS ;
			 info.name = "createdDate";
	        info.namespace="http://search.dto.api.mobileview.aeroscout.com";			
		}
		 if (index ==2){ 
			 info.type = PropertyInfo.STRING_CLASS;
			 info.name = "icon";
	        info.namespace="http://search.dto.api.mobileview.aeroscout.com";			
		}
		 if (index ==3){ 
			 info.type = PropertyInfo.LONG_CLASS;
			 info.name = "id";
	        info.namespace="http://search.dto.api.mobileview.aeroscout.com";			
		}
		 if (index ==4){ 
			 info.type = PropertyInfo.STRING_CLASS;
			 info.name = "modifiedDate";
	        info.namespace="http://search.dto.api.mobileview.aeroscout.com";			
		}
		 if (index ==5){ 
			 info.type = PropertyInfo.STRING_CLASS;
			 info.name = "name";
	        info.namespace="http://search.dto.api.mobileview.aeroscout.com";			
		}
		 if (index ==6){ 
			 info.type = UserDTO.class;
			 info.name = "owner";
	        info.namespace="http://search.dto.api.mobileview.aeroscout.com";			
		}
		 if (index ==7){ 
			 info.type = PropertyInfo.BOOLEAN_CLASS ;
			 info.name = "public";
	        info.namespace="http://search.dto.api.mobileview.aeroscout.com";			
		}
		 if (index ==8){ 
			 info.type = PropertyInfo.STRING_CLASS;
			 info.name = "type";
	        info.namespace="http://search.dto.api.mobileview.aeroscout.com";			
		}
		 if (index ==9){ 
			 info.type = PropertyInfo.INTEGER_CLASS ;
			 info.name = "version";
	        info.namespace="http://search.dto.api.mobileview.aeroscout.com";			
		}

	}
	@Override
	public void setProperty(int index, Object value) {
		
	}
	
	
}

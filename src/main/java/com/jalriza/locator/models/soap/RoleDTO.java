/*
 * Maps a security role (its description, id, name, permissions, populated flag and version)
 * between a ksoap2 SoapObject and Java fields. The SOAP constructor walks the incoming properties
 * and converts each recognised one by name. For outgoing serialisation, getPropertyCount,
 * getPropertyInfo and getProperty expose the six fields by index 0 to 5, so those three methods
 * must agree on the order. Incoming values are accepted either as SoapPrimitive text or as already
 * typed objects.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RoleDTO extends AttributeContainer implements KvmSerializable
{  

	/**
	 * Used when building a role to send: id and version start at zero, and the other fields start
	 * at null.
	 */
	public RoleDTO(){
		this.id = 0L;
		this.version = 0;
	} 
	public String description; 
	public Long id = 0L; 
	public String name; 
	public ArrayOfPermissionDTO permissions; 
	public Boolean populated; 
	public Integer version = 0;
		
	/**
	 * Casting the argument to AttributeContainer throws ClassCastException for other types, and a
	 * container that is not a SoapObject leaves every field at its initial value. Names that match
	 * no field are skipped, and a repeated name overwrites the earlier value.
	 */
	public RoleDTO(Object soapObject1, ExtendedSoapSerializationEnvelope envelope)
	{
				if (soapObject1 == null) return; 
		AttributeContainer soapObject = (AttributeContainer)soapObject1 ; 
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
				
				if (propertyInfo.name.equals("description")){ 
				    if (obj != null){ 
				    	if (obj.getClass().equals(SoapPrimitive.class)){
				    		SoapPrimitive primitive =(SoapPrimitive) obj; 
				    		if (primitive.toString() != null)  
				    		    this.description = primitive.toString() ;
				    		}else if (obj instanceof String){
				    			this.description = (String)obj ; 
				    	}
				    }
				} 
				if (propertyInfo.name.equals("id")){ 
				   if (obj != null){ 
				    	// The id text is parsed with new Long, so "42" gives 42 and non-numeric
				    	// text throws NumberFormatException; a value already typed as Long is
				    	// taken as is.
				    	if (obj.getClass().equals(SoapPrimitive.class)){
				    		SoapPrimitive primitive =(SoapPrimitive) obj; 
				    		if (primitive.toString() != null)  
				    		    this.id = new Long(primitive.toString()) ;
				    		}else if (obj instanceof Long){
				    			this.id = (Long)obj ; 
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
				if (propertyInfo.name.equals("permissions")){ 
					if (obj != null) { 
						// The nested permission list is built by ArrayOfPermissionDTO from the raw
						// value and the same envelope.
						this.permissions = new ArrayOfPermissionDTO(obj,envelope); 
					} 
				 
				} 
				if (propertyInfo.name.equals("populated")){ 
	            	if (obj != null){ 
	            		if (obj.getClass().equals(SoapPrimitive.class)){
		            		SoapPrimitive primitive =(SoapPrimitive) obj; 
		            		if (primitive.toString() != null)  
		            		    this.populated = new Boolean (primitive.toString())  ;
		            		}else if (obj instanceof Boolean){
		            			this.populated = (Boolean)obj ; 
	            		}
	            	} 
	            } 
	            
	            else if (propertyInfo.name.equals("version")) {
	            	if (obj != null) { 
	            		if (obj.getClass().equals(SoapPrimitive.class)){
		            		SoapPrimitive primitive =(SoapPrimitive) obj; 
		            		// Integer.parseInt turns text such as "5" into 5 and throws
		            		// NumberFormatException on non-numeric input.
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
		
		// Null string, list and flag fields are sent as nil elements rather than left out, while
		// id and version are returned directly. Indexes past 5 yield null.
		if (index ==0){
			if (this.description!=null){ 
			return this.description; 
			} else { 
				return SoapPrimitive.NullNilElement; 
			}
		} else if (index ==1){
			return this.id; 
		} else if (index ==2){
			if (this.name!=null){ 
			return this.name; 
			} else { 
				return SoapPrimitive.NullNilElement; 
			}
		} else if (index ==3){
			if (this.permissions!=null){ 
			return this.permissions; 
			} else { 
				return SoapPrimitive.NullNilElement; 
			}
		} else if (index ==4){
			if (this.populated!=null){ 
			return this.populated; 
			} else { 
				return SoapPrimitive.NullNilElement; 
			}
		} else if (index ==5){
			return this.version; 
		} 

		return null;
	}
	@Override
	public int getPropertyCount() {
		return 6;
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		 if (index ==0){ 
			 info.type = PropertyInfo.STRING_CLASS;
			 info.name = "description";
	        info.namespace="http://security.dto.api.mobileview.aeroscout.com";			
		}
		 if (index ==1){ 
			 info.type = PropertyInfo.LONG_CLASS;
			 info.name = "id";
	        info.namespace="http://security.dto.api.mobileview.aeroscout.com";			
		}
		 if (index ==2){ 
			 info.type = PropertyInfo.STRING_CLASS;
			 info.name = "name";
	        info.namespace="http://security.dto.api.mobileview.aeroscout.com";			
		}
		 if (index ==3){ 
			 info.type = PropertyInfo.VECTOR_CLASS;
			 info.name = "permissions";
	        info.namespace="http://security.dto.api.mobileview.aeroscout.com";			
		}
		 if (index ==4){ 
			 info.type = PropertyInfo.BOOLEAN_CLASS ;
			 info.name = "populated";
	        info.namespace="http://security.dto.api.mobileview.aeroscout.com";			
		}
		 if (index ==5){ 
			 info.type = PropertyInfo.INTEGER_CLASS ;
			 info.name = "version";
	        info.namespace="http://security.dto.api.mobileview.aeroscout.com";			
		}

	}
	@Override
	public void setProperty(int index, Object value) {
		
	}
	
	
}

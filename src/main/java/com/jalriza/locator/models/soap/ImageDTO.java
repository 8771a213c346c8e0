/*
 * Holds an image as exchanged with a SOAP service: its data as a string, its width and height, and
 * its format. The SOAP constructor fills the fields by property name. getPropertyCount,
 * getPropertyInfo and getProperty describe the same four values by index 0 to 3 for serialization,
 * so those three methods must agree.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ImageDTO extends AttributeContainer implements KvmSerializable
{
  public String data;
  public Integer height = 0;
  public String imageFormat;
  public Integer width = 0;
  
  public ImageDTO(){};
  /**
   * Only SoapObject input is read. Each property is matched by name and unknown names are skipped.
   * Absent or null values keep the defaults: 0 for height and width, null for the strings. An
   * argument that is not an AttributeContainer fails the cast.
   */
  public ImageDTO(Object paramObject, ExtendedSoapSerializationEnvelope envelope){
	  if (paramObject != null){
		  AttributeContainer localAttributeContainer = (AttributeContainer)paramObject;
		  if (localAttributeContainer instanceof SoapObject){
			  SoapObject localSoapObject = (SoapObject)paramObject;
		      int count = localSoapObject.getPropertyCount();
		      for (int i = 0;i < count; i++){
		    	  PropertyInfo prop = localSoapObject.getPropertyInfo(i);
		    	  Object localProp = prop.getValue();
		    	   if (prop.name.equals("data")){
		    		   if (localProp != null) {
		    			   if (localProp.getClass().equals(SoapPrimitive.class)) {
		    				   SoapPrimitive primitive = (SoapPrimitive)localProp;
		    				   if (primitive.toString() != null) {
		    					   data = primitive.toString();
		    				   }
		    			   }
		    			   else {
		    				   // Any other non-null value is turned into text with toString. data
		    				   // therefore accepts more types than the other fields, which take
		    				   // only an Integer or String that is already typed.
		    				   data = localProp.toString();
		    			   }
		    		   }
		    	   }
		    	   else if (prop.name.equals("height")){
		    		   if (localProp != null) {
		    			   if (localProp.getClass().equals(SoapPrimitive.class)) {
		    				   SoapPrimitive primitive =(SoapPrimitive)localProp;
		    				   if (primitive.toString() != null) {
		    					   // Throws NumberFormatException for text that is not an int,
		    					   // such as "12.5", and the rest of the constructor does not run.
		    					   height = Integer.parseInt(primitive.toString());
		    				   }
                  }
		    			   else if ((localProp instanceof Integer)) {
		    				   height = (Integer)localProp;
		    			   }
		    		   }
		    	   }
		    	   else if (prop.name.equals("imageFormat")){
		    		   if (localProp != null) {
		    			   if (localProp.getClass().equals(SoapPrimitive.class)) {
		    				   SoapPrimitive primitive =(SoapPrimitive)localProp;
		    				   if (primitive.toString() != null) {
		    					   imageFormat = primitive.toString();
		    				   }
                  }
		    			   else if ((localProp instanceof String)) {
		    				   imageFormat = (String)localProp;
		    			   }
		    		   }
		    	   }
		    	   else if (prop.name.equals("width")){
		    		   if (localProp != null) {
		    			   if (localProp.getClass().equals(SoapPrimitive.class)) {
		    				   SoapPrimitive primitive =(SoapPrimitive)localProp;
		    				   if (primitive.toString() != null) {
		    					   width = Integer.parseInt(primitive.toString());
		    				   }
                  }
		    			   else if ((localProp instanceof Integer)) {
		    				   width = (Integer)localProp;
		    			   }
		    		   }
		    	   }
		      }
		  }
	  }
  }
  
  /**
   * A null data returns NullSkip, which leaves the element out. A null imageFormat instead returns
   * NullNilElement, which writes a nil element. height and width are returned directly and rely on
   * their non-null initializers.
   */
  public Object getProperty(int index){
	  if (index == 0){
	        if (data != null) {
	          return data;
	        }
	        return SoapPrimitive.NullSkip;
	      }
	      if (index == 1) {
	        return height;
	      }
	      if (index == 2) {
	        if (imageFormat != null) {
	          return imageFormat;
	        }
	        return SoapPrimitive.NullNilElement;
	      }
	      if (index == 3) {
	        return width;
	      }
	      return null;
  };
  
  /**
   * Must match the four indexes that getProperty and getPropertyInfo handle.
   */
  public int getPropertyCount(){
	  return 4;
  };
  
  public void setProperty(int arg0, Object arg1){
  }
  
  /**
   * The name and type at each index must line up with getProperty. Indexes outside 0 to 3 leave
   * info unchanged.
   */
  public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info){
	  if (index == 0)
		  {
		       info.type = PropertyInfo.STRING_CLASS;
		       info.name = "data";
		       info.namespace = "http://dto.api.mobileview.aeroscout.com";
		  }
		 if (index == 1)
		 {
		       info.type = PropertyInfo.INTEGER_CLASS;
		       info.name = "height";
		       info.namespace = "http://dto.api.mobileview.aeroscout.com";
		 }
		 if (index == 2)
		 {
		       info.type = PropertyInfo.STRING_CLASS;
		       info.name = "imageFormat";
		       info.namespace = "http://dto.api.mobileview.aeroscout.com";
		 }
		 if (index == 3)
		 {
		       info.type = PropertyInfo.INTEGER_CLASS;
		       info.name = "width";
		       info.namespace = "http://dto.api.mobileview.aeroscout.com";
		 }
	  };

}

/*
 * Holds the reply of an image resize call: the resulting ImageDTO, the new height and width, and
 * the scale change. The SOAP constructor reads the reply by property name and hands the nested
 * image to the envelope for conversion. getPropertyCount, getPropertyInfo and getProperty describe
 * the same four values by index 0 to 3 when the object is serialized, so these three methods must
 * change together.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ImageResizeResultDTO extends AttributeContainer implements KvmSerializable
{
  public ImageDTO image;
  public Integer newHeight = 0;
  public Integer newWidth = 0;
  public Double scaleChange = 0.0D;
  
  public ImageResizeResultDTO(){};
  /**
   * Reads only SoapObject input. Unknown properties are ignored, and a missing or null property
   * keeps the field's default: 0 for the numbers, null for image. An argument that is not an
   * AttributeContainer fails the cast.
   */
  public ImageResizeResultDTO(Object paramObject, ExtendedSoapSerializationEnvelope envelope){
	  if (paramObject != null){
		  AttributeContainer localAttributeContainer = (AttributeContainer)paramObject;
		  if (localAttributeContainer instanceof SoapObject){
			  SoapObject localSoapObject = (SoapObject)paramObject;
		      int count = localSoapObject.getPropertyCount();
		      for (int i = 0;i < count; i++){
		    	  PropertyInfo prop = localSoapObject.getPropertyInfo(i);
		    	  Object localProp = prop.getValue();
		           if (prop.name.equals("image")){
		        	   if (localProp != null) {
		        		   // The nested image is converted by the envelope, which is asked for an
		        		   // ImageDTO, rather than being parsed field by field here.
		        		   image = ((ImageDTO)envelope.get(localProp, ImageDTO.class, false));
		        	   }
		           }
		           else if (prop.name.equals("newHeight")){
		        	   if (localProp != null) {
		        		   if (localProp.getClass().equals(SoapPrimitive.class)) {
		        			   SoapPrimitive primitive =(SoapPrimitive)localProp;
		        			   if (primitive.toString() != null) {
		        				   // Integer.parseInt throws NumberFormatException on text that is
		        				   // not an int, such as "480px", and this ends the constructor.
		        				   newHeight = Integer.parseInt(primitive.toString());
		        			   }
		                  }
		                  else if ((localProp instanceof Integer)) {
		                	  newHeight = (Integer)localProp;
		                  }
		               }
		           }
		           else if (prop.name.equals("newWidth")){
		        	   if (localProp != null) {
		        		   if (localProp.getClass().equals(SoapPrimitive.class)) {
		        			   SoapPrimitive primitive =(SoapPrimitive)localProp;
		        			   if (primitive.toString() != null) {
		        				   newWidth = Integer.parseInt(primitive.toString());
		        			   }
		                  }
		                  else if ((localProp instanceof Integer)) {
		                	  newWidth = (Integer)localProp;
		                  }
		               }
		           }
		           else if (prop.name.equals("scaleChange")){
		        	   if (localProp != null) {
		        		   if (localProp.getClass().equals(SoapPrimitive.class)) {
		        			   SoapPrimitive primitive =(SoapPrimitive)localProp;
		        			   if (primitive.toString() != null) {
		        				   // Parses text such as "0.5" into a Double. Non-numeric text
		        				   // throws NumberFormatException and stops the constructor.
		        				   scaleChange = new Double(primitive.toString());
		        			   }
		                  }
		                  else if ((localProp instanceof Double)) {
		                	  scaleChange = (Double)localProp;
		                  }
		               }
		           }
		      }
		  }
	  }
  }
  
  /**
   * A null image returns NullSkip, so the element is omitted. The three numbers are returned
   * without a null check and rely on their non-null initializers.
   */
  public Object getProperty(int index){
	  if (index == 0){
	        if (image != null) {
	          return image;
	        }
	        return SoapPrimitive.NullSkip;
	      }
	      if (index == 1) {
	        return newHeight;
	      }
	      if (index == 2) {
	        return newWidth;
	      }
	      if (index == 3) {
	        return scaleChange;
	      }
	      return null;
  };
  
  /**
   * Must equal the number of indexes handled by getProperty and getPropertyInfo.
   */
  public int getPropertyCount(){
	  return 4;
  };
  
  public void setProperty(int arg0, Object arg1){
  }

  public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info){
	  if (index == 0)
	    {
	       // Indexes 0 and 3 give their type directly as a class, ImageDTO and Double, rather than
	       // as a PropertyInfo constant.
	       info.type = ImageDTO.class;
	       info.name = "image";
	       info.namespace = "http://dto.api.mobileview.aeroscout.com";
	    }
	    if (index == 1)
	    {
	       info.type = PropertyInfo.INTEGER_CLASS;
	       info.name = "newHeight";
	       info.namespace = "http://dto.api.mobileview.aeroscout.com";
	    }
	    if (index == 2)
	    {
	       info.type = PropertyInfo.INTEGER_CLASS;
	       info.name = "newWidth";
	       info.namespace = "http://dto.api.mobileview.aeroscout.com";
	    }
	    if (index == 3)
	    {
	       info.type = Double.class;
	       info.name = "scaleChange";
	       info.namespace = "http://dto.api.mobileview.aeroscout.com";
	    }
		  };
	

}

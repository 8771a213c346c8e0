/*
 * Represents one event record exchanged over SOAP with ksoap2, carrying its asset, event spec,
 * map, zones, corrective actions, status, telemetry readings and creation date. The envelope
 * constructor fills the public fields from a received SoapObject by matching property names. It
 * hands nested objects to the envelope and list-valued properties to the ArrayOf wrapper
 * constructors. For output, getPropertyCount reports fourteen properties, and getProperty and
 * getPropertyInfo map the same indexes, 0 additionalData through 13 zones, to values and element
 * descriptions, so the three methods must change together.
 */
package com.jalriza.locator.models.soap;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EventDTO extends AttributeContainer implements KvmSerializable
{

	/**
	 * Leaves every field null except id, which starts at 0.
	 */
	public EventDTO()
     {
     }
     
     /**
      * Parses a decoded SOAP value; a null obj returns an object with only id set to 0, and a
      * value that is not an AttributeContainer throws ClassCastException at the cast below.
      */
     public EventDTO(Object obj, ExtendedSoapSerializationEnvelope __envelope)
     {
         if (obj == null)
             return;
         AttributeContainer inObj=(AttributeContainer)obj;
         // A container that is not a SoapObject is passed over, so the defaults stay.
         if (inObj instanceof SoapObject)
         {
             SoapObject soapObject=(SoapObject)inObj;
             int size = soapObject.getPropertyCount();
             // Each received property is matched by name in wire order; unknown names are skipped,
             // and a repeated name keeps the last value.
             for (int i0=0;i0<size;i0++)
             {
                 PropertyInfo info=soapObject.getPropertyInfo(i0);
                 Object obj1 = info.getValue();            
                 if (info.name.equals("additionalData"))
                 {
                     if (obj1!=null)
                     {
                         // Only an exact SoapPrimitive is read as text; a String value is taken
                         // directly, and anything else leaves additionalData unchanged.
                         if (obj1.getClass().equals(SoapPrimitive.class))
                         {
                             SoapPrimitive j =(SoapPrimitive) obj1;
                             if (j.toString() != null)
                                  additionalData = j.toString();
                        }
                        else if (obj1 instanceof String)
                        {
                        	additionalData = (String) obj1 ;
                        }
                     }
                 }
                 else if (info.name.equals("asset"))
                 {
                     if (obj1!=null)
                     {
                    	// Nested complex values are converted by the envelope's get for the given
                    	// class, so the child element is parsed there.
                    	asset = (AssetDTO)__envelope.get(obj1,AssetDTO.class,false);
                     }
                 }
                 else if (info.name.equals("batteryStatus"))
                 {
                     if (obj1!=null)
                     {
                         if (obj1.getClass().equals(SoapPrimitive.class))
                         {
                             SoapPrimitive j =(SoapPrimitive) obj1;
                             if (j.toString() != null)
                                  batteryStatus = Enums.BatteryStatusDTO.fromString(j.toString());
                        }
                        else if (obj1 instanceof Enums.BatteryStatusDTO)
                        {
                        	batteryStatus = (Enums.BatteryStatusDTO) obj1 ;
                        }
                     }
                 }
                 else if (info.name.equals("correctiveActionDTO"))
                 {
                     if (obj1!=null)
                     {
                    	correctiveActionDTO= (CorrectiveActionDTO)__envelope.get(obj1,CorrectiveActionDTO.class,false);
                     }
                 }
                 else if (info.name.equals("correctiveActions"))
                 {
                     if (obj1!=null)
                     {
                    	 // List properties are built by the ArrayOfCorrectiveActionDTO
                    	 // constructor, which receives the raw value and the envelope to convert
                    	 // each entry.
                    	 correctiveActions = new ArrayOfCorrectiveActionDTO (obj1, __envelope) ;
                     }
                 }
                 else if (info.name.equals("dateCreated"))
                 {
                     if (obj1!=null)
                     {
                         if (obj1.getClass().equals(SoapPrimitive.class))
                         {
                             SoapPrimitive j =(SoapPrimitive) obj1;
                             // Date text goes through Helper.ConvertFromWebService, while a Date
                             // already decoded by the envelope is taken as is.
                             if (j.toString() != null)
                                  dateCreated = Helper.ConvertFromWebService(j.toString());
                        }
                        else if (obj1 instanceof Date)
                        {
                        	dateCreated = (Date) obj1 ;
                        }
                     }
                 }
                 else if (info.name.equals("eventSpec"))
                 {
                     if (obj1!=null)
                     {
                    	 eventSpec = (EventSpecDTO)__envelope.get(obj1,EventSpecDTO.class,false);
                     }
                 }
                 else if (info.name.equals("humidity"))
                 {
                     if (obj1!=null)
                     {
                         if (obj1.getClass().equals(SoapPrimitive.class))
                         {
                             SoapPrimitive j =(SoapPrimitive) obj1;
                             // new Float parses the text, so a reading of "45.5" becomes 45.5f,
                             // while non-numeric text throws NumberFormatException out of the
                             // constructor and stops the whole parse.
                             if (j.toString() != null)
                                  humidity = new Float(j.toString());
                        }
                        else if (obj1 instanceof Float)
                        {
                        	humidity = (Float) obj1 ;
                        }
                     }
                 }
                 else if (info.name.equals("id"))
                 {
                     if (obj1!=null)
                     {
                         if (obj1.getClass().equals(SoapPrimitive.class))
                         {
                             SoapPrimitive j =(SoapPrimitive) obj1;
                             // The id text is parsed as a Long, so "123" gives 123L; text that is
                             // not a whole number throws NumberFormatException out of the
                             // constructor.
                             if (j.toString() != null)
                                  id = new Long(j.toString());
                        }
                        else if (obj1 instanceof Long)
                        {
                        	id = (Long) obj1 ;
                        }
                     }
                 }
                 else if (info.name.equals("map"))
                 {
                     if (obj1!=null)
                     {
                    	 map= (MapDTO)__envelope.get(obj1,MapDTO.class,false);
                     }
                 }
                 else if (info.name.equals("status"))
                 {
                     if (obj1!=null)
                     {
                         if (obj1.getClass().equals(SoapPrimitive.class))
                         {
                             SoapPrimitive j =(SoapPrimitive) obj1;
                             // Status text goes through EventStatusDTO.fromString, the same
                             // conversion EventCriteriaDTO uses for its eventStatus.
                             if (j.toString() != null)
                                  status = Enums.EventStatusDTO.fromString(j.toString());
                        }
                        else if (obj1 instanceof Enums.EventStatusDTO)
                        {
                        	status= (Enums.EventStatusDTO) obj1 ;
                        }
                     }
                 }
                 else if (info.name.equals("telemetry"))
                 {
                     if (obj1!=null)
                     {
                         if (obj1.getClass().equals(SoapPrimitive.class))
                         {
                             SoapPrimitive j =(SoapPrimitive) obj1;
                             if (j.toString() != null)
                                  telemetry = j.toString();
                        }
                        else if (obj1 instanceof String)
                        {
                        	telemetry = (String) obj1 ;
                        }
                     }
                 }
                 else if (info.name.equals("tempCelsius"))
                 {
                     if (obj1!=null)
                     {
                         if (obj1.getClass().equals(SoapPrimitive.class))
                         {
                             SoapPrimitive j =(SoapPrimitive) obj1;
                             if (j.toString() != null)
                                  tempCelsius = new Float(j.toString());
                        }
                        else if (obj1 instanceof Float)
                        {
                        	tempCelsius = (Float) obj1 ;
                        }
                     }
                 }
                 else if (info.name.equals("zones"))
                 {
                     if (obj1!=null)
                     {
                    	 // Zones are wrapped in the same way as corrective actions, in an
                    	 // ArrayOfZoneDTO built from the raw value and the envelope.
                    	 zones = new ArrayOfZoneDTO(obj1, __envelope) ;
                     }
                 }
             }
         }
     }
	
     /**
      * Callers read and write these public fields directly; null means the property was absent or
      * had no value in the received message.
      */
     public String additionalData;
     public AssetDTO asset;
     public Enums.BatteryStatusDTO batteryStatus;
     public CorrectiveActionDTO correctiveActionDTO;
     public ArrayOfCorrectiveActionDTO correctiveActions;
     public Date dateCreated;
     public EventSpecDTO eventSpec;
     public Float humidity;
     /**
      * id defaults to 0, so an id that was never set is still sent as 0 at index 8 instead of as
      * nil.
      */
     public Long id = 0l;
     public MapDTO map;
     public Enums.EventStatusDTO status;
     public String telemetry;
     public Float tempCelsius;
     public ArrayOfZoneDTO zones;

     /*  (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
     */
     public Object getProperty(int propertyIndex)
     {
         // Maps each index to an outgoing value: nested DTOs and list wrappers are returned as
         // objects for the serializer, enums become their toString text, dates become formatted
         // text, and numbers stay boxed values.
         if(propertyIndex==0)
         {
         	if (additionalData!= null)
         	{
         		return additionalData;
         	}
         	else
         	{
             	// A null field becomes NullNilElement, so the element is still written but marked
             	// nil.
             	return SoapPrimitive.NullNilElement;
         	}
         }
         if(propertyIndex==1)
         {
         	if (asset!= null)
         	{
         		return asset;
         	}
         	else
         	{
             	return SoapPrimitive.NullNilElement;
         	}
         }
         if(propertyIndex==2)
         {
         	if (batteryStatus!= null)
         	{
         		return batteryStatus.toString();
         	}
         	else
         	{
             	return SoapPrimitive.NullNilElement;
         	}
         }
         if(propertyIndex==3)
         {
         	if (correctiveActionDTO!= null)
         	{
         		return correctiveActionDTO;
         	}
         	else
         	{
             	return SoapPrimitive.NullNilElement;
         	}
         }
         if(propertyIndex==4)
         {
         	if (correctiveActions!= null)
         	{
         		return correctiveActions;
         	}
         	else
         	{
             	// A null correctiveActions list returns NullSkip and is left out of the output
             	// entirely, whereas a null zones list at index 13 is written as nil.
             	return SoapPrimitive.NullSkip;
         	}
         }
         if(propertyIndex==5)
         {
         	
         	if (dateCreated!= null)
         	{
         		// dateCreated is sent as text from Helper.getDateTimeFormat and, like
         		// correctiveActions, is left out rather than sent as nil when it is null.
         		return Helper.getDateTimeFormat().format(dateCreated);
         	}
         	else
         	{
             	return SoapPrimitive.NullSkip;
         	}
         }
         if(propertyIndex==6)
         {
         	if (eventSpec!= null)
         	{
         		return eventSpec;
         	}
         	else
         	{
             	return SoapPrimitive.NullNilElement;
         	}
         }
         if(propertyIndex==7)
         {
         	if (humidity!= null)
         	{
         		return humidity;
         	}
         	else
         	{
             	return SoapPrimitive.NullNilElement;
         	}
         }
         if(propertyIndex==8)
         {
         	// id is returned without a null check, so its 0 default is sent when it was never set.
         	return id;
         }
         if(propertyIndex==9)
         {
         	if (map!= null)
         	{
         		return map;
         	}
         	else
         	{
             	return SoapPrimitive.NullNilElement;
         	}
         }
         if(propertyIndex==10)
         {
         	if (status!= null)
         	{
         		return status.toString();
         	}
         	else
         	{
             	return SoapPrimitive.NullNilElement;
         	}
         }
         if(propertyIndex==11)
         {
         	if (telemetry!= null)
         	{
         		return telemetry;
         	}
         	else
         	{
             	return SoapPrimitive.NullNilElement;
         	}
         }
         if(propertyIndex==12)
         {
         	if (tempCelsius!= null)
         	{
         		return tempCelsius;
         	}
         	else
         	{
             	return SoapPrimitive.NullNilElement;
         	}
         }
         if(propertyIndex==13)
         {
         	if (zones!= null)
         	{
         		return zones;
         	}
         	else
         	{
             	return SoapPrimitive.NullNilElement;
         	}
         }
   
         // Indexes outside 0 to 13 return null.
         return null;
     }
     
     /*  (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
     */
     public void setProperty(int arg0, Object arg1)
     {
     }
     
     /*  (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
     */
     public int getPropertyCount()
     {
         // Must match the indexes handled by getProperty and getPropertyInfo, so a new field needs
         // all three updated.
         return 14;
     }
     
     /*  (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int, java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
     */
     @SuppressWarnings("rawtypes") 
     public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) 
     {
          
         // Describes one index for the serializer by filling the passed PropertyInfo; the names
         // match the strings the parsing constructor looks for, and an index outside 0 to 13
         // leaves info untouched.
         if(propertyIndex==0)
         {
             info.type = PropertyInfo.STRING_CLASS;
            info.name = "additionalData";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==1)
         {
            info.type = AssetDTO.class;
            info.name = "asset";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==2)
         {
             // Enum-valued properties are declared as String because getProperty sends their text
             // form.
             info.type = PropertyInfo.STRING_CLASS;
            info.name = "batteryStatus";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==3)
         {
            info.type = CorrectiveActionDTO.class;
            info.name = "correctiveActionDTO";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==4)
         {
            // List properties are declared with ksoap2's VECTOR_CLASS type, here and for zones at
            // index 13.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "correctiveActions";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==5)
         {
             info.type = PropertyInfo.STRING_CLASS;
            info.name = "dateCreated";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==6)
         {
            info.type = EventSpecDTO.class;
            info.name = "eventSpec";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==7)
         {
            // humidity and tempCelsius are declared with Float.class and returned by getProperty
            // as boxed Float values.
            info.type = Float.class;
            info.name = "humidity";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==8)
         {
             info.type = PropertyInfo.LONG_CLASS;
            info.name = "id";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==9)
         {
            info.type = MapDTO.class;
            info.name = "map";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==10)
         {
             info.type = PropertyInfo.STRING_CLASS;
            info.name = "status";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==11)
         {
             info.type = PropertyInfo.STRING_CLASS;
            info.name = "telemetry";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==12)
         {
            info.type = Float.class;
            info.name = "tempCelsius";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==13)
         {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "zones";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
     }
     
}

/*
 * Holds the filter values for an event search and converts them to and from ksoap2 SOAP form. The
 * envelope-driven constructor reads a received SoapObject by property name into the public fields.
 * For output, getPropertyCount, getPropertyInfo and getProperty describe the same seven fields by
 * index: 0 area, 1 eventSpecPriority, 2 eventSpecPriorityString, 3 eventStatus, 4 eventTypeName, 5
 * fromDate, 6 zone. That index order must stay identical across the three methods, and the count
 * must equal the number of indexes they handle.
 */
package com.jalriza.locator.models.soap;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EventCriteriaDTO extends AttributeContainer implements KvmSerializable
{
	
	/**
	 * Leaves every field null, so a criteria object built this way and sent unchanged writes nil
	 * elements for every field except fromDate, which is left out.
	 */
	public EventCriteriaDTO()
     {
     }
     
     /**
      * Builds the criteria from a decoded SOAP value; a null obj gives an all-null object, and the
      * envelope is used only for the nested area and zone values.
      */
     public EventCriteriaDTO(Object obj, ExtendedSoapSerializationEnvelope __envelope)
     {
         if (obj == null)
             return;
         // An obj that is not an AttributeContainer throws ClassCastException here; a container
         // that is not a SoapObject is passed over and leaves all fields null.
         AttributeContainer inObj=(AttributeContainer)obj;
         if (inObj instanceof SoapObject)
         {
             SoapObject soapObject=(SoapObject)inObj;
             int size = soapObject.getPropertyCount();
             // Walks the received properties in wire order and matches each by name; unknown names
             // are ignored, and if a name repeats, the later value overwrites the earlier one.
             for (int i0=0;i0<size;i0++)
             {
                 PropertyInfo info=soapObject.getPropertyInfo(i0);
                 Object obj1 = info.getValue();            
                 if (info.name.equals("area"))
                 {
                     // A null child keeps area null instead of passing null on to the envelope.
                     if (obj1!=null)
                     {
                         // Nested objects are handed to the envelope's get with the target class,
                         // so the child element is converted there and not in this class.
                         area = (AreaDTO)__envelope.get(obj1,AreaDTO.class,false);
                     }
                 }
                 else if (info.name.equals("eventSpecPriority"))
                 {
                     if (obj1!=null)
                     {
                         // Exact class comparison: only a plain SoapPrimitive takes the text path,
                         // other values fall to the instanceof check, and a value matching neither
                         // leaves the field unchanged.
                         if (obj1.getClass().equals(SoapPrimitive.class))
                         {
                             SoapPrimitive j =(SoapPrimitive) obj1;
                             // The text is mapped to the enum by EventPriorityDTO.fromString, so
                             // the accepted spellings are defined there.
                             if (j.toString() != null)
                                  eventSpecPriority = Enums.EventPriorityDTO.fromString(j.toString());
                        }
                        else if (obj1 instanceof Enums.EventPriorityDTO)
                        {
                        	eventSpecPriority = (Enums.EventPriorityDTO) obj1 ;
                        }
                     }
                 }
                 else if (info.name.equals("eventSpecPriorityString"))
                 {
                     if (obj1!=null)
                     {
                         if (obj1.getClass().equals(SoapPrimitive.class))
                         {
                             SoapPrimitive j =(SoapPrimitive) obj1;
                             if (j.toString() != null)
                                  eventSpecPriorityString = j.toString();
                        }
                        else if (obj1 instanceof String)
                        {
                        	eventSpecPriorityString = (String) obj1 ;
                        }
                     }
                 }
                 else if (info.name.equals("eventStatus"))
                 {
                     if (obj1!=null)
                     {

                         if (obj1.getClass().equals(SoapPrimitive.class))
                         {
                             SoapPrimitive j =(SoapPrimitive) obj1;
                             if (j.toString() != null)
                                  eventStatus = Enums.EventStatusDTO.fromString(j.toString());
                        }
                        else if (obj1 instanceof Enums.EventStatusDTO)
                        {
                        	eventStatus= (Enums.EventStatusDTO) obj1 ;
                        }
                     }
                 }
                 else if (info.name.equals("eventTypeName"))
                 {
                     if (obj1!=null)
                     {
                         if (obj1.getClass().equals(SoapPrimitive.class))
                         {
                             SoapPrimitive j =(SoapPrimitive) obj1;
                             if (j.toString() != null)
                                  eventTypeName = j.toString();
                        }
                        else if (obj1 instanceof String)
                        {
                        	eventTypeName = (String) obj1 ;
                        }
                     }
                 }
                 else if (info.name.equals("fromDate"))
                 {
                     if (obj1!=null)
                     {
                         if (obj1.getClass().equals(SoapPrimitive.class))
                         {
                             SoapPrimitive j =(SoapPrimitive) obj1;
                             // Date text from the service is parsed by
                             // Helper.ConvertFromWebService, and a value the envelope has already
                             // turned into a Date is used as is.
                             if (j.toString() != null)
                                  fromDate = Helper.ConvertFromWebService(j.toString());
                        }
                        else if (obj1 instanceof Date)
                        {
                        	fromDate = (Date) obj1 ;
                        }
                     }
                 }
                 else if (info.name.equals("zone"))
                 {
                     if (obj1!=null)
                     {
                         zone = (ZoneDTO)__envelope.get(obj1,ZoneDTO.class,false);
                     }
                 }
             }
         }
     }
     
     

     /**
      * Callers fill these public fields directly before the object is serialized; null means the
      * property was absent or had no value in the received message.
      */
     public AreaDTO area;
     public Enums.EventPriorityDTO eventSpecPriority;
     public String eventSpecPriorityString;
     public Enums.EventStatusDTO eventStatus;
     public String eventTypeName;
     public Date fromDate;
     public ZoneDTO zone;

     /*  (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
     */
     public Object getProperty(int propertyIndex)
     {
         // Returns the outgoing value for one wire index: nested DTOs are returned as objects for
         // the envelope to serialize, enums as their toString text, and fromDate as formatted
         // text.
         if(propertyIndex==0)
         {
         	if (area!= null)
         	{
         		return area;
         	}
         	else
         	{
             	// NullNilElement makes ksoap2 write the element with a nil marker, so the receiver
             	// still sees an area element, only empty.
             	return SoapPrimitive.NullNilElement;
         	}
         }
         if(propertyIndex==1)
         {
         	if (eventSpecPriority!= null)
         	{
         		return eventSpecPriority.toString();
         	}
         	else
         	{
             	return SoapPrimitive.NullNilElement;
         	}
         }
         if(propertyIndex==2)
         {
         	if (eventSpecPriorityString!= null)
         	{
         		return eventSpecPriorityString;
         	}
         	else
         	{
             	return SoapPrimitive.NullNilElement;
         	}
         }
         if(propertyIndex==3)
         {
         	if (eventStatus!= null)
         	{
         		return eventStatus.toString();
         	}
         	else
         	{
             	return SoapPrimitive.NullNilElement;
         	}
         }
         if(propertyIndex==4)
         {
         	if (eventTypeName!= null)
         	{
         		return eventTypeName;
         	}
         	else
         	{
             	return SoapPrimitive.NullNilElement;
         	}
         }
         if(propertyIndex==5)
         {
         	
         	if (fromDate!= null)
         	{
         		// The date goes out as text from Helper.getDateTimeFormat, matching the String
         		// type that getPropertyInfo declares for index 5.
         		return Helper.getDateTimeFormat().format(fromDate);
         	}
         	else
         	{
             	// Unlike the other fields, a null fromDate returns NullSkip, so the element is
             	// left out of the request entirely instead of being sent as nil.
             	return SoapPrimitive.NullSkip;
         	}
         }
         if(propertyIndex==6)
         {
         	if (zone!= null)
         	{
         		return zone;
         	}
         	else
         	{
             	return SoapPrimitive.NullNilElement;
         	}
         }
   
         // Any index outside 0 to 6 falls through to null.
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
         // Must equal the number of indexes handled in getProperty and getPropertyInfo, so adding
         // a field means updating all three together.
         return 7;
     }
     
     /*  (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int, java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
     */
     @SuppressWarnings("rawtypes") 
     public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) 
     {
          
         // Fills the caller's PropertyInfo with the element name, namespace and type for one
         // index; the names are the same strings the parsing constructor matches on, and an index
         // outside 0 to 6 leaves info untouched.
         if(propertyIndex==0)
         {
            info.type = AreaDTO.class;
            info.name = "area";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==1)
         {
             // The enum is declared with a String type because getProperty sends it as its
             // toString text.
             info.type = PropertyInfo.STRING_CLASS;
            info.name = "eventSpecPriority";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==2)
         {
             info.type = PropertyInfo.STRING_CLASS;
            info.name = "eventSpecPriorityString";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==3)
         {
             info.type = PropertyInfo.STRING_CLASS;
            info.name = "eventStatus";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==4)
         {
             info.type = PropertyInfo.STRING_CLASS;
            info.name = "eventTypeName";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==5)
         {
             info.type = PropertyInfo.STRING_CLASS;
            info.name = "fromDate";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==6)
         {
            info.type = ZoneDTO.class;
            info.name = "zone";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
     }
     
	
}

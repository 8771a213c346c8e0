/*
 * Carries an event spec name together with an amount; it is decoded from SOAP with ksoap2 and can
 * be passed between Android components as a Parcelable. The envelope constructor reads the two
 * properties by name. getProperty and getPropertyInfo describe them by index, 0 amount and 1
 * eventSpecName, for output. The Parcel constructor and writeToParcel copy the same two fields in
 * a fixed order.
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

public class EventDataDTO extends AttributeContainer implements KvmSerializable, Parcelable {
	public EventDataDTO()
     {
     }
     
     /**
      * A null obj gives empty fields; unknown property names are ignored, and a repeated name
      * keeps the last value.
      */
     public EventDataDTO(Object obj, ExtendedSoapSerializationEnvelope __envelope)
     {
         if (obj == null)
             return;
         AttributeContainer inObj=(AttributeContainer)obj;
         if (inObj instanceof SoapObject)
         {
             SoapObject soapObject=(SoapObject)inObj;
             int size = soapObject.getPropertyCount();
             for (int i0=0;i0<size;i0++)
             {
                 PropertyInfo info=soapObject.getPropertyInfo(i0);
                 Object obj1 = info.getValue();            
                 if (info.name.equals("amount"))
                 {
                     if (obj1!=null)
                     {
                         if (obj1.getClass().equals(SoapPrimitive.class))
                         {
                             SoapPrimitive j =(SoapPrimitive) obj1;
                             // Integer.parseInt turns text such as "12" into 12, while non-numeric
                             // text throws NumberFormatException out of the constructor.
                             if (j.toString() != null)
                                  amount =  Integer.parseInt(j.toString());
                        }
                        else if (obj1 instanceof Integer)
                        {
                        	amount = (Integer) obj1 ;
                        }
                     }
                 }
                 else if (info.name.equals("eventSpecName"))
                 {
                     if (obj1!=null)
                     {
                         if (obj1.getClass().equals(SoapPrimitive.class))
                         {
                             SoapPrimitive j =(SoapPrimitive) obj1;
                             if (j.toString() != null)
                                  eventSpecName = j.toString();
                        }
                        else if (obj1 instanceof String)
                        {
                        	eventSpecName = (String) obj1 ;
                        }
                     }
                 }
             }
         }
     }
     
     public Integer amount;
     public String eventSpecName;

     /*  (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
     */
     public Object getProperty(int propertyIndex)
     {
         if(propertyIndex==0)
         {
         	if (amount!= null)
         	{
         		return amount;
         	}
         	else
         	{
             	// A null amount returns NullSkip, so it is left out of the output entirely.
             	return SoapPrimitive.NullSkip;
         	}
         }
         if(propertyIndex==1)
         {
         	// eventSpecName is returned as is, with no NullNilElement or NullSkip substitute when
         	// it is null.
         	return eventSpecName;
         }
   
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
         return 2;
     }
     
     /*  (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int, java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
     */
     @SuppressWarnings("rawtypes") 
     public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) 
     {
          
         if(propertyIndex==0)
         {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "amount";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
         if(propertyIndex==1)
         {
             info.type = PropertyInfo.STRING_CLASS;
            info.name = "eventSpecName";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
         }
     }

     // Parcelling part
     protected EventDataDTO(Parcel in) {
         // Fields are read in the same order writeToParcel wrote them, and swapping the order on
         // only one side would mix up the values; null values written by writeValue come back as
         // null.
         amount = (Integer) in.readValue(null);
         eventSpecName = (String) in.readValue(null);
     }

     @Override
     public int describeContents() {
         // No file descriptors are written into the parcel, so the contents flag is 0.
         return 0;
     }

     @Override
     public void writeToParcel(Parcel dest, int flags) {
         dest.writeValue(amount);
         dest.writeValue(eventSpecName);
     }

     /**
      * CREATOR is the static factory Android looks up to rebuild EventDataDTO instances and arrays
      * from a Parcel.
      */
     public static final Parcelable.Creator<EventDataDTO> CREATOR = new Parcelable.Creator<EventDataDTO>() {
         @Override
         public EventDataDTO createFromParcel(Parcel in) {
             return new EventDataDTO(in);
         }

         @Override
         public EventDataDTO[] newArray(int size) {
             return new EventDataDTO[size];
         }
     };
     
     
	
}

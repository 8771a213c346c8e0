/*
 * Converts an event type record (application, icon, id, name and a flag for special attention on
 * dismiss) between a ksoap2 SOAP node and public fields. EventSpecDTO asks the envelope for an
 * instance of this class to fill its eventType property, and when writing it returns this object
 * as a nested value. Reading walks the SoapObject's properties by name and converts text
 * primitives to strings, a Long and a Boolean. Writing goes through getPropertyCount,
 * getPropertyInfo and getProperty, which share the index order 0 to 4 and must change together.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EventTypeDTO extends AttributeContainer implements KvmSerializable 
{
    
    public String application;
    
    public String icon;
    
    /**
     * Starts at 0 and is sent without a null check, so an unset id goes out as 0.
     */
    public Long id = 0L;
    
    public String name;
    
    /**
     * A null value is left out of the message rather than sent as nil, unlike the three string
     * fields.
     */
    public Boolean specialAttentionOnDismiss;
    
    public EventTypeDTO()
    {
    }
    
    /**
     * Fills fields from a response node; a property that is missing, null or has an unknown name
     * leaves the field at its default, and a repeated name keeps the later value.
     */
    public EventTypeDTO(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
    {
        
        super();
        
        if (paramObj == null)
            return;
        // Throws ClassCastException for a value that is not an AttributeContainer; a container
        // that is not a SoapObject fills nothing.
        AttributeContainer inObj=(AttributeContainer)paramObj;
    
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0=0;i0< size;i0++)
            {
                PropertyInfo info=(PropertyInfo)soapObject.getPropertyInfo(i0);
                // Each value is taken either as SoapPrimitive text or as an object already of the
                // field's type; other types are ignored, and a primitive with null text changes
                // nothing.
                Object obj = info.getValue();
                if (info.name.equals("application")) {
                    if (obj!=null) {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                this.application = primitive.toString();
        
                            }
                        }
                        else if (obj instanceof String){
                            this.application = (String)obj;
        
                        }
                    }
                }
                else if (info.name.equals("icon")) {
                    if (obj!=null) {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                this.icon = primitive.toString();
        
                            }
                        }
                        else if (obj instanceof String){
                            this.icon = (String)obj;
        
                        }
                    }
                }
                else if (info.name.equals("id")) {
                    if (obj!=null) {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                // new Long throws NumberFormatException on text that is not a
                                // whole number, such as "7a", and the exception leaves the
                                // constructor; "15" gives 15.
                                this.id = new Long( primitive.toString() );
        
                            }
                        }
                        else if (obj instanceof Long){
                            this.id = (Long)obj;
        
                        }
                    }
                }
                else if (info.name.equals("name")) {
                    if (obj!=null) {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                this.name = primitive.toString();
        
                            }
                        }
                        else if (obj instanceof String){
                            this.name = (String)obj;
        
                        }
                    }
                }
                else if (info.name.equals("specialAttentionOnDismiss")) {
                    if (obj!=null) {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                // Only "true" in any letter case gives true; other text gives
                                // false.
                                this.specialAttentionOnDismiss = new Boolean( primitive.toString() );
        
                            }
                        }
                        else if (obj instanceof Boolean){
                            this.specialAttentionOnDismiss = (Boolean)obj;
        
                        }
                    }
                }
    
            }
        }
    }
    
    /**
     * The index order must match getPropertyInfo; indices outside 0 to 4 return null.
     */
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0){
            if(this.application!=null){
                return this.application;
            }
            else{
                // Null strings are written as nil elements.
                return SoapPrimitive.NullNilElement;
            }
        }
        if(propertyIndex==1){
            if(this.icon!=null){
                return this.icon;
            }
            else{
                return SoapPrimitive.NullNilElement;
            }
        }
        if(propertyIndex==2){
            return this.id;
        }
        if(propertyIndex==3){
            if(this.name!=null){
                return this.name;
            }
            else{
                return SoapPrimitive.NullNilElement;
            }
        }
        if(propertyIndex==4){
            if(this.specialAttentionOnDismiss!=null){
                return this.specialAttentionOnDismiss;
            }
            else{
                // NullSkip leaves the element out of the message.
                return SoapPrimitive.NullSkip;
            }
        }
        return null;
    }
    
    public int getPropertyCount() {
        // Must equal the five indices handled by getProperty and getPropertyInfo.
        return 5;
    }
    
    /**
     * The Hashtable argument is unused, an unknown index leaves info untouched, and all five
     * properties share one namespace.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if(propertyIndex==0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "application";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "icon";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==2){
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "id";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==3){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==4){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "specialAttentionOnDismiss";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
    }
    
    /**
     * Ignores its arguments; the record is filled through the constructor or its public fields.
     */
    public void setProperty(int arg0, Object arg1) {
    }
    
}

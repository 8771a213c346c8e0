/*
 * Holds the subscriber selection of an event specification: an all-assets flag and three id lists
 * for assets, categories and groups. The two-argument constructor reads these by name from a
 * SoapObject; it parses the flag from text and passes each list's raw value, with the envelope, to
 * ArrayOfLong. For writing, getPropertyCount, getPropertyInfo and getProperty describe the same
 * four properties in index order 0 to 3, so the three must change together.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EventSpecSubscribersDTO extends AttributeContainer implements KvmSerializable 
{
    
    /**
     * Defaults to false rather than null, and getProperty returns it unchecked, so an unset flag
     * is sent as false.
     */
    public Boolean allAssets = false;
    
    public ArrayOfLong assetIds;
    
    public ArrayOfLong categoryIds;
    
    public ArrayOfLong groupIds;
    
    public EventSpecSubscribersDTO()
    {
    }
    
    public EventSpecSubscribersDTO(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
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
                Object obj = info.getValue();
                if (info.name.equals("allAssets")) {
                    if (obj!=null) {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                // Text "true" in any letter case gives true; any other text,
                                // including "1", gives false.
                                this.allAssets = new Boolean( primitive.toString() );
        
                            }
                        }
                        else if (obj instanceof Boolean){
                            this.allAssets = (Boolean)obj;
        
                        }
                    }
                }
                else if (info.name.equals("assetIds")) {
                    if (obj!=null) {
                        // ArrayOfLong is built from the raw value and the envelope whatever the
                        // value's type; only a null value leaves the list null.
                        this.assetIds= new ArrayOfLong(obj,__envelope);
        
                    }
                }
                else if (info.name.equals("categoryIds")) {
                    if (obj!=null) {
                        this.categoryIds= new ArrayOfLong(obj,__envelope);
        
                    }
                }
                else if (info.name.equals("groupIds")) {
                    if (obj!=null) {
                        this.groupIds= new ArrayOfLong(obj,__envelope);
        
                    }
                }
    
            }
        }
    }
    
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0){
            return this.allAssets;
        }
        if(propertyIndex==1){
            if(this.assetIds!=null){
                return this.assetIds;
            }
            else{
                // A null list is written as a nil element rather than left out.
                return SoapPrimitive.NullNilElement;
            }
        }
        if(propertyIndex==2){
            if(this.categoryIds!=null){
                return this.categoryIds;
            }
            else{
                return SoapPrimitive.NullNilElement;
            }
        }
        if(propertyIndex==3){
            if(this.groupIds!=null){
                return this.groupIds;
            }
            else{
                return SoapPrimitive.NullNilElement;
            }
        }
        return null;
    }
    
    public int getPropertyCount() {
        // Matches the four indices handled in getProperty and getPropertyInfo.
        return 4;
    }
    
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if(propertyIndex==0){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "allAssets";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==1){
            // The three id lists are declared as vectors, and getProperty returns the ArrayOfLong
            // itself for ksoap2 to write.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "assetIds";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==2){
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "categoryIds";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==3){
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "groupIds";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
    }
    
    /**
     * Ignores its arguments; the record is filled through the constructor or its public fields.
     */
    public void setProperty(int arg0, Object arg1) {
    }
    
}

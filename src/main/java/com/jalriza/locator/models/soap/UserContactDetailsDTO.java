/*
 * Carries up to four contact strings for a user in SOAP messages handled by ksoap2. The SOAP
 * constructor copies received elements into fields by name. getPropertyCount, getPropertyInfo and
 * getProperty expose the same four fields by index 0 to 3 for serialization, so their order must
 * stay aligned. A field is null whenever its element was never received, and setProperty ignores
 * writes.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UserContactDetailsDTO  extends AttributeContainer implements KvmSerializable
{

    public String email;

    public String mobileNumber;

    public String pageNumber;

    public String phoneNumber;

    public UserContactDetailsDTO()
    {
    }

    /**
     * A null node, or one that is not a SoapObject, leaves all four fields null. Element names are
     * compared case-sensitively, unknown names are skipped, and a repeated name lets the later
     * element win.
     */
    public UserContactDetailsDTO(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
         if (soapObject == null)
             return;
         AttributeContainer rootSoap = (AttributeContainer)soapObject;
         if (rootSoap instanceof SoapObject)
         {

             SoapObject rootObj = (SoapObject)rootSoap;

             int size = rootObj.getPropertyCount();

             for (int i=0;i<size;i++)
             {
                 PropertyInfo curProperty = rootObj.getPropertyInfo(i);
                 // The value may be raw SoapPrimitive text or an already-converted String.
                 // Anything else is ignored and the field keeps its previous value.
                 Object obj = curProperty.getValue();
                 if (curProperty.name.equals("email"))
                 {
                     if (obj!= null)
                     {
                         // The check is an exact class match, so a SoapPrimitive subclass falls
                         // through to the String test instead.
                         if (obj.getClass().equals(SoapPrimitive.class)){
                             SoapPrimitive j =(SoapPrimitive) obj;
                             if (j.toString() != null) {
                                 email = j.toString();
                             }
                         }
                         else if (obj instanceof String){
                             email = (String) obj;
                         }
                     }
                 }
                 else if (curProperty.name.equals("mobileNumber"))
                 {
                     if (obj!= null)
                     {
                         if (obj.getClass().equals(SoapPrimitive.class)){
                             SoapPrimitive j =(SoapPrimitive) obj;
                             if (j.toString() != null) {
                                 mobileNumber = j.toString();
                             }
                         }
                         else if (obj instanceof String){
                             mobileNumber = (String) obj;
                         }
                     }
                 }
                 else if (curProperty.name.equals("pageNumber"))
                 {
                     if (obj!= null)
                     {
                         if (obj.getClass().equals(SoapPrimitive.class)){
                             SoapPrimitive j =(SoapPrimitive) obj;
                             if (j.toString() != null) {
                                 pageNumber = j.toString();
                             }
                         }
                         else if (obj instanceof String){
                             pageNumber = (String) obj;
                         }
                     }
                 }
                 else if (curProperty.name.equals("phoneNumber"))
                 {
                     if (obj!= null)
                     {
                         if (obj.getClass().equals(SoapPrimitive.class)){
                             SoapPrimitive j =(SoapPrimitive) obj;
                             if (j.toString() != null) {
                                 phoneNumber = j.toString();
                             }
                         }
                         else if (obj instanceof String){
                             phoneNumber = (String) obj;
                         }
                     }
                 }
             }
         }
    }

    /**
     * Each null field is returned as NullNilElement, unlike TagDTO, which skips some null fields.
     * Any index outside 0 to 3 returns null.
     */
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0)
        {
            if (this.email != null)
            {
                return this.email;
            }
            return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==1)
        {
            if (this.mobileNumber != null)
            {
                return this.mobileNumber;
            }
            return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==2)
        {
            if (this.pageNumber != null)
            {
                return this.pageNumber;
            }
            return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==3)
        {
            if (this.phoneNumber != null)
            {
                return this.phoneNumber;
            }
            return SoapPrimitive.NullNilElement;
        }
        return null;
    }

    /**
     * Must match the indices handled in getProperty and getPropertyInfo; a fifth field would need
     * all three updated, plus the constructor.
     */
    public int getPropertyCount() {
        return 4;
    }

    /**
     * Every entry is declared STRING_CLASS in one shared namespace. The Hashtable argument is
     * unused, and an index outside 0 to 3 leaves propertyInfo unchanged.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo propertyInfo) {
        if(propertyIndex==0)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "email";
            propertyInfo.namespace= "http://security.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==1)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "mobileNumber";
            propertyInfo.namespace= "http://security.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==2)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "pageNumber";
            propertyInfo.namespace= "http://security.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==3)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "phoneNumber";
            propertyInfo.namespace= "http://security.dto.api.mobileview.aeroscout.com";
        }
    }

    /**
     * Writes by index are discarded; fields are filled only by the SOAP constructor or by direct
     * assignment.
     */
    public void setProperty(int arg0, Object arg1) {
        // NOP
    }
}

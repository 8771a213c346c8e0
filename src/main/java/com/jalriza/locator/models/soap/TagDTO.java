/*
 * Holds one tag record that is exchanged with a SOAP service through ksoap2, and lets it move
 * between Android components as a Parcelable. The SOAP constructor walks the incoming SoapObject's
 * properties by name and fills the matching fields. For outgoing serialization, getPropertyCount,
 * getPropertyInfo and getProperty describe the same fourteen fields by index, so all three must
 * agree on the order from 0 (asset) to 13 (version). writeToParcel and the Parcel constructor
 * share a second fixed order, which happens to be the same field sequence. setProperty does
 * nothing, so writing properties back by index never changes a field.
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

public class TagDTO extends AttributeContainer implements KvmSerializable, Parcelable{
    public AssetDTO asset;
    /**
     * These initial values are kept whenever the SOAP input lacks the element, sends it as null,
     * or sends it as a type that no branch below accepts.
     */
    public Enums.BatteryStatusDTO batteryStatus = Enums.BatteryStatusDTO.LOW;
    public Boolean deleted = false;
    public String deviceId;
    public java.util.Date estimatedBatteryReplacementDate;
    /**
     * Starting at 0L means getProperty index 5 has a Long to return even if no id element was ever
     * received.
     */
    public Long id = 0L;
    public Boolean isDuress;
    public Boolean isProtected;
    public java.util.Date lastBatteryReplacementDate;
    public Boolean populated;
    public Float remainingBatteryCapacity;
    public String tagClassification;
    public Enums.TagTypeDTO tagType = Enums.TagTypeDTO.ACTIVE;
    /**
     * Like id and deleted, this starts non-null because getProperty returns it without a null
     * check.
     */
    public Integer version = 0;

    public TagDTO()
    {
    }

    /**
     * Builds the DTO from a decoded SOAP node. A null node leaves every field at its initializer,
     * and so does an AttributeContainer that is not a SoapObject. An argument that is not an
     * AttributeContainer at all makes the cast throw ClassCastException. Elements are matched by
     * exact, case-sensitive name, and unknown names are skipped. If a name repeats, the later
     * element overwrites the earlier value.
     */
    public TagDTO(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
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
                 // Each value arrives either as raw SoapPrimitive text, which is parsed here, or
                 // already typed by the envelope, which is copied as is. Any other runtime type
                 // leaves the field unchanged.
                 PropertyInfo curProperty = rootObj.getPropertyInfo(i); 
                 Object obj = curProperty.getValue();
                 if (curProperty.name.equals("asset"))
                 {
                     if (obj!= null)
                     {
                     // Converting the nested asset element is left to the envelope, which is asked
                     // for an AssetDTO instance.
                     asset = (AssetDTO) envelope.get(obj, AssetDTO.class, false);
                     }
                 }
                 else if (curProperty.name.equals("batteryStatus"))
                 {
                     if (obj!= null)
                     {
                         // The test is an exact class comparison, not instanceof, so a subclass of
                         // SoapPrimitive skips this branch and reaches the typed check below.
                         if (obj.getClass().equals(SoapPrimitive.class)){
                             SoapPrimitive j =(SoapPrimitive) obj;
                             if (j.toString() != null) {
                                 // Turning text into the enum is delegated to fromString, so what
                                 // happens with unrecognised text depends on that method.
                                 batteryStatus = (Enums.BatteryStatusDTO) Enums.BatteryStatusDTO.fromString(j.toString());
                             }
                         }
                         else if (obj instanceof Enums.BatteryStatusDTO){
                             batteryStatus = (Enums.BatteryStatusDTO) obj;
                         }
                     }
                 }
                 else if (curProperty.name.equals("deleted"))
                 {
                     if (obj!= null)
                     {
                         if (obj.getClass().equals(SoapPrimitive.class)){
                             SoapPrimitive j =(SoapPrimitive) obj;
                             if (j.toString() != null) {
                                 // Boolean.valueOf returns true only for "true" in any letter
                                 // case. For example, "TRUE" gives true, while "1" or "yes" gives
                                 // false without an error.
                                 deleted = Boolean.valueOf(j.toString());
                             }
                         }
                         else if (obj instanceof Boolean){
                             deleted = (Boolean) obj;
                         }
                     }
                 }
                 else if (curProperty.name.equals("deviceId"))
                 {
                     if (obj!= null)
                     {
                         if (obj.getClass().equals(SoapPrimitive.class)){
                             SoapPrimitive j =(SoapPrimitive) obj;
                             if (j.toString() != null) {
                                 deviceId = j.toString();
                             }
                         }
                         else if (obj instanceof String){
                             deviceId = (String) obj;
                         }
                     }
                 }
                 else if (curProperty.name.equals("estimatedBatteryReplacementDate"))
                 {
                     if (obj!= null)
                     {
                         if (obj.getClass().equals(SoapPrimitive.class)){
                             SoapPrimitive j =(SoapPrimitive) obj;
                             if (j.toString() != null) {
                                 // Dates arrive as text and are converted by
                                 // Helper.ConvertFromWebService, whose result is cast to Date.
                                 // getProperty turns them back into text with
                                 // Helper.getDateTimeFormat, so the two helpers must agree on the
                                 // format.
                                 estimatedBatteryReplacementDate = (java.util.Date) Helper.ConvertFromWebService(j.toString());
                             }
                         }
                         else if (obj instanceof java.util.Date){
                             estimatedBatteryReplacementDate = (java.util.Date) obj;
                         }
                     }
                 }
                 else if (curProperty.name.equals("id"))
                 {
                     if (obj!= null)
                     {
                         if (obj.getClass().equals(SoapPrimitive.class)){
                             SoapPrimitive j =(SoapPrimitive) obj;
                             if (j.toString() != null) {
                                 // Long.valueOf throws NumberFormatException for text such as
                                 // "12a" or "", and that aborts the whole constructor, leaving the
                                 // remaining elements unread.
                                 id = Long.valueOf(j.toString());
                             }
                         }
                         else if (obj instanceof Long){
                             id = (Long) obj;
                         }
                     }
                 }
                 else if (curProperty.name.equals("isDuress"))
                 {
                     if (obj!= null)
                     {
                         if (obj.getClass().equals(SoapPrimitive.class)){
                             SoapPrimitive j =(SoapPrimitive) obj;
                             if (j.toString() != null) {
                                 isDuress = Boolean.valueOf(j.toString());
                             }
                         }
                         else if (obj instanceof Boolean){
                             isDuress = (Boolean) obj;
                         }
                     }
                 }
                 else if (curProperty.name.equals("isProtected"))
                 {
                     if (obj!= null)
                     {
                         if (obj.getClass().equals(SoapPrimitive.class)){
                             SoapPrimitive j =(SoapPrimitive) obj;
                             if (j.toString() != null) {
                                 isProtected = Boolean.valueOf(j.toString());
                             }
                         }
                         else if (obj instanceof Boolean){
                             isProtected = (Boolean) obj;
                         }
                     }
                 }
                 else if (curProperty.name.equals("lastBatteryReplacementDate"))
                 {
                     if (obj!= null)
                     {
                         if (obj.getClass().equals(SoapPrimitive.class)){
                             SoapPrimitive j =(SoapPrimitive) obj;
                             if (j.toString() != null) {
                                 lastBatteryReplacementDate = (java.util.Date) Helper.ConvertFromWebService(j.toString());
                             }
                         }
                         else if (obj instanceof java.util.Date){
                             lastBatteryReplacementDate = (java.util.Date) obj;
                         }
                     }
                 }
                 else if (curProperty.name.equals("populated"))
                 {
                     if (obj!= null)
                     {
                         if (obj.getClass().equals(SoapPrimitive.class)){
                             SoapPrimitive j =(SoapPrimitive) obj;
                             if (j.toString() != null) {
                                 populated = Boolean.valueOf(j.toString());
                             }
                         }
                         else if (obj instanceof Boolean){
                             populated = (Boolean) obj;
                         }
                     }
                 }
                 else if (curProperty.name.equals("remainingBatteryCapacity"))
                 {
                     if (obj!= null)
                     {
                         if (obj.getClass().equals(SoapPrimitive.class)){
                             SoapPrimitive j =(SoapPrimitive) obj;
                             if (j.toString() != null) {
                                 // Float.valueOf accepts decimal text such as "3.5", and also
                                 // "NaN" and "Infinity". Other text throws NumberFormatException.
                                 remainingBatteryCapacity = Float.valueOf(j.toString());
                             }
                         }
                         else if (obj instanceof Float){
                             remainingBatteryCapacity = (Float) obj;
                         }
                     }
                 }
                 else if (curProperty.name.equals("tagClassification"))
                 {
                     if (obj!= null)
                     {
                         if (obj.getClass().equals(SoapPrimitive.class)){
                             SoapPrimitive j =(SoapPrimitive) obj;
                             if (j.toString() != null) {
                                 tagClassification = j.toString();
                             }
                         }
                         else if (obj instanceof String){
                             tagClassification = (String) obj;
                         }
                     }
                 }
                 else if (curProperty.name.equals("tagType"))
                 {
                     if (obj!= null)
                     {
                         if (obj.getClass().equals(SoapPrimitive.class)){
                             SoapPrimitive j =(SoapPrimitive) obj;
                             if (j.toString() != null) {
                                 tagType = (Enums.TagTypeDTO) Enums.TagTypeDTO.fromString(j.toString());
                             }
                         }
                         else if (obj instanceof Enums.TagTypeDTO){
                             tagType = (Enums.TagTypeDTO) obj;
                         }
                     }
                 }
                 else if (curProperty.name.equals("version"))
                 {
                     if (obj!= null)
                     {
                         if (obj.getClass().equals(SoapPrimitive.class)){
                             SoapPrimitive j =(SoapPrimitive) obj;
                             if (j.toString() != null) {
                                 // parseInt rejects out-of-range text: "2147483648" throws
                                 // NumberFormatException instead of wrapping to a negative number.
                                 version = Integer.parseInt(j.toString());
                             }
                         }
                         else if (obj instanceof Integer){
                             version = (Integer) obj;
                         }
                     }
                 }
             }
         }   
    }

    /**
     * Returns the value sent for each index. A null field becomes one of two ksoap2 marker
     * constants. NullNilElement is used for asset, deviceId, both dates, populated and
     * remainingBatteryCapacity. NullSkip is used for batteryStatus, isDuress, isProtected,
     * tagClassification and tagType. Any index outside 0 to 13 returns null.
     */
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0)
        {
            if (this.asset != null)
            {
                return this.asset;
            }
            return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==1)
        {
            if (this.batteryStatus != null)
            {
                // Enums are sent as their toString text, which is why getPropertyInfo declares
                // index 1 as STRING_CLASS.
                return this.batteryStatus.toString();
            }
            return SoapPrimitive.NullSkip;
        }
        if(propertyIndex==2)
        {
            // deleted, id and version have no null check and rely on their initializers. Because
            // the fields are public, a caller or the Parcel constructor can still leave them null.
            return this.deleted;
        }
        if(propertyIndex==3)
        {
            if (this.deviceId != null)
            {
                return this.deviceId;
            }
            return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==4)
        {
            if (this.estimatedBatteryReplacementDate != null)
            {
                // The date is formatted to text here, which matches the STRING_CLASS type declared
                // for index 4.
                return Helper.getDateTimeFormat().format(this.estimatedBatteryReplacementDate);
            }
            return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==5)
        {
            return this.id;
        }
        if(propertyIndex==6)
        {
            if (this.isDuress != null)
            {
                return this.isDuress;
            }
            return SoapPrimitive.NullSkip;
        }
        if(propertyIndex==7)
        {
            if (this.isProtected != null)
            {
                return this.isProtected;
            }
            return SoapPrimitive.NullSkip;
        }
        if(propertyIndex==8)
        {
            if (this.lastBatteryReplacementDate != null)
            {
                return Helper.getDateTimeFormat().format(this.lastBatteryReplacementDate);
            }
            return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==9)
        {
            if (this.populated != null)
            {
                return this.populated;
            }
            return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==10)
        {
            if (this.remainingBatteryCapacity != null)
            {
                return this.remainingBatteryCapacity;
            }
            return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==11)
        {
            if (this.tagClassification != null)
            {
                return this.tagClassification;
            }
            return SoapPrimitive.NullSkip;
        }
        if(propertyIndex==12)
        {
            if (this.tagType != null)
            {
                return this.tagType.toString();
            }
            return SoapPrimitive.NullSkip;
        }
        if(propertyIndex==13)
        {
            return this.version;
        }
        return null;
    }

    /**
     * Must equal the number of indices handled by getProperty and getPropertyInfo. Adding a field
     * means changing all three, the SOAP constructor and both Parcel methods.
     */
    public int getPropertyCount() {
        return 14;
    }

    /**
     * Fills the caller's PropertyInfo with the type, element name and namespace for one index. All
     * fourteen entries use the same namespace. The Hashtable argument is not read, and an index
     * outside 0 to 13 leaves propertyInfo untouched.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo propertyInfo) {
        if(propertyIndex==0)
        {
            // Declaring asset with its own class, not a primitive constant, lets the serializer
            // handle it as a nested complex object.
            propertyInfo.type = AssetDTO.class;
            propertyInfo.name = "asset";
            propertyInfo.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==1)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "batteryStatus";
            propertyInfo.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==2)
        {
            propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
            propertyInfo.name = "deleted";
            propertyInfo.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==3)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "deviceId";
            propertyInfo.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==4)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "estimatedBatteryReplacementDate";
            propertyInfo.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==5)
        {
            propertyInfo.type = PropertyInfo.LONG_CLASS;
            propertyInfo.name = "id";
            propertyInfo.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==6)
        {
            propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
            propertyInfo.name = "isDuress";
            propertyInfo.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==7)
        {
            propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
            propertyInfo.name = "isProtected";
            propertyInfo.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==8)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "lastBatteryReplacementDate";
            propertyInfo.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==9)
        {
            propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
            propertyInfo.name = "populated";
            propertyInfo.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==10)
        {
            // This is the only entry typed with a plain class literal rather than a PropertyInfo
            // constant.
            propertyInfo.type = Float.class;
            propertyInfo.name = "remainingBatteryCapacity";
            propertyInfo.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==11)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "tagClassification";
            propertyInfo.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==12)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "tagType";
            propertyInfo.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==13)
        {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "version";
            propertyInfo.namespace= "http://asset.dto.api.mobileview.aeroscout.com";
        }
    }

    /**
     * Writing by index is ignored; incoming data is read only through the SOAP constructor.
     */
    public void setProperty(int arg0, Object arg1) {
        // NOP
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // writeValue records a type tag with each value, so null and boxed values read back as
        // themselves. Any reordering here must be matched in the Parcel constructor.
        parcel.writeValue(asset);
        parcel.writeValue(batteryStatus);
        parcel.writeValue(deleted);
        parcel.writeValue(deviceId);
        parcel.writeValue(estimatedBatteryReplacementDate);
        parcel.writeValue(id);
        parcel.writeValue(isDuress);
        parcel.writeValue(isProtected);
        parcel.writeValue(lastBatteryReplacementDate);
        parcel.writeValue(populated);
        parcel.writeValue(remainingBatteryCapacity);
        parcel.writeValue(tagClassification);
        parcel.writeValue(tagType);
        parcel.writeValue(version);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and to size arrays, when a TagDTO
     * is unparcelled.
     */
    public static final Parcelable.Creator<TagDTO> CREATOR = new Parcelable.Creator<TagDTO>() {
        @Override
        public TagDTO createFromParcel(Parcel in) {
            return new TagDTO(in);
        }

        @Override
        public TagDTO[] newArray(int size) {
            return new TagDTO[size];
        }
    };

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. A mismatch would cast a
     * value of one field into another and fail with ClassCastException or store the wrong data.
     */
    protected TagDTO(Parcel in) {
        // The nested asset is read with this class's class loader, while every other field passes
        // a null loader.
        asset = (AssetDTO) in.readValue(getClass().getClassLoader());
        batteryStatus = (Enums.BatteryStatusDTO) in.readValue(null);
        deleted = (Boolean) in.readValue(null);
        deviceId = (String) in.readValue(null);
        estimatedBatteryReplacementDate = (java.util.Date) in.readValue(null);
        id = (Long) in.readValue(null);
        isDuress = (Boolean) in.readValue(null);
        isProtected = (Boolean) in.readValue(null);
        lastBatteryReplacementDate = (java.util.Date) in.readValue(null);
        populated = (Boolean) in.readValue(null);
        remainingBatteryCapacity = (Float) in.readValue(null);
        tagClassification = (String) in.readValue(null);
        tagType = (Enums.TagTypeDTO) in.readValue(null);
        version = (Integer) in.readValue(null);
    }
}

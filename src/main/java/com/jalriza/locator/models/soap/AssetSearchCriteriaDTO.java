/*
 * Holds the filter values for an asset search and converts them in both directions: to and from
 * the ksoap2 SOAP object model, and to and from an Android Parcel. On the way out, the ksoap2
 * serializer reads getPropertyCount (17), then calls getPropertyInfo and getProperty with the same
 * index for each property, so both methods must map each index to the same field. On the way in,
 * the envelope constructor walks a SoapObject's children by element name and fills the matching
 * fields. writeToParcel and the Parcel constructor move the same 17 fields in one fixed order, and
 * the two must share it.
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

/**
 * Every field is a nullable object or wrapper, and null means the criterion is unset. When
 * sending, getProperty decides whether a null is written as a nil element or left out. When
 * reading, a field whose element is absent from the reply stays null.
 */
public class AssetSearchCriteriaDTO extends AttributeContainer implements KvmSerializable, Parcelable {

    /**
     * Sent as its toString text, matching the STRING_CLASS type declared for index 0, and read
     * back through Enums.ActivityStatusDTO.fromString, so the wire value is a plain string.
     */
    public Enums.ActivityStatusDTO activityStatus;

    public String applicationId;

    public Long areaId;

    public Long assetBusinessStatusId;

    /**
     * Declared VECTOR_CLASS when sent, and built from the reply by its own envelope constructor,
     * like the three ArrayOfLong fields below.
     */
    public ArrayOfAssetCustomPropertyDTO assetCustomProperties;

    /**
     * One of only two criteria that are left out of the request when null instead of being sent as
     * a nil element; see index 5 in getProperty.
     */
    public String assetProtectionStatus;

    public ArrayOfLong categoryIds;

    public ArrayOfLong departmentIds;

    public String description;

    public ArrayOfLong groupIds;

    /**
     * The other criterion that is skipped rather than sent as nil when null (index 10). When read
     * from text, it follows Boolean.valueOf rules.
     */
    public Boolean isProtected;

    public Long mapId;

    public String name;

    public String searchInAny;

    public String serialNo;

    public String tagDeviceId;

    public Long zoneId;

    @Override
    public Object getProperty(int propertyIndex){
        if(propertyIndex ==0){
            if(activityStatus!=null){
                // The enum is converted to text here instead of being returned as is, because
                // index 0 is declared as a string property.
                return activityStatus.toString();
            }else
                return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex ==1){
            if(applicationId!=null){
                return applicationId;
            }else
                return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex ==2){
            if(areaId!=null){
                return areaId;
            }else
                return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex ==3){
            if(assetBusinessStatusId!=null){
                return assetBusinessStatusId;
            }else
                return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex ==4){
            if(assetCustomProperties!=null){
                return assetCustomProperties;
            }else
                return SoapPrimitive.NullNilElement;
        }
        // Unlike most indices, a null here yields NullSkip, so no element at all is written for
        // assetProtectionStatus.
        if(propertyIndex ==5){
            if(assetProtectionStatus!=null){
                return assetProtectionStatus;
            }else
                return SoapPrimitive.NullSkip;
        }
        if(propertyIndex ==6){
            if(categoryIds!=null){
                return categoryIds;
            }else
                return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex ==7){
            if(departmentIds!=null){
                return departmentIds;
            }else
                return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex ==8){
            if(description!=null){
                return description;
            }else
                return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex ==9){
            if(groupIds!=null){
                return groupIds;
            }else
                return SoapPrimitive.NullNilElement;
        }
        // As with index 5, a null isProtected is omitted from the request instead of being written
        // as nil.
        if(propertyIndex ==10){
            if(isProtected!=null){
                return isProtected;
            }else
                return SoapPrimitive.NullSkip;
        }
        if(propertyIndex ==11){
            if(mapId!=null){
                return mapId;
            }else
                return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex ==12){
            if(name!=null){
                return name;
            }else
                return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex ==13){
            if(searchInAny!=null){
                return searchInAny;
            }else
                return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex ==14){
            if(serialNo!=null){
                return serialNo;
            }else
                return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex ==15){
            if(tagDeviceId!=null){
                return tagDeviceId;
            }else
                return SoapPrimitive.NullNilElement;
        }
        if(propertyIndex ==16){
            if(zoneId!=null){
                return zoneId;
            }else
                return SoapPrimitive.NullNilElement;
        }
        // Reached only for an index outside 0 to 16, which the serializer does not request as long
        // as getPropertyCount stays at 17.
        return null;
    }
    @Override
    public int getPropertyCount() {
        return 17;
    }

    /**
     * Fills the caller's info with the type, element name and namespace for one index. All
     * properties share the same namespace string. An index outside 0 to 16 leaves info untouched.
     * The name set here is also the name the envelope constructor matches when reading a reply, so
     * renaming it on only one side breaks the round trip.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int propertyIndex, Hashtable properties,PropertyInfo info) {
        if(propertyIndex==0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "activityStatus";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "applicationId";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==2) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "areaId";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==3) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "assetBusinessStatusId";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==4) {
            // The array-backed criteria are declared VECTOR_CLASS so the serializer treats the
            // value as a list of child elements rather than a single scalar.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "assetCustomProperties";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==5) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "assetProtectionStatus";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==6) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "categoryIds";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==7) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "departmentIds";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==8) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "description";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==9) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "groupIds";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==10) {
            // Declared as a boolean; a null value never reaches this type, because getProperty
            // returns NullSkip for index 10.
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "isProtected";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==11) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "mapId";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==12) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==13) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "searchInAny";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==14) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "serialNo";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==15) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "tagDeviceId";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==16) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "zoneId";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }
    /**
     * Leaves every criterion null; the fields are public so they can be assigned directly before
     * sending.
     */
    public AssetSearchCriteriaDTO()
    {
    }
    /**
     * Builds the object from a parsed SOAP node. A null input returns at once and leaves every
     * field null. The input is first cast to AttributeContainer, so any other type throws
     * ClassCastException. An AttributeContainer that is not a SoapObject is accepted but leaves
     * all fields null.
     */
    public AssetSearchCriteriaDTO(Object input, ExtendedSoapSerializationEnvelope envelope)
    {
        if (input == null)
            return;
        AttributeContainer inObj=(AttributeContainer)input;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            // Children are matched by element name, not by position, so their order in the reply
            // does not matter. An unknown name is ignored, and if a name appears twice, the later
            // child overwrites the earlier value.
            for (int i0=0;i0< size;i0++)
            {
                PropertyInfo info=soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("activityStatus"))
                {
                    if (obj!= null)
                    {
                        // The exact-class check means a SoapPrimitive subclass is not read as
                        // text. It falls through to the instanceof test, fails it, and leaves the
                        // field unset.
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if (primitive.toString() != null)
                            {
                                // fromString receives the raw element text, and whatever it
                                // returns is stored.
                                this.activityStatus = Enums.ActivityStatusDTO.fromString(primitive.toString());
                            }
                        }
                        else if (obj instanceof Enums.ActivityStatusDTO){
                            this.activityStatus = (Enums.ActivityStatusDTO)obj;
                        }
                    }
                }
                else if (info.name.equals("applicationId"))
                {
                    if (obj!= null)
                    {
                        // Text elements are stored exactly as received, with no trimming or case
                        // change.
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                this.applicationId = primitive.toString();
                            }
                        }
                        else if (obj instanceof String){
                            this.applicationId = (String)obj;
                        }
                    }
                }
                else if (info.name.equals("areaId"))
                {
                    if (obj!= null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                // Long.valueOf throws NumberFormatException for text that is not a
                                // whole number, for example "12.5" or "abc". The exception escapes
                                // the constructor, so no object is produced.
                                this.areaId = Long.valueOf(primitive.toString());
                            }
                        }
                        else if (obj instanceof Long){
                            this.areaId = (Long)obj;
                        }
                    }
                }
                else if (info.name.equals("assetBusinessStatusId"))
                {
                    if (obj!= null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                this.assetBusinessStatusId = Long.valueOf(primitive.toString());
                            }
                        }
                        else if (obj instanceof Long){
                            this.assetBusinessStatusId = (Long)obj;
                        }
                    }
                }
                else if (info.name.equals("assetCustomProperties"))
                {
                    if (obj!= null)
                    {
                        // The element is passed whole, together with the envelope, to the array
                        // type's own constructor, which parses the children.
                        this.assetCustomProperties = new ArrayOfAssetCustomPropertyDTO(obj,envelope);
                    }
                }
                else if (info.name.equals("assetProtectionStatus"))
                {
                    if (obj!= null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if (primitive.toString() != null)
                            {
                                this.assetProtectionStatus = primitive.toString();
                            }
                        }
                        else if (obj instanceof String){
                            this.assetProtectionStatus = (String)obj;
                        }
                    }
                }
                else if (info.name.equals("categoryIds"))
                {
                    if (obj!= null)
                    {
                        // The three ID lists each get a separate ArrayOfLong built from their own
                        // element, so they never share an instance.
                        this.categoryIds = new ArrayOfLong(obj,envelope);
                    }
                }
                else if (info.name.equals("departmentIds"))
                {
                    if (obj!= null)
                    {
                        this.departmentIds = new ArrayOfLong(obj,envelope);
                    }
                }
                else if (info.name.equals("description"))
                {
                    if (obj!= null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                this.description = primitive.toString();
                            }
                        }
                        else if (obj instanceof String){
                            this.description = (String)obj;
                        }
                    }
                }
                else if (info.name.equals("groupIds"))
                {
                    if (obj!= null)
                    {
                        this.groupIds = new ArrayOfLong(obj,envelope);
                    }
                }
                else if (info.name.equals("isProtected"))
                {
                    if (obj!= null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if (primitive.toString() != null)
                            {
                                // Boolean.valueOf gives true only for the text true in any letter
                                // case, so "TRUE" becomes true, while "1" or "yes" becomes false
                                // rather than raising an error.
                                this.isProtected = Boolean.valueOf(primitive.toString());
                            }
                        }
                        else if (obj instanceof Boolean){
                            this.isProtected = (Boolean)obj;
                        }
                    }
                }
                else if (info.name.equals("mapId"))
                {
                    if (obj!= null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                this.mapId = Long.valueOf(primitive.toString());
                            }
                        }
                        else if (obj instanceof Long){
                            this.mapId = (Long)obj;
                        }
                    }
                }
                else if (info.name.equals("name"))
                {
                    if (obj!= null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if (primitive.toString() != null)
                            {
                                this.name = primitive.toString();
                            }
                        }
                        else if (obj instanceof String){
                            this.name = (String)obj;
                        }
                    }
                }
                else if (info.name.equals("searchInAny"))
                {
                    if (obj!= null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if (primitive.toString() != null)
                            {
                                this.searchInAny = primitive.toString();
                            }
                        }
                        else if (obj instanceof String){
                            this.searchInAny = (String)obj;
                        }
                    }
                }
                else if (info.name.equals("serialNo"))
                {
                    if (obj!= null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if (primitive.toString() != null)
                            {
                                this.serialNo = primitive.toString();
                            }
                        }
                        else if (obj instanceof String){
                            this.serialNo = (String)obj;
                        }
                    }
                }
                else if (info.name.equals("tagDeviceId"))
                {
                    if (obj!= null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if (primitive.toString() != null)
                            {
                                this.tagDeviceId = primitive.toString();
                            }
                        }
                        else if (obj instanceof String){
                            this.tagDeviceId = (String)obj;
                        }
                    }
                }
                else if (info.name.equals("zoneId"))
                {
                    if (obj!= null)
                    {
                        // zoneId is parsed under the same rules as areaId, including the
                        // NumberFormatException on non-numeric text.
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if (primitive.toString() != null)
                            {
                                this.zoneId = Long.valueOf(primitive.toString());
                            }
                        }
                        else if (obj instanceof Long){
                            this.zoneId = (Long)obj;
                        }
                    }
                }
            }
        }
    }
    /**
     * Returns 0, which reports no special objects such as file descriptors in the flattened form.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 17 fields with writeValue, which tags each value with its type so that nulls come
     * back as null. The flags argument is not used. The order here must match the reads in the
     * Parcel constructor exactly, because a Parcel carries no field names. For example, swapping
     * areaId and assetBusinessStatusId on only one side would silently exchange the two IDs after
     * unparcelling.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(activityStatus);
        out.writeValue(applicationId);
        out.writeValue(areaId);
        out.writeValue(assetBusinessStatusId);
        out.writeValue(assetCustomProperties);
        out.writeValue(assetProtectionStatus);
        out.writeValue(categoryIds);
        out.writeValue(departmentIds);
        out.writeValue(description);
        out.writeValue(groupIds);
        out.writeValue(isProtected);
        out.writeValue(mapId);
        out.writeValue(name);
        out.writeValue(searchInAny);
        out.writeValue(serialNo);
        out.writeValue(tagDeviceId);
        out.writeValue(zoneId);
    }

    /**
     * Android uses this static CREATOR, which Parcelable requires, to rebuild single instances and
     * arrays from a Parcel. Both methods delegate to the constructor and array allocation below.
     */
    public static final Parcelable.Creator<AssetSearchCriteriaDTO> CREATOR = new Parcelable.Creator<AssetSearchCriteriaDTO>() {
        public AssetSearchCriteriaDTO createFromParcel(Parcel in) {
            return new AssetSearchCriteriaDTO(in);
        }

        public AssetSearchCriteriaDTO[] newArray(int size) {
            return new AssetSearchCriteriaDTO[size];
        }
    };

    /**
     * Reads the values back in the same order writeToParcel wrote them. Strings, numbers, booleans
     * and the enum are read with a null class loader. The nested array types are read with this
     * class's loader so their classes can be found. Each cast throws ClassCastException if the
     * parcel holds a value of a different type at that position.
     */
    protected AssetSearchCriteriaDTO(Parcel in) {
        activityStatus = (Enums.ActivityStatusDTO)in.readValue(null);
        applicationId = (String)in.readValue(null);
        areaId = (Long)in.readValue(null);
        assetBusinessStatusId = (Long)in.readValue(null);
        // This and the other array-typed reads must stay at the same positions as the matching
        // writeValue calls, or every later field in the sequence is read from the wrong slot.
        assetCustomProperties = (ArrayOfAssetCustomPropertyDTO)in.readValue(getClass().getClassLoader());
        assetProtectionStatus = (String)in.readValue(null);
        categoryIds = (ArrayOfLong)in.readValue(getClass().getClassLoader());
        departmentIds = (ArrayOfLong)in.readValue(getClass().getClassLoader());
        description = (String)in.readValue(null);
        groupIds = (ArrayOfLong)in.readValue(getClass().getClassLoader());
        isProtected = (Boolean)in.readValue(null);
        mapId = (Long)in.readValue(null);
        name = (String)in.readValue(null);
        searchInAny = (String)in.readValue(null);
        serialNo = (String)in.readValue(null);
        tagDeviceId = (String)in.readValue(null);
        // zoneId is read last; a field added to the class must be appended at the same position
        // here and in writeToParcel.
        zoneId = (Long)in.readValue(null);
    }
}

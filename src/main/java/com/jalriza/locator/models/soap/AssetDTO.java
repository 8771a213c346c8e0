/*
 * Maps an asset record between three forms: the property tree of a ksoap2 SOAP response, the
 * indexed property list that ksoap2 reads when it writes a request, and an Android Parcel. The
 * SOAP constructor walks the response's properties by name. Scalars are parsed from their text,
 * and nested objects and lists are handed to the envelope or to wrapper constructors. For output,
 * getPropertyCount, getPropertyInfo and getProperty share one index scheme from 0 to 20, which the
 * serializer pairs by index to get each element's name, namespace, type and value. writeToParcel
 * and the Parcel constructor move the same 21 fields in one fixed order, so the two must stay
 * aligned.
 */
package com.jalriza.locator.models.soap;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Hashtable;

import org.kobjects.base64.Base64;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Each field has a fixed SOAP index equal to its position in the declaration order. The
 * constructor, getProperty, getPropertyInfo, writeToParcel and the Parcel constructor all list the
 * fields in that same order, so adding or moving a field means changing all five together with the
 * count.
 */
public class AssetDTO extends AttributeContainer implements KvmSerializable, Parcelable {

    /**
     * Stays ACTIVE when the response has no activityStatus element, when its value is null, or
     * when the source itself is null.
     */
    public Enums.ActivityStatusDTO activityStatus = Enums.ActivityStatusDTO.ACTIVE;
    public String applicationId;
    public AssetBusinessStatusDTO assetBusinessStatus;
    public String assetProtectionStatus;
    public ArrayOfTagDTO attachedTags;
    public ArrayOfCategoryDTO categories;
    public Date createdDate;
    public ArrayOfAssetCustomPropertyDTO customProperties;
    /**
     * These defaults for deleted, id and version matter because getProperty returns these three
     * fields as they are, with no nil or skip marker.
     */
    public Boolean deleted = false;
    public ArrayOfDepartmentDTO departments;
    public String description;
    public ArrayOfGroupDTO groups;
    public Long id = 0L;
    /**
     * Held as raw bytes, filled from the response through Helper.getBinary and sent back as Base64
     * text.
     */
    public byte[] image;
    public Boolean isProtected;
    public Date modifiedDate;
    public String name;
    public Boolean populated;
    public CategoryDTO primaryCategory;
    public String serialNo;
    public Integer version = 0;

    public AssetDTO() {
    }

    // Fills the fields from a SOAP response; properties with unknown names are ignored.
    public AssetDTO(Object source, ExtendedSoapSerializationEnvelope envelope) {
        // With a null source the constructor returns at once, so the object keeps the same
        // defaults as the no-argument constructor.
        if (source == null)
            return;
        // A source that is not an AttributeContainer throws ClassCastException here. A container
        // that is not a SoapObject, such as a bare SoapPrimitive, passes the cast but fills
        // nothing.
        AttributeContainer container = (AttributeContainer) source;
        if (container instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) container;
            int propertyCount = soapObject.getPropertyCount();
            // Properties are read in the order they appear in the response. If a name occurs
            // twice, the later value overwrites the earlier one.
            for (int index = 0; index < propertyCount; index++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(index);
                Object value = propertyInfo.getValue();
                String propertyName = propertyInfo.name;
                if (propertyName.equals(
                        "activityStatus")) {
                    // A null value is skipped, so the field keeps its default or any value set
                    // earlier in the loop.
                    if (value == null)

                        continue;
                    // Tests for the exact class, so a subclass of SoapPrimitive falls through to
                    // the instanceof test below. Primitive text goes to
                    // Enums.ActivityStatusDTO.fromString; a value that is already the enum is
                    // stored as it is; any other type is ignored.
                    if (value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null)
                            this.activityStatus = Enums.ActivityStatusDTO.fromString(primitive.toString());
                        continue;
                    }
                    if (!(value instanceof Enums.ActivityStatusDTO))
                        continue;
                    this.activityStatus = ((Enums.ActivityStatusDTO) value);
                } else if (propertyName.equals(
                        "applicationId")) {
                    if (value == null)

                        continue;
                    if (value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null)
                            this.applicationId = primitive.toString();
                        continue;
                    }
                    // Same scheme as the other text fields: primitive text is taken as is, an
                    // existing String is kept, and any other type leaves the field unchanged.
                    if (!(value instanceof String))
                        continue;
                    this.applicationId = ((String) value);
                } else if (propertyName.equals(
                        "assetBusinessStatus")) {
                    if (value == null)

                        continue;
                    // Nested objects are not parsed here; the envelope turns the raw value into an
                    // AssetBusinessStatusDTO, and the result is cast to that class.
                    this.assetBusinessStatus = ((AssetBusinessStatusDTO) envelope.get(value, AssetBusinessStatusDTO.class, false));
                } else if (propertyName.equals(
                        "assetProtectionStatus")) {
                    if (value == null)

                        continue;
                    if (value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null)
                            this.assetProtectionStatus = primitive.toString();
                        continue;
                    }
                    if (!(value instanceof String))
                        continue;
                    this.assetProtectionStatus = ((String) value);
                } else if (propertyName.equals(
                        "attachedTags")) {
                    if (value == null)

                        continue;
                    // Each list property is turned into its wrapper by passing the raw value and
                    // the same envelope to the wrapper's constructor, which does the
                    // element-by-element parsing.
                    this.attachedTags = new ArrayOfTagDTO(value, envelope);
                } else if (propertyName.equals(
                        "categories")) {
                    if (value == null)

                        continue;
                    this.categories = new ArrayOfCategoryDTO(value, envelope);
                } else if (propertyName.equals(
                        "createdDate")) {
                    if (value == null)

                        continue;
                    if (value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null)
                            this.createdDate = Helper.ConvertFromWebService(primitive.toString());
                        continue;
                    }
                    if (!(value instanceof Date))
                        continue;
                    this.createdDate = ((Date) value);
                } else if (propertyName.equals(
                        "customProperties")) {
                    if (value == null)

                        continue;
                    this.customProperties = new ArrayOfAssetCustomPropertyDTO(value, envelope);
                } else if (propertyName.equals(
                        "deleted")) {
                    if (value == null)

                        continue;
                    if (value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null)
                            this.deleted = Boolean.valueOf(Boolean.parseBoolean(primitive.toString()));
                        continue;
                    }
                    if (!(value instanceof Boolean))
                        continue;
                    this.deleted = ((Boolean) value);
                } else if (propertyName.equals(
                        "departments")) {
                    if (value == null)

                        continue;
                    this.departments = new ArrayOfDepartmentDTO(value, envelope);
                } else if (propertyName.equals(
                        "description")) {
                    if (value == null)

                        continue;
                    if (value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null)
                            this.description = primitive.toString();
                        continue;
                    }
                    if (!(value instanceof String))
                        continue;
                    this.description = ((String) value);
                } else if (propertyName.equals(
                        "groups")) {
                    if (value == null)

                        continue;
                    this.groups = new ArrayOfGroupDTO(value, envelope);
                } else if (propertyName.equals(
                        "id")) {
                    if (value == null)

                        continue;
                    if (value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null)
                            this.id = Long.valueOf(Long.parseLong(primitive.toString()));
                        continue;
                    }
                    if (!(value instanceof Long))
                        continue;
                    this.id = ((Long) value);
                } else if (propertyName.equals(
                        "image")) {
                    if (value == null)

                        continue;
                    // Unlike the other scalars, the image value is passed to Helper.getBinary
                    // whether or not it is a SoapPrimitive.
                    this.image = Helper.getBinary(value, false);
                } else if (propertyName.equals(
                        "isProtected")) {
                    if (value == null)

                        continue;
                    if (value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null)
                            this.isProtected = Boolean.valueOf(Boolean.parseBoolean(primitive.toString()));
                        continue;
                    }
                    if (!(value instanceof Boolean))
                        continue;
                    this.isProtected = ((Boolean) value);
                } else if (propertyName.equals(
                        "modifiedDate")) {
                    if (value == null)

                        continue;
                    if (value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null)
                            this.modifiedDate = Helper.ConvertFromWebService(primitive.toString());
                        continue;
                    }
                    if (!(value instanceof Date))
                        continue;
                    this.modifiedDate = ((Date) value);
                } else if (propertyName.equals(
                        "name")) {
                    if (value == null)

                        continue;
                    if (value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null)
                            this.name = primitive.toString();
                        continue;
                    }
                    if (!(value instanceof String))
                        continue;
                    this.name = ((String) value);
                } else if (propertyName.equals(
                        "populated")) {
                    if (value == null)

                        continue;
                    if (value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null)
                            this.populated = Boolean.valueOf(Boolean.parseBoolean(primitive.toString()));
                        continue;
                    }
                    if (!(value instanceof Boolean))
                        continue;
                    this.populated = ((Boolean) value);
                } else if (propertyName.equals(
                        "primaryCategory")) {
                    if (value == null)

                        continue;
                    // primaryCategory is resolved through the envelope in the same way as
                    // assetBusinessStatus, here as a single CategoryDTO.
                    this.primaryCategory = ((CategoryDTO) envelope.get(value, CategoryDTO.class, false));
                } else if (propertyName.equals(
                        "serialNo")) {
                    if (value == null)

                        continue;
                    if (value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null)
                            this.serialNo = primitive.toString();
                        continue;
                    }
                    if (!(value instanceof String))
                        continue;
                    this.serialNo = ((String) value);
                } else {
                    // The final branch handles version; any property name not matched by an
                    // earlier branch and not equal to "version" reaches this continue and is
                    // ignored.
                    if (!(propertyName.equals(
                            "version")))
                        continue;
                    if (value == null)

                        continue;
                    if (value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null)
                            this.version = Integer.valueOf(Integer.parseInt(primitive.toString()));
                        continue;
                    }
                    if (!(value instanceof Integer))
                        continue;
                    this.version = ((Integer) value);
                }
            }
        }
    }

    /**
     * Returns the value that ksoap2 writes for each index, using the same numbering as
     * getPropertyInfo. A null field yields one of two ksoap2 markers instead of null: NullSkip
     * leaves the element out, and NullNilElement writes it as a nil element.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            if (this.activityStatus != null)
                return this.activityStatus.toString();
            return SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 1) {
            if (this.applicationId != null)
                return this.applicationId;
            // Most nullable fields, including applicationId, are sent as nil elements when null.
            return SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 2) {
            if (this.assetBusinessStatus != null)
                return this.assetBusinessStatus;
            return SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 3) {
            if (this.assetProtectionStatus != null)
                return this.assetProtectionStatus;
            return SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 4) {
            if (this.attachedTags != null)
                return this.attachedTags;
            return SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 5) {
            if (this.categories != null)
                return this.categories;
            return SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 6) {
            if (this.createdDate != null)
                return Helper.getDateTimeFormat().format(this.createdDate);
            return SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 7) {
            if (this.customProperties != null)
                return this.customProperties;
            return SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 8) {
            // deleted is returned with no null check, so a field set to null is passed to the
            // serializer as plain null rather than as a marker.
            return this.deleted;
        }
        if (propertyIndex == 9) {
            if (this.departments != null)
                return this.departments;
            return SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 10) {
            if (this.description != null)
                return this.description;
            return SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 11) {
            if (this.groups != null)
                return this.groups;
            return SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 12) {
            return this.id;
        }
        if (propertyIndex == 13) {
            if (this.image != null)
                return Base64.encode(this.image);
            return SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 14) {
            if (this.isProtected != null)
                return this.isProtected;
            return SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 15) {
            if (this.modifiedDate != null)
                return Helper.getDateTimeFormat().format(this.modifiedDate);
            return SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 16) {
            if (this.name != null)
                return this.name;
            return SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 17) {
            if (this.populated != null)
                return this.populated;
            return SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 18) {
            if (this.primaryCategory != null)
                return this.primaryCategory;
            return SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 19) {
            if (this.serialNo != null)
                return this.serialNo;
            return SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 20) {
            return this.version;
        }
        // An index outside 0 to 20 returns null. The serializer only asks for indices below
        // getPropertyCount.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indices handled by getProperty and getPropertyInfo; if it is
        // raised without adding a branch, the extra index gets null and an unfilled PropertyInfo.
        return 21;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "activityStatus";
            // Every index uses this same namespace string, so all 21 child elements share it.
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "applicationId";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 2) {
            // Nested objects declare their own class as the type, so the serializer handles them
            // as objects with properties of their own.
            info.type = AssetBusinessStatusDTO.class;
            info.name = "assetBusinessStatus";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 3) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "assetProtectionStatus";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 4) {
            // The list wrappers are declared as VECTOR_CLASS, the ksoap2 type for repeated
            // elements.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "attachedTags";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 5) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "categories";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 6) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "createdDate";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 7) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "customProperties";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 8) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "deleted";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 9) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "departments";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 10) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "description";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 11) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "groups";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 12) {
            // id is declared LONG_CLASS and version below is declared INTEGER_CLASS, matching the
            // Long and Integer that getProperty returns for them.
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "id";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 13) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "image";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 14) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "isProtected";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 15) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "modifiedDate";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 16) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 17) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "populated";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 18) {
            info.type = CategoryDTO.class;
            info.name = "primaryCategory";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 19) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "serialNo";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 20) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "version";
            info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
        }
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields back with readValue in exactly the order writeToParcel wrote them; reading
     * one out of order would cast a value into the wrong field and throw ClassCastException.
     */
    protected AssetDTO(Parcel in) {
        activityStatus = (Enums.ActivityStatusDTO) in.readValue(null);
        applicationId = (String) in.readValue(null);
        // For the program's own DTO and list types, this class's loader is passed so that
        // readValue can resolve their classes. Platform types such as String, Long and byte[] are
        // read with a null loader.
        assetBusinessStatus = (AssetBusinessStatusDTO) in.readValue(getClass().getClassLoader());
        assetProtectionStatus = (String) in.readValue(null);
        attachedTags = (ArrayOfTagDTO) in.readValue(getClass().getClassLoader());
        categories = (ArrayOfCategoryDTO) in.readValue(getClass().getClassLoader());
        createdDate = (Date) in.readValue(null);
        customProperties = (ArrayOfAssetCustomPropertyDTO) in.readValue(getClass().getClassLoader());
        deleted = (Boolean) in.readValue(null);
        departments = (ArrayOfDepartmentDTO) in.readValue(getClass().getClassLoader());
        description = (String) in.readValue(null);
        groups = (ArrayOfGroupDTO) in.readValue(getClass().getClassLoader());
        id = (Long) in.readValue(null);
        image = (byte[]) in.readValue(null);
        isProtected = (Boolean) in.readValue(null);
        modifiedDate = (Date) in.readValue(null);
        name = (String) in.readValue(null);
        populated = (Boolean) in.readValue(null);
        primaryCategory = (CategoryDTO) in.readValue(getClass().getClassLoader());
        serialNo = (String) in.readValue(null);
        version = (Integer) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type and writes a marker for null, so a field that
        // is null here, even deleted, id or version, comes back as null and not as its field
        // default.
        dest.writeValue(activityStatus);
        dest.writeValue(applicationId);
        dest.writeValue(assetBusinessStatus);
        dest.writeValue(assetProtectionStatus);
        dest.writeValue(attachedTags);
        dest.writeValue(categories);
        dest.writeValue(createdDate);
        dest.writeValue(customProperties);
        dest.writeValue(deleted);
        dest.writeValue(departments);
        dest.writeValue(description);
        dest.writeValue(groups);
        dest.writeValue(id);
        dest.writeValue(image);
        dest.writeValue(isProtected);
        dest.writeValue(modifiedDate);
        dest.writeValue(name);
        dest.writeValue(populated);
        dest.writeValue(primaryCategory);
        dest.writeValue(serialNo);
        dest.writeValue(version);
    }

    /**
     * Android uses CREATOR to rebuild parcelled instances through the protected Parcel constructor
     * and to allocate typed arrays.
     */
    public static final Parcelable.Creator<AssetDTO> CREATOR = new Parcelable.Creator<AssetDTO>() {
        @Override
        public AssetDTO createFromParcel(Parcel in) {
            return new AssetDTO(in);
        }

        @Override
        public AssetDTO[] newArray(int size) {
            return new AssetDTO[size];
        }
    };
}

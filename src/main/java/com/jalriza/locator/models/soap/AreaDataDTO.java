/*
 * Holds one area record taken from a SOAP response and moves it in both directions: the SoapObject
 * constructor copies child properties into the public fields, the KvmSerializable methods hand the
 * same fields back to ksoap2 by a fixed index order from 0 to 14, and the Parcel constructor with
 * writeToParcel lets an instance travel between Android components. Event lists, sub-areas and map
 * info are built by their own types, and the same envelope is passed down to them. The indexes in
 * getProperty and getPropertyInfo must stay in step, and the Parcel read order must match the
 * write order field for field.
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

public class AreaDataDTO extends AttributeContainer implements KvmSerializable, Parcelable
{
    /**
     * The four event lists, named critical, high, medium and low, stay null when the response
     * omits them; getProperty then returns the nil marker for them instead of null.
     */
    public ArrayOfEventDataDTO criticalEvents;

    public String description;

    public ArrayOfEventDataDTO highEvents;

    /**
     * The Integer fields start at 0 rather than null, so an element that is absent or nil in the
     * response reads back as 0.
     */
    public Integer highestFloorNumber = 0;

    public String id;

    public ArrayOfEventDataDTO lowEvents;

    public Integer lowestFloorNumber = 0;

    public MapInfoDTO mapInfo;

    public ArrayOfEventDataDTO mediumEvents;

    public String name;

    public Integer numberOfAssets = 0;

    /**
     * Unlike root, this has no default, so an absent element leaves it null and it is sent back as
     * nil.
     */
    public Boolean permitted;

    public Boolean root = false;

    public Integer sequence = 0;

    /**
     * Built from the nested element with the same envelope, so any depth of child areas is parsed
     * by the same constructors.
     */
    public ArrayOfAreaDataDTO subAreas;

    /**
     * Leaves every field at its declared default: numbers 0, root false, everything else null.
     */
    public AreaDataDTO()
    {
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because no field holds a file descriptor, which is the only thing the returned
        // flags describe.
        return 0;
    }

    /**
     * Walks the children of a SoapObject and fills only the fields whose names match exactly;
     * other fields keep their defaults.
     */
    public AreaDataDTO(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
    {
        if (paramObj == null) {
            // A null input gives an object with only default values rather than an error.
            return;
        }
        // A value that is not an AttributeContainer throws ClassCastException here; a container
        // that is not a SoapObject, such as a bare primitive, is passed over and every field keeps
        // its default.
        AttributeContainer container = (AttributeContainer) paramObj;
        if (container instanceof SoapObject)
        {
            SoapPrimitive primitive;
            SoapObject soapObject = (SoapObject) container;
            int count = soapObject.getPropertyCount();
            // Children are read in document order, and names are matched case-sensitively. Unknown
            // names are ignored, and if a name repeats, the later value overwrites the earlier
            // one.
            for (int i = 0; i < count; i++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                Object obj = info.getValue();
                if (info.name.equals("criticalEvents"))
                {
                    // A null value leaves the list null instead of creating an empty one.
                    if (obj != null)
                    {
                        this.criticalEvents = new ArrayOfEventDataDTO(obj, __envelope);
                    }
                }
                else if (info.name.equals("description"))
                {
                    if (obj != null)
                    {
                        // The exact-class check takes the text of a SoapPrimitive. A plain String
                        // is also accepted, and any other value type is dropped.
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null)
                                this.description = primitive.toString();
                        }
                        else if (obj instanceof String)
                        {
                            this.description = (String) obj;
                        }
                    }
                }

                else if (info.name.equals("highEvents"))
                {
                    if (obj != null)
                    {
                        this.highEvents = new ArrayOfEventDataDTO(obj, __envelope);
                    }
                }
                else if (info.name.equals("highestFloorNumber"))
                {
                    if (obj != null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            primitive = (SoapPrimitive) obj;
                            // Integer.parseInt throws NumberFormatException on text such as "2.5"
                            // or " 3", which aborts the whole constructor; "3" gives 3.
                            if (primitive.toString() != null)
                                this.highestFloorNumber = Integer.parseInt(primitive.toString());
                        }
                        else if (obj instanceof Integer)
                        {
                            // Some envelopes deliver already-typed values, so a boxed Integer is
                            // taken as it is.
                            this.highestFloorNumber = (Integer) obj;
                        }
                    }
                }
                else if (info.name.equals("id"))
                {
                    if (obj != null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null)
                                this.id = primitive.toString();
                        }
                        else if (obj instanceof String)
                        {
                            this.id = (String) obj;
                        }
                    }
                }

                else if (info.name.equals("lowEvents"))
                {
                    if (obj != null)
                    {
                        this.lowEvents = new ArrayOfEventDataDTO(obj, __envelope);
                    }
                }
                else if (info.name.equals("lowestFloorNumber"))
                {
                    if (obj != null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null)
                                this.lowestFloorNumber = Integer.parseInt(primitive.toString());
                        }
                        else if (obj instanceof Integer)
                        {
                            this.lowestFloorNumber = (Integer) obj;
                        }
                    }
                }
                else if (info.name.equals("mapInfo"))
                {
                    if (obj != null)
                    {
                        // The envelope builds the nested map info object; a null value leaves
                        // mapInfo null.
                        this.mapInfo = (MapInfoDTO) __envelope.get(obj, MapInfoDTO.class, false);
                    }
                }
                else if (info.name.equals("mediumEvents"))
                {
                    if (obj != null)
                    {
                        this.mediumEvents = new ArrayOfEventDataDTO(obj, __envelope);
                    }
                }
                else if (info.name.equals("name"))
                {
                    if (obj != null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null)
                                this.name = primitive.toString();
                        }
                        else if (obj instanceof String)
                        {
                            this.name = (String) obj;
                        }
                    }
                }
                else if (info.name.equals("numberOfAssets"))
                {
                    if (obj != null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null)
                                this.numberOfAssets = Integer.parseInt(primitive.toString());
                        }
                        else if (obj instanceof Integer)
                        {
                            this.numberOfAssets = (Integer) obj;
                        }
                    }
                }
                else if (info.name.equals("permitted"))
                {
                    if (obj != null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            primitive = (SoapPrimitive) obj;
                            // new Boolean(String) is true only for "true" in any letter case, so
                            // "TRUE" gives true but "1" or "yes" gives false.
                            if (primitive.toString() != null)
                                this.permitted = new Boolean(primitive.toString());
                        }
                        else if (obj instanceof Boolean)
                        {
                            this.permitted = (Boolean) obj;
                        }
                    }
                }
                else if (info.name.equals("root"))
                {
                    if (obj != null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null)
                                this.root = new Boolean(primitive.toString());
                        }
                        else if (obj instanceof Boolean)
                        {
                            this.root = (Boolean) obj;
                        }
                    }
                }
                else if (info.name.equals("sequence"))
                {
                    if (obj != null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null)
                                this.sequence = Integer.parseInt(primitive.toString());
                        }
                        else if (obj instanceof Integer)
                        {
                            this.sequence = (Integer) obj;
                        }
                    }
                }
                else if (info.name.equals("subAreas"))
                {
                    if (obj != null)
                    {
                        // As with the event lists, a missing value keeps subAreas null.
                        this.subAreas = new ArrayOfAreaDataDTO(obj, __envelope);
                    }
                }
            }
        }
    }

    /**
     * Maps index to field in the same order getPropertyInfo uses. Null object fields become
     * SoapPrimitive.NullNilElement, so the serializer receives an explicit nil marker.
     */
    @Override
    public Object getProperty(int propertyIndex)
    {
        if(propertyIndex==0)
        {
            return this.criticalEvents!=null?this.criticalEvents:SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==1)
        {
            return this.description!=null?this.description:SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==2)
        {
            return this.highEvents!=null?this.highEvents:SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==3)
        {
            // Integers are returned without the nil check; they hold 0 unless set otherwise.
            return this.highestFloorNumber;
        }
        if(propertyIndex==4)
        {
            // id is returned as is, so a null id comes back as null rather than the nil marker
            // that description and name use.
            return this.id;
        }
        if(propertyIndex==5)
        {
            return this.lowEvents!=null?this.lowEvents:SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==6)
        {
            return this.lowestFloorNumber;
        }
        if(propertyIndex==7)
        {
            return this.mapInfo!=null?this.mapInfo:SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==8)
        {
            return this.mediumEvents!=null?this.mediumEvents:SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==9)
        {
            return this.name!=null?this.name:SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==10)
        {
            return this.numberOfAssets;
        }
        if(propertyIndex==11)
        {
            return this.permitted!=null?this.permitted:SoapPrimitive.NullNilElement;
        }
        if(propertyIndex==12)
        {
            // root defaults to false, so it is returned directly like the integers.
            return this.root;
        }
        if(propertyIndex==13)
        {
            return this.sequence;
        }
        if(propertyIndex==14)
        {
            return this.subAreas!=null?this.subAreas:SoapPrimitive.NullNilElement;
        }
        // Any index outside 0 to 14 returns null.
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        // Must equal the number of indexes handled by getProperty and getPropertyInfo; raising it
        // without adding branches exposes nulls.
        return 15;
    }

    /**
     * Fills in the type, element name and namespace for one index. Every field shares one
     * namespace, and an index outside 0 to 14 leaves info unchanged.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
        if(propertyIndex==0)
        {
            // List fields report VECTOR_CLASS, while getProperty returns the list object itself.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "criticalEvents";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "description";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==2)
        {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "highEvents";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==3)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "highestFloorNumber";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==4)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "id";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==5)
        {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "lowEvents";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==6)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "lowestFloorNumber";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==7)
        {
            // The only field typed with its own class, so the serializer knows what to build for
            // mapInfo.
            info.type = MapInfoDTO.class;
            info.name = "mapInfo";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==8)
        {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "mediumEvents";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==9)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==10)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "numberOfAssets";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==11)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "permitted";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==12)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "root";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==13)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "sequence";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==14)
        {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "subAreas";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; any mismatch casts the wrong
     * value and throws ClassCastException. Strings, Integers and Booleans need no class loader,
     * while nested types are given this class's loader so Parcel can recreate them.
     */
    protected AreaDataDTO(Parcel in)
    {
        criticalEvents = ((ArrayOfEventDataDTO) in.readValue(getClass().getClassLoader()));
        description = ((String) in.readValue(null));
        highEvents = ((ArrayOfEventDataDTO) in.readValue(getClass().getClassLoader()));
        highestFloorNumber = ((Integer) in.readValue(null));
        id = ((String) in.readValue(null));
        lowEvents = ((ArrayOfEventDataDTO) in.readValue(getClass().getClassLoader()));
        lowestFloorNumber = ((Integer) in.readValue(null));
        mapInfo = ((MapInfoDTO) in.readValue(getClass().getClassLoader()));
        mediumEvents = ((ArrayOfEventDataDTO) in.readValue(getClass().getClassLoader()));
        name = ((String) in.readValue(null));
        numberOfAssets = ((Integer) in.readValue(null));
        permitted = ((Boolean) in.readValue(null));
        root = ((Boolean) in.readValue(null));
        sequence = ((Integer) in.readValue(null));
        subAreas = ((ArrayOfAreaDataDTO) in.readValue(getClass().getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeValue tags each value with its type, null included, which is what lets the reading
        // constructor restore null fields.
        dest.writeValue(criticalEvents);
        dest.writeValue(description);
        dest.writeValue(highEvents);
        dest.writeValue(highestFloorNumber);
        dest.writeValue(id);
        dest.writeValue(lowEvents);
        dest.writeValue(lowestFloorNumber);
        dest.writeValue(mapInfo);
        dest.writeValue(mediumEvents);
        dest.writeValue(name);
        dest.writeValue(numberOfAssets);
        dest.writeValue(permitted);
        dest.writeValue(root);
        dest.writeValue(sequence);
        dest.writeValue(subAreas);
    }

    /**
     * Android looks up this static CREATOR by name when it rebuilds an instance from a Parcel, so
     * it must stay public, static and named CREATOR.
     */
    public static final Creator<AreaDataDTO> CREATOR = new Creator<AreaDataDTO>()
    {
        @Override
        public AreaDataDTO createFromParcel(final Parcel source)
        {
            return new AreaDataDTO(source);
        }

        @Override
        public AreaDataDTO[] newArray(final int size)
        {
            return new AreaDataDTO[size];
        }
    };
}

/*
 * Holds one location entry for the locator: a faded flag plus a nested LocationDTO. The envelope
 * constructor reads both from a ksoap2 SoapObject by property name. getProperty and
 * getPropertyInfo hand them back to the SOAP writer by index. The Parcel constructor and
 * writeToParcel carry them between Android components. Index 0 is faded and index 1 is locationDTO
 * in all of these paths, and a map position set by callers rides alongside.
 */
package com.jalriza.locator.models.soap;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LocationInternalDTO extends AttributeContainer implements KvmSerializable,Parcelable
{
    public Boolean faded;

    public LocationDTO locationDTO;

    public boolean isExpended;

    /**
     * Set and read only through the accessors below; neither getProperty nor writeToParcel
     * includes it, so it comes back null after a parcel round trip.
     */
    private PointF mapPosition;

    public LocationInternalDTO()
    {
    }

    /**
     * Walks every child property and matches it by name; unknown names are skipped, and a missing
     * or null child leaves its field null. A raw value that is not an AttributeContainer throws
     * ClassCastException, and one that is not a SoapObject leaves both fields null.
     */
    public LocationInternalDTO(Object raw, ExtendedSoapSerializationEnvelope envelope)
    {
        if(raw == null)
            return;
        AttributeContainer soap = (AttributeContainer) raw;
        if (soap instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject)soap;
            int size = soapObject.getPropertyCount();
            for (int i0=0;i0<size;i0++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("faded"))
                {
                    if (obj!=null)
                    {
                        // Only an exact SoapPrimitive class takes this branch, and its text is
                        // parsed by Boolean's String constructor, which yields true only for
                        // "true" in any letter case. So "TRUE" gives true while "1" or "yes" gives
                        // false; an already-typed Boolean is kept as is.
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j.toString()!=null)
                            this.faded = new Boolean(j.toString());
                        }
                        else if (obj instanceof Boolean){
                            this.faded = (Boolean) obj;
                        }
                    }
                }
                else if (info.name.equals("locationDTO"))
                {
                    if (obj!=null)
                    {
                        this.locationDTO = (LocationDTO)envelope.get(obj, LocationDTO.class,false);
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int arg0)
    {
        // Indices follow getPropertyInfo; a null field is reported as the nil marker, and any
        // index other than 0 or 1 returns null.
        if(arg0==0) return this.faded!=null?this.faded:SoapPrimitive.NullNilElement;
        if(arg0==1) return this.locationDTO!=null?this.locationDTO:SoapPrimitive.NullNilElement;
        return null;
    }

    public int getPropertyCount()
    {
        return 2;
    }

    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
    {
        if(index==0)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "faded";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(index==1)
        {
            info.type = LocationDTO.class;
            info.name = "locationDTO";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
    }

    public void setProperty(int index, Object arg1)
    {
    }

    /**
     * Reads must follow the order writeToParcel writes, faded then locationDTO, or each value
     * lands in the other field's cast.
     */
    protected LocationInternalDTO(Parcel in) {
        faded = (Boolean) in.readValue((Boolean.class.getClassLoader()));
        locationDTO = (LocationDTO) in.readValue(LocationDTO.class.getClassLoader());
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(faded);
        dest.writeValue(locationDTO);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<LocationInternalDTO> CREATOR = new Parcelable.Creator<LocationInternalDTO>() {
        @Override
        public LocationInternalDTO createFromParcel(Parcel in) {
            return new LocationInternalDTO(in);
        }

        @Override
        public LocationInternalDTO[] newArray(int size) {
            return new LocationInternalDTO[size];
        }
    };

    public void setMapPosition(PointF mapPosition) {
        this.mapPosition = mapPosition;
    }

    public PointF getMapPosition() {
        return mapPosition;
    }
}

/*
 * Holds one page of locator query results: a list of LocationInternalDTO entries and a PageDTO.
 * The envelope constructor decodes them from a ksoap2 SoapObject by name, and getProperty with
 * getPropertyInfo exposes them again by index. Parcelable support copies them between Android
 * components. Index 0 is locations and index 1 is page in every one of these paths, so reordering
 * one path means reordering all of them.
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

public class LocatorInternalQueryResultDTO extends AttributeContainer implements KvmSerializable,Parcelable
{
    public ArrayOfLocationInternalDTO locations;

    public PageDTO page;

    public LocatorInternalQueryResultDTO()
    {
    }

    /**
     * Walks the child properties by name; unknown names are skipped and absent or null ones leave
     * the field null. A container that is not a SoapObject leaves both fields null, and a raw
     * value that is not an AttributeContainer throws ClassCastException.
     */
    public LocatorInternalQueryResultDTO(Object raw, ExtendedSoapSerializationEnvelope envelope)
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
                if (info.name.equals("locations"))
                {
                    if (obj!=null)
                    {
                        // The list is built through its own envelope constructor, whereas page
                        // below is resolved through envelope.get.
                        this.locations = new ArrayOfLocationInternalDTO(obj, envelope);
                    }
                }
                else if (info.name.equals("page"))
                {
                    if (obj!=null)
                    {
                        this.page = (PageDTO)envelope.get(obj, PageDTO.class,false);
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int arg0)
    {
        // A null field becomes the nil marker; any index other than 0 or 1 returns null.
        if(arg0==0) return this.locations!=null?this.locations:SoapPrimitive.NullNilElement;
        if(arg0==1) return this.page!=null?this.page:SoapPrimitive.NullNilElement;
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
            // locations is declared with the vector type rather than with its own class.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "locations";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(index==1)
        {
            info.type = PageDTO.class;
            info.name = "page";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
    }

    public void setProperty(int index, Object arg1)
    {
    }

    /**
     * Reads must follow writeToParcel's order, locations then page, since each value is cast to
     * the type expected at its position.
     */
    protected LocatorInternalQueryResultDTO(Parcel in) {
        locations = (ArrayOfLocationInternalDTO) in.readValue(ArrayOfLocationInternalDTO.class.getClassLoader());
        page = (PageDTO) in.readValue(PageDTO.class.getClassLoader());
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(locations);
        dest.writeValue(page);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<LocatorInternalQueryResultDTO> CREATOR = new Parcelable.Creator<LocatorInternalQueryResultDTO>() {
        @Override
        public LocatorInternalQueryResultDTO createFromParcel(Parcel in) {
            return new LocatorInternalQueryResultDTO(in);
        }

        @Override
        public LocatorInternalQueryResultDTO[] newArray(int size) {
            return new LocatorInternalQueryResultDTO[size];
        }
    };
}

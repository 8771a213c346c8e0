/*
 * Holds a map display position as three integers, a scale and x and y values, and carries it
 * between ksoap2 and Android Parcels. The SoapObject constructor fills fields from named child
 * elements, getProperty and getPropertyInfo give them back in the index order scale, x, y, and the
 * Parcel methods write and read the same three values in that same order.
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

public class AreaMapDispalyDTO extends AttributeContainer implements KvmSerializable, Parcelable
{
    /**
     * All three start at 0, so any element missing from the response reads as 0.
     */
    public Integer scale = 0;

    public Integer x = 0;

    public Integer y = 0;

    public AreaMapDispalyDTO()
    {
    }

    /**
     * Only a SoapObject input is read; null returns early with the defaults, a non-container
     * throws ClassCastException, and any other container leaves all three at 0.
     */
    public AreaMapDispalyDTO(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
    {
        if (paramObj == null) {
            return;
        }
        AttributeContainer container = (AttributeContainer) paramObj;
        if (container instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) container;
            int count = soapObject.getPropertyCount();
            // Names are matched exactly and in document order; a repeated name overwrites the
            // earlier value, and unknown names are skipped.
            for (int i = 0; i < count; i++) {
                PropertyInfo property = soapObject.getPropertyInfo(i);
                Object valueObject = property.getValue();
                if (property.name.equals("scale")) {
                    if (valueObject != null) {
                        if (valueObject.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive soapPrimitive = (SoapPrimitive) valueObject;
                            if (soapPrimitive.toString() != null) {
                                // parseInt turns "120" into 120 but throws NumberFormatException
                                // on "12.5", which stops construction.
                                scale = Integer.parseInt(soapPrimitive.toString());
                            }
                        } else if (valueObject instanceof Integer) {
                            // A value the envelope has already typed as Integer is used without
                            // parsing; values of other types are ignored.
                            scale = (Integer) valueObject;
                        }
                    }
                } else if (property.name.equals("x")) {
                    if (valueObject != null) {
                        if (valueObject.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive soapPrimitive = (SoapPrimitive) valueObject;
                            if (soapPrimitive.toString() != null) {
                                x = Integer.parseInt(soapPrimitive.toString());
                            }
                        } else if (valueObject instanceof Integer) {
                            x = (Integer) valueObject;
                        }
                    }
                } else if (property.name.equals("y")) {
                    if (valueObject != null) {
                        if (valueObject.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive soapPrimitive = (SoapPrimitive) valueObject;
                            if (soapPrimitive.toString() != null) {
                                y = Integer.parseInt(soapPrimitive.toString());
                            }
                        } else if (valueObject instanceof Integer) {
                            y = (Integer) valueObject;
                        }
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex)
    {
        if(propertyIndex==0)
        {
            return this.scale;
        }
        if(propertyIndex==1)
        {
            return this.x;
        }
        if(propertyIndex==2)
        {
            return this.y;
        }
        // Indexes other than 0, 1 and 2 return null.
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        // Must match the three indexes handled in getProperty and getPropertyInfo.
        return 3;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
        // Every value is declared as an Integer in the shared namespace; other indexes leave info
        // unchanged.
        if(propertyIndex==0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "scale";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==1)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "x";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==2)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "y";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Reads in the same scale, x, y order that writeToParcel writes.
     */
    protected AreaMapDispalyDTO(Parcel in)
    {
        scale = (Integer) in.readValue(null);
        x = (Integer) in.readValue(null);
        y = (Integer) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeValue records null too, so a field set to null comes back null rather than 0.
        dest.writeValue(scale);
        dest.writeValue(x);
        dest.writeValue(y);
    }

    /**
     * Android finds this by its exact name when rebuilding instances from a Parcel.
     */
    public static final Creator<AreaMapDispalyDTO> CREATOR = new Creator<AreaMapDispalyDTO>()
    {
        @Override
        public AreaMapDispalyDTO createFromParcel(final Parcel source)
        {
            return new AreaMapDispalyDTO(source);
        }

        @Override
        public AreaMapDispalyDTO[] newArray(final int size)
        {
            return new AreaMapDispalyDTO[size];
        }
    };
}

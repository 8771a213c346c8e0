/*
 * Turns a SOAP array element into a list of AreaDTO built by the envelope, serves it back to
 * ksoap2 as one property per element, and can be written to and restored from an Android Parcel as
 * a single array. The SOAP path and the Parcel path fill the list the same way, with add in source
 * order.
 */
package com.jalriza.locator.models.soap;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Hashtable;
import java.util.Objects;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfAreaDTO extends Vector<AreaDTO> implements KvmSerializable, Parcelable
{
    public ArrayOfAreaDTO()
    {
    }

    public ArrayOfAreaDTO(Object inObj, ExtendedSoapSerializationEnvelope __envelope)
    {
        if (inObj == null) {
            return;
        }
        // A non-SoapObject input throws ClassCastException here; null returns early and leaves the
        // list empty.
        SoapObject soapObject = (SoapObject) inObj;
        int size = soapObject.getPropertyCount();
        for (int i0 = 0; i0 < size; i0++) {
            Object obj = soapObject.getProperty(i0);
            if (obj != null) {
                // Only container children become areas; null or primitive children are skipped, so
                // three children with one primitive give two entries.
                if (obj instanceof AttributeContainer) {

                    this.add((AreaDTO) __envelope.get((AttributeContainer) soapObject.getProperty(i0), AreaDTO.class, false));
                }
            }
        }
    }


    @Override
    public Object getProperty(int arg0) {
        // An index beyond the list throws ArrayIndexOutOfBoundsException; null entries go out as
        // the nil marker.
        if (this.get(arg0) != null)
            return this.get(arg0);
        return SoapPrimitive.NullNilElement;
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
        arg2.name = "AreaDTO";
        arg2.type = AreaDTO.class;
        arg2.namespace = "http://location.dto.api.mobileview.aeroscout.com";
    }

    @Override
    public void setProperty(int index, Object arg1) {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    protected ArrayOfAreaDTO(Parcel in)
    {
        // readArray gives back the elements written by writeToParcel, using this class's loader to
        // recreate them; a null array throws NullPointerException here, and an element that is not
        // an AreaDTO fails its cast.
        final Object[] values = Objects.requireNonNull(in.readArray(getClass().getClassLoader()));
        for (Object value : values)
        {
            add((AreaDTO) value);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // toArray copies the current elements, so each one must be a value that Parcel.writeValue
        // can encode.
        dest.writeArray(toArray());
    }

    /**
     * Android locates this static field by its exact name to rebuild the list from a Parcel.
     */
    public static final Parcelable.Creator<ArrayOfAreaDTO> CREATOR = new Parcelable.Creator<ArrayOfAreaDTO>()
    {
        @Override
        public ArrayOfAreaDTO createFromParcel(final Parcel source)
        {
            return new ArrayOfAreaDTO(source);
        }

        @Override
        public ArrayOfAreaDTO[] newArray(final int size)
        {
            return new ArrayOfAreaDTO[size];
        }
    };
}

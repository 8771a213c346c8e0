/*
 * Holds a list of Long values that ksoap2 reads from a SOAP array and writes back, and that
 * Android can pass through a Parcel. Unlike the DTO lists, the constructor parses each child's
 * text into a number instead of asking the envelope for an object. getPropertyInfo declares the
 * items as the long primitive type, and the Parcel methods store and restore the values in order.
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

public class ArrayOfLong extends Vector<Long> implements KvmSerializable, Parcelable {
    public ArrayOfLong()
    {
        super();
    }

    public ArrayOfLong(Object innerObj, ExtendedSoapSerializationEnvelope envelope)
    {
        super();

        if(innerObj==null)
            return;

        SoapObject inSoap=(SoapObject) innerObj;

        int size=inSoap.getPropertyCount();
        for (int i0=0;i0<size;i0++){
            Object obj = inSoap.getProperty(i0);
            // Only attribute containers are parsed; null children are skipped.
            if ( (obj!=null) && (obj instanceof AttributeContainer)) {
                // The child's text is parsed, so "42" becomes 42L and non-numeric text throws
                // NumberFormatException.
                this.add(Long.valueOf(inSoap.getProperty(i0).toString()));
            }
        }
    }

    public Object getProperty(int arg0) {
        return get(arg0) != null ? (Long)get(arg0) : SoapPrimitive.NullNilElement;
    }

    public void setProperty(int index, Object arg1) {
    }

    public int getPropertyCount() {
        return this.size();
    }

    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        info.name="long";
        // The primitive long type lets the serializer write each item as a plain value rather than
        // as a nested object.
        info.type=PropertyInfo.LONG_CLASS;
        info.namespace="http://service.api.mobileview.aeroscout.com";
    }

    public static final Creator<ArrayOfLong> CREATOR = new Creator<ArrayOfLong>() {
        @Override
        public ArrayOfLong createFromParcel(Parcel in) {
            return new ArrayOfLong(in);
        }

        @Override
        public ArrayOfLong[] newArray(int size) {
            return new ArrayOfLong[size];
        }
    };

    protected ArrayOfLong(Parcel in) {

        // A null array fails at once with NullPointerException; each value is restored as a Long.
        for (Object s : Objects.requireNonNull(in.readArray(getClass().getClassLoader()))) {
            this.add((Long) s);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(this.toArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

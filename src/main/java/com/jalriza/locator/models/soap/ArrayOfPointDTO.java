/*
 * Holds a list of PointDTO objects that can travel two ways. ksoap2 builds it from a SOAP response
 * and writes it into requests, and Android's Parcel mechanism copies it between components.
 * writeToParcel flattens the list into one array, and the Parcel constructor, reached through
 * CREATOR, reads it back in the same order.
 */
package com.jalriza.locator.models.soap;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfPointDTO extends Vector<PointDTO> implements KvmSerializable, Parcelable {
    public ArrayOfPointDTO() {
    }

    protected ArrayOfPointDTO(Parcel in) {
        // The array is read with this class's class loader so the element classes can be loaded.
        // Each value must come back as a PointDTO, or the cast throws ClassCastException.
        for (Object o : in.readArray(getClass().getClassLoader())) {
            this.add((PointDTO) o);
        }
    }

    /**
     * Android needs this public static CREATOR to rebuild instances from a Parcel. newArray
     * returns an array filled with nulls.
     */
    public static final Creator<ArrayOfPointDTO> CREATOR = new Creator<ArrayOfPointDTO>() {
        @Override
        public ArrayOfPointDTO createFromParcel(Parcel in) {
            return new ArrayOfPointDTO(in);
        }

        @Override
        public ArrayOfPointDTO[] newArray(int size) {
            return new ArrayOfPointDTO[size];
        }
    };

    public ArrayOfPointDTO(Object inObj, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (inObj != null) {
            SoapObject inSoap = (SoapObject) inObj;

            for (int i = 0; i < inSoap.getPropertyCount(); i++) {
                Object entry = inSoap.getProperty(i);

                // Children that are null or not AttributeContainer are dropped. Each kept child is
                // turned into a PointDTO by the envelope.
                if (entry != null && (entry instanceof AttributeContainer)) {
                    this.add((PointDTO) soapEnvelope.get(((AttributeContainer) inSoap.getProperty(i)), PointDTO.class, false));
                }
            }
        }
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public Object getProperty(int index) {
        return this.get(index) != null ? this.get(index) : SoapPrimitive.NullNilElement;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "PointDTO";
        info.type = PointDTO.class;
        info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeArray writes the length and then each element through writeValue, so every
        // element must be a type that Parcel accepts, such as a Parcelable.
        dest.writeArray(this.toArray());
    }
}

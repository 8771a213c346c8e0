/*
 * Holds a list of TagDTO objects that is both a ksoap2 SOAP array and an Android Parcelable. From
 * SOAP, the envelope constructor converts each usable child into a TagDTO. For Parcel transport,
 * writeToParcel writes the elements as one array, and CREATOR rebuilds the list through the Parcel
 * constructor in the same order.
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

public class ArrayOfTagDTO extends Vector<TagDTO> implements KvmSerializable, Parcelable {
    public ArrayOfTagDTO() {
    }

    protected ArrayOfTagDTO(Parcel in) {
        // requireNonNull turns a null array from the Parcel into an immediate
        // NullPointerException. Each element is then cast to TagDTO.
        for (Object o : Objects.requireNonNull(in.readArray(getClass().getClassLoader()))) {
            this.add((TagDTO) o);
        }
    }

    public static final Creator<ArrayOfTagDTO> CREATOR = new Creator<ArrayOfTagDTO>() {
        @Override
        public ArrayOfTagDTO createFromParcel(Parcel in) {
            return new ArrayOfTagDTO(in);
        }

        @Override
        public ArrayOfTagDTO[] newArray(int size) {
            return new ArrayOfTagDTO[size];
        }
    };

    public ArrayOfTagDTO(Object inObj, ExtendedSoapSerializationEnvelope soapEnvelope) {

        if (inObj != null) {
            SoapObject inSoap = (SoapObject) inObj;

            for (int i = 0; i < inSoap.getPropertyCount(); i++) {
                Object entry = inSoap.getProperty(i);

                // Only non-null AttributeContainer children are converted; all others are skipped
                // without error.
                if (entry != null && (entry instanceof AttributeContainer)) {
                    this.add((TagDTO) soapEnvelope.get(((AttributeContainer) inSoap.getProperty(i)), TagDTO.class, false));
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
        // Neither the index nor the properties table is consulted, so every element is described
        // as a TagDTO.
        info.name = "TagDTO";
        info.type = TagDTO.class;
        info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(this.toArray());
    }
}

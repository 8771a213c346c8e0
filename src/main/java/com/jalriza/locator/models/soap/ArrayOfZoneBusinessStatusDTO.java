/*
 * Holds a list of ZoneBusinessStatusDTO objects that works as a ksoap2 SOAP array and as an
 * Android Parcelable. The SOAP constructor decodes children through the envelope. The
 * KvmSerializable methods expose the stored elements to the serializer by index. The Parcel pair,
 * writeToParcel and the Parcel constructor reached through CREATOR, copies the elements as a
 * single ordered array.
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

public class ArrayOfZoneBusinessStatusDTO extends Vector<ZoneBusinessStatusDTO> implements KvmSerializable, Parcelable {
    public ArrayOfZoneBusinessStatusDTO() {
    }

    protected ArrayOfZoneBusinessStatusDTO(Parcel in) {
        // The array is read with this class's class loader so the element classes can be loaded.
        // Each value must be a ZoneBusinessStatusDTO, or the cast throws ClassCastException.
        for (Object o : in.readArray(getClass().getClassLoader())) {
            this.add((ZoneBusinessStatusDTO) o);
        }
    }

    public static final Creator<ArrayOfZoneBusinessStatusDTO> CREATOR = new Creator<ArrayOfZoneBusinessStatusDTO>() {
        @Override
        public ArrayOfZoneBusinessStatusDTO createFromParcel(Parcel in) {
            return new ArrayOfZoneBusinessStatusDTO(in);
        }

        @Override
        public ArrayOfZoneBusinessStatusDTO[] newArray(int size) {
            return new ArrayOfZoneBusinessStatusDTO[size];
        }
    };

    public ArrayOfZoneBusinessStatusDTO(Object inObj, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (inObj != null) {
            // A non-SoapObject input throws ClassCastException here. A null input skips straight
            // to an empty list.
            SoapObject inSoap = (SoapObject) inObj;
            for (int i = 0; i < inSoap.getPropertyCount(); i++) {
                Object entry = inSoap.getProperty(i);
                if (entry != null && (entry instanceof AttributeContainer)) {
                    this.add((ZoneBusinessStatusDTO) soapEnvelope.get(((AttributeContainer) inSoap.getProperty(i)), ZoneBusinessStatusDTO.class, false));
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
        // For a list holding a DTO and then null, index 0 returns the DTO and index 1 returns the
        // nil element, which ksoap2 writes as a nil entry.
        return this.get(index) != null ? this.get(index) : SoapPrimitive.NullNilElement;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "ZoneBusinessStatusDTO";
        info.type = ZoneBusinessStatusDTO.class;
        info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(this.toArray());
    }
}

/*
 * Holds a list of ZoneTypeDTO objects that serves both as a ksoap2 SOAP array and as an Android
 * Parcelable. The SOAP constructor turns each usable child into a ZoneTypeDTO through the
 * envelope. The serializer then reads the list back through getPropertyCount, getProperty and
 * getPropertyInfo. writeToParcel and the CREATOR-driven Parcel constructor copy the elements as
 * one ordered array.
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

public class ArrayOfZoneTypeDTO extends Vector<ZoneTypeDTO> implements KvmSerializable, Parcelable {
    public ArrayOfZoneTypeDTO() {
    }

    protected ArrayOfZoneTypeDTO(Parcel in) {
        // Elements come back in the order they were written, loaded with this class's class loader
        // and cast to ZoneTypeDTO.
        for (Object o : in.readArray(getClass().getClassLoader())) {
            this.add((ZoneTypeDTO) o);
        }
    }

    public static final Creator<ArrayOfZoneTypeDTO> CREATOR = new Creator<ArrayOfZoneTypeDTO>() {
        @Override
        public ArrayOfZoneTypeDTO createFromParcel(Parcel in) {
            return new ArrayOfZoneTypeDTO(in);
        }

        @Override
        public ArrayOfZoneTypeDTO[] newArray(int size) {
            return new ArrayOfZoneTypeDTO[size];
        }
    };

    public ArrayOfZoneTypeDTO(Object inObj, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (inObj != null) {
            SoapObject inSoap = (SoapObject) inObj;
            for (int i = 0; i < inSoap.getPropertyCount(); i++) {
                Object entry = inSoap.getProperty(i);
                // For a SoapObject with the children zone type, null, zone type, two ZoneTypeDTO
                // objects are added and the null is skipped.
                if (entry != null && (entry instanceof AttributeContainer)) {
                    this.add((ZoneTypeDTO) soapEnvelope.get(((AttributeContainer) inSoap.getProperty(i)), ZoneTypeDTO.class, false));
                }
            }
        }
    }

    @Override
    public int getPropertyCount() {
        // The count matches the element count, so the serializer asks for indices 0 through
        // size()-1.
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
        info.name = "ZoneTypeDTO";
        info.type = ZoneTypeDTO.class;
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

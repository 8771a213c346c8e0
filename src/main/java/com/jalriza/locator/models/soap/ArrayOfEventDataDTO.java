/*
 * Holds a list of EventDataDTO items that ksoap2 reads from and writes to SOAP, and that Android
 * can pass through a Parcel. The SOAP constructor turns each container child into an EventDataDTO
 * through the envelope, and the KvmSerializable methods expose the items for writing. The Parcel
 * path stores the items with writeArray and reads them back in the same order with readArray, so
 * the two methods have to stay matched.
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

public class ArrayOfEventDataDTO extends Vector<EventDataDTO> implements KvmSerializable, Parcelable {
    public ArrayOfEventDataDTO()
    {
        super();
    }

    public ArrayOfEventDataDTO(Object innerObj, ExtendedSoapSerializationEnvelope envelope)
    {
        super();

        // A null argument leaves the list empty; any argument that is not a SoapObject throws
        // ClassCastException at the cast below.
        if(innerObj==null)
            return;

        SoapObject inSoap=(SoapObject) innerObj;

        int size=inSoap.getPropertyCount();
        for (int i0=0;i0<size;i0++){
            Object obj = inSoap.getProperty(i0);
            if ( (obj!=null) && (obj instanceof AttributeContainer)) {
                this.add((EventDataDTO)envelope.get((AttributeContainer) inSoap.getProperty(i0),EventDataDTO.class,false));
            }
        }
    }

    public Object getProperty(int arg0) {
        // A null item is sent as a nil element, so the element still appears in the output.
        return get(arg0) != null ? (EventDataDTO)get(arg0) : SoapPrimitive.NullNilElement;
    }

    public void setProperty(int index, Object arg1) {
    }

    public int getPropertyCount() {
        return this.size();
    }

    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        info.name="EventDataDTO";
        info.type=EventDataDTO.class;
        info.namespace="http://event.dto.api.mobileview.aeroscout.com";
    }

    public static final Creator<ArrayOfEventDataDTO> CREATOR = new Creator<ArrayOfEventDataDTO>() {
        @Override
        public ArrayOfEventDataDTO createFromParcel(Parcel in) {
            return new ArrayOfEventDataDTO(in);
        }

        @Override
        public ArrayOfEventDataDTO[] newArray(int size) {
            return new ArrayOfEventDataDTO[size];
        }
    };

    protected ArrayOfEventDataDTO(Parcel in) {

        // Each value read back is cast to EventDataDTO, so the Parcel must have been filled by
        // writeToParcel of this class.
        for (Object s : in.readArray(getClass().getClassLoader())) {
            this.add((EventDataDTO) s);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeArray stores each item through Parcel.writeValue, so every item must be a type
        // writeValue supports or the write fails.
        dest.writeArray(this.toArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

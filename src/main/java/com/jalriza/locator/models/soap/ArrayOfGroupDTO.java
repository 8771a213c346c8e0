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

/**
 * Holds a list of GroupDTO items that ksoap2 reads from and writes to SOAP, and that Android can
 * pass through a Parcel. The SOAP constructor lets the envelope convert each container child into
 * a GroupDTO. The KvmSerializable methods expose the items by index for writing. The Parcel
 * constructor rebuilds the list in the same order in which writeToParcel stored it.
 */
public class ArrayOfGroupDTO extends Vector<GroupDTO> implements KvmSerializable, Parcelable {
    public ArrayOfGroupDTO()
    {
        super();
    }

    public ArrayOfGroupDTO(Object innerObj, ExtendedSoapSerializationEnvelope envelope)
    {
        super();

        // A null response gives an empty list.
        if(innerObj==null)
            return;

        SoapObject inSoap=(SoapObject) innerObj;

        int size=inSoap.getPropertyCount();
        for (int i0=0;i0<size;i0++){
            Object obj = inSoap.getProperty(i0);
            // Only attribute containers are converted; null entries are skipped, so the list can
            // be shorter than the property count.
            if ( (obj!=null) && (obj instanceof AttributeContainer)) {
                this.add((GroupDTO)envelope.get((AttributeContainer) inSoap.getProperty(i0),GroupDTO.class,false));
            }
        }
    }

    public Object getProperty(int arg0) {
        return get(arg0) != null ? (GroupDTO)get(arg0) : SoapPrimitive.NullNilElement;
    }

    public void setProperty(int index, Object arg1) {
    }

    public int getPropertyCount() {
        return this.size();
    }

    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        info.name="GroupDTO";
        info.type=GroupDTO.class;
        info.namespace="http://asset.dto.api.mobileview.aeroscout.com";
    }

    /**
     * Android reads this static CREATOR field to rebuild the list from a Parcel and to make arrays
     * of it.
     */
    public static final Creator<ArrayOfGroupDTO> CREATOR = new Creator<ArrayOfGroupDTO>() {
        @Override
        public ArrayOfGroupDTO createFromParcel(Parcel in) {
            return new ArrayOfGroupDTO(in);
        }

        @Override
        public ArrayOfGroupDTO[] newArray(int size) {
            return new ArrayOfGroupDTO[size];
        }
    };

    protected ArrayOfGroupDTO(Parcel in) {

        // A null array throws NullPointerException here before any item is added.
        for (Object s : Objects.requireNonNull(in.readArray(getClass().getClassLoader()))) {
            this.add((GroupDTO) s);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(this.toArray());
    }

    @Override
    public int describeContents() {
        // Zero marks the parcelled data as holding no file descriptors.
        return 0;
    }
}

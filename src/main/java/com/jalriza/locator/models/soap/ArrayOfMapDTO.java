/*
 * Holds a list of MapDTO items that ksoap2 reads from and writes to SOAP, and that Android can
 * pass through a Parcel. The SOAP constructor lets the envelope convert each container child into
 * a MapDTO. The KvmSerializable methods expose the items by index to the serializer. writeToParcel
 * and the Parcel constructor carry the items in the same order.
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

public class ArrayOfMapDTO extends Vector<MapDTO> implements KvmSerializable, Parcelable {
    public ArrayOfMapDTO()
    {
        super();
    }

    public ArrayOfMapDTO(Object innerObj, ExtendedSoapSerializationEnvelope envelope)
    {
        super();

        // A null response leaves the list empty.
        if(innerObj==null)
            return;

        SoapObject inSoap=(SoapObject) innerObj;

        int size=inSoap.getPropertyCount();
        for (int i0=0;i0<size;i0++){
            Object obj = inSoap.getProperty(i0);
            // Non-container or null children are skipped, so three children with one null give two
            // maps.
            if ( (obj!=null) && (obj instanceof AttributeContainer)) {
                this.add((MapDTO)envelope.get((AttributeContainer) inSoap.getProperty(i0),MapDTO.class,false));
            }
        }
    }

    public Object getProperty(int arg0) {
        // A null item is written as a nil element, so the element count on the wire matches
        // size().
        return get(arg0) != null ? (MapDTO)get(arg0) : SoapPrimitive.NullNilElement;
    }

    public void setProperty(int index, Object arg1) {
    }

    public int getPropertyCount() {
        return this.size();
    }

    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        info.name="MapDTO";
        info.type=MapDTO.class;
        info.namespace="http://location.dto.api.mobileview.aeroscout.com";
    }

    public static final Creator<ArrayOfMapDTO> CREATOR = new Creator<ArrayOfMapDTO>() {
        @Override
        public ArrayOfMapDTO createFromParcel(Parcel in) {
            return new ArrayOfMapDTO(in);
        }

        @Override
        public ArrayOfMapDTO[] newArray(int size) {
            return new ArrayOfMapDTO[size];
        }
    };

    protected ArrayOfMapDTO(Parcel in) {

        // Values are cast back to MapDTO, so the Parcel must hold data from writeToParcel of this
        // class.
        for (Object s : in.readArray(getClass().getClassLoader())) {
            this.add((MapDTO) s);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each item goes through Parcel.writeValue, so MapDTO must be a type it supports.
        dest.writeArray(this.toArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

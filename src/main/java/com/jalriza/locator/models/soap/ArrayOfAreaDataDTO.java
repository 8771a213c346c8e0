/*
 * Keeps an ordered list of AreaDataDTO items that ksoap2 can fill from and write to a SOAP
 * message, and that Android can move through a Parcel. Reading goes through the envelope
 * constructor. Writing asks getPropertyCount first, then getPropertyInfo and getProperty for each
 * index. The Parcel constructor reads back the single array that writeToParcel writes.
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

public class ArrayOfAreaDataDTO extends Vector<AreaDataDTO> implements KvmSerializable, Parcelable {
    public ArrayOfAreaDataDTO(){
    }

    public ArrayOfAreaDataDTO(Object inObj, ExtendedSoapSerializationEnvelope __envelope) {
        if (inObj == null)
            return;
        // Null input leaves the list empty; any other input must be a SoapObject or the cast
        // throws. Null children and children that are not attribute containers are skipped, so
        // three children with one plain value among them give two items, kept in order.
        SoapObject soapObject=(SoapObject)inObj;
        int size = soapObject.getPropertyCount();
        for (int i0=0;i0< size;i0++) {
            Object obj = soapObject.getProperty(i0);
            if (obj!=null && obj instanceof AttributeContainer) {
                AreaDataDTO item=(AreaDataDTO)__envelope.get((AttributeContainer)soapObject.getProperty(i0),AreaDataDTO.class,false);
                this.add(item);
            }
        }
    }

    public Object getProperty(int arg0) {
        // A null element is sent as an explicit nil value instead of being dropped; an index
        // outside 0 to size minus one throws from Vector.get.
        if (this.get(arg0)!=null)
            return this.get(arg0);
        else
            return SoapPrimitive.NullNilElement;
    }

    public int getPropertyCount() {
        return this.size();
    }

    public void setProperty(int arg0, Object arg1) {
    }

    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        info.name = "AreaDataDTO";
        info.type = AreaDataDTO.class;
        info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
    }

    /* ********** PARCELABLE CODE ************ */

    protected ArrayOfAreaDataDTO(Parcel in) {
        // Passing this class's loader lets readArray resolve the element classes while
        // unparcelling.
        Object[] objs = in.readArray(getClass().getClassLoader());
        for ( Object obj : objs ) {
            add((AreaDataDTO) obj);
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

    public static final Creator<ArrayOfAreaDataDTO> CREATOR = new Creator<ArrayOfAreaDataDTO>() {
        @Override
        public ArrayOfAreaDataDTO createFromParcel(Parcel in) {
            return new ArrayOfAreaDataDTO(in);
        }

        @Override
        public ArrayOfAreaDataDTO[] newArray(int size) {
            return new ArrayOfAreaDataDTO[size];
        }
    };
}

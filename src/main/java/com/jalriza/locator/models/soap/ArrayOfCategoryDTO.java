/*
 * Turns a SOAP array of category elements into a Vector of CategoryDTO items and back, and lets
 * the list cross component boundaries as a Parcelable. Incoming children are mapped by the
 * envelope constructor. Outgoing elements come from getProperty for indexes 0 up to
 * getPropertyCount minus one. writeToParcel stores one array that the Parcel constructor reads
 * back whole.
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

public class ArrayOfCategoryDTO extends Vector<CategoryDTO> implements KvmSerializable, Parcelable {
    public ArrayOfCategoryDTO(){
    }

    public ArrayOfCategoryDTO(Object inObj, ExtendedSoapSerializationEnvelope __envelope) {
        if (inObj == null)
            return;
        // A null argument gives an empty list. A reply with children [complex, plain text,
        // complex] yields two CategoryDTO items, as plain values are not attribute containers.
        SoapObject soapObject=(SoapObject)inObj;
        int size = soapObject.getPropertyCount();
        for (int i0=0;i0< size;i0++) {
            Object obj = soapObject.getProperty(i0);
            if (obj!=null && obj instanceof AttributeContainer) {
                CategoryDTO item=(CategoryDTO)__envelope.get((AttributeContainer)soapObject.getProperty(i0),CategoryDTO.class,false);
                this.add(item);
            }
        }
    }

    public Object getProperty(int arg0) {
        // Null slots are returned as the nil marker rather than null; indexes out of range throw.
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
        info.name = "CategoryDTO";
        info.type = CategoryDTO.class;
        info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
    }

    /* ********** PARCELABLE CODE ************ */

    protected ArrayOfCategoryDTO(Parcel in) {
        Object[] objs = Objects.requireNonNull(in.readArray(getClass().getClassLoader()));
        for ( Object obj : objs ) {
            add((CategoryDTO) obj);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every element goes through Parcel.writeValue, so each must be of a type a Parcel can
        // write.
        dest.writeArray(this.toArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ArrayOfCategoryDTO> CREATOR = new Creator<ArrayOfCategoryDTO>() {
        // Android finds this field by name when unparcelling.
        @Override
        public ArrayOfCategoryDTO createFromParcel(Parcel in) {
            return new ArrayOfCategoryDTO(in);
        }

        @Override
        public ArrayOfCategoryDTO[] newArray(int size) {
            return new ArrayOfCategoryDTO[size];
        }
    };
}

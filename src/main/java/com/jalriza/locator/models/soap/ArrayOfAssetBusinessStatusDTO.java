/*
 * Wraps AssetBusinessStatusDTO items in a Vector so the list can act as one SOAP array for ksoap2
 * and also travel in a Parcel. The envelope constructor turns each complex child of a reply into
 * an item. When writing, getPropertyCount sets how many elements are emitted and getProperty
 * supplies each one. Parcelling writes the list as one array and reads it back in order.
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

public class ArrayOfAssetBusinessStatusDTO extends Vector<AssetBusinessStatusDTO> implements KvmSerializable, Parcelable {
    public ArrayOfAssetBusinessStatusDTO(){
    }

    public ArrayOfAssetBusinessStatusDTO(Object inObj, ExtendedSoapSerializationEnvelope __envelope) {
        if (inObj == null)
            return;
        // A null reply gives an empty list. Only non-null attribute-container children become
        // items, each built by the envelope; primitive children are dropped without error.
        SoapObject soapObject=(SoapObject)inObj;
        int size = soapObject.getPropertyCount();
        for (int i0=0;i0< size;i0++) {
            Object obj = soapObject.getProperty(i0);
            if (obj!=null && obj instanceof AttributeContainer) {
                AssetBusinessStatusDTO item=(AssetBusinessStatusDTO)__envelope.get((AttributeContainer)soapObject.getProperty(i0),AssetBusinessStatusDTO.class,false);
                this.add(item);
            }
        }
    }

    public Object getProperty(int arg0) {
        // Stored nulls become a nil marker, so a list of two with a null second entry still writes
        // two elements.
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
        info.name = "AssetBusinessStatusDTO";
        info.type = AssetBusinessStatusDTO.class;
        info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
    }

    /* ********** PARCELABLE CODE ************ */

    protected ArrayOfAssetBusinessStatusDTO(Parcel in) {
        Object[] objs = in.readArray(getClass().getClassLoader());
        for ( Object obj : objs ) {
            add((AssetBusinessStatusDTO) obj);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Elements pass through Parcel.writeValue, so each must be a type a Parcel can write.
        // toArray is never null, which the unchecked loop in the Parcel constructor depends on.
        dest.writeArray(this.toArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ArrayOfAssetBusinessStatusDTO> CREATOR = new Creator<ArrayOfAssetBusinessStatusDTO>() {
        @Override
        public ArrayOfAssetBusinessStatusDTO createFromParcel(Parcel in) {
            return new ArrayOfAssetBusinessStatusDTO(in);
        }

        @Override
        public ArrayOfAssetBusinessStatusDTO[] newArray(int size) {
            return new ArrayOfAssetBusinessStatusDTO[size];
        }
    };
}

/*
 * Holds AssetDTO items for a SOAP array field and for passing between Android components in a
 * Parcel. The envelope constructor builds the items from a reply. ksoap2 writes them back by
 * asking for the element count, then each element with its fixed name and namespace. The Parcel
 * pair stores and restores the list as one array, keeping order.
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

public class ArrayOfAssetDTO extends Vector<AssetDTO> implements KvmSerializable, Parcelable {
    public ArrayOfAssetDTO(){
    }

    public ArrayOfAssetDTO(Object inObj, ExtendedSoapSerializationEnvelope __envelope) {
        if (inObj == null)
            return;
        // No input means an empty list. Each non-null attribute-container child is mapped to an
        // AssetDTO by the envelope; other children are left out, so the list can be shorter than
        // the child count.
        SoapObject soapObject=(SoapObject)inObj;
        int size = soapObject.getPropertyCount();
        for (int i0=0;i0< size;i0++) {
            Object obj = soapObject.getProperty(i0);
            if (obj!=null && obj instanceof AttributeContainer) {
                AssetDTO item=(AssetDTO)__envelope.get((AttributeContainer)soapObject.getProperty(i0),AssetDTO.class,false);
                this.add(item);
            }
        }
    }

    public Object getProperty(int arg0) {
        if (this.get(arg0)!=null)
            return this.get(arg0);
        else
            return SoapPrimitive.NullNilElement;
    }

    public int getPropertyCount() {
        // The serializer emits one element per slot, including null slots.
        return this.size();
    }

    public void setProperty(int arg0, Object arg1) {
    }

    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        info.name = "AssetDTO";
        info.type = AssetDTO.class;
        info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
    }


    /* ********** PARCELABLE CODE ************ */

    protected ArrayOfAssetDTO(Parcel in) {
        // Fails fast with an exception if the parcel held a null array instead of a list.
        Object[] objs = Objects.requireNonNull(in.readArray(getClass().getClassLoader()));
        for ( Object obj : objs ) {
            add((AssetDTO) obj);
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

    public static final Creator<ArrayOfAssetDTO> CREATOR = new Creator<ArrayOfAssetDTO>() {
        @Override
        public ArrayOfAssetDTO createFromParcel(Parcel in) {
            return new ArrayOfAssetDTO(in);
        }

        @Override
        public ArrayOfAssetDTO[] newArray(int size) {
            return new ArrayOfAssetDTO[size];
        }
    };
}

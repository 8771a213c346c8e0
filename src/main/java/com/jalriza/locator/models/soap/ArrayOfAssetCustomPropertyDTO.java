/*
 * Collects AssetCustomPropertyDTO items as a Vector that ksoap2 treats as a SOAP array and Android
 * can parcel. The envelope constructor fills it from a SoapObject, skipping children that are not
 * complex elements. The serializer then walks it through getPropertyCount and getProperty, taking
 * name, type and namespace from getPropertyInfo. writeToParcel and the Parcel constructor exchange
 * exactly one array.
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

public class ArrayOfAssetCustomPropertyDTO extends Vector<AssetCustomPropertyDTO> implements KvmSerializable, Parcelable {
    public ArrayOfAssetCustomPropertyDTO(){
    }

    public ArrayOfAssetCustomPropertyDTO(Object inObj, ExtendedSoapSerializationEnvelope __envelope) {
        if (inObj == null)
            return;
        // Input other than null or a SoapObject fails at this cast. With children [complex, null,
        // complex] the loop adds two items in that order.
        SoapObject soapObject=(SoapObject)inObj;
        int size = soapObject.getPropertyCount();
        for (int i0=0;i0< size;i0++) {
            Object obj = soapObject.getProperty(i0);
            if (obj!=null && obj instanceof AttributeContainer) {
                AssetCustomPropertyDTO item=(AssetCustomPropertyDTO)__envelope.get((AttributeContainer)soapObject.getProperty(i0),AssetCustomPropertyDTO.class,false);
                this.add(item);
            }
        }
    }

    public Object getProperty(int arg0) {
        // Returns the stored item, or the nil marker when the slot holds null, so ksoap2 writes an
        // empty nil element there.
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
        info.name = "AssetCustomPropertyDTO";
        info.type = AssetCustomPropertyDTO.class;
        info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
    }

    /* ********** PARCELABLE CODE ************ */

    protected ArrayOfAssetCustomPropertyDTO(Parcel in) {
        // readArray returns null when a null array was written, and requireNonNull then throws at
        // once; writeToParcel always writes a real array.
        Object[] objs = Objects.requireNonNull(in.readArray(getClass().getClassLoader()));
        for ( Object obj : objs ) {
            add((AssetCustomPropertyDTO) obj);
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

    public static final Creator<ArrayOfAssetCustomPropertyDTO> CREATOR = new Creator<ArrayOfAssetCustomPropertyDTO>() {
        @Override
        public ArrayOfAssetCustomPropertyDTO createFromParcel(Parcel in) {
            return new ArrayOfAssetCustomPropertyDTO(in);
        }

        @Override
        public ArrayOfAssetCustomPropertyDTO[] newArray(int size) {
            return new ArrayOfAssetCustomPropertyDTO[size];
        }
    };
}

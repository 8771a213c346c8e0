/*
 * Makes a list of CustPropValueDTO items usable as one SOAP array by ksoap2 and passable through
 * an Android Parcel. The envelope constructor reads a SoapObject reply into items. On output the
 * serializer queries the element count, then each element and its fixed element info. The Parcel
 * constructor undoes writeToParcel by reading one array back in the same order.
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

public class ArrayOfCustPropValueDTO extends Vector<CustPropValueDTO> implements KvmSerializable, Parcelable {
    public ArrayOfCustPropValueDTO(){
    }

    public ArrayOfCustPropValueDTO(Object inObj, ExtendedSoapSerializationEnvelope __envelope) {
        if (inObj == null)
            return;
        // Null input gives an empty list; anything else must be a SoapObject. Only non-null
        // attribute-container children are converted, so one complex and one primitive child yield
        // one item.
        SoapObject soapObject=(SoapObject)inObj;
        int size = soapObject.getPropertyCount();
        for (int i0=0;i0< size;i0++) {
            Object obj = soapObject.getProperty(i0);
            if (obj!=null && obj instanceof AttributeContainer) {
                CustPropValueDTO item=(CustPropValueDTO)__envelope.get((AttributeContainer)soapObject.getProperty(i0),CustPropValueDTO.class,false);
                this.add(item);
            }
        }
    }

    public Object getProperty(int arg0) {
        // A null slot is written as a nil element rather than skipped; indexes out of range throw
        // from Vector.get.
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
        info.name = "CustPropValueDTO";
        info.type = CustPropValueDTO.class;
        info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
    }

    /* ********** PARCELABLE CODE ************ */

    protected ArrayOfCustPropValueDTO(Parcel in) {
        Object[] objs = in.readArray(getClass().getClassLoader());
        for ( Object obj : objs ) {
            add((CustPropValueDTO) obj);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written with Parcel.writeValue and must be of a type a Parcel supports.
        dest.writeArray(this.toArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ArrayOfCustPropValueDTO> CREATOR = new Creator<ArrayOfCustPropValueDTO>() {
        @Override
        public ArrayOfCustPropValueDTO createFromParcel(Parcel in) {
            return new ArrayOfCustPropValueDTO(in);
        }

        @Override
        public ArrayOfCustPropValueDTO[] newArray(int size) {
            return new ArrayOfCustPropValueDTO[size];
        }
    };
}

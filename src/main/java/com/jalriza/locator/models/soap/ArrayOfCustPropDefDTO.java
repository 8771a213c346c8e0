/*
 * Stores CustPropDefDTO items in a Vector that works both as a ksoap2 SOAP array and as an Android
 * Parcelable. A reply is converted item by item in the envelope constructor. Writing uses
 * getPropertyCount for the element count and getProperty for each value, with fixed element
 * details from getPropertyInfo. Parcel writing and reading move the whole list as one array, order
 * preserved.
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

public class ArrayOfCustPropDefDTO extends Vector<CustPropDefDTO> implements KvmSerializable, Parcelable {
    public ArrayOfCustPropDefDTO(){
    }

    public ArrayOfCustPropDefDTO(Object inObj, ExtendedSoapSerializationEnvelope __envelope) {
        if (inObj == null)
            return;
        // A null reply leaves the list empty. Children that are null or plain values are skipped,
        // so the item count can be below the child count.
        SoapObject soapObject=(SoapObject)inObj;
        int size = soapObject.getPropertyCount();
        for (int i0=0;i0< size;i0++) {
            Object obj = soapObject.getProperty(i0);
            if (obj!=null && obj instanceof AttributeContainer) {
                CustPropDefDTO item=(CustPropDefDTO)__envelope.get((AttributeContainer)soapObject.getProperty(i0),CustPropDefDTO.class,false);
                this.add(item);
            }
        }
    }

    public Object getProperty(int arg0) {
        // Null entries become the nil marker, so a three-item list with a null in the middle still
        // writes three elements.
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
        info.name = "CustPropDefDTO";
        info.type = CustPropDefDTO.class;
        info.namespace = "http://asset.dto.api.mobileview.aeroscout.com";
    }

    /* ********** PARCELABLE CODE ************ */

    protected ArrayOfCustPropDefDTO(Parcel in) {
        // The class loader lets readArray find the element classes; a null array here would make
        // the loop throw.
        Object[] objs = in.readArray(getClass().getClassLoader());
        for ( Object obj : objs ) {
            add((CustPropDefDTO) obj);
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

    public static final Creator<ArrayOfCustPropDefDTO> CREATOR = new Creator<ArrayOfCustPropDefDTO>() {
        @Override
        public ArrayOfCustPropDefDTO createFromParcel(Parcel in) {
            return new ArrayOfCustPropDefDTO(in);
        }

        @Override
        public ArrayOfCustPropDefDTO[] newArray(int size) {
            return new ArrayOfCustPropDefDTO[size];
        }
    };
}

/*
 * Holds a list of DepartmentDTO items that ksoap2 can read from a SOAP response and write back,
 * and that Android can pass through a Parcel. The SOAP constructor walks the children of a
 * SoapObject and has the envelope turn each into a DepartmentDTO. getPropertyCount, getProperty
 * and getPropertyInfo then let the serializer write the list out, one element per item.
 * writeToParcel and the Parcel constructor depend on each other, because the list is rebuilt in
 * the order writeArray stored it.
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

public class ArrayOfDepartmentDTO extends Vector<DepartmentDTO> implements KvmSerializable, Parcelable {
    public ArrayOfDepartmentDTO()
    {
        super();
    }

    public ArrayOfDepartmentDTO(Object innerObj, ExtendedSoapSerializationEnvelope envelope)
    {
        super();

        // A null response gives an empty list rather than an error.
        if(innerObj==null)
            return;

        SoapObject inSoap=(SoapObject) innerObj;

        int size=inSoap.getPropertyCount();
        for (int i0=0;i0<size;i0++){
            Object obj = inSoap.getProperty(i0);
            // Children that are null or are not attribute containers are skipped, so three
            // children with one null give a list of two.
            if ( (obj!=null) && (obj instanceof AttributeContainer)) {
                this.add((DepartmentDTO)envelope.get((AttributeContainer) inSoap.getProperty(i0),DepartmentDTO.class,false));
            }
        }
    }

    public Object getProperty(int arg0) {
        // A null item is written as a nil element; an index at or past size() throws from
        // Vector.get.
        return get(arg0) != null ? (DepartmentDTO)get(arg0) : SoapPrimitive.NullNilElement;
    }

    public void setProperty(int index, Object arg1) {
    }

    public int getPropertyCount() {
        return this.size();
    }

    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        info.name="DepartmentDTO";
        info.type=DepartmentDTO.class;
        info.namespace="http://security.dto.api.mobileview.aeroscout.com";
    }

    public static final Creator<ArrayOfDepartmentDTO> CREATOR = new Creator<ArrayOfDepartmentDTO>() {
        @Override
        public ArrayOfDepartmentDTO createFromParcel(Parcel in) {
            return new ArrayOfDepartmentDTO(in);
        }

        @Override
        public ArrayOfDepartmentDTO[] newArray(int size) {
            return new ArrayOfDepartmentDTO[size];
        }
    };

    protected ArrayOfDepartmentDTO(Parcel in) {

        // requireNonNull makes a null array fail at once with NullPointerException, and items are
        // added back in the order they were written.
        for (Object s : Objects.requireNonNull(in.readArray(getClass().getClassLoader()))) {
            this.add((DepartmentDTO) s);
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
}

/*
 * Holds the integer x, y and z coordinates of a location point. kSOAP sees them by indices 0 to 2;
 * the SOAP constructor reads them back from a SoapObject response by element name, and a Parcel
 * carries them between Android components. The coordinates start at 0 in the no-argument and SOAP
 * constructors, so a missing element reads as 0.
 */
package com.jalriza.locator.models.soap;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PointDTO extends AttributeContainer implements KvmSerializable, Parcelable {

    public Integer x;
    public Integer y;
    public Integer z;

    public PointDTO() {
        x = 0;
        y = 0;
        z = 0;
    }

    /**
     * Returns x, y or z for indices 0, 1 and 2, in step with getPropertyInfo and the count of 3.
     * There is no nil handling, so a null coordinate is returned as null. Any other index yields
     * null.
     */
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return this.x;
        }
        if (propertyIndex == 1) {
            return this.y;
        }
        if (propertyIndex == 2) {
            return this.z;
        }
        return null;
    }

    public int getPropertyCount() {
        return 3;
    }

    public void setProperty(int index, Object value) {
    }

    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "x";
            info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "y";
            info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "z";
            info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
        }

    }

    /**
     * Each child property named x, y or z sets that coordinate. The text of a SoapPrimitive such
     * as -12 is parsed to -12, an Integer is used directly, and other types or unknown names are
     * skipped. Non-numeric text throws NumberFormatException.
     */
    public PointDTO(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        x = 0;
        y = 0;
        z = 0;
		// A null obj keeps all three zeros, and an obj that is not an AttributeContainer makes the
		// cast throw ClassCastException.
		if(obj != null){
			AttributeContainer inObj=(AttributeContainer)obj;
			if (inObj instanceof SoapObject){
				SoapObject soapObject=(SoapObject)inObj;
				int size = soapObject.getPropertyCount();
				for (int i0=0;i0<size;i0++){
					PropertyInfo info = soapObject.getPropertyInfo(i0);
					Object prop = info.getValue();
					if (info.name.equals("x")){
						if (prop != null){
							if (prop.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) prop;
								if(j.toString() != null){
									this.x = Integer.parseInt(j.toString());
								}
							}else if (prop instanceof Integer){
								this.x = (Integer) prop;
							}
						}
					}else if (info.name.equals("y")){
						if (prop != null){
							if (prop.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) prop;
								if(j.toString() != null){
									this.y = Integer.parseInt(j.toString());
								}
							}else if (prop instanceof Integer){
								this.y = (Integer) prop;
							}
						}
					}else if (info.name.equals("z")){
						if (prop != null){
							if (prop.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) prop;
								if(j.toString() != null){
									this.z = Integer.parseInt(j.toString());
								}
							}else if (prop instanceof Integer){
								this.z = (Integer) prop;
							}
						}
					}
				}
			}
		}
    }

    /**
     * The zero defaults are overwritten by the values read, in the x, y, z order that
     * writeToParcel uses, so a coordinate written as null comes back null.
     */
    protected PointDTO(Parcel in) {
        x = 0;
        y = 0;
        z = 0;
        x = (Integer) in.readValue(null);
        y = (Integer) in.readValue(null);
        z = (Integer) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.x);
        dest.writeValue(this.y);
        dest.writeValue(this.z);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild a PointDTO from a Parcel or to make an empty array of a given
     * size.
     */
    public static final Parcelable.Creator<PointDTO> CREATOR = new Parcelable.Creator<PointDTO>() {
        @Override
        public PointDTO createFromParcel(Parcel in) {
            return new PointDTO(in);
        }

        @Override
        public PointDTO[] newArray(int size) {
            return new PointDTO[size];
        }
    };
}

/*
 * Carries an engine id string and a numeric id for a passive reader location. It turns them into
 * kSOAP properties for requests, reads them from a SoapObject response by name, and writes them to
 * and from an Android Parcel. Both fields stay null until set, and a null one is written to SOAP
 * as a nil element.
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

public class PassiveReaderLocationDTO extends AttributeContainer implements KvmSerializable, Parcelable {

    public String engineId;
    public Long id;

    public PassiveReaderLocationDTO() {
    }

    /**
     * Index 0 is engineId and index 1 is id, in step with getPropertyInfo and the count of 2.
     * Other indices yield null.
     */
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            if (this.engineId != null){
                return this.engineId;
            }else{
                return SoapPrimitive.NullNilElement;
            }
        }
        if (propertyIndex == 1) {
            if (this.id != null){
                return this.id;
            }else{
                return SoapPrimitive.NullNilElement;
            }
        }
        return null;
    }

    public int getPropertyCount() {
        return 2;
    }

    public void setProperty(int index, Object value) {
    }

    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "engineId";
            info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "id";
            info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
        }

    }

    /**
     * Matches each response property by name. Text from a SoapPrimitive is taken as is for
     * engineId and parsed with new Long for id, so the text 42 gives 42 and non-numeric text
     * throws NumberFormatException. A repeated name keeps its last value, and an absent one leaves
     * the field null. A null obj skips parsing, and an obj that is not an AttributeContainer
     * throws ClassCastException.
     */
    public PassiveReaderLocationDTO(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        
		if(obj != null){
			AttributeContainer inObj=(AttributeContainer)obj;
			if (inObj instanceof SoapObject){
				SoapObject soapObject=(SoapObject)inObj;
				int size = soapObject.getPropertyCount();
				for (int i0=0;i0<size;i0++){
					PropertyInfo info = soapObject.getPropertyInfo(i0);
					Object prop = info.getValue();
					if (info.name.equals("engineId")){
						if (prop != null){
							if (prop.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) prop;
								if(j.toString() != null){
									this.engineId = j.toString();
								}
							}else if (prop instanceof String){
								this.engineId = (String) prop;
							}
						}
					}else if (info.name.equals("id")){
						if (prop != null){
							if (prop.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) prop;
								if(j.toString() != null){
									this.id = new Long(j.toString());
								}
							}else if (prop instanceof Long){
								this.id = (Long) prop;
							}
						}
					}
				}
			}
		}
    }

    /**
     * Reads engineId and then id, the order writeToParcel uses. writeValue keeps nulls, so a null
     * field stays null across the parcel.
     */
    protected PassiveReaderLocationDTO(Parcel in) {
        engineId = (String) in.readValue(null);
        id = (Long) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.engineId);
        dest.writeValue(this.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PassiveReaderLocationDTO> CREATOR = new Parcelable.Creator<PassiveReaderLocationDTO>() {
        @Override
        public PassiveReaderLocationDTO createFromParcel(Parcel in) {
            return new PassiveReaderLocationDTO(in);
        }

        @Override
        public PassiveReaderLocationDTO[] newArray(int size) {
            return new PassiveReaderLocationDTO[size];
        }
    };
}

/*
 * Models five yes/no flags that travel over SOAP through the ksoap2 library, each starting as
 * false. The two-argument constructor reads a received SoapObject by element name.
 * getPropertyCount, getPropertyInfo and getProperty describe and supply the same five values by
 * index when the object is written out. getPropertyInfo and getProperty share one index order, so
 * the two must change together.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Extends AttributeContainer so ksoap2 can carry XML attributes with the object, and implements
 * KvmSerializable so the envelope can walk its properties by index.
 */
public class EventEntitiesLayout extends AttributeContainer implements KvmSerializable {
    public Boolean fetchAsset;
    public Boolean fetchCorrectiveAction;
    public Boolean fetchEventSpec;
    public Boolean fetchMap;
    public Boolean fetchZones;

    /**
     * Every flag starts as false, so a request built this way sends five explicit boolean values
     * rather than nulls.
     */
    public EventEntitiesLayout() {
        fetchAsset = false;
        fetchCorrectiveAction = false;
        fetchEventSpec = false;
        fetchMap = false;
        fetchZones = false;
    }

    public EventEntitiesLayout(Object soapObject, ExtendedSoapSerializationEnvelope __envelope) {

        // Defaults are set before the null check, so a null input or a missing element still
        // leaves each flag false rather than null.
        this.fetchAsset = false;
        this.fetchCorrectiveAction = false;
        this.fetchEventSpec = false;
        this.fetchMap = false;
        this.fetchZones = false;

        if (soapObject == null) {
            return;
        }
        // Any non-null input must be an AttributeContainer, or the cast throws ClassCastException.
        // Only a SoapObject is then read, so any other container keeps the defaults.
        AttributeContainer old_soapObject = (AttributeContainer) soapObject;
        if (old_soapObject instanceof SoapObject) {
            SoapObject soap = (SoapObject) old_soapObject;
            int size = soap.getPropertyCount();
            // Properties are matched by name, not position, so their order in the message does not
            // matter. Unknown names are ignored, and a repeated name overwrites the earlier value.
            for(int i = 0; i < size; i++) {
                PropertyInfo propertyInfo = soap.getPropertyInfo(i);
                Object obj = propertyInfo.getValue();

                if (propertyInfo.name.equals("fetchAsset")) {
                    if (obj != null) {
                        // This is an exact class match. The SoapPrimitive holds the element's
                        // text, and Boolean.valueOf returns true only for "true" in any letter
                        // case, so "TRUE" gives true while "1" or "yes" gives false.
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j =(SoapPrimitive) obj;

                            if (j.toString() != null) {
                                this.fetchAsset = Boolean.valueOf(j.toString());
                            }
                        }
                        else if (obj instanceof Boolean){
                            this.fetchAsset = (Boolean) obj;
                        }
                    }
                } else if (propertyInfo.name.equals("fetchCorrectiveAction")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j =(SoapPrimitive) obj;

                            if (j.toString() != null) {
                                this.fetchCorrectiveAction = Boolean.valueOf(j.toString());
                            }
                        }
                        else if (obj instanceof Boolean){
                            this.fetchCorrectiveAction = (Boolean) obj;
                        }
                    }
                } else if (propertyInfo.name.equals("fetchEventSpec")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j =(SoapPrimitive) obj;

                            if (j.toString() != null) {
                                this.fetchEventSpec = Boolean.valueOf(j.toString());
                            }
                        }
                        else if (obj instanceof Boolean){
                            this.fetchEventSpec = (Boolean) obj;
                        }
                    }
                } else if (propertyInfo.name.equals("fetchMap")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j =(SoapPrimitive) obj;

                            if (j.toString() != null) {
                                this.fetchMap = Boolean.valueOf(j.toString());
                            }
                        }
                        else if (obj instanceof Boolean){
                            this.fetchMap = (Boolean) obj;
                        }
                    }
                } else if (propertyInfo.name.equals("fetchZones")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j =(SoapPrimitive) obj;

                            if (j.toString() != null) {
                                this.fetchZones = Boolean.valueOf(j.toString());
                            }
                        }
                        else if (obj instanceof Boolean){
                            this.fetchZones = (Boolean) obj;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the flag for indexes 0 to 4 in the order getPropertyInfo names them; for example,
     * index 3 gives fetchMap. Any other index yields null.
     */
    @Override
    public Object getProperty(int arg0) {

        if(arg0 == 0) {
            return this.fetchAsset;
        }
        if(arg0 == 1) {
            return this.fetchCorrectiveAction;
        }
        if(arg0 == 2) {
            return this.fetchEventSpec;
        }
        if(arg0 == 3) {
            return this.fetchMap;
        }
        if(arg0 == 4) {
            return this.fetchZones;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must match the number of indexes handled by getProperty and getPropertyInfo, since the
        // serializer walks indexes from 0 up to this count minus one.
        return 5;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if(index == 0) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "fetchAsset";
            info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(index == 1) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "fetchCorrectiveAction";
            info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(index == 2) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "fetchEventSpec";
            info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(index == 3) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "fetchMap";
            info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(index == 4) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "fetchZones";
            info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
        }
    }

    @Override
    public void setProperty(int index, Object arg1) {
    }

}

/*
 * Holds an application identifier and its translated display name, converted to and from ksoap2
 * form. The two-argument constructor reads both from a SoapObject, while getProperty and
 * getPropertyInfo expose them at indices 0 and 1 for outgoing SOAP.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ApplicationDTO extends AttributeContainer implements KvmSerializable {


    public String application;
    public String translatedName;


    public ApplicationDTO () { }

    public ApplicationDTO(Object obj, ExtendedSoapSerializationEnvelope __envelope) {
        // A null source leaves both fields null. A source that is an AttributeContainer but not a
        // SoapObject is ignored, and one that is not an AttributeContainer throws
        // ClassCastException.
        if ( obj == null ) { return; }

        AttributeContainer inObj=(AttributeContainer) obj;

        if(inObj instanceof SoapObject) {
            SoapObject soap = (SoapObject) inObj;
            int size = soap.getPropertyCount();
            for (int i0=0;i0<size;i0++) {
                PropertyInfo info = soap.getPropertyInfo(i0);
                Object obj2 = info.getValue();

                // Properties are matched by exact name. A SoapPrimitive is read through toString()
                // and a plain String is used as is, so either wire form gives the same text; any
                // other value type or unknown name is skipped.
                if ( info.name.equals("application") ) {
                    if ( obj2!= null){
                        if ( obj2.getClass().equals(SoapPrimitive.class) ) {
                            SoapPrimitive j = (SoapPrimitive) obj2;
                            if ( j.toString() != null) {
                                application = j.toString();
                            }
                        }
                        else if ( obj2 instanceof String ) {
                            application = (String) obj2;
                        }
                    }
                    continue;
                }

                if ( info.name.equals("translatedName") ) {
                    if ( obj2!= null){
                        if ( obj2.getClass().equals(SoapPrimitive.class) ) {
                            SoapPrimitive j = (SoapPrimitive) obj2;
                            if ( j.toString() != null) {
                                translatedName = j.toString();
                            }
                        }
                        else if ( obj2 instanceof String ) {
                            translatedName = (String) obj2;
                        }
                    }
                    continue;
                }


            }

        }
    }

    @Override
    public Object getProperty(int arg0) {
        // These indices must stay in step with getPropertyInfo. Any index other than 0 or 1 yields
        // null, and a null field is returned as plain null.
        if ( arg0 == 0) {
            return application;
        }
        if ( arg0 == 1) {
            return translatedName;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    /**
     * Fills the caller's PropertyInfo in place; an index outside 0–1 leaves it unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if ( index == 0 ) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "application";
            info.namespace= "http://dto.api.mobileview.aeroscout.com";
        }
        if ( index == 1 ) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "translatedName";
            info.namespace= "http://dto.api.mobileview.aeroscout.com";
        }
    }

    /**
     * Incoming values are ignored, so the fields change only through the parsing constructor or
     * direct assignment.
     */
    @Override
    public void setProperty(int index, Object arg1) {
    }

}

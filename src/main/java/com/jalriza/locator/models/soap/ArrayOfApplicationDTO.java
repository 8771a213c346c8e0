/*
 * Turns a SOAP array element into a list of ApplicationDTO by asking the envelope to build each
 * child that is a container, and keeps the raw input object for later access. For outgoing
 * serialization it reports its size as the property count and describes every element with the
 * same name, type and namespace.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfApplicationDTO extends Vector<ApplicationDTO> implements KvmSerializable {
    
    /**
     * Transient, so Java serialization drops it; null when built with no argument or null input.
     */
    private transient Object __source;

    public ArrayOfApplicationDTO() {
    }
    
    public ArrayOfApplicationDTO(Object inObj, ExtendedSoapSerializationEnvelope __envelope){
        if (inObj == null) 
            return;
        
        // A non-null input that is not a SoapObject throws ClassCastException.
        __source = inObj;
        SoapObject soapObject = (SoapObject) inObj;
        int size = soapObject.getPropertyCount();
        for (int i0=0; i0< size; i0++){
            Object obj = soapObject.getProperty(i0);
            if (obj != null){
                // Null children and primitive children are skipped, so the list can hold fewer
                // items than the element had children.
                if (obj instanceof AttributeContainer){

                    this.add((ApplicationDTO)__envelope.get((AttributeContainer) soapObject.getProperty(i0),ApplicationDTO.class, false));
                }
            }
        }
    }
    
    public Object getSourceObject(){
        return __source;
    }
    
    
    //(non-Javadoc)
    //@see org.ksoap2.serialization.KvmSerializable#getProperty(int)
    public Object getProperty(int arg0) {
        // Vector.get throws ArrayIndexOutOfBoundsException for an index outside the list; a null
        // entry goes out as the nil marker.
        if (this.get(arg0) != null)
            return this.get(arg0);
        return SoapPrimitive.NullNilElement;
    }

    //(non-Javadoc)
    //@see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
    public int getPropertyCount() {
        return this.size();
    }

    //(non-Javadoc)
    //@see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int, java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
        // Same answer for every index; this namespace differs from the one the area types use.
        arg2.name = "ApplicationDTO";
        arg2.type = ApplicationDTO.class;
        arg2.namespace = "http://dto.api.mobileview.aeroscout.com";
    }

    //(non-Javadoc)
    //@see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
    public void setProperty(int index, Object arg1) {
    }

}

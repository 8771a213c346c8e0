/*
 * Converts one corrective action type between a ksoap2 SOAP node and plain fields, and describes
 * the same fields back to ksoap2 for outgoing requests. The parsing constructor walks the incoming
 * SoapObject's properties by name and fills the matching field. For writing, getPropertyCount,
 * getPropertyInfo and getProperty work together by index, so an index must mean the same field in
 * both of the last two methods. The selected flag is held only in memory and is in neither
 * mapping.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CorrectiveActionTypeDTO extends AttributeContainer implements KvmSerializable {
    /**
     * deleted and version start at false and 0, so getProperty can return them directly without a
     * nil substitute even when the response left them out.
     */
    public Boolean deleted=false;
    public String description;
    public Long id;
    public Integer version=0;
    public String name;
    public Boolean notesRequired;
    /**
     * selected is not one of the six indexed properties, so it is never read from or written to
     * SOAP; only isSelected and setSelected touch it.
     */
    public boolean selected;
    public boolean isSelected(){
        return selected;
    }
    public void setSelected(boolean selected){this.selected=selected;}
    

    public CorrectiveActionTypeDTO() {
        
    }

    /**
     * Builds the object from a parsed response node. A null input returns at once and leaves every
     * field at its default. An input that is an AttributeContainer but not a SoapObject also
     * leaves the defaults. Property names not handled below are skipped. If a name appears twice,
     * the later value overwrites the earlier one.
     */
    public CorrectiveActionTypeDTO(Object paramObj, ExtendedSoapSerializationEnvelope __envelope) {
        super();

        if(paramObj == null) return;
        AttributeContainer inObj=(AttributeContainer)paramObj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0=0;i0< size;i0++)
            {
                PropertyInfo info=soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("deleted")) {
                    if(obj!= null){
                        // Text content arrives as SoapPrimitive and is parsed from its string. A
                        // value that is already of the field's type is taken as is. Any other
                        // class leaves the field unchanged.
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j!=null&&j.toString()!=null){
                                // The Boolean string constructor yields true only for "true" in
                                // any letter case, so "1" or "yes" gives false rather than an
                                // error.
                                deleted = new Boolean(j.toString());
                            }
        
                        }else if (obj instanceof Boolean){
                            this.deleted = (Boolean)obj;
               
                        }
                    }
                } else if (info.name.equals("description")) {
                    if(obj!= null){
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j!=null&&j.toString()!=null){
                                description = j.toString();
                            }
        
                        }else if (obj instanceof String){
                            this.description = (String)obj;
               
                        }
                    }
                } else if (info.name.equals("id")) {
                    if(obj!= null){
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j!=null&&j.toString()!=null){
                                // Long parsing throws NumberFormatException for text such as "12a"
                                // or "", and that exception ends the constructor.
                                id = new Long(j.toString());
                            }
        
                        }else if (obj instanceof Long){
                            this.id = (Long)obj;
               
                        }
                    }
                } else if (info.name.equals("name")) {
                    if(obj!= null){
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j!=null&&j.toString()!=null){
                                name = j.toString();
                            }
        
                        }else if (obj instanceof String){
                            this.name = (String)obj;
               
                        }
                    }
                } else if (info.name.equals("notesRequired")) {
                    if(obj!= null){
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j!=null&&j.toString()!=null){
                                notesRequired = new Boolean(j.toString());
                            }
        
                        }else if (obj instanceof Boolean){
                            this.notesRequired = (Boolean)obj;
               
                        }
                    }
                } else if (info.name.equals("version")) {
                    if(obj!= null){
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j!=null&&j.toString()!=null){
                                // parseInt also throws on non-integer text such as "1.5". When the
                                // element is absent, version keeps its default of 0.
                                this.version = Integer.parseInt(j.toString());
                            }
        
                        }else if (obj instanceof Integer){
                            this.version = (Integer)obj;
               
                        }
                    }
                }
            }
        }    
    }
    /**
     * Returns the field at index arg0 in the order that getPropertyInfo names them: 0 deleted, 1
     * description, 2 id, 3 name, 4 notesRequired, 5 version. A null object field at indices 1 to 4
     * is replaced by NullNilElement so it can go out as a nil element. Any index outside 0 to 5
     * returns null.
     */
    @Override
    public Object getProperty(int arg0) {
        Object result = null;
        if(arg0==0){
            result = deleted;
        }

        if(arg0==1){
            if (this.description!=null){
            result =this.description;
            } else {
            result =SoapPrimitive.NullNilElement;
        }
        }

        if(arg0==2){
            if (this.id!=null){
            result =this.id;
            } else {
            result =SoapPrimitive.NullNilElement;
        }
        }

        if(arg0==3){
            if (this.name!=null){
            result =this.name;
            } else {
            result =SoapPrimitive.NullNilElement;
        }
        }

        if(arg0==4){
            if (this.notesRequired!=null){
            result =this.notesRequired;
            } else {
            result =SoapPrimitive.NullNilElement;
        }
        }

        if(arg0==5){
            result = version;
        }

        return result;
    }

    @Override
    public int getPropertyCount() {
        // This count bounds the indices that ksoap2 asks getPropertyInfo and getProperty for, so
        // it has to match the six cases handled in each of them.
        return 6;
    }

    /**
     * Sets the element name, the wire type and a namespace for each index. All six properties
     * share one namespace string, arg1 is not consulted, and an unknown index leaves info
     * unchanged.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        if(propertyIndex==0){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "deleted";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }

        if(propertyIndex==1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "description";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }

        if(propertyIndex==2){
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "id";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }

        if(propertyIndex==3){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }

        if(propertyIndex==4){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "notesRequired";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }

        if(propertyIndex==5){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "version";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
        
    }

}

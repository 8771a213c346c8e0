/*
 * Holds one gateway record, with three paths between it and other forms. The (Object, envelope)
 * constructor copies values out of a parsed SoapObject by property name;
 * ExtendedSoapSerializationEnvelope.get calls this constructor by reflection. getProperty,
 * getPropertyCount and getPropertyInfo expose the same eight fields by index 0–7 for ksoap2 to
 * write, and the indices in these three methods must agree. The Parcel constructor and
 * writeToParcel copy the fields in one fixed order so that Android can pass instances between
 * components.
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

public class GatewayDTO extends AttributeContainer implements KvmSerializable, Parcelable 
{
	/**
	 * The flags and numbers start at false and 0, so any value missing from a response keeps these
	 * defaults instead of being null.
	 */
	public Boolean alive = false;
	public Boolean engineAlive = false;
	public String gatewayGroup;
	public Long id = 0L;
	public String name;
	public Enums.GatewayStatusDTO status;
	public String url;
	public Integer version = 0;

	public GatewayDTO(){}
    /**
     * paramObj is expected to be a SoapObject. A null argument, or a container that is not a
     * SoapObject, leaves every field at its default.
     */
    public GatewayDTO(Object paramObj,ExtendedSoapSerializationEnvelope paramsoapbase){
	    if (paramObj != null)
	    {
	        AttributeContainer root =(AttributeContainer)paramObj;
	        if(root instanceof SoapObject){
		        SoapObject  inObj= (SoapObject)root;
		        int pos = 0;
		        int size = inObj.getPropertyCount();
		
		        for(pos = 0; pos < size; pos++){
		            PropertyInfo propertyInfo=inObj.getPropertyInfo(pos);
		            Object inobj=propertyInfo.getValue();
		
		            // Null values and property names not listed below are skipped, so the field
		            // keeps its default.
		            if(inobj != null)
		            {
		                if (propertyInfo.name.equals("alive")){
		                    // Each value comes either as a SoapPrimitive, whose text is parsed, or
		                    // as a value that is already of the field's Java type. Values of any
		                    // other type are ignored.
		                    if (inobj.getClass().equals(SoapPrimitive.class)){
		                        SoapPrimitive j =(SoapPrimitive) inobj;
		                        // Boolean.valueOf ignores case, so "TRUE" gives true, and any text
		                        // other than "true" gives false.
		                        if(j.toString() != null)
		                            alive =Boolean.valueOf(j.toString());
		                    }
		                    else if (inobj instanceof Boolean){
		                        alive = (Boolean)inobj;
		                    }
		                }
		                else if (propertyInfo.name.equals("engineAlive")){
		                    if (inobj.getClass().equals(SoapPrimitive.class)){
		                        SoapPrimitive j =(SoapPrimitive) inobj;
		                        if(j.toString() != null)
		                            engineAlive =Boolean.valueOf(j.toString());
		                    }
		                    else if (inobj instanceof Boolean){
		                        engineAlive = (Boolean)inobj;
		                    }
		                }
		                else if (propertyInfo.name.equals("gatewayGroup")){
		                    if (inobj.getClass().equals(SoapPrimitive.class)){
		                        SoapPrimitive j =(SoapPrimitive) inobj;
		                        if(j.toString() != null)
		                            gatewayGroup = j.toString();
		                    }
		                    else if (inobj instanceof String){
		                        gatewayGroup = (String)inobj;
		                    }
		                }
		                else if (propertyInfo.name.equals("id")){
		                    if (inobj.getClass().equals(SoapPrimitive.class)){
		                        SoapPrimitive j =(SoapPrimitive) inobj;
		                        // Text that is not a number makes Long.valueOf throw. When the
		                        // constructor is reached through
		                        // ExtendedSoapSerializationEnvelope.get, that failure is caught
		                        // there and get returns null.
		                        if(j.toString() != null)
		                            id =Long.valueOf(j.toString());
		                    }
		                    else if (inobj instanceof Long){
		                        id = (Long)inobj;
		                    }
		                }
		                else if (propertyInfo.name.equals("name")){
		                    if (inobj.getClass().equals(SoapPrimitive.class)){
		                        SoapPrimitive j =(SoapPrimitive) inobj;
		                        if(j.toString() != null)
		                            name = j.toString();
		                    }
		                    else if (inobj instanceof String){
		                        name = (String)inobj;
		                    }
		                }
		                else if (propertyInfo.name.equals("status")){
		                    if (inobj.getClass().equals(SoapPrimitive.class)){
		                        SoapPrimitive j =(SoapPrimitive) inobj;
		                        // The status arrives as text and is converted by the enum's
		                        // fromString.
		                        if(j.toString() != null)
		                            status = Enums.GatewayStatusDTO.fromString(j.toString());
		                    }
		                    else if (inobj instanceof Enums.GatewayStatusDTO){
		                        status = (Enums.GatewayStatusDTO)inobj;
		                    }
		                }
		                else if (propertyInfo.name.equals("url")){
		                    if (inobj.getClass().equals(SoapPrimitive.class)){
		                        SoapPrimitive j =(SoapPrimitive) inobj;
		                        if(j.toString() != null)
		                            url = j.toString();
		                    }
		                    else if (inobj instanceof String){
		                        url = (String)inobj;
		                    }
		                }
		                else if (propertyInfo.name.equals("version")){
		                    if (inobj.getClass().equals(SoapPrimitive.class)){
		                        SoapPrimitive j =(SoapPrimitive) inobj;
		                        // parseInt throws on non-numeric text, in the same way as the id
		                        // field.
		                        if(j.toString() != null)
		                            version =Integer.parseInt(j.toString());
		                    }
		                    else if (inobj instanceof Integer){
		                        version = (Integer)inobj;
		                    }
		                }
		            }
		        }
	        }
	    }
    }
    
    /**
     * Index order must match getPropertyInfo. Null strings and a null status are returned as
     * NullNilElement, which writeProperty writes as a nil attribute. Any index outside 0–7 returns
     * null.
     */
    @Override
	public Object getProperty(int propertyIndex) 
    { 
        if(propertyIndex==0){
        	return alive;
        }
        else if(propertyIndex==1){
        	return engineAlive;
        }
        else if(propertyIndex==2)
        {
            if(gatewayGroup != null)
                return gatewayGroup;
            else
                return SoapPrimitive.NullNilElement;
        }
        else if(propertyIndex==3){
        	return id;
        }
        else if(propertyIndex==4)
        {
            if(name != null)
                return name;
            else
                return SoapPrimitive.NullNilElement;
        }
        else if(propertyIndex==5)
        {
            // status is sent as its string form, which matches the STRING_CLASS type declared for
            // index 5, so no xsi:type is added.
            if(status != null)
                return status.toString();
            else
                return SoapPrimitive.NullNilElement;
        }
        else if(propertyIndex==6)
        {
            if(url != null)
                return url;
            else
                return SoapPrimitive.NullNilElement;
        }
        else if(propertyIndex==7){
        	return version;
        }
        return null;
    }
    @Override
    public int getPropertyCount() 
    { 
        // Must equal the number of indices handled by getProperty and getPropertyInfo.
        return 8; 
    }
    /**
     * Every declared type equals the Java class that getProperty returns; for example, id is a
     * Long and LONG_CLASS. As a result, writeProperty adds no xsi:type under implicit typing.
     * Every property uses the same namespace URI.
     */
    @Override
    @SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) 
    {
    	if(propertyIndex==0){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "alive";
            info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
    	}
    	if(propertyIndex==1){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "engineAlive";
            info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
    	}
    	if(propertyIndex==2){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "gatewayGroup";
            info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
    	}
    	if(propertyIndex==3){
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "id";
            info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
    	}
    	if(propertyIndex==4){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
    	}
    	if(propertyIndex==5){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "status";
            info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
    	}
    	if(propertyIndex==6){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "url";
            info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
    	}
    	if(propertyIndex==7){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "version";
            info.namespace = "http://location.dto.api.mobileview.aeroscout.com";
    	}
    }
    @Override
    public void setProperty(int arg0, Object arg1) 
    {
    }

    /**
     * Android finds this static CREATOR field when it rebuilds a GatewayDTO from a Parcel.
     */
    public static final Parcelable.Creator<GatewayDTO> CREATOR = new Parcelable.Creator<GatewayDTO>() 
	{
		@Override
		public GatewayDTO createFromParcel(Parcel in) 
		{
			return new GatewayDTO(in);
		}
		@Override
		public GatewayDTO[] newArray(int size) {
			return new GatewayDTO[size];
		}
	};
    
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing either order
     * without the other puts values into the wrong fields.
     */
    protected GatewayDTO(Parcel in) {
	    // readValue with a null class loader uses the default loader, which is enough for these
	    // platform types.
	    alive = (java.lang.Boolean)in.readValue(null);
	    engineAlive = (java.lang.Boolean)in.readValue(null);
	    gatewayGroup = (String)in.readValue(null);
	    id = (java.lang.Long)in.readValue(null);
	    name = (String)in.readValue(null);
	    // writeValue stores the enum as Serializable, so reading it back returns the same
	    // constant.
	    status = (Enums.GatewayStatusDTO)in.readValue(null);
	    url = (String)in.readValue(null);
	    version = (java.lang.Integer)in.readValue(null);
    }
    
    @Override
    public int describeContents() 
    {
    	// The parcel holds no file descriptors, so no content flags are set.
    	return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) 
    {
        dest.writeValue(alive);
        dest.writeValue(engineAlive);
        dest.writeValue(gatewayGroup);
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(status);
        dest.writeValue(url);
        dest.writeValue(version);
    }
}

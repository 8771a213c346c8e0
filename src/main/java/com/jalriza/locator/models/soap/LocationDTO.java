/*
 * Holds one location record and converts it between three forms: a ksoap2 SoapObject read from a
 * SOAP response, the indexed property list ksoap2 reads when writing a request, and an Android
 * Parcel. The SoapObject constructor walks the response properties, turns text primitives into
 * typed field values and passes nested complex values to the envelope. getPropertyCount,
 * getProperty and getPropertyInfo share one index scheme, 0 to 24, which must stay aligned so that
 * each value is written under its own name and type. The Parcel constructor and writeToParcel
 * share a second fixed order, the field declaration order. All four paths read or write the same
 * public fields, which callers may also set directly.
 */
package com.jalriza.locator.models.soap;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A new or renamed field has to be handled in six places: the SoapObject constructor, getProperty,
 * getPropertyInfo, getPropertyCount, the Parcel constructor and writeToParcel. A gap in any one of
 * them shows up only as a silently missing or misplaced value.
 */
public class LocationDTO extends AttributeContainer implements
		KvmSerializable, Parcelable {

	/**
	 * Filled through envelope.get when parsing. It is sent as a nested object at property index 0,
	 * or as NullNilElement when it is null.
	 */
	public AssetDTO asset;
	/**
	 * Stays null when a response has no batteryStatus element. An element that is present sets it,
	 * even with a value fromString maps to something else.
	 */
	public Enums.BatteryStatusDTO batteryStatus
			;
	/**
	 * Read from response text by Helper.ConvertFromWebService and sent as text produced by
	 * Helper.getDateTimeFormat(). A date that is read and sent back keeps its value only if the
	 * two helpers use matching formats.
	 */
	public Date dateCreated;
	public String formattedLocationPath;
	public String fullLocationPath;
	public GatewayDTO gateway;
	public Float humidity;
	/**
	 * Starts at 0 rather than null. getProperty returns it with no null marker, so an object built
	 * with the no-arg constructor sends an id of 0.
	 */
	public Long id = 0L;
	public Double latitude;
	public Double longitude;
	public MapDTO map;
	/**
	 * Defaults to 0, like messageNumber. Both are returned by getProperty exactly as stored.
	 */
	public Integer messageExciterId = 0;
	public Integer messageNumber = 0;
	public Enums.MotionStatusDTO motionStatus;
	public String parsedTelemetries;
	public PointDTO point;
	public String shortLocationPath;
	public String storedData;
	public TagDTO tagDTO;
	/**
	 * Defaults to false, so a response without a tampered element reads as not tampered rather
	 * than unknown.
	 */
	public Boolean tampered = false;
	public String telemetry;
	public Float tempCelsius;
	public Float tempFahrenheit;
	public Float tempKelvin;
	/**
	 * Built by its own constructor from the raw response value rather than through envelope.get.
	 * getPropertyInfo declares it as VECTOR_CLASS.
	 */
	public ArrayOfZoneDTO zones;
	
	/**
	 * Every field keeps its initializer: 0, 0, 0 and false for the four defaulted fields and null
	 * for the rest. Callers fill the public fields directly.
	 */
	public LocationDTO() {}
	
    /**
     * A null obj returns at once with all defaults. A non-null obj must be an AttributeContainer,
     * or the cast throws ClassCastException. An AttributeContainer that is not a SoapObject, such
     * as a SoapPrimitive, also leaves every field at its default.
     */
    public LocationDTO(Object obj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (obj == null)
            return;
        AttributeContainer inObj = (AttributeContainer)obj;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            // Properties are matched by name, so their order in the response does not matter.
            // Unknown names are ignored. If a name repeats, the later value overwrites the earlier
            // one. A property that is missing leaves the field initializer in place: 0, 0, 0
            // and false for the defaulted fields, and null for the rest.
            for (int i0=0; i0< size; i0++)
            {
                // Every branch below checks the value for null first. A property that is present
                // but carries a null value therefore leaves its field as it was.
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj2 = info.getValue();
                if (info.name.equals("asset"))
                {
                    if (obj2!= null)
                    {
                        // The envelope converts the nested value into an AssetDTO. gateway, map,
                        // point and tagDTO are read with the same call shape, each with its own
                        // target class.
                        this.asset = (AssetDTO)envelope.get(obj2, AssetDTO.class, false);
                    }
                }
                else if (info.name.equals("batteryStatus"))
                {
                    if (obj2!=null)
                    {
                        // getClass().equals matches only the exact SoapPrimitive class, not its
                        // subclasses. Any other value goes to the instanceof branch, and a value
                        // of neither kind leaves the field unchanged.
                        if (obj2.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj2;
                            // When the primitive's text is null, the field keeps its earlier
                            // value.
                            if(j.toString()!=null)
                                this.batteryStatus = Enums.BatteryStatusDTO.fromString(j.toString());
                        }
                        else if (obj2 instanceof Enums.BatteryStatusDTO){
                            this.batteryStatus = (Enums.BatteryStatusDTO)obj2;
                        }
                    }
                }

                else if (info.name.equals("dateCreated"))
                {
                    if (obj2!=null)
                    {
                        if (obj2.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj2;
                            // The date text is handed as is to Helper.ConvertFromWebService, and
                            // the field takes whatever that call returns.
                            if(j.toString()!=null)
                                this.dateCreated = Helper.ConvertFromWebService(j.toString());
                        }
                        else if (obj2 instanceof Date){
                            this.dateCreated = (Date)obj2;
                        }
                    }
                }

                else if (info.name.equals("formattedLocationPath"))
                {
                    if (obj2!=null)
                    {
                        if (obj2.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj2;
                            if(j.toString()!=null)
                                this.formattedLocationPath = j.toString();
                        }
                        else if (obj2 instanceof String){
                            this.formattedLocationPath = (String)obj2;
                        }
                    }
                }

                else if (info.name.equals("fullLocationPath"))
                {
                    if (obj2!=null)
                    {
                        if (obj2.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj2;
                            if(j.toString()!=null)
                                this.fullLocationPath = j.toString();
                        }
                        else if (obj2 instanceof String){
                            this.fullLocationPath = (String)obj2;
                        }
                    }
                }

                else if (info.name.equals("gateway"))
                {
                    if (obj2!= null)
                    {
                        this.gateway = (GatewayDTO)envelope.get(obj2, GatewayDTO.class, false);
                    }
                }
                else if (info.name.equals("humidity"))
                {
                    if (obj2!=null)
                    {
                        if (obj2.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj2;
                            if(j.toString()!=null)
                                this.humidity = new Float(j.toString());
                        }
                        else if (obj2 instanceof Float){
                            this.humidity = (Float)obj2;
                        }
                    }
                }

                else if (info.name.equals("id"))
                {
                    if (obj2!=null)
                    {
                        if (obj2.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj2;
                            if(j.toString()!=null)
                                this.id = new Long(j.toString());
                        }
                        else if (obj2 instanceof Long){
                            this.id = (Long)obj2;
                        }
                    }
                }

                else if (info.name.equals("latitude"))
                {
                    if (obj2!=null)
                    {
                        if (obj2.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj2;
                            if(j.toString()!=null)
                                this.latitude = new Double(j.toString());
                        }
                        else if (obj2 instanceof Double){
                            this.latitude = (Double)obj2;
                        }
                    }
                }

                else if (info.name.equals("longitude"))
                {
                    if (obj2!=null)
                    {
                        if (obj2.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj2;
                            if(j.toString()!=null)
                                this.longitude = new Double(j.toString());
                        }
                        else if (obj2 instanceof Double){
                            this.longitude = (Double)obj2;
                        }
                    }
                }

                else if (info.name.equals("map"))
                {
                    if (obj2!= null)
                    {
                        this.map = (MapDTO)envelope.get(obj2, MapDTO.class, false);
                    }
                }
                else if (info.name.equals("messageExciterId"))
                {
                    if (obj2!=null)
                    {
                        if (obj2.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj2;
                            if(j.toString()!=null)
                                this.messageExciterId = Integer.parseInt(j.toString());
                        }
                        else if (obj2 instanceof Integer){
                            this.messageExciterId = (Integer)obj2;
                        }
                    }
                }

                else if (info.name.equals("messageNumber"))
                {
                    if (obj2!=null)
                    {
                        if (obj2.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj2;
                            if(j.toString()!=null)
                                this.messageNumber = Integer.parseInt(j.toString());
                        }
                        else if (obj2 instanceof Integer){
                            this.messageNumber = (Integer)obj2;
                        }
                    }
                }

                else if (info.name.equals("motionStatus"))
                {
                    if (obj2!=null)
                    {
                        if (obj2.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj2;
                            if(j.toString()!=null)
                                this.motionStatus = Enums.MotionStatusDTO.fromString(j.toString());
                        }
                        else if (obj2 instanceof Enums.MotionStatusDTO){
                            this.motionStatus = (Enums.MotionStatusDTO)obj2;
                        }
                    }
                }

                else if (info.name.equals("parsedTelemetries"))
                {
                    if (obj2!=null)
                    {
                        if (obj2.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj2;
                            if(j.toString()!=null)
                                this.parsedTelemetries = j.toString();
                        }
                        else if (obj2 instanceof String){
                            this.parsedTelemetries = (String)obj2;
                        }
                    }
                }

                else if (info.name.equals("point"))
                {
                    if (obj2!= null)
                    {
                        this.point = (PointDTO)envelope.get(obj2, PointDTO.class, false);
                    }
                }
                else if (info.name.equals("shortLocationPath"))
                {
                    if (obj2!=null)
                    {
                        if (obj2.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj2;
                            if(j.toString()!=null)
                                this.shortLocationPath = j.toString();
                        }
                        else if (obj2 instanceof String){
                            this.shortLocationPath = (String)obj2;
                        }
                    }
                }

                else if (info.name.equals("storedData"))
                {
                    if (obj2!=null)
                    {
                        if (obj2.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj2;
                            if(j.toString()!=null)
                                this.storedData = j.toString();
                        }
                        else if (obj2 instanceof String){
                            this.storedData = (String)obj2;
                        }
                    }
                }

                else if (info.name.equals("tagDTO"))
                {
                    if (obj2!= null)
                    {
                        this.tagDTO = (TagDTO)envelope.get(obj2, TagDTO.class, false);
                    }
                }
                else if (info.name.equals("tampered"))
                {
                    if (obj2!=null)
                    {
                        if (obj2.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj2;
                            if(j.toString()!=null)
                                this.tampered = new Boolean(j.toString());
                        }
                        else if (obj2 instanceof Boolean){
                            this.tampered = (Boolean)obj2;
                        }
                    }
                }

                else if (info.name.equals("telemetry"))
                {
                    if (obj2!=null)
                    {
                        if (obj2.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj2;
                            if(j.toString()!=null)
                                this.telemetry = j.toString();
                        }
                        else if (obj2 instanceof String){
                            this.telemetry = (String)obj2;
                        }
                    }
                }

                else if (info.name.equals("tempCelsius"))
                {
                    if (obj2!=null)
                    {
                        if (obj2.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj2;
                            if(j.toString()!=null)
                                this.tempCelsius = new Float(j.toString());
                        }
                        else if (obj2 instanceof Float){
                            this.tempCelsius = (Float)obj2;
                        }
                    }
                }

                else if (info.name.equals("tempFahrenheit"))
                {
                    if (obj2!=null)
                    {
                        if (obj2.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj2;
                            if(j.toString()!=null)
                                this.tempFahrenheit = new Float(j.toString());
                        }
                        else if (obj2 instanceof Float){
                            this.tempFahrenheit = (Float)obj2;
                        }
                    }
                }

                else if (info.name.equals("tempKelvin"))
                {
                    if (obj2!=null)
                    {
                        if (obj2.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj2;
                            if(j.toString()!=null)
                                this.tempKelvin = new Float(j.toString());
                        }
                        else if (obj2 instanceof Float){
                            this.tempKelvin = (Float)obj2;
                        }
                    }
                }

                else if (info.name.equals("zones"))
                {
                    if (obj2!=null){
                        // The raw value is passed to the ArrayOfZoneDTO constructor along with the
                        // envelope, which parses the list items itself.
                        this.zones =new ArrayOfZoneDTO(obj2,envelope);
                    }
                }
            }
        }
    }
	
    /**
     * Maps each index to one field in the same order as getPropertyInfo. Only batteryStatus,
     * dateCreated and parsedTelemetries return NullSkip when null. id, messageExciterId,
     * messageNumber and tampered are returned as stored, and every other field returns
     * NullNilElement when null.
     */
    @Override
    public Object getProperty(int propertyIndex)
    {
        if (propertyIndex == 0)
        {
            return this.asset != null ? this.asset : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 1)
        {
            // The enum is sent as its toString() text, matching the STRING_CLASS type that
            // getPropertyInfo gives index 1. When a response is parsed, fromString turns that text
            // back into the enum.
            return this.batteryStatus != null ? this.batteryStatus.toString() : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 2)
        {
            // The date is sent as formatted text rather than as a Date object, which is why
            // getPropertyInfo declares index 2 as STRING_CLASS.
            return this.dateCreated != null ? Helper.getDateTimeFormat().format(this.dateCreated) : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 3)
        {
            return this.formattedLocationPath != null ? this.formattedLocationPath : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 4)
        {
            return this.fullLocationPath != null ? this.fullLocationPath : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 5)
        {
            return this.gateway != null ? this.gateway : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 6)
        {
            return this.humidity != null ? this.humidity : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 7)
        {
            // Returned without a null check. The initializer makes it 0 unless a parse or a direct
            // assignment has replaced it.
            return this.id;
        }
        if (propertyIndex == 8)
        {
            return this.latitude != null ? this.latitude : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 9)
        {
            return this.longitude != null ? this.longitude : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 10)
        {
            return this.map != null ? this.map : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 11)
        {
            return this.messageExciterId;
        }
        if (propertyIndex == 12)
        {
            return this.messageNumber;
        }
        if (propertyIndex == 13)
        {
            // Sent as toString() text like batteryStatus, but a null here becomes NullNilElement
            // rather than NullSkip.
            return this.motionStatus != null ? this.motionStatus.toString() : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 14)
        {
            return this.parsedTelemetries != null ? this.parsedTelemetries : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 15)
        {
            return this.point != null ? this.point : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 16)
        {
            return this.shortLocationPath != null ? this.shortLocationPath : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 17)
        {
            return this.storedData != null ? this.storedData : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 18)
        {
            return this.tagDTO != null ? this.tagDTO : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 19)
        {
            // Returned as stored, like id, so the false initializer is sent when the response or
            // caller never set it.
            return this.tampered;
        }
        if (propertyIndex == 20)
        {
            return this.telemetry != null ? this.telemetry : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 21)
        {
            return this.tempCelsius != null ? this.tempCelsius : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 22)
        {
            return this.tempFahrenheit != null ? this.tempFahrenheit : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 23)
        {
            return this.tempKelvin != null ? this.tempKelvin : SoapPrimitive.NullNilElement;
        }
        if (propertyIndex == 24)
        {
            return this.zones != null ? this.zones : SoapPrimitive.NullNilElement;
        }
        // Any index outside 0 to 24 falls through to null.
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        // Must equal the number of indices handled in getProperty and getPropertyInfo. With 25,
        // the valid indices are 0 to 24.
        return 25;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
    {
        if (propertyIndex == 0)
        {
            info.type = AssetDTO.class;
            info.name = "asset";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 1)
        {
            // Declared as a string because getProperty sends the enum's text, not the enum object.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "batteryStatus";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "dateCreated";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "formattedLocationPath";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 4)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "fullLocationPath";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 5)
        {
            info.type = GatewayDTO.class;
            info.name = "gateway";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 6)
        {
            info.type = Float.class;
            info.name = "humidity";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 7)
        {
            // LONG_CLASS matches the Long that getProperty returns for id.
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "id";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 8)
        {
            info.type = Double.class;
            info.name = "latitude";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 9)
        {
            info.type = Double.class;
            info.name = "longitude";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 10)
        {
            info.type = MapDTO.class;
            info.name = "map";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 11)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "messageExciterId";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 12)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "messageNumber";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 13)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "motionStatus";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 14)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "parsedTelemetries";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 15)
        {
            info.type = PointDTO.class;
            info.name = "point";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 16)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "shortLocationPath";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 17)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "storedData";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 18)
        {
            info.type = TagDTO.class;
            info.name = "tagDTO";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 19)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "tampered";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 20)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "telemetry";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 21)
        {
            info.type = Float.class;
            info.name = "tempCelsius";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 22)
        {
            info.type = Float.class;
            info.name = "tempFahrenheit";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 23)
        {
            info.type = Float.class;
            info.name = "tempKelvin";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 24)
        {
            // The zone list is declared as a vector type, while getProperty returns the
            // ArrayOfZoneDTO object itself or NullNilElement.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "zones";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
    }

    /**
     * Leaves the object unchanged for every index. Fields are set only by the constructors or by
     * direct assignment.
     */
    @Override
    public void setProperty(int index, Object value)
    {
    }
    
    /**
     * Reads values in exactly the order writeToParcel writes them. Moving one line without its
     * partner hands a value to the wrong field, and the cast then throws ClassCastException or
     * stores a wrong value.
     */
    protected LocationDTO(Parcel in) {
		// The nested DTO types are read with this class's loader so that their classes can be
		// found. Platform types and the enums are read with a null loader.
		asset = (AssetDTO) in.readValue(getClass().getClassLoader());
		batteryStatus = (Enums.BatteryStatusDTO) in.readValue(null);
		dateCreated = (Date) in.readValue(null);
		formattedLocationPath = (String) in.readValue(null);
		fullLocationPath = (String) in.readValue(null);
		gateway = (GatewayDTO) in.readValue(getClass().getClassLoader());
		humidity = (Float) in.readValue(null);
		// id, messageExciterId, messageNumber and tampered take whatever was written, null
		// included, in place of their initializers.
		id = (Long) in.readValue(null);
		latitude = (Double) in.readValue(null);
		longitude = (Double) in.readValue(null);
		map = (MapDTO) in.readValue(getClass().getClassLoader());
		messageExciterId = (Integer) in.readValue(null);
		messageNumber = (Integer) in.readValue(null);
		motionStatus = (Enums.MotionStatusDTO) in.readValue(null);
		parsedTelemetries = (String) in.readValue(null);
		point = (PointDTO) in.readValue(getClass().getClassLoader());
		shortLocationPath = (String) in.readValue(null);
		storedData = (String) in.readValue(null);
		tagDTO = (TagDTO) in.readValue(getClass().getClassLoader());
		tampered = (Boolean) in.readValue(null);
		telemetry = (String) in.readValue(null);
		tempCelsius = (Float) in.readValue(null);
		tempFahrenheit = (Float) in.readValue(null);
		tempKelvin = (Float) in.readValue(null);
		// zones is the last value read and must stay last, matching the end of writeToParcel.
		zones = (ArrayOfZoneDTO) in.readValue(getClass().getClassLoader());
	}

	@Override
	public int describeContents() {
		// 0 declares that the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue tags each value with its type, so null fields survive the round trip as null.
		// A nested value whose type writeValue cannot marshal makes it throw a RuntimeException.
		dest.writeValue(asset);
		dest.writeValue(batteryStatus);
		dest.writeValue(dateCreated);
		dest.writeValue(formattedLocationPath);
		dest.writeValue(fullLocationPath);
		dest.writeValue(gateway);
		dest.writeValue(humidity);
		dest.writeValue(id);
		dest.writeValue(latitude);
		dest.writeValue(longitude);
		dest.writeValue(map);
		dest.writeValue(messageExciterId);
		dest.writeValue(messageNumber);
		dest.writeValue(motionStatus);
		dest.writeValue(parsedTelemetries);
		dest.writeValue(point);
		dest.writeValue(shortLocationPath);
		dest.writeValue(storedData);
		dest.writeValue(tagDTO);
		dest.writeValue(tampered);
		dest.writeValue(telemetry);
		dest.writeValue(tempCelsius);
		dest.writeValue(tempFahrenheit);
		dest.writeValue(tempKelvin);
		// zones is written last, matching the last read in the Parcel constructor.
		dest.writeValue(zones);
	}

	/**
	 * Android finds this public static field by its name, CREATOR, when it rebuilds a LocationDTO
	 * from a Parcel.
	 */
	public static final Parcelable.Creator<LocationDTO> CREATOR = new Parcelable.Creator<LocationDTO>() {
		@Override
		public LocationDTO createFromParcel(Parcel in) {
			return new LocationDTO(in);
		}

		@Override
		public LocationDTO[] newArray(int size) {
			// The new array's slots are all null, and the caller fills them.
			return new LocationDTO[size];
		}
	};
}

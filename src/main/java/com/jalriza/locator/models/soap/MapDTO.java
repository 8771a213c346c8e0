/*
 * Describes one map for the locator: scale factors, size, identifiers, an image, an origin point
 * and nested area, display, gateway and zone objects. The envelope constructor decodes a ksoap2
 * SoapObject by property name, and getProperty and getPropertyInfo hand the same sixteen fields
 * back by index 0 to 15. The Parcel constructor and writeToParcel copy those fields in that same
 * index order. Every constructor first applies the same numeric defaults, which lets getProperty
 * return the scale, size, id and version fields without a nil fallback.
 */
package com.jalriza.locator.models.soap;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Hashtable;

import org.kobjects.base64.Base64;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MapDTO extends AttributeContainer implements KvmSerializable,Parcelable
{
    public AreaDTO area;

    public Date changedOn;

    public int dev;

    public AreaMapDispalyDTO display;

    public GatewayDTO gateway;

    public String gatewayGroup;

    public Integer height;

    public Long id;

    /**
     * Raw image bytes; they cross the SOAP boundary as Base64 text rather than as a byte array.
     */
    public byte[] image;

    public String mapId;

    public String name;

    public PointDTO origin;

    public Integer version;

    public Integer width;

    public ArrayOfZoneDTO zones;

    public Double XScale;

    public Double YScale;

    /**
     * Gives the boxed numbers non-null starting values: scales 0.0, height, width and version 0,
     * id 0, and dev 2.
     */
    public MapDTO()
    {
        this.XScale = 0.0d;
        this.YScale = 0.0d;
        this.height = 0;
        this.id = 0l;
        this.version = 0;
        this.width = 0;
        this.dev = 2;
    }

    /**
     * Applies the same defaults first, so a null raw value, a non-SoapObject container or a
     * SoapObject lacking a numeric property leaves that number at 0 rather than null. Each child
     * is then matched by name, and unknown names are ignored. A raw value that is not an
     * AttributeContainer throws ClassCastException before any field is read.
     */
    public MapDTO(Object raw, ExtendedSoapSerializationEnvelope envelope)
    {
        this.XScale = 0.0d;
        this.YScale = 0.0d;
        this.height = 0;
        this.id = 0l;
        this.version = 0;
        this.width = 0;
        this.dev = 2;
        if(raw == null)
            return;
        AttributeContainer soap = (AttributeContainer) raw;
        if (soap instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject)soap;
            int size = soapObject.getPropertyCount();
            for (int i0=0;i0<size;i0++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("XScale"))
                {
                    if (obj!=null)
                    {
                        // Each scalar branch takes either an exact SoapPrimitive, whose text is
                        // parsed, or an already-typed value; anything else is ignored and the
                        // default stays. Double's String constructor turns "1.5" into 1.5, while
                        // non-numeric text throws NumberFormatException out of this constructor.
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j.toString()!=null)
                                this.XScale = new Double(j.toString());
                        }
                        else if (obj instanceof Double){
                            this.XScale = (Double) obj;
                        }
                    }
                }
                else if (info.name.equals("YScale"))
                {
                    if (obj!=null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j.toString()!=null)
                                this.YScale = new Double(j.toString());
                        }
                        else if (obj instanceof Double){
                            this.YScale = (Double) obj;
                        }
                    }
                }
                else if (info.name.equals("area"))
                {
                    if (obj!=null)
                    {
                        this.area = (AreaDTO)envelope.get(obj, AreaDTO.class,false);
                    }
                }
                else if (info.name.equals("changedOn"))
                {
                    if (obj!=null)
                    {
                        // Text is converted with Helper.ConvertFromWebService, while getProperty
                        // sends the date back through Helper.getDateTimeFormat, so those two
                        // helpers set the wire format in each direction.
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j.toString()!=null)
                                this.changedOn = Helper.ConvertFromWebService(j.toString());
                        }
                        else if (obj instanceof Date){
                            this.changedOn = (Date) obj;
                        }
                    }
                }
                else if (info.name.equals("display"))
                {
                    if (obj!=null)
                    {
                        this.display = (AreaMapDispalyDTO)envelope.get(obj, AreaMapDispalyDTO.class,false);
                    }
                }
                else if (info.name.equals("gateway"))
                {
                    if (obj!=null)
                    {
                        this.gateway = (GatewayDTO)envelope.get(obj, GatewayDTO.class,false);
                    }
                }
                else if (info.name.equals("gatewayGroup"))
                {
                    if (obj!=null)
                    {
                        // String fields take the primitive's text unchanged, so an empty element
                        // gives an empty string, not null.
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j.toString()!=null)
                                this.gatewayGroup = j.toString();
                        }
                        else if (obj instanceof String){
                            this.gatewayGroup = (String) obj;
                        }
                    }
                }
                else if (info.name.equals("height"))
                {
                    if (obj!=null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j =(SoapPrimitive) obj;
                            // Integer.parseInt accepts only an optional sign and decimal digits.
                            // So "480" gives 480, but "480.0" or anything above 2147483647 throws
                            // NumberFormatException; version and width below are parsed the same
                            // way.
                            if(j.toString()!=null)
                                this.height = Integer.parseInt(j.toString());
                        }
                        else if (obj instanceof Integer){
                            this.height = (Integer) obj;
                        }
                    }
                }
                else if (info.name.equals("id"))
                {
                    if (obj!=null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j =(SoapPrimitive) obj;
                            // Long's String constructor has the same digits-only rule as parseInt,
                            // with a range up to 9223372036854775807.
                            if(j.toString()!=null)
                                this.id = new Long(j.toString());
                        }
                        else if (obj instanceof Long){
                            this.id = (Long) obj;
                        }
                    }
                }
                else if (info.name.equals("image"))
                {
                    if (obj!=null)
                    {
                        // Turning the received value into bytes is left to Helper.getBinary; on
                        // the way out getProperty Base64-encodes the bytes again.
                        this.image = Helper.getBinary(obj,false);
                    }
                }
                else if (info.name.equals("mapId"))
                {
                    if (obj!=null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j.toString()!=null)
                                this.mapId = j.toString();
                        }
                        else if (obj instanceof String){
                            this.mapId = (String) obj;
                        }
                    }
                }
                else if (info.name.equals("name"))
                {
                    if (obj!=null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j.toString()!=null)
                                this.name = j.toString();
                        }
                        else if (obj instanceof String){
                            this.name = (String) obj;
                        }
                    }
                }
                else if (info.name.equals("origin"))
                {
                    if (obj!=null)
                    {
                        this.origin = (PointDTO)envelope.get(obj, PointDTO.class,false);
                    }
                }
                else if (info.name.equals("version"))
                {
                    if (obj!=null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j.toString()!=null)
                                this.version = Integer.parseInt(j.toString());
                        }
                        else if (obj instanceof Integer){
                            this.version = (Integer) obj;
                        }
                    }
                }
                else if (info.name.equals("width"))
                {
                    if (obj!=null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j.toString()!=null)
                                this.width = Integer.parseInt(j.toString());
                        }
                        else if (obj instanceof Integer){
                            this.width = (Integer) obj;
                        }
                    }
                }
                else if (info.name.equals("zones"))
                {
                    if (obj!=null)
                    {
                        // The zone list is built through its own envelope constructor rather than
                        // through envelope.get.
                        this.zones = new ArrayOfZoneDTO(obj, envelope);
                    }
                }
            }
        }
    }

    /**
     * Index order must match getPropertyInfo and getPropertyCount. The six numeric fields are
     * returned without a null check, relying on the constructor defaults. Missing objects and most
     * strings yield the nil marker, while a missing changedOn or gatewayGroup yields the skip
     * marker instead. For example, index 3 with a date set returns that date as formatted text,
     * and index 16 or higher returns null.
     */
    @Override
    public Object getProperty(int arg0)
    {
        if(arg0==0) return this.XScale;
        if(arg0==1) return this.YScale;
        if(arg0==2) return this.area!=null?this.area:SoapPrimitive.NullNilElement;
        if(arg0==3) return this.changedOn!=null?Helper.getDateTimeFormat().format(this.changedOn):SoapPrimitive.NullSkip;
        if(arg0==4) return this.display!=null?this.display:SoapPrimitive.NullNilElement;
        if(arg0==5) return this.gateway!=null?this.gateway:SoapPrimitive.NullNilElement;
        if(arg0==6) return this.gatewayGroup!=null?this.gatewayGroup:SoapPrimitive.NullSkip;
        if(arg0==7) return this.height;
        if(arg0==8) return this.id;
        // Sending the bytes as Base64 text is why getPropertyInfo declares index 9 as a string
        // type.
        if(arg0==9) return this.image!=null?Base64.encode(this.image):SoapPrimitive.NullNilElement;
        if(arg0==10) return this.mapId!=null?this.mapId:SoapPrimitive.NullNilElement;
        if(arg0==11) return this.name!=null?this.name:SoapPrimitive.NullNilElement;
        if(arg0==12) return this.origin!=null?this.origin:SoapPrimitive.NullNilElement;
        if(arg0==13) return this.version;
        if(arg0==14) return this.width;
        if(arg0==15) return this.zones!=null?this.zones:SoapPrimitive.NullNilElement;
        return null;
    }

    /**
     * Has to equal one more than the highest index handled by getProperty and getPropertyInfo; 16
     * covers indices 0 through 15.
     */
    public int getPropertyCount()
    {
        return 16;
    }

    /**
     * Fills the name, namespace and type for one index, and an index outside 0 to 15 leaves info
     * untouched. changedOn and image are declared as strings because getProperty emits them as
     * formatted date text and Base64 text.
     */
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
    {
        if(index==0)
        {
            info.type = Double.class;
            info.name = "XScale";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(index==1)
        {
            info.type = Double.class;
            info.name = "YScale";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(index==2)
        {
            info.type = AreaDTO.class;
            info.name = "area";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(index==3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "changedOn";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(index==4)
        {
            info.type = AreaMapDispalyDTO.class;
            info.name = "display";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(index==5)
        {
            info.type = GatewayDTO.class;
            info.name = "gateway";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(index==6)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "gatewayGroup";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(index==7)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "height";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(index==8)
        {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "id";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(index==9)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "image";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(index==10)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "mapId";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(index==11)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(index==12)
        {
            info.type = PointDTO.class;
            info.name = "origin";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(index==13)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "version";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(index==14)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "width";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if(index==15)
        {
            // zones is declared with the vector type rather than with its own class.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "zones";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
    }

    public void setProperty(int index, Object arg1)
    {
    }

    /**
     * The defaults are applied and then all but dev are replaced by the reads below, so a field
     * written as null, numeric ones included, reads back as null. The read order must mirror
     * writeToParcel exactly, because each value is cast to the type expected at its position.
     */
    protected MapDTO(Parcel in) {
        this.XScale = 0.0d;
        this.YScale = 0.0d;
        this.height = 0;
        this.id = 0l;
        this.version = 0;
        this.width = 0;
        this.dev = 2;
        XScale = (Double) in.readValue(Double.class.getClassLoader());
        YScale = (Double) in.readValue(Double.class.getClassLoader());
        area = (AreaDTO) in.readValue(AreaDTO.class.getClassLoader());
        // A Date has no dedicated Parcel type, so writeValue stores it as a Serializable and
        // readValue restores it the same way.
        changedOn = (Date) in.readValue(Date.class.getClassLoader());
        display = (AreaMapDispalyDTO) in.readValue(AreaMapDispalyDTO.class.getClassLoader());
        gateway = (GatewayDTO) in.readValue(GatewayDTO.class.getClassLoader());
        gatewayGroup = (String) in.readValue(String.class.getClassLoader());
        height = (Integer) in.readValue(Integer.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        image = (byte[]) in.readValue(byte[].class.getClassLoader());
        mapId = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        origin = (PointDTO) in.readValue(PointDTO.class.getClassLoader());
        version = (Integer) in.readValue(Integer.class.getClassLoader());
        width = (Integer) in.readValue(Integer.class.getClassLoader());
        zones = (ArrayOfZoneDTO) in.readValue(ArrayOfZoneDTO.class.getClassLoader());
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Writes the sixteen SOAP-visible fields in index order. dev is not written, so a rebuilt copy
     * gets dev 2 from the Parcel constructor whatever the source held.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(XScale);
        dest.writeValue(YScale);
        dest.writeValue(area);
        dest.writeValue(changedOn);
        dest.writeValue(display);
        dest.writeValue(gateway);
        dest.writeValue(gatewayGroup);
        dest.writeValue(height);
        dest.writeValue(id);
        dest.writeValue(image);
        dest.writeValue(mapId);
        dest.writeValue(name);
        dest.writeValue(origin);
        dest.writeValue(version);
        dest.writeValue(width);
        dest.writeValue(zones);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MapDTO> CREATOR = new Parcelable.Creator<MapDTO>() {
        @Override
        public MapDTO createFromParcel(Parcel in) {
            return new MapDTO(in);
        }

        @Override
        public MapDTO[] newArray(int size) {
            return new MapDTO[size];
        }
    };
}

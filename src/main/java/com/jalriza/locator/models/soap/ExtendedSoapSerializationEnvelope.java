/*
 * Serializes and deserializes the SOAP payloads of this package with ksoap2. A static table maps
 * "namespaceURI^^localName" keys to DTO classes, and both directions use it. Outbound,
 * writeProperty looks a value's class up in the table to choose its xsi:type. Inbound, get looks a
 * SoapObject's namespace and name up in the table to choose which class to build. That class is
 * built through its (Object, ExtendedSoapSerializationEnvelope) constructor. GetSoapObject,
 * GetExceptionDetail and GetHeader turn kdom Elements from faults and headers into SoapObject or
 * SoapPrimitive values.
 */
package com.jalriza.locator.models.soap;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class ExtendedSoapSerializationEnvelope extends SoapSerializationEnvelope 
{
    protected static final int QNAME_NAMESPACE = 0;
    /**
     * Local name of the attribute, in the xsi namespace, that carries a property's wire type.
     */
    private static final String TYPE_LABEL = "type";
    
    public ExtendedSoapSerializationEnvelope() 
    {
        // Defaults to SOAP 1.1, so writeProperty marks null values with xsi:nil rather than
        // xsi:null.
        this(SoapEnvelope.VER11);
    }
    
    public ExtendedSoapSerializationEnvelope(int version)     
    {
        super(version);
        // With implicitTypes on, writeProperty adds no xsi:type when a value's runtime class
        // equals its declared PropertyInfo type, or when the declared type is String.
        implicitTypes = true;
        setAddAdornments(false);
        // Registering these marshals at construction puts their mappings on this envelope before
        // any call serializes or parses with it.
        new MarshalGuid().register(this);
    	new MarshalFloat().register(this);
    }

    /**
     * Shared by every envelope instance. The key is the namespace URI, then "^^", then the local
     * name. For example, a SoapObject whose namespace is N and whose name is "GatewayDTO" has the
     * key "N^^GatewayDTO", which maps to GatewayDTO.class.
     */
    @SuppressWarnings("rawtypes")
	static HashMap<String,Class> classNames = new HashMap<String, Class>();
    static
    {
    	classNames.put("http://location.dto.api.mobileview.aeroscout.com^^PassiveReaderLocationDTO", PassiveReaderLocationDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^ZoneDTO", ZoneDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^AreaDTO", AreaDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^LocatorInternalQueryResultDTO", LocatorInternalQueryResultDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^GatewayDTO", GatewayDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^LocationInternalDTO", LocationInternalDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^AreaMapDispalyDTO", AreaMapDispalyDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^AreaDataDTO", AreaDataDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^ZoneTypeDTO", ZoneTypeDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^LocationDTO", LocationDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^ZoneBusinessStatusDTO", ZoneBusinessStatusDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^MapInfoDTO", MapInfoDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^MapDTO", MapDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^PointDTO", PointDTO.class);
        classNames.put("http://asset.dto.api.mobileview.aeroscout.com^^AssetEntitiesLayout", AssetEntitiesLayout.class);
        classNames.put("http://asset.dto.api.mobileview.aeroscout.com^^GroupDTO", GroupDTO.class);
        classNames.put("http://asset.dto.api.mobileview.aeroscout.com^^TagDTO", TagDTO.class);
        classNames.put("http://asset.dto.api.mobileview.aeroscout.com^^AssetDTO", AssetDTO.class);
        classNames.put("http://asset.dto.api.mobileview.aeroscout.com^^AssetBusinessStatusDTO", AssetBusinessStatusDTO.class);
        classNames.put("http://asset.dto.api.mobileview.aeroscout.com^^CustPropDefDTO", CustPropDefDTO.class);
        classNames.put("http://asset.dto.api.mobileview.aeroscout.com^^CategoryDTO", CategoryDTO.class);
        classNames.put("http://asset.dto.api.mobileview.aeroscout.com^^AssetLocatorSearchCriteriaDTO", AssetLocatorSearchCriteriaDTO.class);
        classNames.put("http://asset.dto.api.mobileview.aeroscout.com^^CustPropValueDTO", CustPropValueDTO.class);
        classNames.put("http://asset.dto.api.mobileview.aeroscout.com^^AssetSearchCriteriaDTO", AssetSearchCriteriaDTO.class);
        classNames.put("http://asset.dto.api.mobileview.aeroscout.com^^AssetCustomPropertyDTO", AssetCustomPropertyDTO.class);
        classNames.put("http://event.dto.api.mobileview.aeroscout.com^^EventDataDTO", EventDataDTO.class);
        classNames.put("http://dto.api.mobileview.aeroscout.com^^OrderDTO", OrderDTO.class);
        classNames.put("http://dto.api.mobileview.aeroscout.com^^PageDTO", PageDTO.class);
        classNames.put("http://dto.api.mobileview.aeroscout.com^^QueryDTO", QueryDTO.class);
        classNames.put("http://security.dto.api.mobileview.aeroscout.com^^DepartmentDTO", DepartmentDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^ArrayOfLocationInternalDTO", ArrayOfLocationInternalDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^ArrayOfPointDTO", ArrayOfPointDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^ArrayOfAreaDTO", ArrayOfAreaDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^ArrayOfZoneDTO", ArrayOfZoneDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^ArrayOfAreaDataDTO", ArrayOfAreaDataDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^ArrayOfZoneTypeDTO", ArrayOfZoneTypeDTO.class);
        classNames.put("http://location.dto.api.mobileview.aeroscout.com^^ArrayOfZoneBusinessStatusDTO", ArrayOfZoneBusinessStatusDTO.class);
        classNames.put("http://asset.dto.api.mobileview.aeroscout.com^^ArrayOfTagDTO", ArrayOfTagDTO.class);
        classNames.put("http://asset.dto.api.mobileview.aeroscout.com^^ArrayOfCustPropDefDTO", ArrayOfCustPropDefDTO.class);
        classNames.put("http://asset.dto.api.mobileview.aeroscout.com^^ArrayOfAssetCustomPropertyDTO", ArrayOfAssetCustomPropertyDTO.class);
        classNames.put("http://asset.dto.api.mobileview.aeroscout.com^^ArrayOfGroupDTO", ArrayOfGroupDTO.class);
        classNames.put("http://asset.dto.api.mobileview.aeroscout.com^^ArrayOfCustPropValueDTO", ArrayOfCustPropValueDTO.class);
        classNames.put("http://asset.dto.api.mobileview.aeroscout.com^^ArrayOfAssetDTO", ArrayOfAssetDTO.class);
        classNames.put("http://asset.dto.api.mobileview.aeroscout.com^^ArrayOfCategoryDTO", ArrayOfCategoryDTO.class);
        classNames.put("http://asset.dto.api.mobileview.aeroscout.com^^ArrayOfAssetBusinessStatusDTO", ArrayOfAssetBusinessStatusDTO.class);
        classNames.put("http://event.dto.api.mobileview.aeroscout.com^^ArrayOfEventDataDTO", ArrayOfEventDataDTO.class);
        classNames.put("http://dto.api.mobileview.aeroscout.com^^ArrayOfOrderDTO", ArrayOfOrderDTO.class);
        classNames.put("http://service.api.mobileview.aeroscout.com^^ArrayOfLong", ArrayOfLong.class);
        classNames.put("http://security.dto.api.mobileview.aeroscout.com^^ArrayOfDepartmentDTO", ArrayOfDepartmentDTO.class);
    }

    /**
     * Writes the attributes of one property value and then its body. A null or nil value becomes a
     * nil marker. Multi-ref values go to the base class. Otherwise an xsi:type is added when
     * needed, and writeElement writes the content.
     */
    @Override
    protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type)  throws IOException
    {
    	Object [] qName;
    	// A null reference and SoapPrimitive.NullNilElement are handled the same way, so DTO
    	// getters can return either one to mean "no value".
    	if(obj != null && obj != SoapPrimitive.NullNilElement)
    	{
	    	// getInfo resolves the class mapping. Its fourth entry is later handed to writeElement
	    	// as the marshal to use.
	    	qName = getInfo(null, obj);
	    	if(type.multiRef || qName[2] != null)
	    	{
	    		super.writeProperty(writer, obj, type);
	    		return;
	    	}
    	}
    	else
    	{
    		String label;
            // Envelope versions from SOAP 1.1 upward use the xsi:nil spelling, and older ones use
            // xsi:null. Either way only the attribute is written, with no content.
            if (version >= SoapEnvelope.VER11)
            	label = "nil";
            else
            	label = "null";
    		writer.attribute(xsi, label, "true");        		
    		return;
    	}

    	// Because the constructor sets implicitTypes to true, this test reduces to: runtime class
    	// differs from declared type, value is not a Vector, and declared type is not String. For
    	// example, a GatewayDTO declared as Object.class gets a type attribute, but a Long
    	// declared as LONG_CLASS does not.
    	if(!implicitTypes || (obj.getClass() != type.type && !(obj instanceof java.util.Vector) && type.type != String.class)) 
    	{
    		// The key found for the object's class gives both the namespace, whose prefix
    		// getPrefix declares if it is missing, and the local type name.
    		String key = Helper.getKeyByValue(classNames, obj.getClass());
    		if(key!=null)
    		{
    			String[] names = key.split("\\^\\^");
    			String fullName = writer.getPrefix(names[0], true)+ ":" + names[1];
    			writer.attribute(xsi, TYPE_LABEL, fullName);
    		}
    		else if (type.type instanceof String)
            {
                // Used when the declared type is a type-name string rather than a Class. A bare
                // name such as "int" gets the xsd prefix. A name in the form "ns^^Name" uses the
                // prefix for ns and the local part "Name".
                String prefix = writer.getPrefix(xsd, true);
                String typeName = (String)type.type;
                String[] names = (typeName).split("\\^\\^");
                if(names.length==2)
                {
                    prefix = writer.getPrefix(names[0], true);
                    typeName = names[1];
                }
                String fullName = prefix + ":" + typeName;
                writer.attribute(xsi, TYPE_LABEL, fullName);
            }
            else
            {
            	// Fallback for classes absent from the table: the property's own namespace, joined
            	// to the Java simple class name.
            	String prefix = writer.getPrefix(((PropertyInfo)type).namespace, true);
                String fullName = prefix + ":" + obj.getClass().getSimpleName();
                writer.attribute(xsi, TYPE_LABEL, fullName);
            }
    	}
    	writeElement(writer, obj, type, qName[3]);
    }
    
    
    /**
     * Finds the first child of detail with the given namespace and name. indexOf returns -1 when
     * there is none, and the method then returns null.
     */
    public SoapObject GetExceptionDetail(Element detail, String namespacetem, String name)
    {
        int idx = detail.indexOf(namespacetem, name, 0);
        
        if(idx > -1)
        {
            Element obj = detail.getElement(idx);
            return GetSoapObject(obj);
        }
        
        return null;
    }

    /**
     * Converts a kdom Element by writing it to XML text and parsing that text again, so that the
     * base class's readSerializable can fill a SoapObject. Any failure is printed, and the method
     * returns null.
     */
    public SoapObject GetSoapObject(Element obj)
    {
        try
        {
            XmlSerializer xms = XmlPullParserFactory.newInstance().newSerializer();
            StringWriter sw = new StringWriter();
            xms.setOutput(sw);
            obj.write(xms);
            xms.flush();
            XmlPullParser xpp = new KXmlParser();
            // Namespace processing has to be on so that the parser reports namespace URIs and
            // local names, not prefixed names.
            xpp.setFeature(KXmlParser.FEATURE_PROCESS_NAMESPACES, true);
            xpp.setInput(new StringReader(sw.toString()));
            // Moves the parser onto the element's start tag, which is where readSerializable must
            // begin.
            xpp.nextTag();
            SoapObject t = new SoapObject(obj.getNamespace(), obj.getName());
            readSerializable(xpp, t);
            return t;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    
    public Object GetHeader(Element obj)
    {
        // An element whose first child is text is returned as a primitive holding that text. Any
        // other element is converted through GetSoapObject.
        if(obj.getChildCount() > 0 && obj.getText(0) != null)
        {
            return new SoapPrimitive(obj.getNamespace(), obj.getName(), obj.getText(0));
        }
        else
            return GetSoapObject(obj);
    }

	/**
	 * Builds an instance of propertyType, or of a registered subtype, from parsed SOAP data by
	 * reflection. Every target class must have a public (Object,
	 * ExtendedSoapSerializationEnvelope) constructor.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Object get(Object soap, Class propertyType, boolean isSimple)
    {
    	if(soap == null)
    		return null;
    	try
        {
            Constructor cons;
            
            // Vectors and simple values go straight to propertyType's constructor, with no table
            // lookup.
            if (soap instanceof Vector || isSimple)
            {
                cons = propertyType.getConstructor(Object.class, ExtendedSoapSerializationEnvelope.class);
                return cons.newInstance(soap, this);
            }
            
            if (soap instanceof SoapObject)
            {
            	// A caller that asks for SoapObject gets the raw object back unchanged.
            	if(propertyType == SoapObject.class)
            		return soap;
            	// The element's own namespace and name take priority over the requested type. For
            	// example, an element named ArrayOfAreaDTO in the matching namespace builds
            	// ArrayOfAreaDTO, whatever propertyType was.
            	String key = String.format("%s^^%s", ((SoapObject)soap).getNamespace(), ((SoapObject)soap).getName());
                if(classNames.containsKey(key))
                	propertyType = classNames.get(key);                
            }
            cons = propertyType.getConstructor(Object.class, ExtendedSoapSerializationEnvelope.class);
            return cons.newInstance(soap, this);
            
        }
        catch (Exception e)
        {
			// A missing constructor, and any exception thrown inside the constructor (which
			// arrives wrapped by newInstance), ends up here, and the method returns null.
			e.printStackTrace();
        }
        return null;
    }
}

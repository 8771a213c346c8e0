/*
 * Extends the ksoap2 serialization envelope for license DTOs. Classes are looked up by
 * "namespace^^TypeName" keys, and those lookups run in both directions. When writing, a registered
 * class becomes an xsi:type attribute. When reading, a parsed SoapObject becomes a DTO through
 * reflection, which calls that DTO's loadFromSoap with this envelope. The constructor fixes the
 * typing mode and registers the Guid and float marshals before any call.
 */
package com.jalriza.locator.models.soap.license;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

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

public class LicenseExtendedSoapSerializationEnvelope extends SoapSerializationEnvelope {
    public LicenseExtendedSoapSerializationEnvelope()
    {
        // Without an argument, the envelope uses SOAP 1.1.
        this(VER11);
    }

    public LicenseExtendedSoapSerializationEnvelope(int version)
    {
        super(version);
        // With implicit typing on, writeProperty writes no xsi:type in three cases: the value's
        // class equals the declared type, the value is a Vector, or the declared type is String.
        implicitTypes = true;
        this.setAddAdornments(false);
        // Each marshal registers itself on this envelope, so the instance is ready for those value
        // types before any write or parse.
        new MarshalGuid().register(this);
        new MarshalFloat().register(this);
    }

    /**
     * Keys join namespace and local type name with "^^". writeProperty and getXSDType look a class
     * up to find its key. get and getSpecificType build the key from a SoapObject to find its
     * class. Both directions split or join on that exact separator.
     */
    static HashMap<String, Class> classNames = new HashMap<>();
    static{
        classNames.put("http://licensing.dto.api.mobileview.aeroscout.com^^LicenseDTO", LicenseDTO.class);
        classNames.put("http://licensing.dto.api.mobileview.aeroscout.com^^LicenseParamDTO", LicenseParamDTO.class);
        classNames.put("http://licensing.dto.api.mobileview.aeroscout.com^^ArrayOfLicenseParamDTO", ArrayOfLicenseParamDTO.class);
    }
    @Override protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException {
        // A null value, or the library's nil marker, becomes an xsi nil attribute with no element
        // content. SOAP 1.2 and later use NIL_LABEL, and older versions use NULL_LABEL.
        if(obj == null || obj == SoapPrimitive.NullNilElement){
            writer.attribute(xsi, version >= VER12 ? NIL_LABEL : NULL_LABEL, "true");
            return;
        }
        // Entries 2 and 3 come from the library's type registry. When entry 2 is null and the
        // property is not multi-ref, this method writes the type itself and passes entry 3 to
        // writeElement. Otherwise the base class does all the work.
        Object hasData[] = getInfo(null, obj);
        if(!type.multiRef && hasData[2] == null){
            // When implicit typing applies, the empty branch writes no type attribute.
            if(implicitTypes && (obj.getClass() == type.type || obj instanceof Vector || type.type == String.class)){

            }else{
                // A registered DTO gets xsi:type "p:LicenseParamDTO". Here p is whatever prefix
                // the writer holds or creates for that key's namespace.
                String tns = Helper.getKeyByValue(classNames, obj.getClass());
                if(tns != null){
                    String[] items = tns.split("\\^\\^");
                    String prefix = writer.getPrefix(items[0], true);
                    String ns = prefix + ":" + items[1];
                    writer.attribute(xsi, TYPE_LABEL,ns);
                }
                else if(type.type instanceof String) {
                    String prefix = writer.getPrefix(xsd, true);
                    String ns = prefix + ":" + type.type;
                    String[] items = ((String) type.type).split("\\^\\^");
                    if(items.length == 2){
                        prefix = writer.getPrefix(items[0], true);
                        ns = prefix + ":" + items[1];
                    }
                    writer.attribute(xsi, TYPE_LABEL, ns);
                }
                else{
                    // Last fallback: the property's namespace joined to the value's simple class
                    // name.
                    String prefix = writer.getPrefix(type.namespace, true);
                    String ns = prefix + ":" + obj.getClass().getSimpleName();
                    writer.attribute(xsi, TYPE_LABEL,ns);
                }
            }
            writeElement(writer, obj, type, hasData[3]);
            return;
        }

        super.writeProperty(writer, obj, type);
    }

    public SoapObject GetExceptionDetail(Element detail, String namespaceUri, String elementName)
    {
        // Finds the first child of detail with that namespace and name, searching from index 0.
        // Returns null if there is none.
        int index = detail.indexOf(namespaceUri, elementName, 0);
        return index > -1
                ? GetSoapObject(detail.getElement(index))
                : null;
    }

    /**
     * Round-trips a kdom element to text and back so that readSerializable can fill a SoapObject.
     * Any exception is printed, and the method returns null.
     */
    public SoapObject GetSoapObject(Element element)
    {
        try {
            XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
            StringWriter stringWriter = new StringWriter();
            serializer.setOutput(stringWriter);
            element.write(serializer);
            serializer.flush();

            XmlPullParser parser = new KXmlParser();
            parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true);
            parser.setInput(new StringReader(stringWriter.toString()));
            // Moves the parser onto the element's start tag, which readSerializable needs.
            parser.nextTag();
            SoapObject soapObject = new SoapObject(element.getNamespace(), element.getName());
            readSerializable(parser, soapObject);
            return soapObject;
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    public Object GetHeader(Element element)
    {
        int childCount = element.getChildCount();
        // If the first child is text, the header is returned as a primitive holding that text. An
        // empty element, or one that starts with a child element, is parsed as a SoapObject.
        if(childCount > 0 && element.getText(0) != null)
        {
            return new SoapPrimitive(element.getNamespace(), element.getName(), element.getText(0));
        }else {
            return GetSoapObject(element);
        }
    }

    /**
     * The target class needs a public no-argument constructor and a public loadFromSoap(Object,
     * envelope). Reflection failures go to the caller.
     */
    private Object createObject(Object soapObject, Class objectType) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Object object = objectType.newInstance();
        object.getClass().getMethod("loadFromSoap", Object.class, LicenseExtendedSoapSerializationEnvelope.class)
                .invoke(object, soapObject, this);
        return object;
    }

    /**
     * When isPrimitive is set, the value is built as the given type. Otherwise a SoapObject whose
     * namespace^^name is registered overrides the type, unless the caller asked for SoapObject
     * itself. Failures are printed and return null.
     */
    public Object get(Object valueToReturn, Class type, boolean isPrimitive) {
        if(valueToReturn == null)
            return null;
        try {
            if(isPrimitive){
                return createObject(valueToReturn, type);
            }else{
                if(valueToReturn instanceof SoapObject) {
                    if (type == SoapObject.class) {
                        return valueToReturn;
                    }
                    String namespace = ((SoapObject) valueToReturn).getNamespace();
                    String name = ((SoapObject) valueToReturn).getName();
                    String tns = String.format("%s^^%s", namespace, name);
                    if (classNames.containsKey(tns)) {
                        type = classNames.get(tns);
                    }
                }
                return createObject(valueToReturn, type);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Converts only registered SoapObjects. Every other value, and any failed conversion, is
     * returned unchanged.
     */
    public Object getSpecificType(Object valueToReturn) {
        if(valueToReturn == null){
            return null;
        }
        if(valueToReturn instanceof SoapObject){
            SoapObject soapObject = (SoapObject)valueToReturn;
            String tns = soapObject.getNamespace() + "^^" + soapObject.getName();
            if(classNames.containsKey(tns)){
                Class type = classNames.get(tns);
                try {
                    return createObject(valueToReturn, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return valueToReturn;
    }
    protected static final int QNAME_NAMESPACE = 0;
    /**
     * Attribute name written under the xsi namespace by writeProperty.
     */
    private static final String TYPE_LABEL = "type";

    /**
     * Gives the XSD name for common value classes. A registered DTO gives its "namespace^^Name"
     * key, which writeProperty's string branch splits again. Any other value gives its Class
     * object.
     */
    public static Object getXSDType(Object m)
    {
        if (m == null)
            return null;

        Class modelType = m.getClass();
        if (modelType.equals(String.class)) {
            return "string";
        }
        if (modelType.equals(int.class) || modelType.equals(Integer.class)) {
            return "int";
        }
        if (modelType.equals(float.class) || modelType.equals(Float.class)) {
            return "float";
        }
        if (modelType.equals(double.class) || modelType.equals(Double.class)) {
            return "double";
        }
        if (modelType.equals(BigDecimal.class)) {
            return "decimal";
        }
        if (modelType.equals(short.class) || modelType.equals(Short.class)) {
            return "short";
        }
        if (modelType.equals(long.class) || modelType.equals(Long.class)) {
            return "long";
        }
        if (modelType.equals(boolean.class) || modelType.equals(Boolean.class)) {
            return "boolean";
        }
        else {
            String tns = Helper.getKeyByValue(classNames, modelType);
            if(tns == null)
                return modelType;
            else
                return tns;
        }
    }
}

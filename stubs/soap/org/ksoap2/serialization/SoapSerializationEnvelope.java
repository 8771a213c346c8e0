// Stand-in for ksoap2-android's SoapSerializationEnvelope: writes a SoapObject request and its
// KvmSerializable values as plain document/literal XML, and reads a response into SoapObject and
// SoapPrimitive trees.
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {

    protected static final String NIL_LABEL = "nil";
    protected static final String NULL_LABEL = "null";
    private static final String TYPE_LABEL = "type";

    /** Read by subclasses, which write xsi:type only when it is off or a value's class differs. */
    public boolean implicitTypes;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** No id, root or href attributes are ever written, so there is nothing to turn off. */
    public void setAddAdornments(boolean addAdornments) {
    }

    /**
     * The body element's first child (the operation's out element): a SoapObject, a SoapPrimitive,
     * or null when it is nil or missing. A Fault is thrown.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault)
            throw (SoapFault) bodyIn;
        if (bodyIn instanceof SoapObject && ((SoapObject) bodyIn).getPropertyCount() > 0)
            return ((SoapObject) bodyIn).getProperty(0);
        return null;
    }

    /**
     * Index 2 (a multi-ref id) and index 3 (a marshal for the value's class) are what callers
     * read; neither is used here, so both are null.
     */
    public Object[] getInfo(Object type, Object instance) {
        return new Object[4];
    }

    @Override
    protected void writeBody(XmlSerializer writer) throws IOException {
        SoapObject body = (SoapObject) bodyOut;
        writer.startTag(body.getNamespace(), body.getName());
        writeElement(writer, body, null, null);
        writer.endTag(body.getNamespace(), body.getName());
    }

    /** Writes the content of an element whose start tag is open. */
    protected void writeElement(XmlSerializer writer, Object element, PropertyInfo type, Object marshal)
            throws IOException {
        if (element instanceof KvmSerializable)
            writeObjectBody(writer, (KvmSerializable) element);
        else
            writer.text(element.toString());
    }

    /** One child element per property, in index order; NullSkip values are left out. */
    private void writeObjectBody(XmlSerializer writer, KvmSerializable obj) throws IOException {
        for (int i = 0; i < obj.getPropertyCount(); i++) {
            Object value = obj.getProperty(i);
            if (value == SoapPrimitive.NullSkip)
                continue;
            PropertyInfo info = new PropertyInfo();
            obj.getPropertyInfo(i, null, info);
            writer.startTag(info.namespace, info.name);
            writeProperty(writer, value, info);
            writer.endTag(info.namespace, info.name);
        }
    }

    /** Writes attributes and content of an element whose start tag is open. */
    protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException {
        if (obj == null || obj == SoapPrimitive.NullNilElement) {
            writer.attribute(xsi, version >= VER11 ? NIL_LABEL : NULL_LABEL, "true");
            return;
        }
        writeElement(writer, obj, type, getInfo(null, obj)[3]);
    }

    @Override
    protected Object readBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        return read(parser);
    }

    /**
     * Reads the element the parser is on, ending on its end tag: nil gives null, child elements a
     * SoapObject, text only a SoapPrimitive, and no content an empty SoapObject (the ArrayOf*
     * readers cast an empty list to SoapObject). The name is the xsi:type if there is one.
     */
    private Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        String nil = parser.getAttributeValue(xsi, NIL_LABEL);
        if (nil == null)
            nil = parser.getAttributeValue(xsi, NULL_LABEL);
        String namespace = parser.getNamespace();
        String name = parser.getName();
        String type = parser.getAttributeValue(xsi, TYPE_LABEL);
        if (type != null) {
            int colon = type.indexOf(':');
            namespace = parser.getNamespace(colon < 0 ? null : type.substring(0, colon));
            name = type.substring(colon + 1);
        }
        SoapObject obj = new SoapObject(namespace, name);
        String text = readChildren(parser, obj);
        if ("true".equals(nil) || "1".equals(nil))
            return null;
        if (obj.getPropertyCount() == 0 && text.length() > 0)
            return new SoapPrimitive(namespace, name, text);
        return obj;
    }

    /** Adds every child element of the element the parser is on to obj. */
    protected void readSerializable(XmlPullParser parser, SoapObject obj) throws IOException, XmlPullParserException {
        readChildren(parser, obj);
    }

    /** Adds the child elements to obj and returns the text between them. */
    private String readChildren(XmlPullParser parser, SoapObject obj) throws IOException, XmlPullParserException {
        StringBuilder text = new StringBuilder();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                PropertyInfo info = new PropertyInfo();
                info.name = parser.getName();
                info.namespace = parser.getNamespace();
                info.setValue(read(parser));
                obj.addProperty(info);
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document");
            }
        }
        return text.toString();
    }
}

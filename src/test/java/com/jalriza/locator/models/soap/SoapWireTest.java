/*
 * Tests the SOAP wire format using the app's own DTOs and its ExtendedSoapSerializationEnvelope.
 * The request test makes SoapServices build an asset search without sending it, takes the built
 * SoapObject from a private field by reflection, serialises it and parses the text back into a
 * namespace-aware DOM. It then checks argument order, nil and omitted fields, and that no xsi:type
 * appears. The response tests wrap hand-written bodies in a SOAP envelope and parse them with
 * KXmlParser. They read the result into DTOs, a SoapFault or null. Namespaces are taken from the
 * DTOs' own property info rather than written out.
 */
package com.jalriza.locator.models.soap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.io.StringWriter;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import com.jalriza.locator.network.soap.SoapRequest;
import com.jalriza.locator.network.soap.SoapServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

/**
 * The SOAP wire format through the app's own DTOs and envelope: a request as SoapServices builds
 * it, and server-shaped responses read the way the callbacks read them.
 */
@RunWith(RobolectricTestRunner.class)
public class SoapWireTest {

    /** SoapServices.NAMESPACE, which ArrayOfLong also uses for its items. */
    private static final String SERVICE = namespaceOf(new ArrayOfLong());
    /**
     * The namespace of MapDTO's first property, used below as the namespace of the MapDTO elements
     * in the response.
     */
    private static final String LOCATION = namespaceOf(new MapDTO());
    /**
     * The SOAP 1.1 envelope namespace and the XML Schema instance namespace, which xsi:nil and
     * xsi:type belong to.
     */
    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    @Test
    public void requestCarriesArgumentsInOrderWithNilAndSkippedFields() throws Exception {
        // The search criteria carry two category ids and a name. The layout asks only for the
        // image, and the query asks for page 1 of 20 sorted by name ascending.
        AssetSearchCriteriaDTO criteria = new AssetSearchCriteriaDTO();
        criteria.categoryIds = new ArrayOfLong();
        criteria.categoryIds.add(3L);
        criteria.categoryIds.add(4L);
        criteria.name = "pump";
        AssetEntitiesLayout layout = new AssetEntitiesLayout();
        layout.fetchImage = true;
        QueryDTO query = new QueryDTO();
        query.pageNo = 1;
        query.pageSize = 20;
        query.orders = new ArrayOfOrderDTO();
        OrderDTO order = new OrderDTO();
        order.propertyName = "name";
        order.ascending = true;
        query.orders.add(order);

        // SoapServices builds the request; with the failure flag set it sends nothing.
        SoapRequest.isFailureOccurred = true;
        SoapServices.getInstance().findAssetsCurrentLocationBySearchCriteria(null, criteria, layout, query, null);
        // The flag is static, so it is cleared straight after the call; otherwise it would stay
        // set for any later code that reads it.
        SoapRequest.isFailureOccurred = false;
        // The built request is reached only through the private field "request" of the
        // SoapServices singleton, which holds the request last built.
        Field built = SoapServices.class.getDeclaredField("request");
        built.setAccessible(true);
        // The DOM root is the Envelope; the first element inside its Body is the operation.
        Element operation = firstChild(firstChild(write((SoapObject) built.get(SoapServices.getInstance())), "Body"), null);

        assertEquals(SERVICE, operation.getNamespaceURI());
        assertEquals("findAssetsCurrentLocationBySearchCriteria", operation.getLocalName());
        // The arguments are named in0, in1 and in2 in the order they were passed.
        assertEquals(Arrays.asList("in0", "in1", "in2"), childNames(operation));

        Element in0 = firstChild(operation, "in0");
        Element categoryIds = firstChild(in0, "categoryIds");
        // The ids are written as "long" elements in the order they were added: 3, then 4.
        assertEquals(Arrays.asList("long", "long"), childNames(categoryIds));
        assertEquals("3", categoryIds.getFirstChild().getTextContent());
        assertEquals("4", categoryIds.getLastChild().getTextContent());
        assertEquals("pump", firstChild(in0, "name").getTextContent());
        // Unset fields: nil, except the NullSkip ones, which are left out.
        assertEquals("true", firstChild(in0, "description").getAttributeNS(XSI, "nil"));
        assertEquals("", firstChild(in0, "description").getTextContent());
        assertNull(firstChild(in0, "assetProtectionStatus"));
        assertNull(firstChild(in0, "isProtected"));
        // The count of 15 includes the nil fields but not the skipped ones, so adding or removing
        // a field of the criteria DTO changes it.
        assertEquals(15, childNames(in0).size());

        assertEquals("true", firstChild(firstChild(operation, "in1"), "fetchImage").getTextContent());
        Element in2 = firstChild(operation, "in2");
        Element orderElement = firstChild(firstChild(in2, "orders"), "OrderDTO");
        // All three OrderDTO fields are written in this order, including ignoreCase, which was
        // never set.
        assertEquals(Arrays.asList("ascending", "ignoreCase", "propertyName"), childNames(orderElement));
        assertEquals("name", firstChild(orderElement, "propertyName").getTextContent());
        assertEquals("1", firstChild(in2, "pageNo").getTextContent());
        assertEquals("20", firstChild(in2, "pageSize").getTextContent());
        // No element below the operation may carry an xsi:type attribute.
        assertNoXsiType(operation);
    }

    @Test
    public void responseListReadsIntoDtos() throws Exception {
        // Filled with i * 7 cast to byte, which wraps past 127 (for example i = 20 gives 140,
        // stored as -116). The bytes only have to survive the round trip.
        byte[] image = new byte[100];
        for (int i = 0; i < image.length; i++)
            image[i] = (byte) (i * 7);
        // A line-wrapped base64 text, as some servers send it.
        String base64 = Base64.getMimeEncoder().encodeToString(image);
        // Two maps come back. The first has a nil YScale, a date without a zone, an origin and one
        // zone whose date has an offset. The second has only an id and an empty zones element.
        Object out = parse(
                "<s:out><MapDTO xmlns='" + LOCATION + "'>"
                + "<id>7</id><name>Floor 1</name><XScale>0.5</XScale><YScale xsi:nil='true'/>"
                + "<changedOn>2025-01-10T09:30:00.000</changedOn><image>" + base64 + "</image>"
                + "<origin><x>120</x><y>80</y></origin>"
                + "<zones><ZoneDTO><id>71</id><name>Ward 3</name>"
                + "<createdDate>2025-01-10T09:30:00+02:00</createdDate></ZoneDTO></zones>"
                + "</MapDTO><MapDTO xmlns='" + LOCATION + "'><id>8</id><zones/></MapDTO></s:out>")
                .getResponse();

        ArrayOfMapDTO maps = new ArrayOfMapDTO(out, new ExtendedSoapSerializationEnvelope());
        assertEquals(2, maps.size());
        MapDTO first = maps.get(0);
        assertEquals(Long.valueOf(7), first.id);
        assertEquals("Floor 1", first.name);
        assertEquals(Double.valueOf(0.5), first.XScale);
        // A nil Double field reads as 0.0, not null.
        assertEquals(Double.valueOf(0.0), first.YScale);
        // A date without a zone is read as UTC, so 09:30 stays 09:30Z.
        assertEquals(new Date(Instant.parse("2025-01-10T09:30:00Z").toEpochMilli()), first.changedOn);
        assertArrayEquals(image, first.image);
        assertEquals(Integer.valueOf(120), first.origin.x);
        assertEquals(Integer.valueOf(80), first.origin.y);
        assertEquals(1, first.zones.size());
        assertEquals(Long.valueOf(71), first.zones.get(0).id);
        assertEquals("Ward 3", first.zones.get(0).name);
        // The +02:00 offset moves 09:30 back to 07:30 UTC.
        assertEquals(new Date(Instant.parse("2025-01-10T07:30:00Z").toEpochMilli()), first.zones.get(0).createdDate);
        assertEquals(Long.valueOf(8), maps.get(1).id);
        // An empty zones element gives an empty list, while a missing name gives null.
        assertEquals(0, maps.get(1).zones.size());
        assertNull(maps.get(1).name);
    }

    @Test
    public void faultNilAndVoidRepliesGiveNoResult() throws Exception {
        ExtendedSoapSerializationEnvelope fault = parseBody(
                "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>Bad arg</faultstring>"
                + "<detail><x>1</x></detail></soap:Fault>");
        // A Body that holds a Fault makes getResponse throw a SoapFault whose message is the
        // faultstring.
        try {
            fault.getResponse();
            fail("a Fault must be thrown");
        } catch (SoapFault e) {
            assertEquals("Bad arg", e.getMessage());
        }
        // A nil out element and a response element with no child both give a null result.
        assertNull(parse("<s:out xsi:nil='true'/>").getResponse());
        assertNull(parse("").getResponse());
    }

    private static String namespaceOf(org.ksoap2.serialization.KvmSerializable dto) {
        // Asks the DTO for the PropertyInfo of its property 0, passing null for the properties
        // table, and returns that property's namespace.
        PropertyInfo info = new PropertyInfo();
        dto.getPropertyInfo(0, null, info);
        return info.namespace;
    }

    /** Writes the request the way the transport does, and reads it back as a DOM. */
    private static Element write(SoapObject request) throws Exception {
        ExtendedSoapSerializationEnvelope envelope = new ExtendedSoapSerializationEnvelope();
        envelope.setOutputSoapObject(request);
        StringWriter text = new StringWriter();
        KXmlSerializer writer = new KXmlSerializer();
        writer.setOutput(text);
        envelope.write(writer);
        writer.flush();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness gives the elements local names and namespace URIs; without it,
        // getLocalName returns null and none of the name checks would match.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(text.toString())))
                .getDocumentElement();
    }

    /** A reply to some operation with the given content. */
    private static ExtendedSoapSerializationEnvelope parse(String response) throws Exception {
        // The reply is wrapped in an opResponse element of the service namespace under the prefix
        // s, which the callers' s:out elements rely on.
        return parseBody("<s:opResponse xmlns:s='" + SERVICE + "'>" + response + "</s:opResponse>");
    }

    /** Parses a reply the way the transport does. */
    private static ExtendedSoapSerializationEnvelope parseBody(String body) throws Exception {
        KXmlParser parser = new KXmlParser();
        // Namespace processing lets the envelope recognise the soap and xsi prefixes. xsi is
        // declared on the Envelope, so an xsi:nil anywhere in the body resolves.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader("<soap:Envelope xmlns:soap='" + SOAP_ENV + "' xmlns:xsi='" + XSI
                + "'><soap:Body>" + body + "</soap:Body></soap:Envelope>"));
        ExtendedSoapSerializationEnvelope envelope = new ExtendedSoapSerializationEnvelope();
        envelope.parse(parser);
        return envelope;
    }

    /** The first child element with that local name (any, if null), or null. */
    private static Element firstChild(Element parent, String localName) {
        // Text and other non-element nodes between elements are skipped.
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName())))
                return (Element) n;
        }
        return null;
    }

    private static List<String> childNames(Element parent) {
        // Local names of the element children in document order, with duplicates kept, as in the
        // two "long" items.
        List<String> names = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element)
                names.add(n.getLocalName());
        }
        return names;
    }

    private static void assertNoXsiType(Element root) {
        // Every element below the given root, in document order.
        NodeList all = root.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            NamedNodeMap attributes = all.item(i).getAttributes();
            // getNamedItemNS gives null when the attribute is absent; the assertion message names
            // the element that carries it.
            assertNull(all.item(i).getLocalName(), attributes.getNamedItemNS(XSI, "type"));
        }
    }
}

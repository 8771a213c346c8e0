/*
 * Queries a remote SOAP service for saved searches by type, by name and type, or by numeric id,
 * and returns the decoded DTOs. Every query passes an anonymous IWcfMethod to execute. execute
 * creates a transport from url and timeOut, has the method build its envelope, and sends it. It
 * then either throws on a fault or lets the method pull the out value from the response body.
 * httpHeaders and enableLogging are public and read on every call, and faults reach callers as
 * plain exceptions carrying only the fault text.
 */
package com.jalriza.locator.models.soap;

import android.util.Log;

import com.easywsdl.exksoap2.transport.AdvancedHttpTransportSE;
import com.easywsdl.exksoap2.transport.AdvancedHttpsTransportSE;
import com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.transport.Transport;

public class SavedSearchApiServiceSoapBinding
{
    /**
     * Service endpoint. createTransport parses it and picks HTTP or HTTPS from its scheme, so it
     * must be an absolute URI.
     */
    String url;

    /**
     * Timeout given to each new transport; the first two constructors set it to 60000.
     */
    int timeOut;

    /**
     * Uses a fixed plain-HTTP default endpoint and a 60000 timeout.
     */
    public SavedSearchApiServiceSoapBinding()
    {
        url = "http://203.0.113.10/asset-manager-web/services/SavedSearchApiService";
        timeOut = 60000;
    }

    /**
     * Keeps the given endpoint and the 60000 default timeout.
     */
    public SavedSearchApiServiceSoapBinding(String url)
    {
        timeOut = 60000;
        this.url = url;
    }

    /**
     * Lets the caller set both the endpoint and the timeout.
     */
    public SavedSearchApiServiceSoapBinding(String url, int timeOut)
    {
        this.url = url;
        this.timeOut = timeOut;
    }

    /**
     * Extra HTTP headers passed to the transport with every request.
     */
    public List<HeaderProperty> httpHeaders;

    /**
     * When true, each call puts the transport in debug mode and logs the raw request and response.
     */
    public boolean enableLogging;

    /**
     * Lists saved searches of one type. The enum goes over the wire as its toString text. A null
     * type leaves the in0 element out of the request entirely.
     */
    public ArrayOfSavedSearchDTO findMySavedSearches(final Enums.SavedSearchTypeDTO in0) throws Exception
    {
        WS_Profile serviceObject = new WS_Profile();
        return (ArrayOfSavedSearchDTO) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception
            {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
                // Operation name and namespace identify the remote method, because execute is
                // given an empty SOAPAction.
                org.ksoap2.serialization.SoapObject rpc = new org.ksoap2.serialization.SoapObject("http://service.api.mobileview.aeroscout.com", "findMySavedSearches");
                soapEnvelope.setOutputSoapObject(rpc);
                org.ksoap2.serialization.PropertyInfo propInfo;
                propInfo = new org.ksoap2.serialization.PropertyInfo();
                propInfo.namespace = "http://service.api.mobileview.aeroscout.com";
                propInfo.name = "in0";
                propInfo.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
                // NullSkip omits the element, unlike the nil element sent for a null name or id
                // elsewhere in this class.
                propInfo.setValue(in0 != null ? in0.toString() : org.ksoap2.serialization.SoapPrimitive.NullSkip);
                rpc.addProperty(propInfo);
                return soapEnvelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
            {
                // Yields null when the body carries no out value.
                return (ArrayOfSavedSearchDTO)getResult(ArrayOfSavedSearchDTO.class, result, "out", env);
            }
        }, "", serviceObject);
    }

    /**
     * Looks up saved searches by name within a type. A null name is sent as a nil element while a
     * null type is omitted, so the two arguments behave differently on null.
     */
    public ArrayOfSavedSearchDTO findByName(final String in0, final Enums.SavedSearchTypeDTO in1) throws Exception
    {
        WS_Profile serviceObject = new WS_Profile();
        return (ArrayOfSavedSearchDTO) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception
            {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
                org.ksoap2.serialization.SoapObject rpc = new org.ksoap2.serialization.SoapObject("http://service.api.mobileview.aeroscout.com", "findByName");
                soapEnvelope.setOutputSoapObject(rpc);
                org.ksoap2.serialization.PropertyInfo propInfo;
                propInfo = new org.ksoap2.serialization.PropertyInfo();
                propInfo.namespace = "http://service.api.mobileview.aeroscout.com";
                propInfo.name = "in0";
                propInfo.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
                propInfo.setValue(in0 != null ? in0 : org.ksoap2.serialization.SoapPrimitive.NullNilElement);
                rpc.addProperty(propInfo);
                // Arguments are added in the order in0 then in1, which fixes their order in the
                // request body.
                propInfo = new org.ksoap2.serialization.PropertyInfo();
                propInfo.namespace = "http://service.api.mobileview.aeroscout.com";
                propInfo.name = "in1";
                propInfo.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
                propInfo.setValue(in1 != null ? in1.toString() : org.ksoap2.serialization.SoapPrimitive.NullSkip);
                rpc.addProperty(propInfo);
                return soapEnvelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
            {
                return (ArrayOfSavedSearchDTO)getResult(ArrayOfSavedSearchDTO.class, result, "out", env);
            }
        }, "", serviceObject);
    }

    /**
     * Fetches one saved search by id, sent with long typing; a null id is sent as a nil element.
     * Returns a single SavedSearchDTO, or null when the reply has no out value.
     */
    public  SavedSearchDTO findById(final Long in0) throws Exception
    {
        WS_Profile serviceObject = new WS_Profile();
        return (SavedSearchDTO) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception
            {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
                org.ksoap2.serialization.SoapObject rpc = new org.ksoap2.serialization.SoapObject("http://service.api.mobileview.aeroscout.com", "findById");
                soapEnvelope.setOutputSoapObject(rpc);
                org.ksoap2.serialization.PropertyInfo propInfo;
                propInfo = new org.ksoap2.serialization.PropertyInfo();
                propInfo.namespace = "http://service.api.mobileview.aeroscout.com";
                propInfo.name = "in0";
                propInfo.type = org.ksoap2.serialization.PropertyInfo.LONG_CLASS;
                propInfo.setValue(in0 != null ? in0 : org.ksoap2.serialization.SoapPrimitive.NullNilElement);
                rpc.addProperty(propInfo);
                return soapEnvelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
            {
                return (SavedSearchDTO)getResult(SavedSearchDTO.class, result, "out", env);
            }
        }, "", serviceObject);
    }

    /**
     * Chooses the transport from the URL scheme. HTTPS receives host, port and path separately and
     * so drops any query string, while HTTP receives url whole.
     */
    protected Transport createTransport()
    {
        try
        {
            URI uri = new URI(url);
            if (uri.getScheme().equalsIgnoreCase("https"))
            {
                int port = uri.getPort() > 0 ? uri.getPort() : 443;
                return new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), timeOut);
            }
            else
            {
                return new AdvancedHttpTransportSE(this.url, timeOut);
            }

        }
        catch (URISyntaxException ex)
        {
            // A malformed url is rethrown as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(ex);
        }

    }

    protected ExtendedSoapSerializationEnvelope createEnvelope()
    {
        // Requests are SOAP 1.1.
        return new ExtendedSoapSerializationEnvelope(ExtendedSoapSerializationEnvelope.VER11);
    }

    /**
     * A transport that is not the HTTP variant is cast to the HTTPS variant, the only other type
     * createTransport builds.
     */
    protected List sendRequest( final String SOAPAction,  final ExtendedSoapSerializationEnvelope envelope,  final Transport transport,  final WS_Profile serviceObject ) throws Exception
    {
        if (transport instanceof AdvancedHttpTransportSE) {
            return ((AdvancedHttpTransportSE) transport).call(SOAPAction, envelope, this.httpHeaders, null, serviceObject);

        }
        return ((AdvancedHttpsTransportSE) transport).call(SOAPAction, envelope, this.httpHeaders, null, serviceObject);

    }

    /**
     * Finds propertyName in a response body and converts it to cl. A SoapObject with an out child
     * gives that child converted, an element itself named out is converted whole, and a primitive
     * must match by name. Every other case, including a null body or a null child, returns null.
     */
    Object getResult(Class<?> cl,  Object obj, String propertyName, ExtendedSoapSerializationEnvelope env) throws Exception
    {
        if (obj == null)
            return null;

        if (obj instanceof org.ksoap2.serialization.SoapPrimitive) {

            org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;
            if (j.getName().equals(propertyName))
            {
                return env.get(obj, cl, false);
            }

        } else {
            org.ksoap2.serialization.SoapObject j = (org.ksoap2.serialization.SoapObject) obj;
            if (j.hasProperty(propertyName))
            {
                Object j2 = j.getProperty(propertyName);

                if (j2 == null)
                    return null;
                else
                    return env.get(j2, cl, false);
            }
            else if (j.getName().equals(propertyName))
            {
                return env.get(obj, cl, false);
            }

        }

        return null;
    }

    /**
     * Steps run in a fixed order: create the transport, set its debug flag, build the envelope,
     * send, log, then inspect the reply. Each call gets its own transport and envelope.
     */
    protected Object execute(IWcfMethod wcfMethod,  final String SOAPAction, final WS_Profile serviceObject ) throws Exception
    {

        Transport httpTransport = createTransport();
        httpTransport.debug = this.enableLogging;
        ExtendedSoapSerializationEnvelope soapEnvelope = wcfMethod.CreateSoapEnvelope();
        try
        {
            sendRequest(SOAPAction, soapEnvelope, httpTransport, serviceObject);
        }
        finally
        {
            // In finally, so the dumps are written even when the send throws.
            if (httpTransport.debug)
            {
                if (httpTransport.requestDump != null)
                {
                    Log.i("requestDump",httpTransport.requestDump);
                }
                if (httpTransport.responseDump != null)
                {
                    Log.i("responseDump",httpTransport.responseDump);
                }
            }
        }

        // The reply is read from bodyIn, which the send fills in; sendRequest's return value is
        // not used.
        Object result = soapEnvelope.bodyIn;

        // Faults never reach ProcessResult; they are converted and thrown here.
        if (result instanceof SoapFault) {
            throw convertToException((SoapFault) result, soapEnvelope);
        }
        else {
            return wcfMethod.ProcessResult(soapEnvelope, result);
        }

    }

    /**
     * Wraps only the fault string in a generic Exception, so callers see neither the fault code
     * nor its detail. The message is null when the fault has no string.
     */
    Exception convertToException(SoapFault fault, ExtendedSoapSerializationEnvelope envelope)
    {
        return new Exception(fault.faultstring);
    }

    /**
     * Per-operation hook: CreateSoapEnvelope builds the request, and ProcessResult maps a
     * non-fault response body to the typed result.
     */
    interface IWcfMethod
    {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;

        Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception;
    }
}

/*
 * Calls two operations of a remote SOAP application service over HTTP or HTTPS and turns the
 * replies into Java objects. Each public operation passes an anonymous IWcfMethod to execute.
 * execute builds a fresh transport from url and timeOut, asks the method for its request envelope,
 * and sends it. It then either throws the fault returned by the service or lets the method read
 * its result from the response body. The public httpHeaders and enableLogging fields are read on
 * every call, so changes to them apply to the next request.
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

public class ApplicationAPIServiceSoapBinding
{
    /**
     * Service endpoint. Its scheme chooses the transport in createTransport, so it must be an
     * absolute URI that includes a scheme.
     */
    String url;

    /**
     * Timeout handed to the transport on every call; the first two constructors set it to 60000.
     */
    int timeOut;

    /**
     * Uses a fixed plain-HTTP default endpoint and a 60000 timeout.
     */
    public ApplicationAPIServiceSoapBinding()
    {
        url = "http://203.0.113.10/asset-manager-web/services/ApplicationAPIService";
        timeOut = 60000;
    }

    public ApplicationAPIServiceSoapBinding(String url)
    {
        timeOut = 60000;
        this.url = url;
    }

    public ApplicationAPIServiceSoapBinding(String url, int timeOut)
    {
        this.url = url;
        this.timeOut = timeOut;
    }

    /**
     * Extra HTTP headers handed to the transport on every call.
     */
    public List<HeaderProperty> httpHeaders;

    /**
     * When true, execute switches on the transport's debug mode and writes the request and
     * response dumps to the Android log.
     */
    public boolean enableLogging;

    /**
     * Sends in0 as a single string argument and returns nothing. A SOAP fault in the reply is
     * still thrown by execute.
     */
    public void setCurrentApplication(final String in0) throws Exception
    {
        WS_Profile serviceObject = new WS_Profile();
        execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception
            {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
                // execute is given an empty SOAPAction, so the remote operation is identified by
                // this body element's name and namespace.
                org.ksoap2.serialization.SoapObject rpc = new org.ksoap2.serialization.SoapObject("http://service.api.mobileview.aeroscout.com", "setCurrentApplication");
                soapEnvelope.setOutputSoapObject(rpc);
                org.ksoap2.serialization.PropertyInfo propInfo;
                propInfo = new org.ksoap2.serialization.PropertyInfo();
                propInfo.namespace = "http://service.api.mobileview.aeroscout.com";
                propInfo.name = "in0";
                propInfo.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
                // A null argument is still sent, as an element explicitly marked nil, rather than
                // being left out.
                propInfo.setValue(in0 != null ? in0 : org.ksoap2.serialization.SoapPrimitive.NullNilElement);
                rpc.addProperty(propInfo);
                return soapEnvelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
            {
                // Nothing is read from the reply, because execute has already thrown if the body
                // was a fault.
                return null;
            }
        }, "", serviceObject);
    }

    public ArrayOfApplicationDTO findAllApplications() throws Exception
    {
        WS_Profile serviceObject = new WS_Profile();
        return (ArrayOfApplicationDTO) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception
            {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
                org.ksoap2.serialization.SoapObject rpc = new org.ksoap2.serialization.SoapObject("http://service.api.mobileview.aeroscout.com", "findAllApplications");
                soapEnvelope.setOutputSoapObject(rpc);
                return soapEnvelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
            {
                // Reads the child named out from the response body and converts it to
                // ArrayOfApplicationDTO, or yields null when the body lacks it.
                return (ArrayOfApplicationDTO)getResult(ArrayOfApplicationDTO.class, result, "out", env);
            }
        }, "", serviceObject);
    }

    /**
     * Chooses the transport from the URL scheme. HTTPS gets host, port and path separately, so any
     * query string in url is not passed on, while plain HTTP gets the full string.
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
            // A malformed url surfaces as an unchecked IllegalArgumentException wrapping the parse
            // error.
            throw new IllegalArgumentException(ex);
        }

    }

    protected ExtendedSoapSerializationEnvelope createEnvelope()
    {
        // Requests are SOAP 1.1.
        return new ExtendedSoapSerializationEnvelope(ExtendedSoapSerializationEnvelope.VER11);
    }

    /**
     * Any transport that is not the HTTP variant is cast to the HTTPS one, matching the two types
     * createTransport returns. execute ignores the returned list.
     */
    protected List sendRequest( final String SOAPAction,  final ExtendedSoapSerializationEnvelope envelope,  final Transport transport,  final WS_Profile serviceObject ) throws Exception
    {
        if (transport instanceof AdvancedHttpTransportSE) {
            return ((AdvancedHttpTransportSE) transport).call(SOAPAction, envelope, this.httpHeaders, null, serviceObject);

        }
        return ((AdvancedHttpsTransportSE) transport).call(SOAPAction, envelope, this.httpHeaders, null, serviceObject);

    }

    /**
     * Pulls a named value out of a response body and converts it to cl through the envelope. A
     * body object with a child named out yields that child converted. A body whose own name is out
     * is converted whole. A primitive counts only if its name matches. Any other shape, or a null
     * body, gives null rather than an error.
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
            // Every body that is not a primitive is treated as a SoapObject.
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
     * The transport is created and its debug flag set before sending, so the dumps get recorded.
     * The reply is then read from the envelope's bodyIn, which the send fills in, and not from
     * sendRequest's return value.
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
            // Runs in finally, so the dumps are logged even when the send throws.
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

        Object result = soapEnvelope.bodyIn;

        // A fault body is thrown instead of being handed to ProcessResult, so result readers see
        // only non-fault bodies.
        if (result instanceof SoapFault) {
            throw convertToException((SoapFault) result, soapEnvelope);
        }
        else {
            return wcfMethod.ProcessResult(soapEnvelope, result);
        }

    }

    /**
     * Returns the fault object itself; SoapFault is an exception type, so callers receive its
     * fault code and string intact.
     */
    protected Exception convertToException(SoapFault fault, ExtendedSoapSerializationEnvelope envelope)
    {
        return fault;
    }

    /**
     * Per-operation hook: CreateSoapEnvelope builds the request, and ProcessResult turns the
     * non-fault response body into the typed result.
     */
    interface IWcfMethod
    {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;

        Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception;
    }
}

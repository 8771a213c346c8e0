/*
 * Calls a SOAP license service and turns its reply into a LicenseDTO. getInstalledLicense builds
 * an anonymous QGKIWcfMethod and hands it to execute. execute creates a transport from the current
 * url and timeOut, sends the envelope with the shared httpHeaders list, and logs the raw traffic
 * when enableLogging is set. It then either throws the SOAP fault or passes the parsed body to
 * ProcessResult, which uses getResult to convert it. The constructors only set url and timeOut,
 * and both are read again each time a transport is created.
 */
package com.jalriza.locator.models.soap.license;

import android.util.Log;

import com.easywsdl.exksoap2.transport.AdvancedHttpTransportSE;
import com.easywsdl.exksoap2.transport.AdvancedHttpsTransportSE;
import com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.Transport;

public class LicenseAPIServiceSoapBinding {

    String url = "http://license-server.example:8080/asset-manager-web/services/LicenseAPIService";
    /**
     * Copied onto each new transport's debug flag in execute, which turns on the raw request and
     * response dumps that get logged.
     */
    public boolean enableLogging;
    /**
     * Passed unchanged to both transport constructors.
     */
    int timeOut = 60000;

    /**
     * Sent with every call by sendRequest, so headers added here apply to all later requests from
     * this instance.
     */
    public List<HeaderProperty> httpHeaders = new ArrayList<HeaderProperty>();

    protected Transport createTransport()
    {
        try{
            java.net.URI uri=new URI(this.url);
            // Only an "https" scheme, in any letter case, selects the secure transport.
            if(uri.getScheme().equalsIgnoreCase("https"))
            {
                int port=(uri.getPort() > 0) ?  uri.getPort() : 443;
                return new AdvancedHttpsTransportSE(uri.getHost(),port, uri.getPath(), timeOut);
            }
            // Every other scheme gets the plain transport, built from the full url string.
            return new AdvancedHttpTransportSE(this.url, timeOut);
        }
        catch (URISyntaxException e) {
            return null;
        }
    }

    protected LicenseExtendedSoapSerializationEnvelope createEnvelope() {
        return new LicenseExtendedSoapSerializationEnvelope(LicenseExtendedSoapSerializationEnvelope.VER11);
    }

    /**
     * The call is chosen by the transport's runtime type, and anything that is not
     * AdvancedHttpTransportSE is cast to the HTTPS class. execute ignores the returned list and
     * reads the reply from the envelope instead.
     */
    protected List sendRequest(String methodName, LicenseExtendedSoapSerializationEnvelope envelope, Transport transport, WS_Profile profile) throws Exception {
        List response = null;
        if (transport instanceof AdvancedHttpTransportSE)
            response = ((AdvancedHttpTransportSE)transport).call(methodName, envelope, httpHeaders, null,profile);
        else
            response = ((AdvancedHttpsTransportSE)transport).call(methodName, envelope, httpHeaders, null,profile);

        return response;
    }

    /**
     * If defaultValue is a primitive whose name equals name, the whole value is converted. If it
     * is an object that has a property called name, only that property is converted, and a null
     * property gives null. If the object's own name matches, the whole object is converted. In
     * every other case the result is null.
     */
    Object getResult(Class destObj, Object defaultValue, String name, LicenseExtendedSoapSerializationEnvelope __envelope)
            throws Exception{
        if (defaultValue == null)
            return null;
        if (defaultValue instanceof SoapPrimitive)
        {
            if (((SoapPrimitive)defaultValue).getName().equals(name))
            {
                Object res = __envelope.get(defaultValue,destObj,false);
                return res;
            }
        }
        else
        {
            SoapObject soapObject = (SoapObject)defaultValue;
            if (soapObject.hasProperty(name))
            {
                Object j = soapObject.getProperty(name);
                if (j == null)
                    return null;
                Object res = __envelope.get(j, destObj, false);
                return res;
            }
            if ((soapObject).getName().equals(name))
            {
                Object res = __envelope.get(defaultValue,destObj,false);
                return res;
            }
        }
        return null;
    }

    /** 
     * Returns an instance of licenseData object.
     * @return LicenseDTO
     */
    public LicenseDTO getInstalledLicense() throws Exception{
        WS_Profile wsProfile = new WS_Profile();

        QGKIWcfMethod retObj = new QGKIWcfMethod()
        {
            @Override
            public LicenseExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                LicenseExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = new SoapObject("http://service.api.mobileview.aeroscout.com", "getInstalledLicense");
                __envelope.setOutputSoapObject(__soapReq);

                return __envelope;
            }

            @Override
            public Object ProcessResult(LicenseExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                LicenseDTO result=null;
                Object retObj = inObj;

                // The reply's payload is expected under the element named "out".
                result = (LicenseDTO) getResult(LicenseDTO.class, retObj, "out", __envelope);


                return result;
            }

        };

        // The SOAP action is passed as an empty string.
        return (LicenseDTO)execute(retObj,"", wsProfile);
    }

    protected Object execute(QGKIWcfMethod wcfMethod, String action, WS_Profile profile)  throws Exception{
        Transport __httpTransport = createTransport();
        // This is set before sending so that the transport records the dumps for this call.
        __httpTransport.debug=enableLogging;

        LicenseExtendedSoapSerializationEnvelope __envelope = wcfMethod.CreateSoapEnvelope();
        try{
            sendRequest(action, __envelope, __httpTransport, profile);
        }
        finally{
            if (__httpTransport.debug){
                if (__httpTransport.requestDump!=null){
                    Log.i("requestDump" , __httpTransport.requestDump);
                }
                if (__httpTransport.responseDump!=null){
                    Log.i("responseDump",__httpTransport.responseDump);
                }
            }
        }

        // After the call, bodyIn holds the parsed body. A fault is thrown to the caller rather
        // than processed.
        Object retObj = __envelope.bodyIn;
        if (retObj instanceof SoapFault){
            throw convertToException((SoapFault)retObj,__envelope);
        }
        else{
            return wcfMethod.ProcessResult(__envelope,retObj);
        }
    }

    /**
     * SoapFault is itself an exception, so the fault is returned unchanged.
     */
    protected Exception convertToException(SoapFault fault, LicenseExtendedSoapSerializationEnvelope envelope) {

        return fault;
    }

    public LicenseAPIServiceSoapBinding() {
    }

    public LicenseAPIServiceSoapBinding(String url) {
        this.url = url;
    }

    public LicenseAPIServiceSoapBinding(String url, int timeOut) {
        this.url = url;
        this.timeOut = timeOut;
    }


    /**
     * These are the two hooks execute needs for a request: building the request envelope and
     * converting the parsed body into the caller's type.
     */
    interface QGKIWcfMethod {
        LicenseExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;

        Object ProcessResult(LicenseExtendedSoapSerializationEnvelope env, Object result) throws Exception;
    }




}

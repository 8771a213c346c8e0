/*
 * Client for a SOAP asset service. Each public operation builds a SOAP 1.1 request, sends it over
 * HTTP or HTTPS to the configured endpoint, and turns the reply body into a typed value or an
 * exception. Every operation packs its request building and reply parsing into an anonymous
 * IWcfMethod and hands it to execute. execute creates a fresh transport, asks the callback for the
 * envelope, sends it through sendRequest and logs the raw traffic when logging is on. It then
 * either throws the fault or passes the body to ProcessResult, which for value-returning
 * operations pulls the "out" element through getResult. The endpoint, timeout, extra headers and
 * logging flag are instance fields read on every call, so changing them affects the next operation
 * and nothing else is kept between calls.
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
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.Transport;

public class AssetAPIServiceSoapBinding {
        /**
         * Default endpoint, replaced by the constructors that take a URL. createTransport parses
         * it again on every call, so it can be reassigned between operations.
         */
        String url = "http://203.0.113.10/asset-manager-web/services/AssetAPIService";
        /**
         * Passed unchanged to whichever transport createTransport builds, on every call; the
         * two-argument constructor is the only place it is changed.
         */
        int timeOut = 60000;
        /**
         * Extra HTTP headers handed as-is to the transport call in sendRequest for every
         * operation. It starts out null and nothing here assigns it, so callers set it before an
         * operation.
         */
        public List<HeaderProperty> httpHeaders;
        /**
         * Copied into the transport's debug flag at the start of each execute. When true, the
         * request and response dumps are written with Log.i after each call, including calls that
         * throw.
         */
        public boolean enableLogging;

        /**
         * Keeps the default endpoint and timeout.
         */
        public AssetAPIServiceSoapBinding() {
        }
        /**
         * Replaces only the endpoint; the timeout stays at its default.
         */
        public AssetAPIServiceSoapBinding(String url)
        {
            this.url = url;
        }
        
        /**
         * Replaces both endpoint and timeout, so the transport built for each call uses these
         * values.
         */
        public AssetAPIServiceSoapBinding(String url, int timeOut){
            this.url = url;
            this.timeOut  = timeOut;
        }

        /**
         * Chooses the transport by URL scheme, compared without regard to case. Every scheme other
         * than https, including http, gets the plain transport, which is given the whole URL. A
         * URL that fails to parse raises an IllegalArgumentException carrying the parse error.
         */
        protected Transport createTransport()
        {
            try
            {
                // The URL is parsed to pick the scheme and, for https, to split it into host, port
                // and path for the secure transport's constructor.
                URI uri = new URI(this.url);
                if (uri.getScheme().equalsIgnoreCase("https"))
                {
                    int port = uri.getPort()>0?uri.getPort():443;
                    return new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), timeOut);
                }
                else
                {
                    // The plain transport takes the URL string unchanged, so any port, path and
                    // query in it are kept.
                    return new AdvancedHttpTransportSE(this.url, timeOut);
                }
            }
            catch (URISyntaxException e)
            {
                // Wraps the checked parse error in an unchecked exception, so it leaves execute,
                // and through it every operation, without being caught along the way.
                throw new IllegalArgumentException(e);
            }
        }

        /**
         * Every operation gets its envelope here, so overriding this protected method changes the
         * SOAP version or envelope settings for all of them at once; each call gets a new
         * envelope.
         */
        protected ExtendedSoapSerializationEnvelope createEnvelope(){
            ExtendedSoapSerializationEnvelope envelope = new ExtendedSoapSerializationEnvelope(SoapEnvelope.VER11);
            return envelope;
        }
        /**
         * The call overload with headers and profile is invoked on the concrete transport class,
         * so the transport is cast first. Anything that is not the plain transport is cast to the
         * https one, which holds for what createTransport returns; an override returning another
         * Transport type would fail the cast. execute ignores the returned list and reads the
         * reply from the envelope instead.
         */
        protected List sendRequest(String methodName, ExtendedSoapSerializationEnvelope envelope, Transport transport, WS_Profile wsProfile) throws Exception{

            if (transport instanceof AdvancedHttpTransportSE)
            {
                return ((AdvancedHttpTransportSE) transport).call(methodName, envelope, httpHeaders,null,wsProfile);
            }
            else
            {
                return ((AdvancedHttpsTransportSE) transport).call(methodName, envelope, httpHeaders,null,wsProfile);
            }
        }

        /**
         * Finds the element called resultName in a reply body and deserializes it into destObj
         * through the envelope. A named child of a SoapObject is checked before the object's own
         * name. For example, a response object holding a child "out" yields that child, and a body
         * that is itself named "out" is converted whole. It returns null for a null source, a
         * non-matching name or an explicit null child, so callers cannot tell a missing result
         * from an empty one.
         */
        Object getResult(Class destObj, Object source, String resultName, ExtendedSoapSerializationEnvelope __envelope)
            throws Exception
        {
            if (source == null)
                return null;
            // A primitive body is accepted only when its own element name equals resultName; any
            // other name falls through to null.
            if (source instanceof SoapPrimitive)
            {
                SoapPrimitive soap = (SoapPrimitive) source;

                if (soap.getName().equals(resultName))
                {
                    Object instance = __envelope.get(source, destObj,false);
                    return instance;
                }
            }
            else
            {
                // Any body that is not a primitive is assumed to be a SoapObject.
                SoapObject soap = (SoapObject) source;
                // The child lookup comes first, so a wrapper holding a matching child takes
                // precedence over a body that happens to carry the same name itself.
                if (soap.hasProperty(resultName))
                {
                    Object property = soap.getProperty(resultName);
                    // An explicit null child returns null directly, without asking the envelope to
                    // convert it.
                    if (property==null)
                    {
                        return null;
                    }
                    Object instance = __envelope.get(property, destObj,false);
                    return instance;
                }
                else if ( soap.getName().equals(resultName))
                {
                    Object instance = __envelope.get(source, destObj,false);
                    return instance;
                }
            }
            // Reached when no name matched; the caller's cast of null then simply yields null.
            return null;
        }

	/**
	 * Sends two Long values and one Integer as in0, in1 and in2, in that order. There is no
	 * result; a fault reply is still thrown from execute. No type mappings are registered because
	 * all three are simple types.
	 */
	public void makeAssetTagBlinkOnSpecificExciter(final Long in0, final Long in1, final Integer in2) throws Exception{
            // A new default profile is made for every call and passed unchanged down to the
            // transport call.
            WS_Profile wsProfile= new WS_Profile();
            // The value execute returns is discarded, since ProcessResult below always yields
            // null.
            execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    // The request element's name is the operation the server runs, and each
                    // parameter is added as a child of it.
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("makeAssetTagBlinkOnSpecificExciter"));
                    __envelope.setOutputSoapObject(__soapReq);
                    // The variable is reused, but each block creates a new PropertyInfo before
                    // adding it, so properties already added to the request are not changed by
                    // later blocks.
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        __info.type = PropertyInfo.LONG_CLASS;
                        // Boxed numbers are set directly without the nil substitution used for
                        // object and String parameters, so a null here is passed on as null.
                        __info.setValue(in0);
                        __soapReq.addProperty(__info);
                    }
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in1"));
                        __info.type = PropertyInfo.LONG_CLASS;
                        __info.setValue(in1);
                        __soapReq.addProperty(__info);
                    }
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in2"));
                        __info.type = PropertyInfo.INTEGER_CLASS;
                        __info.setValue(in2);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            // Void operations discard the reply; only a fault, thrown by execute
                            // before this is reached, tells the caller the call failed.
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                return null;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Sends a criteria object and a query object and returns the "out" element of the reply as a
	 * query result, or null when the reply has no such element.
	 */
	public AssetQueryResultDTO findAssetsByCriteria(final AssetCriteriaDTO in0, final QueryDTO in1) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            return (AssetQueryResultDTO)execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    // Maps the element names in0 and in1 in the service namespace to their classes
                    // for the envelope's serialization; the throwaway instances only supply
                    // getClass.
                    __envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0",new AssetCriteriaDTO().getClass());
                    __envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in1",new QueryDTO().getClass());
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("findAssetsByCriteria"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        __info.type = AssetCriteriaDTO.class;
                        // A null argument is replaced by the nil marker, so the in0 element is
                        // still written, as a nil element, rather than being dropped from the
                        // request.
                        __info.setValue(in0==null?SoapPrimitive.NullNilElement: in0);
                        __soapReq.addProperty(__info);
                    }
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in1"));
                        __info.type = QueryDTO.class;
                        __info.setValue(in1==null?SoapPrimitive.NullNilElement: in1);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                // The reply element named "out" is converted to the query result
                                // class; getResult's null cases come through as a null return.
                                AssetQueryResultDTO result = (AssetQueryResultDTO)getResult(AssetQueryResultDTO.class, obj, ("out"),__envelope);
                                return result;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Sends one asset object as in0 and returns the asset in the reply's "out" element; a null
	 * argument is sent as a nil element.
	 */
	public AssetDTO createAsset(final AssetDTO in0) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            return (AssetDTO)execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    // Registers the asset class for in0 before the request is built, as every
                    // operation with object parameters does.
                    __envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0",new AssetDTO().getClass());
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("createAsset"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        __info.type = AssetDTO.class;
                        __info.setValue(in0==null?SoapPrimitive.NullNilElement: in0);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                AssetDTO result = (AssetDTO)getResult(AssetDTO.class, obj, ("out"),__envelope);
                                return result;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Same request and reply shape as createAsset but calls the server operation named "create";
	 * the two differ only in the request element name.
	 */
	public AssetDTO create(final AssetDTO in0) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            return (AssetDTO)execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    __envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0",new AssetDTO().getClass());
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("create"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        __info.type = AssetDTO.class;
                        __info.setValue(in0==null?SoapPrimitive.NullNilElement: in0);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                AssetDTO result = (AssetDTO)getResult(AssetDTO.class, obj, ("out"),__envelope);
                                return result;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Sends an id collection as in0 and returns the collection of assets from "out". The property
	 * type is marked as a vector, while the mapping above ties the in0 element to the collection's
	 * own class.
	 */
	public ArrayOfAssetDTO findPopulatedAssetsByIds(final ArrayOfLong in0) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            return (ArrayOfAssetDTO)execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    __envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0",new ArrayOfLong().getClass());
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("findPopulatedAssetsByIds"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        // Collection parameters are declared with the vector type rather than
                        // their own class, unlike the single-object parameters in the other
                        // operations.
                        __info.type = PropertyInfo.VECTOR_CLASS;
                        __info.setValue(in0==null?SoapPrimitive.NullNilElement: in0);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                ArrayOfAssetDTO result = (ArrayOfAssetDTO)getResult(ArrayOfAssetDTO.class, obj, ("out"),__envelope);
                                return result;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Sends a Long as in0 and an Integer as in1 with no result. Both are set without nil
	 * substitution, and faults are thrown by execute.
	 */
	public void makeAssetTagBlinkForPeriod(final Long in0, final Integer in1) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("makeAssetTagBlinkForPeriod"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        __info.type = PropertyInfo.LONG_CLASS;
                        __info.setValue(in0);
                        __soapReq.addProperty(__info);
                    }
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in1"));
                        __info.type = PropertyInfo.INTEGER_CLASS;
                        __info.setValue(in1);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                return null;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Sends a single String as in0 and returns the asset from "out". Strings need no mapping; a
	 * null String is sent as a nil element.
	 */
	public AssetDTO findPopulatedAssetByTagNetworkId(final String in0) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            return (AssetDTO)execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("findPopulatedAssetByTagNetworkId"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        __info.type = PropertyInfo.STRING_CLASS;
                        __info.setValue(in0==null?SoapPrimitive.NullNilElement: in0);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                AssetDTO result = (AssetDTO)getResult(AssetDTO.class, obj, ("out"),__envelope);
                                return result;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Sends three object parameters, criteria, layout and query, as in0 to in2, each mapped to its
	 * class and each sent as nil when null. Returns the query result in "out".
	 */
	public AssetQueryResultDTO findAssetsBySearchCriteria(final AssetSearchCriteriaDTO in0, final AssetEntitiesLayout in1, final QueryDTO in2) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            return (AssetQueryResultDTO)execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    __envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0",new AssetSearchCriteriaDTO().getClass());
                    __envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in1",new AssetEntitiesLayout().getClass());
                    __envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in2",new QueryDTO().getClass());
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("findAssetsBySearchCriteria"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        __info.type = AssetSearchCriteriaDTO.class;
                        __info.setValue(in0==null?SoapPrimitive.NullNilElement: in0);
                        __soapReq.addProperty(__info);
                    }
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in1"));
                        __info.type = AssetEntitiesLayout.class;
                        __info.setValue(in1==null?SoapPrimitive.NullNilElement: in1);
                        __soapReq.addProperty(__info);
                    }
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in2"));
                        __info.type = QueryDTO.class;
                        __info.setValue(in2==null?SoapPrimitive.NullNilElement: in2);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                AssetQueryResultDTO result = (AssetQueryResultDTO)getResult(AssetQueryResultDTO.class, obj, ("out"),__envelope);
                                return result;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Sends a String as in0 and returns the asset collection from "out", or null when that element
	 * is absent.
	 */
	public ArrayOfAssetDTO findPopulatedAssetsByApplicationId(final String in0) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            return (ArrayOfAssetDTO)execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("findPopulatedAssetsByApplicationId"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        __info.type = PropertyInfo.STRING_CLASS;
                        __info.setValue(in0==null?SoapPrimitive.NullNilElement: in0);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                ArrayOfAssetDTO result = (ArrayOfAssetDTO)getResult(ArrayOfAssetDTO.class, obj, ("out"),__envelope);
                                return result;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Sends a Long as in0 and expects no result; success is signalled only by the absence of a
	 * thrown fault.
	 */
	public void removeAsset(final Long in0) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("removeAsset"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        __info.type = PropertyInfo.LONG_CLASS;
                        __info.setValue(in0);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                return null;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Sends two Strings as in0 and in1; the order of the two blocks fixes which value the server
	 * receives under each name. Returns the asset from "out".
	 */
	public AssetDTO findPopulatedAssetByNaturalKey(final String in0, final String in1) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            return (AssetDTO)execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("findPopulatedAssetByNaturalKey"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        __info.type = PropertyInfo.STRING_CLASS;
                        __info.setValue(in0==null?SoapPrimitive.NullNilElement: in0);
                        __soapReq.addProperty(__info);
                    }
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in1"));
                        __info.type = PropertyInfo.STRING_CLASS;
                        __info.setValue(in1==null?SoapPrimitive.NullNilElement: in1);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                AssetDTO result = (AssetDTO)getResult(AssetDTO.class, obj, ("out"),__envelope);
                                return result;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Sends an asset collection plus two measurement-condition objects and returns the collection
	 * from "out". in1 and in2 are both mapped to the same condition class; they differ only in
	 * element name and order.
	 */
	public ArrayOfAssetDTO updateAssetAndNumericMeasurements(final ArrayOfAssetDTO in0, final NumericMeasuredConditionDTO in1, final NumericMeasuredConditionDTO in2) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            return (ArrayOfAssetDTO)execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    __envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0",new ArrayOfAssetDTO().getClass());
                    __envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in1",new NumericMeasuredConditionDTO().getClass());
                    __envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in2",new NumericMeasuredConditionDTO().getClass());
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("updateAssetAndNumericMeasurements"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        // The asset collection is declared as a vector, while the two conditions
                        // below keep their own class as the property type.
                        __info.type = PropertyInfo.VECTOR_CLASS;
                        __info.setValue(in0==null?SoapPrimitive.NullNilElement: in0);
                        __soapReq.addProperty(__info);
                    }
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in1"));
                        __info.type = NumericMeasuredConditionDTO.class;
                        __info.setValue(in1==null?SoapPrimitive.NullNilElement: in1);
                        __soapReq.addProperty(__info);
                    }
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in2"));
                        __info.type = NumericMeasuredConditionDTO.class;
                        __info.setValue(in2==null?SoapPrimitive.NullNilElement: in2);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                ArrayOfAssetDTO result = (ArrayOfAssetDTO)getResult(ArrayOfAssetDTO.class, obj, ("out"),__envelope);
                                return result;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Sends one asset as in0 to the server operation "update" and returns the asset in "out"; a
	 * null argument goes out as a nil element.
	 */
	public AssetDTO update(final AssetDTO in0) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            return (AssetDTO)execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    __envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0",new AssetDTO().getClass());
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("update"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        __info.type = AssetDTO.class;
                        __info.setValue(in0==null?SoapPrimitive.NullNilElement: in0);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                AssetDTO result = (AssetDTO)getResult(AssetDTO.class, obj, ("out"),__envelope);
                                return result;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Single-asset counterpart of updateAssetAndNumericMeasurements. Its request element name
	 * keeps the trailing "1", so the server must expose an operation with exactly that name.
	 * Returns the asset from "out".
	 */
	public AssetDTO updateAssetAndNumericMeasurements1(final AssetDTO in0, final NumericMeasuredConditionDTO in1, final NumericMeasuredConditionDTO in2) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            return (AssetDTO)execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    __envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0",new AssetDTO().getClass());
                    __envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in1",new NumericMeasuredConditionDTO().getClass());
                    __envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in2",new NumericMeasuredConditionDTO().getClass());
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("updateAssetAndNumericMeasurements1"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        __info.type = AssetDTO.class;
                        __info.setValue(in0==null?SoapPrimitive.NullNilElement: in0);
                        __soapReq.addProperty(__info);
                    }
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in1"));
                        __info.type = NumericMeasuredConditionDTO.class;
                        __info.setValue(in1==null?SoapPrimitive.NullNilElement: in1);
                        __soapReq.addProperty(__info);
                    }
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in2"));
                        __info.type = NumericMeasuredConditionDTO.class;
                        __info.setValue(in2==null?SoapPrimitive.NullNilElement: in2);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                AssetDTO result = (AssetDTO)getResult(AssetDTO.class, obj, ("out"),__envelope);
                                return result;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Sends a Long as in0 and returns nothing; a null Long is passed through without nil
	 * substitution.
	 */
	public void makeAssetTagBlink(final Long in0) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("makeAssetTagBlink"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        __info.type = PropertyInfo.LONG_CLASS;
                        __info.setValue(in0);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                return null;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Sends one asset as in0 to "updateAsset" and returns the asset in the reply's "out" element,
	 * or null when it is absent.
	 */
	public AssetDTO updateAsset(final AssetDTO in0) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            return (AssetDTO)execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    __envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0",new AssetDTO().getClass());
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("updateAsset"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        __info.type = AssetDTO.class;
                        __info.setValue(in0==null?SoapPrimitive.NullNilElement: in0);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                AssetDTO result = (AssetDTO)getResult(AssetDTO.class, obj, ("out"),__envelope);
                                return result;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Sends a Long as in0 to the operation "remove" with no result. Its request matches
	 * removeAsset apart from the element name.
	 */
	public void remove(final Long in0) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("remove"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        __info.type = PropertyInfo.LONG_CLASS;
                        __info.setValue(in0);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                return null;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Sends an asset and a layout object as in0 and in1, each mapped to its class and sent as nil
	 * when null, and returns the asset from "out".
	 */
	public AssetDTO updateAssetByLayout(final AssetDTO in0, final AssetEntitiesLayout in1) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            return (AssetDTO)execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    __envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0",new AssetDTO().getClass());
                    __envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in1",new AssetEntitiesLayout().getClass());
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("updateAssetByLayout"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        __info.type = AssetDTO.class;
                        __info.setValue(in0==null?SoapPrimitive.NullNilElement: in0);
                        __soapReq.addProperty(__info);
                    }
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in1"));
                        __info.type = AssetEntitiesLayout.class;
                        __info.setValue(in1==null?SoapPrimitive.NullNilElement: in1);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                AssetDTO result = (AssetDTO)getResult(AssetDTO.class, obj, ("out"),__envelope);
                                return result;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Sends a Long as in0 and returns the asset in "out". No mapping is needed because the only
	 * parameter is a simple type.
	 */
	public AssetDTO findPopulatedAssetById(final Long in0) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            return (AssetDTO)execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("findPopulatedAssetById"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        __info.type = PropertyInfo.LONG_CLASS;
                        __info.setValue(in0);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                AssetDTO result = (AssetDTO)getResult(AssetDTO.class, obj, ("out"),__envelope);
                                return result;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Sends a Long as in0 to "makeTagBlink" with no result; faults surface as exceptions from
	 * execute.
	 */
	public void makeTagBlink(final Long in0) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("makeTagBlink"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        __info.type = PropertyInfo.LONG_CLASS;
                        __info.setValue(in0);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                return null;
                            }

                        }, "",wsProfile);
        }

	/**
	 * Sends an id collection as in0, declared as a vector and mapped to its collection class, and
	 * returns the asset collection from "out".
	 */
	public ArrayOfAssetDTO findAssetsByIds(final ArrayOfLong in0) throws Exception{
            WS_Profile wsProfile= new WS_Profile();
            return (ArrayOfAssetDTO)execute(new IWcfMethod(){

                @Override
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope __envelope=createEnvelope() ;
                    __envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0",new ArrayOfLong().getClass());
                    SoapObject __soapReq = new SoapObject(("http://service.api.mobileview.aeroscout.com"), ("findAssetsByIds"));
                    __envelope.setOutputSoapObject(__soapReq);
                    PropertyInfo __info=null;
                    {
                        __info=new PropertyInfo();
                        __info.namespace = ("http://service.api.mobileview.aeroscout.com");
                        __info.setName(("in0"));
                        __info.type = PropertyInfo.VECTOR_CLASS;
                        __info.setValue(in0==null?SoapPrimitive.NullNilElement: in0);
                        __soapReq.addProperty(__info);
                    }
                    return __envelope;
                }
                            @Override
                            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object obj) throws Exception {
                                ArrayOfAssetDTO result = (ArrayOfAssetDTO)getResult(ArrayOfAssetDTO.class, obj, ("out"),__envelope);
                                return result;
                            }

                        }, "",wsProfile);
        }

        /**
         * Runs one operation in a fixed order: new transport, debug flag, envelope from the
         * callback, send, log dumps, then either throw the fault or return the callback's result.
         * An exception from building the envelope propagates before any request is sent.
         */
        protected Object execute(IWcfMethod mtd,String methodName, WS_Profile wsProfile) throws Exception
        {
            // A new transport per call means endpoint or timeout changes apply to the next
            // operation, and no transport state is shared between calls.
            Transport __httpTransport= createTransport();
            // Must be set before sending so the transport records the request and response dumps
            // that are logged below.
            __httpTransport.debug = enableLogging;
            ExtendedSoapSerializationEnvelope __envelope= mtd.CreateSoapEnvelope();
            try{
                // The method name passed in is forwarded to the transport call, and the returned
                // list is not used.
                sendRequest(methodName,__envelope,__httpTransport,wsProfile);
            }finally{
                // Logging runs in finally, so the dumps are written when the send throws as well
                // as when it succeeds.
                if (__httpTransport.debug){
                    // Each dump is logged only when it was set, so a call that fails before a
                    // response arrives still logs its request.
                    if (__httpTransport.requestDump!= null) Log.i("requestDump",__httpTransport.requestDump);
                    if (__httpTransport.responseDump!= null) Log.i("responseDump",__httpTransport.responseDump);
                }
            }
            Object retObj=null;
            // The reply is taken from the envelope's parsed body, which the transport fills during
            // the send.
            retObj=__envelope.bodyIn;
            // A fault body is turned into an exception and thrown, and ProcessResult is not called
            // for it.
            if (retObj instanceof org.ksoap2.SoapFault){
                org.ksoap2.SoapFault fault =(org.ksoap2.SoapFault)retObj;
                Exception ex=convertToException(fault, __envelope);
                throw ex;
            }else{
                // Non-fault bodies go to the operation's callback; for void operations this
                // returns null.
                return mtd.ProcessResult(__envelope,retObj);
            }
        }

        /**
         * Returns the fault object itself, since ksoap2's SoapFault is an exception type. Being
         * protected, it can be overridden to map faults to other exceptions; the envelope is
         * passed for that purpose.
         */
        protected Exception convertToException(SoapFault fault, ExtendedSoapSerializationEnvelope envelope)
        {
            return (Exception) fault;
        }

        /**
         * Two-step contract used by execute. CreateSoapEnvelope is called once before the send,
         * and ProcessResult at most once afterwards, only for a non-fault body, receiving the same
         * envelope and that body.
         */
        interface IWcfMethod{
            ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;
            Object ProcessResult(ExtendedSoapSerializationEnvelope env,Object result) throws Exception;
        }
    }

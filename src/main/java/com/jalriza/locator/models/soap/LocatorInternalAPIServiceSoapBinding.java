/*
 * Wraps a SOAP 1.1 web service for locating assets and summarising areas in typed Java calls,
 * using the ksoap2 library. Each public operation passes execute an anonymous IWcfMethod. execute
 * builds a fresh transport from url and timeOut and asks the callback for a request envelope whose
 * body holds one operation element with parameters named in0, in1 and so on. It sends that
 * envelope with httpHeaders, then either turns a SOAP fault into an Exception or hands the
 * response body back to the callback. The callback reads the child named out through getResult and
 * casts it to the operation's return type. The url, timeOut, httpHeaders and enableLogging fields
 * are read again at each call, so changing them between calls affects the next call.
 */
package com.jalriza.locator.models.soap;

import android.util.Log;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.HttpsTransportSE;
import org.ksoap2.transport.Transport;

/**
 * SOAP client for the LocatorInternalAPIService.
 */
public class LocatorInternalAPIServiceSoapBinding {

        /**
         * Two-step contract between each public operation and execute. The request side and the
         * response side live in one anonymous object, so both halves of an operation see the same
         * final parameters and the same envelope.
         */
        interface IWcfMethod
        {
                /**
                 * Called once per call, before any network traffic. It must return an envelope
                 * whose output object is already set, because execute sends it unchanged. Any
                 * exception thrown here reaches the caller before a transport is used.
                 */
                ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;
                /**
                 * Called only after a successful send whose body is not a SoapFault. It receives
                 * the same envelope that was sent, so the type mappings registered in
                 * CreateSoapEnvelope are still present when the response is converted. result is
                 * the envelope's bodyIn.
                 */
                Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,Object result) throws Exception;
        }

        /**
         * Default endpoint used by the no-argument constructor. Its scheme is plain http, so
         * createTransport takes the HttpTransportSE branch unless another URL is supplied.
         */
        String url = "http://203.0.113.10/asset-manager-web/services/LocatorInternalAPIService";
        /**
         * Extra HTTP headers for every request. It stays null until a caller assigns a list, and
         * the same list object is passed to each transport.call, so changing it affects every
         * later call on this instance.
         */
        public List<HeaderProperty> httpHeaders;
        /**
         * Connection and read timeout in milliseconds, passed to the transport constructor on each
         * call. The default of 60000 gives 60 seconds.
         */
        int timeOut= 60000;

        /**
         * Copied into the transport's debug flag at the start of each call. When true, execute
         * logs the raw request and response text under the tags requestDump and responseDump.
         */
        public boolean enableLogging;

        /**
         * Keeps the default endpoint and the 60000 ms timeout.
         */
        public LocatorInternalAPIServiceSoapBinding() {          }

        /**
         * Replaces only the endpoint, so the timeout stays at 60000 ms. The URL is not checked
         * here; a malformed value fails later, when the first call reaches createTransport.
         */
        public LocatorInternalAPIServiceSoapBinding(String url) {
                this.url = url;
        }

        /**
         * Sets both endpoint and timeout. As with the single-argument form, the URL is parsed only
         * when a call is made.
         */
        public LocatorInternalAPIServiceSoapBinding(String url, int timeOut) {
                this.url = url;
                this.timeOut = timeOut;
        }

        /**
         * Builds a new transport for each call, so no connection state is shared between
         * operations. For https the URL is split into host, port and path. Only those three parts
         * are passed on, so a query string is not part of the HTTPS endpoint. Every other scheme
         * goes to HttpTransportSE as the complete URL string. A URL that fails to parse raises
         * an IllegalArgumentException here.
         */
        protected Transport createTransport() {
                try {
                        URI uri = new URI(this.url);
                        if (uri.getScheme().equalsIgnoreCase("https")) {
                                int port = uri.getPort() > 0 ? uri.getPort() : 443;
                                return  new HttpsTransportSE(uri.getHost(), port, uri.getPath(), this.timeOut);
                        } else {
                                // The original url string is handed over rather than the parsed
                                // URI, so for http the text is used exactly as configured, query
                                // string included.
                                return new HttpTransportSE(this.url,this.timeOut);
                        }
                } catch (URISyntaxException e) {
                        // A syntax error is reported to the caller together with the bad URL.
                        throw new IllegalArgumentException("Malformed endpoint URL: " + this.url, e);
                }
        }

        /**
         * Every operation gets its own SOAP 1.1 envelope. Type mappings that one operation
         * registers therefore never leak into another call, and a subclass can override this
         * method to change the envelope for all operations at once.
         */
        protected ExtendedSoapSerializationEnvelope createEnvelope() { return new ExtendedSoapSerializationEnvelope(ExtendedSoapSerializationEnvelope.VER11); }

        /**
         * Protected hook between execute and the transport. transport.call writes the parsed reply
         * into envelope.bodyIn, which is how execute later finds the response. The list this
         * returns holds the response headers, and execute does not use it.
         */
        protected List sendRequest(String methodName, ExtendedSoapSerializationEnvelope envelope, Transport transport)
                throws Exception {
                        return transport.call(methodName, envelope,this.httpHeaders);
        }

        /**
         * Picks the result element out of a response body and converts it to destObj. It accepts a
         * bare primitive named resultName, a wrapper object holding a child named resultName, or
         * an object that is itself named resultName. In every other case it returns null instead
         * of throwing. Conversion itself is delegated to the envelope's get method, so the
         * mappings added in CreateSoapEnvelope apply.
         */
        Object getResult(Class destObj, Object source, String resultName,ExtendedSoapSerializationEnvelope __envelope) throws Exception {
                // An empty body yields null, and each public operation then returns null to its
                // caller.
                if (source == null) {
                        return null;
                }

                // A primitive is accepted only when its own element name equals resultName. Any
                // other name skips to the final null, for example a primitive named return when
                // out is expected.
                if (source instanceof SoapPrimitive) {
                        SoapPrimitive soap = (SoapPrimitive) source;

                        if (soap.getName().equals(resultName)) {
                                return __envelope.get(source, destObj,false);
                        }
                } else {
                        // Every non-primitive source is treated as a SoapObject, which is the
                        // wrapper response element in the usual case.
                        SoapObject soap = (SoapObject) source;
                        // The common shape is a response element that wraps the value as a child
                        // named out. The child lookup is tried before the object's own name, so a
                        // wrapper that happens to share the result's name still yields its child.
                        if (soap.hasProperty(resultName)) {
                                Object property = soap.getProperty(resultName);
                                // An out child that is present but parsed as null returns null
                                // directly, so the envelope is never asked to convert a null
                                // value.
                                if (property == null) {
                                        return null;
                                }
                                return __envelope.get(property, destObj, false);
                        } else if (soap.getName().equals(resultName))
                                return __envelope.get(source, destObj, false);
                }

                // Reached when neither the name nor a child matches. A mismatched element name
                // therefore shows up as a null result, not as an exception.
                return null;
        }

        /**
         * Four parameters go out in the order in0 to in3. in0 and in2/in3 are objects replaced by
         * a nil element when null, while the Long in1 is sent as given. The out element is read
         * back as a LocatorInternalQueryResultDTO.
         */
        public LocatorInternalQueryResultDTO findAssetsCurrentLocationBySavedSearch1(final ArrayOfLong in0, final Long in1, final AssetEntitiesLayout in2, final QueryDTO in3)
                throws Exception {

                // Every operation passes an empty string as the name that execute forwards to
                // transport.call. Operations are told apart only by the element name inside the
                // body, and the cast matches the class given to getResult in ProcessResult.
                return (LocatorInternalQueryResultDTO)this.execute(
                        new IWcfMethod(){
                                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                                        // Registers the parameter classes under the element names
                                        // they are sent as, so the envelope can serialise them.
                                        // The Long in1 needs no mapping because it travels as a
                                        // primitive type.
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0", (new ArrayOfLong()).getClass());
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in2", (new AssetEntitiesLayout()).getClass());
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in3", (new QueryDTO()).getClass());

                                                // The operation element is created in the service
                                                // namespace. The server uses this element's local
                                                // name to pick the operation, so it must match the
                                                // remote operation exactly.
                                                SoapObject __soap = new SoapObject("http://service.api.mobileview.aeroscout.com",
                                                        "findAssetsCurrentLocationBySavedSearch1");
                                                envelope.setOutputSoapObject(__soap);

                                                // A new PropertyInfo is built for each parameter,
                                                // and the order of addProperty calls fixes the order
                                                // of child elements in the request. Swapping these
                                                // blocks would change which value the server reads
                                                // as in0, in1 and so on.
                                                PropertyInfo info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in0");
                                                // ArrayOfLong is declared with the vector type, so
                                                // it is written as a list of items rather than as a
                                                // single scalar value.
                                                info.setType(PropertyInfo.VECTOR_CLASS);

                                                // A null array is replaced by the library's
                                                // nil-element marker, so the in0 element is still
                                                // written, explicitly marked as nil.
                                                info.setValue((in0 == null) ? SoapPrimitive.NullNilElement : in0);
                                                __soap.addProperty(info);
                                                info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in1");
                                                // The Long is declared with the long type so it
                                                // serialises as a primitive. Unlike the object
                                                // parameters, a null in1 is passed through as null
                                                // without the nil marker.
                                                info.setType(PropertyInfo.LONG_CLASS);

                                                info.setValue(in1);
                                                __soap.addProperty(info);
                                                info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in2");
                                                info.setType(AssetEntitiesLayout.class);

                                                // in2 and in3 follow the same rule as in0: a null
                                                // object becomes the nil marker, so all four child
                                                // elements are always present in the body.
                                                info.setValue((in2 == null) ? SoapPrimitive.NullNilElement : in2);
                                                __soap.addProperty(info);
                                                info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in3");
                                                info.setType(QueryDTO.class);

                                                info.setValue((in3 == null) ? SoapPrimitive.NullNilElement : in3);
                                                __soap.addProperty(info);
                                        return envelope;
                                }
                                // Runs only for a non-fault response. It asks getResult for the
                                // out element as LocatorInternalQueryResultDTO, so a reply without
                                // that element comes back as null.
                                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception {
                                        Object result = LocatorInternalAPIServiceSoapBinding.this.getResult(LocatorInternalQueryResultDTO.class, __result, "out", __envelope);
                                        return (LocatorInternalQueryResultDTO)result;
                                }

                        },""
                );
        }
        /**
         * Single-Long operation with no mapped classes. The envelope carries just one primitive
         * in0, and the out element is converted to LocationInternalDTO.
         */
        public LocationInternalDTO findAssetCurrentLocationEmptyAssetEntitiesLayout(final Long in0)
                throws Exception {

                return (LocationInternalDTO)this.execute(
                        new IWcfMethod(){
                                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                        // No addMapping calls are needed here, because the only
                                        // parameter is a primitive and the result class is
                                        // supplied to getResult directly.
                                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                                                SoapObject __soap = new SoapObject("http://service.api.mobileview.aeroscout.com",
                                                        "findAssetCurrentLocationEmptyAssetEntitiesLayout");
                                                envelope.setOutputSoapObject(__soap);

                                                PropertyInfo info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in0");
                                                info.setType(PropertyInfo.LONG_CLASS);

                                                // A null in0 is placed in the body as null rather
                                                // than the nil marker, the same treatment every Long
                                                // and Integer parameter in this class receives.
                                                info.setValue(in0);
                                                __soap.addProperty(info);
                                        return envelope;
                                }
                                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception {
                                        // Same result handling as findAssetCurrentLocation. The
                                        // two operations differ only in the operation element name
                                        // written at the top of the body.
                                        Object result = LocatorInternalAPIServiceSoapBinding.this.getResult(LocationInternalDTO.class, __result, "out", __envelope);
                                        return (LocationInternalDTO)result;
                                }

                        },""
                );
        }
        /**
         * Query by explicit locator criteria instead of a saved search. Three object parameters
         * are each mapped, each sent as the nil marker when null, and the reply is read as
         * LocatorInternalQueryResultDTO.
         */
        public LocatorInternalQueryResultDTO findAssetsCurrentLocationByLocatorSearchCriteria(final AssetLocatorSearchCriteriaDTO in0, final AssetEntitiesLayout in1, final QueryDTO in2)
                throws Exception {

                return (LocatorInternalQueryResultDTO)this.execute(
                        new IWcfMethod(){
                                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                                        // All three parameters are objects, so each gets a mapping
                                        // keyed by its element name. These keys must match the
                                        // names set on the PropertyInfo entries below.
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0", (new AssetLocatorSearchCriteriaDTO()).getClass());
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in1", (new AssetEntitiesLayout()).getClass());
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in2", (new QueryDTO()).getClass());

                                                SoapObject __soap = new SoapObject("http://service.api.mobileview.aeroscout.com",
                                                        "findAssetsCurrentLocationByLocatorSearchCriteria");
                                                envelope.setOutputSoapObject(__soap);

                                                PropertyInfo info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in0");
                                                info.setType(AssetLocatorSearchCriteriaDTO.class);

                                                // The criteria object is sent as the nil marker when
                                                // null, so the server receives an explicit empty
                                                // criteria element rather than a missing one.
                                                info.setValue((in0 == null) ? SoapPrimitive.NullNilElement : in0);
                                                __soap.addProperty(info);
                                                info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in1");
                                                info.setType(AssetEntitiesLayout.class);

                                                info.setValue((in1 == null) ? SoapPrimitive.NullNilElement : in1);
                                                __soap.addProperty(info);
                                                info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in2");
                                                info.setType(QueryDTO.class);

                                                info.setValue((in2 == null) ? SoapPrimitive.NullNilElement : in2);
                                                __soap.addProperty(info);
                                        return envelope;
                                }
                                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception {
                                        Object result = LocatorInternalAPIServiceSoapBinding.this.getResult(LocatorInternalQueryResultDTO.class, __result, "out", __envelope);
                                        return (LocatorInternalQueryResultDTO)result;
                                }

                        },""
                );
        }
        /**
         * Looks up one location by a single Long. Apart from the operation element name, it is
         * built exactly like findAssetCurrentLocationEmptyAssetEntitiesLayout.
         */
        public LocationInternalDTO findAssetCurrentLocation(final Long in0)
                throws Exception {

                return (LocationInternalDTO)this.execute(
                        new IWcfMethod(){
                                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                                                SoapObject __soap = new SoapObject("http://service.api.mobileview.aeroscout.com",
                                                        "findAssetCurrentLocation");
                                                envelope.setOutputSoapObject(__soap);

                                                PropertyInfo info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in0");
                                                info.setType(PropertyInfo.LONG_CLASS);

                                                info.setValue(in0);
                                                __soap.addProperty(info);
                                        return envelope;
                                }
                                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception {
                                        // The out element is converted to LocationInternalDTO; an
                                        // absent or null out gives null to the caller.
                                        Object result = LocatorInternalAPIServiceSoapBinding.this.getResult(LocationInternalDTO.class, __result, "out", __envelope);
                                        return (LocationInternalDTO)result;
                                }

                        },""
                );
        }
        /**
         * Batch form of the single lookup. An ArrayOfLong goes out as a vector in0, and an
         * ArrayOfLocationInternalDTO is read back from out.
         */
        public ArrayOfLocationInternalDTO findAssetsCurrentLocation(final ArrayOfLong in0)
                throws Exception {

                return (ArrayOfLocationInternalDTO)this.execute(
                        new IWcfMethod(){
                                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                                        // The array class is mapped so that the envelope can
                                        // serialise the vector parameter registered below under
                                        // in0.
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0", (new ArrayOfLong()).getClass());

                                                SoapObject __soap = new SoapObject("http://service.api.mobileview.aeroscout.com",
                                                        "findAssetsCurrentLocation");
                                                envelope.setOutputSoapObject(__soap);

                                                PropertyInfo info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in0");
                                                info.setType(PropertyInfo.VECTOR_CLASS);

                                                // A null list is still sent as an in0 element,
                                                // marked nil, so the body shape stays the same
                                                // whether or not the list is supplied.
                                                info.setValue((in0 == null) ? SoapPrimitive.NullNilElement : in0);
                                                __soap.addProperty(info);
                                        return envelope;
                                }
                                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception {
                                        // getResult converts the out element into the array
                                        // wrapper type. Elements inside it are handled by that
                                        // type's own mapping in the envelope, not here.
                                        Object result = LocatorInternalAPIServiceSoapBinding.this.getResult(ArrayOfLocationInternalDTO.class, __result, "out", __envelope);
                                        return (ArrayOfLocationInternalDTO)result;
                                }

                        },""
                );
        }
        /**
         * Two primitive Longs, in0 and in1, with no mappings. The reply is read from out as
         * AreaDataDTO.
         */
        public AreaDataDTO getAreaHighLevelViewByAreaIdAndSavedSearch(final Long in0, final Long in1)
                throws Exception {

                return (AreaDataDTO)this.execute(
                        new IWcfMethod(){
                                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                                                SoapObject __soap = new SoapObject("http://service.api.mobileview.aeroscout.com",
                                                        "getAreaHighLevelViewByAreaIdAndSavedSearch");
                                                envelope.setOutputSoapObject(__soap);

                                                PropertyInfo info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in0");
                                                info.setType(PropertyInfo.LONG_CLASS);

                                                // Both Longs are written in declaration order.
                                                // Neither is replaced by the nil marker, so a null
                                                // value is passed as null.
                                                info.setValue(in0);
                                                __soap.addProperty(info);
                                                info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in1");
                                                info.setType(PropertyInfo.LONG_CLASS);

                                                info.setValue(in1);
                                                __soap.addProperty(info);
                                        return envelope;
                                }
                                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception {
                                        Object result = LocatorInternalAPIServiceSoapBinding.this.getResult(AreaDataDTO.class, __result, "out", __envelope);
                                        return (AreaDataDTO)result;
                                }

                        },""
                );
        }
        /**
         * Area summary driven by a criteria object instead of ids. in0 is mapped and sent as the
         * nil marker when null, and the reply is read as AreaDataDTO.
         */
        public AreaDataDTO getAreaHighLevelViewByLocatorSearchCriteria(final AssetLocatorSearchCriteriaDTO in0)
                throws Exception {

                return (AreaDataDTO)this.execute(
                        new IWcfMethod(){
                                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                                        // Only one mapping is registered, because in0 is the only
                                        // parameter and it is a complex type.
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0", (new AssetLocatorSearchCriteriaDTO()).getClass());

                                                SoapObject __soap = new SoapObject("http://service.api.mobileview.aeroscout.com",
                                                        "getAreaHighLevelViewByLocatorSearchCriteria");
                                                envelope.setOutputSoapObject(__soap);

                                                PropertyInfo info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in0");
                                                info.setType(AssetLocatorSearchCriteriaDTO.class);

                                                info.setValue((in0 == null) ? SoapPrimitive.NullNilElement : in0);
                                                __soap.addProperty(info);
                                        return envelope;
                                }
                                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception {
                                        // Shares the result handling of the other area operations:
                                        // the out child is converted to AreaDataDTO, or null if
                                        // absent.
                                        Object result = LocatorInternalAPIServiceSoapBinding.this.getResult(AreaDataDTO.class, __result, "out", __envelope);
                                        return (AreaDataDTO)result;
                                }

                        },""
                );
        }
        /**
         * Area summary keyed by a single Long. It carries no mappings, like the other single-Long
         * operations.
         */
        public AreaDataDTO getAreaHighLevelViewBySavedSearch(final Long in0)
                throws Exception {

                return (AreaDataDTO)this.execute(
                        new IWcfMethod(){
                                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                                                SoapObject __soap = new SoapObject("http://service.api.mobileview.aeroscout.com",
                                                        "getAreaHighLevelViewBySavedSearch");
                                                envelope.setOutputSoapObject(__soap);

                                                PropertyInfo info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in0");
                                                info.setType(PropertyInfo.LONG_CLASS);

                                                // in0 is sent as given. The server receives exactly
                                                // the Long value the caller supplied.
                                                info.setValue(in0);
                                                __soap.addProperty(info);
                                        return envelope;
                                }
                                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception {
                                        Object result = LocatorInternalAPIServiceSoapBinding.this.getResult(AreaDataDTO.class, __result, "out", __envelope);
                                        return (AreaDataDTO)result;
                                }

                        },""
                );
        }
        /**
         * List form of the lookup. It has the same body shape as findAssetsCurrentLocation, a
         * vector in0 of ArrayOfLong, and the same result type.
         */
        public ArrayOfLocationInternalDTO findAssetsCurrentLocationEmptyAssetEntitiesLayout(final ArrayOfLong in0)
                throws Exception {

                return (ArrayOfLocationInternalDTO)this.execute(
                        new IWcfMethod(){
                                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                                        // The mapping is registered per envelope, so each call of
                                        // this operation registers it again on a freshly created
                                        // envelope.
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0", (new ArrayOfLong()).getClass());

                                                SoapObject __soap = new SoapObject("http://service.api.mobileview.aeroscout.com",
                                                        "findAssetsCurrentLocationEmptyAssetEntitiesLayout");
                                                envelope.setOutputSoapObject(__soap);

                                                PropertyInfo info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in0");
                                                info.setType(PropertyInfo.VECTOR_CLASS);

                                                // The null list becomes the nil marker, matching the
                                                // treatment in findAssetsCurrentLocation.
                                                info.setValue((in0 == null) ? SoapPrimitive.NullNilElement : in0);
                                                __soap.addProperty(info);
                                        return envelope;
                                }
                                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception {
                                        Object result = LocatorInternalAPIServiceSoapBinding.this.getResult(ArrayOfLocationInternalDTO.class, __result, "out", __envelope);
                                        return (ArrayOfLocationInternalDTO)result;
                                }

                        },""
                );
        }
        /**
         * Five parameters in order: a Long, an Integer, a Long, then two objects. Only the object
         * parameters in3 and in4 get mappings and nil substitution; the three primitives are sent
         * as given.
         */
        public LocatorInternalQueryResultDTO findAssetsNearAssetBySavedSearch(final Long in0, final Integer in1, final Long in2, final AssetEntitiesLayout in3, final QueryDTO in4)
                throws Exception {

                return (LocatorInternalQueryResultDTO)this.execute(
                        new IWcfMethod(){
                                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                                        // The mappings cover only in3 and in4. in0 to in2 are
                                        // primitives and are typed through PropertyInfo alone.
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in3", (new AssetEntitiesLayout()).getClass());
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in4", (new QueryDTO()).getClass());

                                                SoapObject __soap = new SoapObject("http://service.api.mobileview.aeroscout.com",
                                                        "findAssetsNearAssetBySavedSearch");
                                                envelope.setOutputSoapObject(__soap);

                                                PropertyInfo info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in0");
                                                info.setType(PropertyInfo.LONG_CLASS);

                                                info.setValue(in0);
                                                __soap.addProperty(info);
                                                info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in1");
                                                // The Integer in1 uses the integer type, so it
                                                // serialises as a primitive like the Longs around
                                                // it.
                                                info.setType(PropertyInfo.INTEGER_CLASS);

                                                info.setValue(in1);
                                                __soap.addProperty(info);
                                                info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in2");
                                                info.setType(PropertyInfo.LONG_CLASS);

                                                info.setValue(in2);
                                                __soap.addProperty(info);
                                                info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in3");
                                                info.setType(AssetEntitiesLayout.class);

                                                // From here the object parameters follow the
                                                // nil-marker rule, so in3 and in4 are always emitted
                                                // even when the caller passes null.
                                                info.setValue((in3 == null) ? SoapPrimitive.NullNilElement : in3);
                                                __soap.addProperty(info);
                                                info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in4");
                                                info.setType(QueryDTO.class);

                                                info.setValue((in4 == null) ? SoapPrimitive.NullNilElement : in4);
                                                __soap.addProperty(info);
                                        return envelope;
                                }
                                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception {
                                        // The reply is the same LocatorInternalQueryResultDTO used
                                        // by the other locator queries, read from the out child.
                                        Object result = LocatorInternalAPIServiceSoapBinding.this.getResult(LocatorInternalQueryResultDTO.class, __result, "out", __envelope);
                                        return (LocatorInternalQueryResultDTO)result;
                                }

                        },""
                );
        }
        /**
         * Saved-search query keyed by one Long, followed by two objects. The method without the
         * trailing 1 starts with a single Long in0, while the variant ending in 1 starts with an
         * ArrayOfLong and shifts the other parameters by one position.
         */
        public LocatorInternalQueryResultDTO findAssetsCurrentLocationBySavedSearch(final Long in0, final AssetEntitiesLayout in1, final QueryDTO in2)
                throws Exception {

                return (LocatorInternalQueryResultDTO)this.execute(
                        new IWcfMethod(){
                                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                                        // Element names are keyed to positions, so here
                                        // AssetEntitiesLayout is mapped as in1 and QueryDTO as
                                        // in2, one slot earlier than in the variant ending in 1.
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in1", (new AssetEntitiesLayout()).getClass());
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in2", (new QueryDTO()).getClass());

                                                SoapObject __soap = new SoapObject("http://service.api.mobileview.aeroscout.com",
                                                        "findAssetsCurrentLocationBySavedSearch");
                                                envelope.setOutputSoapObject(__soap);

                                                PropertyInfo info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in0");
                                                info.setType(PropertyInfo.LONG_CLASS);

                                                // The saved-search id is written first and is not
                                                // nil-substituted, so a null id reaches the
                                                // serializer as null.
                                                info.setValue(in0);
                                                __soap.addProperty(info);
                                                info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in1");
                                                info.setType(AssetEntitiesLayout.class);

                                                info.setValue((in1 == null) ? SoapPrimitive.NullNilElement : in1);
                                                __soap.addProperty(info);
                                                info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in2");
                                                info.setType(QueryDTO.class);

                                                // QueryDTO is the last child, in2. Keeping it last
                                                // matters because the order of addProperty calls
                                                // fixes the element order in the body.
                                                info.setValue((in2 == null) ? SoapPrimitive.NullNilElement : in2);
                                                __soap.addProperty(info);
                                        return envelope;
                                }
                                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception {
                                        Object result = LocatorInternalAPIServiceSoapBinding.this.getResult(LocatorInternalQueryResultDTO.class, __result, "out", __envelope);
                                        return (LocatorInternalQueryResultDTO)result;
                                }

                        },""
                );
        }
        /**
         * Area summary from an area id plus criteria. The Long in0 is sent as given, and the
         * criteria in1 is mapped and nil-substituted.
         */
        public AreaDataDTO getAreaHighLevelViewByAreaIdAndLocatorSearchCriteria(final Long in0, final AssetLocatorSearchCriteriaDTO in1)
                throws Exception {

                return (AreaDataDTO)this.execute(
                        new IWcfMethod(){
                                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                                        // Only in1 needs a mapping; in0 is a primitive Long.
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in1", (new AssetLocatorSearchCriteriaDTO()).getClass());

                                                SoapObject __soap = new SoapObject("http://service.api.mobileview.aeroscout.com",
                                                        "getAreaHighLevelViewByAreaIdAndLocatorSearchCriteria");
                                                envelope.setOutputSoapObject(__soap);

                                                PropertyInfo info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in0");
                                                info.setType(PropertyInfo.LONG_CLASS);

                                                info.setValue(in0);
                                                __soap.addProperty(info);
                                                info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in1");
                                                info.setType(AssetLocatorSearchCriteriaDTO.class);

                                                // The criteria sits in the second position here, so
                                                // its element is in1, unlike
                                                // getAreaHighLevelViewByLocatorSearchCriteria where
                                                // it is in0.
                                                info.setValue((in1 == null) ? SoapPrimitive.NullNilElement : in1);
                                                __soap.addProperty(info);
                                        return envelope;
                                }
                                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception {
                                        Object result = LocatorInternalAPIServiceSoapBinding.this.getResult(AreaDataDTO.class, __result, "out", __envelope);
                                        return (AreaDataDTO)result;
                                }

                        },""
                );
        }
        /**
         * Same three-object shape as findAssetsCurrentLocationByLocatorSearchCriteria, but its
         * first parameter is an AssetSearchCriteriaDTO. Each of the three objects is mapped and
         * nil-substituted.
         */
        public LocatorInternalQueryResultDTO findAssetsCurrentLocationBySearchCriteria(final AssetSearchCriteriaDTO in0, final AssetEntitiesLayout in1, final QueryDTO in2)
                throws Exception {

                return (LocatorInternalQueryResultDTO)this.execute(
                        new IWcfMethod(){
                                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                                        // The search-criteria class is mapped under in0 so that
                                        // the envelope serialises this type rather than the
                                        // locator criteria used by the other operation.
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0", (new AssetSearchCriteriaDTO()).getClass());
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in1", (new AssetEntitiesLayout()).getClass());
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in2", (new QueryDTO()).getClass());

                                                SoapObject __soap = new SoapObject("http://service.api.mobileview.aeroscout.com",
                                                        "findAssetsCurrentLocationBySearchCriteria");
                                                envelope.setOutputSoapObject(__soap);

                                                PropertyInfo info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in0");
                                                info.setType(AssetSearchCriteriaDTO.class);

                                                // A null criteria becomes the nil marker, so the in0
                                                // element is still present in the request.
                                                info.setValue((in0 == null) ? SoapPrimitive.NullNilElement : in0);
                                                __soap.addProperty(info);
                                                info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in1");
                                                info.setType(AssetEntitiesLayout.class);

                                                info.setValue((in1 == null) ? SoapPrimitive.NullNilElement : in1);
                                                __soap.addProperty(info);
                                                info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in2");
                                                info.setType(QueryDTO.class);

                                                info.setValue((in2 == null) ? SoapPrimitive.NullNilElement : in2);
                                                __soap.addProperty(info);
                                        return envelope;
                                }
                                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception {
                                        // The reply is converted to LocatorInternalQueryResultDTO,
                                        // or null when out is missing.
                                        Object result = LocatorInternalAPIServiceSoapBinding.this.getResult(LocatorInternalQueryResultDTO.class, __result, "out", __envelope);
                                        return (LocatorInternalQueryResultDTO)result;
                                }

                        },""
                );
        }
        /**
         * Five parameters: a Long, an Integer, then three objects. The three objects, in2 to in4,
         * are mapped and nil-substituted, while in0 and in1 are sent as given.
         */
        public LocatorInternalQueryResultDTO findAssetsNearAssetByLocatorSearchCriteria(final Long in0, final Integer in1, final AssetLocatorSearchCriteriaDTO in2, final AssetEntitiesLayout in3, final QueryDTO in4)
                throws Exception {

                return (LocatorInternalQueryResultDTO)this.execute(
                        new IWcfMethod(){
                                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                                        // Mappings start at in2 because the first two parameters
                                        // are primitives.
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in2", (new AssetLocatorSearchCriteriaDTO()).getClass());
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in3", (new AssetEntitiesLayout()).getClass());
                                        envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in4", (new QueryDTO()).getClass());

                                                SoapObject __soap = new SoapObject("http://service.api.mobileview.aeroscout.com",
                                                        "findAssetsNearAssetByLocatorSearchCriteria");
                                                envelope.setOutputSoapObject(__soap);

                                                PropertyInfo info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in0");
                                                info.setType(PropertyInfo.LONG_CLASS);

                                                info.setValue(in0);
                                                __soap.addProperty(info);
                                                info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in1");
                                                // The Integer in1 uses the integer type, so it
                                                // serialises as a primitive; a null in1 is passed as
                                                // null.
                                                info.setType(PropertyInfo.INTEGER_CLASS);

                                                info.setValue(in1);
                                                __soap.addProperty(info);
                                                info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in2");
                                                info.setType(AssetLocatorSearchCriteriaDTO.class);

                                                // The locator criteria sits at in2 here, after the
                                                // two primitives, so its element name differs from
                                                // the criteria-first operations.
                                                info.setValue((in2 == null) ? SoapPrimitive.NullNilElement : in2);
                                                __soap.addProperty(info);
                                                info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in3");
                                                info.setType(AssetEntitiesLayout.class);

                                                info.setValue((in3 == null) ? SoapPrimitive.NullNilElement : in3);
                                                __soap.addProperty(info);
                                                info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in4");
                                                info.setType(QueryDTO.class);

                                                info.setValue((in4 == null) ? SoapPrimitive.NullNilElement : in4);
                                                __soap.addProperty(info);
                                        return envelope;
                                }
                                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception {
                                        // Result handling is identical to the other locator
                                        // queries.
                                        Object result = LocatorInternalAPIServiceSoapBinding.this.getResult(LocatorInternalQueryResultDTO.class, __result, "out", __envelope);
                                        return (LocatorInternalQueryResultDTO)result;
                                }

                        },""
                );
        }
        /**
         * Turns a saved-search id into an AssetLocatorSearchCriteriaDTO. One Long goes out and the
         * criteria object comes back from out.
         */
        public AssetLocatorSearchCriteriaDTO findAssetLocatorSearchCriteriaBySavedSearch(final Long in0)
                throws Exception {

                return (AssetLocatorSearchCriteriaDTO)this.execute(
                        new IWcfMethod(){
                                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                                                SoapObject __soap = new SoapObject("http://service.api.mobileview.aeroscout.com",
                                                        "findAssetLocatorSearchCriteriaBySavedSearch");
                                                envelope.setOutputSoapObject(__soap);

                                                PropertyInfo info =new PropertyInfo();
                                                info.setNamespace("http://service.api.mobileview.aeroscout.com");
                                                info.setName("in0");
                                                info.setType(PropertyInfo.LONG_CLASS);

                                                // The id is sent as given; there is no nil
                                                // substitution for primitives.
                                                info.setValue(in0);
                                                __soap.addProperty(info);
                                        return envelope;
                                }
                                public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object __result) throws Exception {
                                        // The result class is passed only to getResult; no mapping
                                        // is added in CreateSoapEnvelope for it.
                                        Object result = LocatorInternalAPIServiceSoapBinding.this.getResult(AssetLocatorSearchCriteriaDTO.class, __result, "out", __envelope);
                                        return (AssetLocatorSearchCriteriaDTO)result;
                                }

                        },""
                );
        }
        /**
         * Shared request cycle for every operation. It creates a transport, builds the envelope
         * through the callback, sends it, logs the dumps if enabled, then either throws for a SOAP
         * fault or lets the callback convert the body. Exceptions from envelope building, sending
         * or result conversion propagate unchanged, and only faults are converted here.
         */
        protected Object execute(IWcfMethod wcfMethod, String name) throws Exception {
                // A new transport is created on every call, so url and timeOut are read fresh each
                // time. A malformed URL raises IllegalArgumentException before any envelope is
                // built.
                Transport ht = this.createTransport();
                // The debug flag must be set before sending, because the transport records
                // requestDump and responseDump only while it is true.
                ht.debug = enableLogging;
                // The envelope is built outside the try block, so a failure while building it
                // skips the dump logging; nothing has been sent at that point.
                ExtendedSoapSerializationEnvelope envelope = wcfMethod.CreateSoapEnvelope();
                try {
                    // The returned header list is not kept. The reply is written into
                    // envelope.bodyIn, which is read after the try block.
                    this.sendRequest(name, envelope, ht);
                } finally {
                        // The finally block logs the dumps even when the send throws, for example
                        // on a timeout or an HTTP error. A maintainer can then see what was sent
                        // before the exception propagates.
                        if (ht.debug) {
                                // Each dump is checked for null separately, because a failed send
                                // can leave one or both dumps unset.
                                if (ht.requestDump != null) {
                                        Log.i("requestDump", ht.requestDump);
                                }
                                if (ht.responseDump != null) {
                                        Log.i("responseDump", ht.responseDump);
                                }
                        }
                }

                // bodyIn holds the parsed response body after the send; it is either a SoapFault
                // or the response element.
                Object responseObj = envelope.bodyIn;
                Object result;
                // A fault response never reaches ProcessResult. It is turned into an exception and
                // thrown, so callers see every SOAP fault as an Exception from the public method.
                if (responseObj instanceof SoapFault) {
                        throw convertToException((SoapFault) responseObj, envelope);

                } else {
                        // A non-fault body, possibly null, goes to the operation's callback.
                        // Inside, getResult turns a null body into a null return value.
                        result =  wcfMethod.ProcessResult(envelope,responseObj);
                }
                return result;
        }
        /**
         * Maps a SOAP fault to a plain Exception whose message is the fault string. The fault
         * code, detail and envelope are not carried over, so a fault with no fault string produces
         * an Exception whose message is null.
         */
        Exception convertToException(SoapFault fault,ExtendedSoapSerializationEnvelope envelope){
                  return  new Exception(fault.faultstring);
        }
}

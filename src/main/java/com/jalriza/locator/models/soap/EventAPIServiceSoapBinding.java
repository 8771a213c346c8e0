/*
 * Turns each remote operation of a SOAP event service into a blocking Java method that builds a
 * request, sends it and returns a typed result. Every public operation hands an anonymous
 * IWcfMethod to execute, together with an empty SOAP action and a new WS_Profile. execute creates
 * a transport from url and timeOut and asks the callback for a SOAP 1.1 envelope. It sends the
 * envelope with httpHeaders, logs dumps when enableLogging is set, turns a fault body into an
 * Exception, and otherwise lets the callback pull the result, usually the child named "out" read
 * through getResult. A new transport and envelope are made per call, so calls share only the
 * configuration fields, which must be set before a call to take effect.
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
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.Transport;

public class EventAPIServiceSoapBinding {
	/**
	 * Endpoint read by createTransport on every call; changing it on a live instance affects the
	 * next call, not one already in flight. The no-argument constructor keeps this default.
	 */
	String url = "http://172.16.0.20/asset-manager-web/services/EventAPIService";
	/**
	 * Passed unchanged to whichever transport createTransport builds; the two-argument constructor
	 * is the only constructor that replaces it.
	 */
	int timeOut = 60000;
	/**
	 * Copied into the transport's debug flag at the start of each execute; when true, execute logs
	 * the request and response dumps through android.util.Log after the call, even if the call
	 * threw. Defaults to false.
	 */
	public boolean enableLogging ;
	/**
	 * Passed as the header list to every transport call in sendRequest. It stays null unless a
	 * caller assigns it, and the same list is reused for all later calls.
	 */
	public  List<HeaderProperty> httpHeaders;
	/**
	 * Keeps both the default endpoint and the default timeout.
	 */
	public EventAPIServiceSoapBinding()
	{
		
	}
	/**
	 * Replaces the endpoint but keeps the default timeout of 60000.
	 */
	public EventAPIServiceSoapBinding(String url)
	{
		// Not validated here; a malformed value only surfaces as IllegalArgumentException when the
		// first operation calls createTransport.
		this.url = url;
	}
	/**
	 * Sets both the endpoint and the value given to the transport constructors.
	 */
	public EventAPIServiceSoapBinding(String url, int timeOut)
	{
	  this.url = url;
	  this.timeOut = timeOut;
	}
		
	/**
	 * Builds a transport for the current url. For https only host, port and path are passed on,
	 * and a missing port becomes 443. For example, an https URL with no port connects on 443, and
	 * one with port 8443 keeps 8443. Any other scheme, including plain http, is handed the whole
	 * URL string. Throws IllegalArgumentException, carrying the parse error, when the URL cannot be parsed.
	 */
	protected Transport createTransport()
	{
		try{
		// Parsing happens on every call, so a url changed between calls is honoured by the next
		// request.
		URI uri = new URI(this.url);
		if (uri.getScheme().equalsIgnoreCase("https"))
        {
            // URI.getPort returns -1 when the URL names no port, which the > 0 test maps to 443.
            int port = uri.getPort() > 0 ? uri.getPort() : 443;
            // Only host, port and path reach the https transport, so any query string or fragment
            // in url is not passed on for https endpoints.
            return new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), this.timeOut);
       }
        else
        {
            // The http transport gets the raw url string, query included, not the parsed parts.
            return new AdvancedHttpTransportSE(this.url, this.timeOut);
        }
		}
		catch(URISyntaxException e)
		{
			// The parse error is kept as the cause so the offending position stays visible to the
			// caller.
			throw new IllegalArgumentException("Invalid service url: " + this.url, e);
		}
	}
	
	/**
	 * Returns a new SOAP 1.1 envelope on each call, so type mappings added by one operation never
	 * leak into another request.
	 */
	protected ExtendedSoapSerializationEnvelope createEnvelope()
	{
		 ExtendedSoapSerializationEnvelope envelope = new ExtendedSoapSerializationEnvelope(
	                ExtendedSoapSerializationEnvelope.VER11);
	         
		 return envelope;
	}

	/**
	 * Sends the envelope over the given transport and returns whatever list the transport call
	 * yields; execute ignores this list and reads the response from envelope.bodyIn instead.
	 */
	protected List sendRequest(String SoapAction, ExtendedSoapSerializationEnvelope envelope, Transport transport, WS_Profile profile) throws Exception
	{
		List retList;
		 // The instanceof test selects which class's call method is used; any transport that is
		 // not an AdvancedHttpTransportSE is cast to AdvancedHttpsTransportSE, so a different
		 // Transport type would fail here with ClassCastException.
		 if (transport instanceof AdvancedHttpTransportSE )
         {
             retList = ((AdvancedHttpTransportSE)transport).call(SoapAction, envelope, this.httpHeaders, null,profile);
         }
         else
         { 
         retList = ((AdvancedHttpsTransportSE)transport).call(SoapAction, envelope, this.httpHeaders, null,profile);
         }
		return retList;
	}
	
	/**
	 * Converts the named part of a response body into clazz through envelope.get, returning null
	 * when the name is absent. For example, a body SoapObject holding a child "out" converts that
	 * child to EventDTO; a body that is itself named "out" is converted as a whole; a body
	 * matching neither gives null.
	 */
	Object getResult(Class clazz,	Object source, String name, ExtendedSoapSerializationEnvelope envelope) throws Exception
	{
		Object retObj = null;
		// An empty body yields null without touching the envelope.
		if (source == null)
        {
            return null;
        }
        // A primitive body has no children, so it is converted only when its own name matches;
        // otherwise retObj stays null.
        if (source instanceof SoapPrimitive)
        {
            SoapPrimitive soap = (SoapPrimitive)source;
            if (soap.getName().equals(name))
            {
                retObj = envelope.get(source, clazz,false);
            }
            return retObj;
        }
        else
        {
            // Any body that is not a SoapPrimitive is assumed to be a SoapObject; another type
            // would raise ClassCastException.
            SoapObject soapObject = (SoapObject)source;
            // The child lookup is tried first, so a body that both is named name and contains a
            // child named name returns the converted child.
            if (soapObject.hasProperty(name))
            {
                Object j = soapObject.getProperty(name);
                // A present but null child short-circuits to null instead of being passed to the
                // converter.
                if (j == null)
                {
                    return null;
                }
                
                retObj = (Object)envelope.get(j, clazz,false);
            }
            else if (soapObject.getName().equals(name))
            {
            	 retObj = (Object)envelope.get(source, clazz,false);              
            }
        }
        return retObj;
	}

		
	
/**
 * Sends a vector of event ids and a vector of corrective actions and returns the updated events
 * from "out" as an ArrayOfEventDTO, or null when getResult finds no match.
 */
public ArrayOfEventDTO addOrUpdateMultipleEventsMultiCorrectiveAction(	final ArrayOfLong in0,final ArrayOfCorrectiveActionDTO in1) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (ArrayOfEventDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
         {         	

             ExtendedSoapSerializationEnvelope envelope = createEnvelope();
               // Registering the parameter classes under the service namespace and the element
               // names lets the envelope serialize these complex arguments; the mappings live only
               // in this envelope.
               envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0", new ArrayOfLong().getClass());	             
               envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in1", new ArrayOfCorrectiveActionDTO().getClass());	             
	           // The SoapObject's name becomes the operation element in the request body, and the
	           // PropertyInfo entries below become its children in the order they are added.
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "addOrUpdateMultipleEventsMultiCorrectiveAction");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               // VECTOR_CLASS marks the argument as a list-typed value for the serializer.
               _prop_in0.type = PropertyInfo.VECTOR_CLASS ;
               // A null array is replaced by a nil element, so the in0 element is still present in
               // the request rather than omitted.
               _prop_in0.setValue((in0 == null)? SoapPrimitive.NullNilElement : in0);
               request.addProperty(_prop_in0); 
                                  
               
               PropertyInfo _prop_in1 = new PropertyInfo();
               _prop_in1.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in1.name = "in1";
               _prop_in1.type = PropertyInfo.VECTOR_CLASS ;
               // Same nil substitution as in0, so both parameters always appear in the request.
               _prop_in1.setValue((in1 == null)? SoapPrimitive.NullNilElement : in1);
               request.addProperty(_prop_in1); 
                     
               return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
			  // The cast works because getResult asked the envelope for ArrayOfEventDTO; a null
			  // result passes through the cast unchanged.
			  return (ArrayOfEventDTO) getResult(ArrayOfEventDTO.class,result, "out", env);
         }
     }, "", profile);

	 }
/**
 * Sets one event's status and attaches several corrective actions, returning the updated EventDTO
 * read from "out".
 */
public EventDTO updateEventStatusAndMultiCorrectiveAction(	final Long in0,final ArrayOfCorrectiveActionDTO in1,final Enums.EventStatusDTO in2 ) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (EventDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
               
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
               // Only in1 needs a mapping: in0 is a Long and in2 is sent as a string.
               envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in1", new ArrayOfCorrectiveActionDTO().getClass());	             
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "updateEventStatusAndMultiCorrectiveAction");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = PropertyInfo.LONG_CLASS ;
               // The id is set as given with no nil substitution, unlike the array and enum
               // parameters of this request.
               _prop_in0.setValue(in0);
               request.addProperty(_prop_in0); 
                                  
               
               PropertyInfo _prop_in1 = new PropertyInfo();
               _prop_in1.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in1.name = "in1";
               _prop_in1.type = PropertyInfo.VECTOR_CLASS ;
               _prop_in1.setValue((in1 == null)? SoapPrimitive.NullNilElement : in1);
               request.addProperty(_prop_in1); 
               
                                                    
               PropertyInfo _prop_in2 = new PropertyInfo();
               _prop_in2.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in2.name = "in2";
               // The enum travels as a plain string, so the server receives whatever toString
               // returns for the constant.
               _prop_in2.type = PropertyInfo.STRING_CLASS ;
               // A null status becomes a nil element; otherwise toString is called, which is why
               // the null test must come first.
               _prop_in2.setValue((in2 == null)? SoapPrimitive.NullNilElement : in2.toString());
               request.addProperty(_prop_in2); 
                
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {			 
			return (EventDTO)getResult(EventDTO.class,  result, "out", env);
         }
     }, "", profile);

	 }
/**
 * Fetches one event by id and returns it as EventDTO, or null when the response lacks a matching
 * "out" element.
 */
public EventDTO findEventById(	final Long in0 ) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (EventDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
               
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	           // No mapping is registered because the only parameter is a Long.
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "findEventById");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = PropertyInfo.LONG_CLASS ;
               // A null id is passed straight to setValue rather than being replaced by a nil
               // element.
               _prop_in0.setValue(in0);
               request.addProperty(_prop_in0); 
                                  
                
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         { 
			 return (EventDTO)getResult(EventDTO.class, result, "out", env);
         }
     }, "", profile);

	 }
/**
 * Takes no arguments, so the request element is sent with no children; returns every corrective
 * action type the server reports in "out".
 */
public ArrayOfCorrectiveActionTypeDTO findAllCorrectiveActionTypes() throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (ArrayOfCorrectiveActionTypeDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
         {
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "findAllCorrectiveActionTypes");
               envelope.setOutputSoapObject(request);
			               
                
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
			  // An empty or missing "out" yields null, not an empty array object.
			  return (ArrayOfCorrectiveActionTypeDTO)getResult(ArrayOfCorrectiveActionTypeDTO.class, result, "out", env);
         }
     }, "", profile);

	 }
/**
 * Returns the corrective action types for one event spec id.
 */
public ArrayOfCorrectiveActionTypeDTO findCorrectiveActionTypesForEventSpec(	final Long in0 ) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (ArrayOfCorrectiveActionTypeDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
               
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "findCorrectiveActionTypesForEventSpec");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = PropertyInfo.LONG_CLASS ;
               // Unlike findEventById, this Long parameter gets the nil substitution, so a null id
               // is sent as an explicit nil element.
               _prop_in0.setValue((in0 == null)? SoapPrimitive.NullNilElement : in0);
               request.addProperty(_prop_in0); 
                
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
			  return (ArrayOfCorrectiveActionTypeDTO)getResult(ArrayOfCorrectiveActionTypeDTO.class, result, "out", env);
         }
     }, "", profile);

	 }
/**
 * Sends an EventSpecDTO and returns the server's version of it from "out".
 */
public EventSpecDTO updateEventSpec(	final EventSpecDTO in0 ) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (EventSpecDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
               
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
               // Without this mapping the envelope would not know how to serialize the
               // EventSpecDTO value set below.
               envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0", new EventSpecDTO().getClass());	             
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "updateEventSpec");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               // The property type is the DTO class itself, matching the mapping registered above.
               _prop_in0.type =  EventSpecDTO.class ;
               _prop_in0.setValue((in0 == null)? SoapPrimitive.NullNilElement : in0);
               request.addProperty(_prop_in0); 
                           
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
			  return (EventSpecDTO)getResult(EventSpecDTO.class, result, "out", env);
         }
     }, "", profile);

	 }
/**
 * Parameterless request; returns all event specs as an ArrayOfEventSpecDTO from "out".
 */
public ArrayOfEventSpecDTO findAllEventSpecs() throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (ArrayOfEventSpecDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
         {
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "findAllEventSpecs");
               envelope.setOutputSoapObject(request);
			               
                
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
			  return (ArrayOfEventSpecDTO)getResult(ArrayOfEventSpecDTO.class, result, "out", env);
         }
     }, "", profile);

	 }
/**
 * Sends an event spec and returns the server's Boolean answer, or null when "out" is absent from
 * the parsed body or of another type.
 */
public Boolean activateEventSpec(final EventSpecDTO in0 ) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (Boolean)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
              
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
               envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0", new EventSpecDTO().getClass());	             
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "activateEventSpec");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = EventSpecDTO.class ;
               _prop_in0.setValue((in0 == null)? SoapPrimitive.NullNilElement : in0);
               request.addProperty(_prop_in0); 
                        
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
             // Unlike the getResult path, the body is cast straight to SoapObject and "out" is
             // read without a name check, so a primitive body raises ClassCastException here.
             Object j = ((SoapObject)result).getProperty("out");

            // The exact-class test matches only SoapPrimitive itself; a subclass instance falls
            // through to the Boolean test and then to null.
            if (j != null && j.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j2 = (SoapPrimitive)j;
                // Boolean(String) is true only for "true" in any letter case: "TRUE" gives true,
                // while "1" or "yes" give false.
                return new Boolean(j2.toString());
            }
            else if (j != null && j instanceof Boolean)
            {
                // Covers an envelope that has already converted the value to a Boolean.
                return (Boolean) j;
            }
            return null;
         }
     }, "", profile);

	 }
/**
 * Same request shape as updateEventSpec but calls the operation named "update"; returns the
 * EventSpecDTO from "out".
 */
public EventSpecDTO update(	final EventSpecDTO in0 ) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (EventSpecDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
               envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0", new EventSpecDTO().getClass());	             
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "update");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = EventSpecDTO.class ;
               _prop_in0.setValue((in0 == null)? SoapPrimitive.NullNilElement : in0);
               request.addProperty(_prop_in0); 
                 
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {  
		  return (EventSpecDTO)getResult(EventSpecDTO.class, result, "out", env);
         }
     }, "", profile);

	 }
/**
 * Sends one event id and returns the EventDTO the server reports in "out".
 */
public EventDTO updateEventAck(	final Long in0) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (EventDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
               
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "updateEventAck");
               envelope.setOutputSoapObject(request);
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = PropertyInfo.LONG_CLASS ;
               // The id goes in as given; a null id is not turned into a nil element.
               _prop_in0.setValue(in0);  
               request.addProperty(_prop_in0); 
                
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
			 return (EventDTO)getResult(EventDTO.class, result, "out", env);
         }
     }, "", profile);

	 }
/**
 * Removes by id and returns nothing; failure reaches the caller only as an exception from execute,
 * either a converted SOAP fault or a transport error.
 */
public void remove(	final Long in0) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
              
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "remove");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = PropertyInfo.LONG_CLASS ;
               _prop_in0.setValue(in0);
               request.addProperty(_prop_in0); 
                      
             return envelope;
         }
         
         // Any body content is ignored, but execute has already thrown if the body was a fault, so
         // reaching here means the call succeeded.
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
			  return null;
         }
     }, "", profile);

	 }
/**
 * Changes one event's status, sent as the enum's string form, and returns the updated EventDTO
 * from "out".
 */
public EventDTO updateEventStatus(	final Long in0,final Enums.EventStatusDTO in1) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (EventDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
              
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	           // No mapping is needed: the parameters are a Long and a string.
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "updateEventStatus");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = PropertyInfo.LONG_CLASS ;
               _prop_in0.setValue(in0);
               request.addProperty(_prop_in0); 
                                  
               
               PropertyInfo _prop_in1 = new PropertyInfo();
               _prop_in1.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in1.name = "in1";
               _prop_in1.type = PropertyInfo.STRING_CLASS ;
               // The null check runs before toString so a null status is sent as nil instead of
               // raising NullPointerException.
               _prop_in1.setValue(in1 == null ? SoapPrimitive.NullNilElement : in1.toString());     
               request.addProperty(_prop_in1); 
                     
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
			 return (EventDTO)getResult(EventDTO.class, result, "out", env);
         }
     }, "", profile);

	 }
/**
 * Searches events with three complex arguments and returns an EventQueryResultDTO from "out".
 */
public EventQueryResultDTO findEventsBySearchCriteria(	final EventSearchCriteriaDTO in0,final QueryDTO in1,final EventEntitiesLayout in2) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (EventQueryResultDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
              
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
               // All three argument classes are mapped because each is sent with its DTO class as
               // the property type.
               envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0", new EventSearchCriteriaDTO().getClass());	             
               envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in1", new QueryDTO().getClass());	             
               envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in2", new EventEntitiesLayout().getClass());	             
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "findEventsBySearchCriteria");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = EventSearchCriteriaDTO.class ;
               // Each of the three arguments gets the nil substitution, so a caller can leave any
               // of them null and the element is still sent.
               _prop_in0.setValue((in0 == null)? SoapPrimitive.NullNilElement : in0);
               request.addProperty(_prop_in0); 
                                  
               
               PropertyInfo _prop_in1 = new PropertyInfo();
               _prop_in1.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in1.name = "in1";
               _prop_in1.type = QueryDTO.class ;
               _prop_in1.setValue((in1 == null)? SoapPrimitive.NullNilElement : in1);
               request.addProperty(_prop_in1); 
                                  
               
               PropertyInfo _prop_in2 = new PropertyInfo();
               _prop_in2.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in2.name = "in2";
               _prop_in2.type = EventEntitiesLayout.class ;
               _prop_in2.setValue((in2 == null)? SoapPrimitive.NullNilElement : in2);
               request.addProperty(_prop_in2); 
                 
                 
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
			  return (EventQueryResultDTO)getResult(EventQueryResultDTO.class, result, "out", env);
         }
     }, "", profile);

	 }
/**
 * Parameterless request; returns all event types as an ArrayOfEventTypeDTO from "out".
 */
public ArrayOfEventTypeDTO findAllEventTypes() throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (ArrayOfEventTypeDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
                 ExtendedSoapSerializationEnvelope envelope = createEnvelope(); 	      
	             SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "findAllEventTypes");
               envelope.setOutputSoapObject(request);
			          
                 return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
              return (ArrayOfEventTypeDTO)getResult(ArrayOfEventTypeDTO.class, result, "out", env);
         }
     }, "", profile);

	 }
/**
 * Same request and Boolean parsing as activateEventSpec, against the operation named
 * "suspendEventSpec".
 */
public Boolean suspendEventSpec(	final EventSpecDTO in0) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (Boolean)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
              
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
               envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0", new EventSpecDTO().getClass());	             
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "suspendEventSpec");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = EventSpecDTO.class ;
               _prop_in0.setValue((in0 == null)? SoapPrimitive.NullNilElement : in0);
               request.addProperty(_prop_in0); 
                    
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {

             // The body must be a SoapObject; "out" is read from it directly rather than through
             // getResult.
             Object j = ((SoapObject)result).getProperty("out");

             if (j != null && j.getClass().equals(SoapPrimitive.class))
             {
                 SoapPrimitive j2 = (SoapPrimitive)j;
                 // Parsed with the same rule as the other Boolean operations: only a
                 // case-insensitive "true" yields true.
                 return new Boolean(j2.toString());
             }
             else if (j != null && j instanceof Boolean)
             {
                 return (Boolean) j;
             }
             return null;
         }
     }, "", profile);

	 }
/**
 * Same request shape as activateEventSpec, sent to the operation named "activate"; the Boolean
 * comes from "out".
 */
public Boolean activate(	final EventSpecDTO in0) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (Boolean)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
              
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
               envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0", new EventSpecDTO().getClass());	             
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "activate");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = EventSpecDTO.class ;
               _prop_in0.setValue((in0 == null)? SoapPrimitive.NullNilElement : in0);
               request.addProperty(_prop_in0); 
                 
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {

             // Reads "out" directly from the body, so the body name is not checked here.
             Object j = ((SoapObject)result).getProperty("out");

             if (j != null && j.getClass().equals(SoapPrimitive.class))
             {
                 SoapPrimitive j2 = (SoapPrimitive) j;
                 // Primitive text is parsed, so a value such as "false" or any unexpected text
                 // both give false.
                 return new Boolean(j2.toString());
             }
             else if (j != null && j instanceof Boolean)
             {
                 return (Boolean)j;
             }
             return null;
         }
     }, "", profile);

	 }
/**
 * Single-action counterpart of updateEventStatusAndMultiCorrectiveAction: the corrective action is
 * one DTO rather than an array.
 */
public EventDTO updateEventStatusAndCorrectiveAction(	final Long in0 ,	final CorrectiveActionDTO in1,final Enums.EventStatusDTO in2) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (EventDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
              
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();

               // Only the DTO argument is mapped; the id and the status string need no mapping.
               envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in1", new CorrectiveActionDTO().getClass());	             
               SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "updateEventStatusAndCorrectiveAction");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = PropertyInfo.LONG_CLASS ;
               _prop_in0.setValue(in0);
               request.addProperty(_prop_in0); 
                                  
               
               PropertyInfo _prop_in1 = new PropertyInfo();
               _prop_in1.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in1.name = "in1";
               // The property type is the DTO class, not VECTOR_CLASS, because this argument is a
               // single object.
               _prop_in1.type = CorrectiveActionDTO.class ;
               _prop_in1.setValue((in1 == null)? SoapPrimitive.NullNilElement : in1);
               request.addProperty(_prop_in1); 
                                  
               
               PropertyInfo _prop_in2 = new PropertyInfo();
               _prop_in2.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in2.name = "in2";
               _prop_in2.type = PropertyInfo.STRING_CLASS ;
               // The null check must stay before toString, otherwise a null status would throw
               // before the request is sent.
               _prop_in2.setValue(in2 == null ? SoapPrimitive.NullNilElement : in2.toString());  
               request.addProperty(_prop_in2);  	             
             return envelope;
         }
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
		  return (EventDTO)getResult(EventDTO.class, result, "out", env);
         }
     }, "", profile);

	 }
/**
 * Bulk version of updateEventStatusAndMultiCorrectiveAction: several event ids, several corrective
 * actions and one status, returning the updated events as ArrayOfEventDTO.
 */
public ArrayOfEventDTO updateMultipleEventStatusAndMultiCorrectiveAction(	final ArrayOfLong in0,final ArrayOfCorrectiveActionDTO in1,final Enums.EventStatusDTO in2) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (ArrayOfEventDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
              ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	          // Both list arguments are mapped; the status travels as a string and needs none.
	          envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0", new ArrayOfLong().getClass());	             
	          envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in1", new ArrayOfCorrectiveActionDTO().getClass());	             
	          
              SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "updateMultipleEventStatusAndMultiCorrectiveAction");
              envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = PropertyInfo.VECTOR_CLASS ;
               // A null id list is sent as a nil element so in0 is never dropped from the request.
               _prop_in0.setValue((in0 == null)? SoapPrimitive.NullNilElement : in0);
               request.addProperty(_prop_in0); 
                                  
               
               PropertyInfo _prop_in1 = new PropertyInfo();
               _prop_in1.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in1.name = "in1";
               _prop_in1.type = PropertyInfo.VECTOR_CLASS ;
               _prop_in1.setValue((in1 == null)? SoapPrimitive.NullNilElement : in1);
               request.addProperty(_prop_in1); 
                                  
               
               PropertyInfo _prop_in2 = new PropertyInfo();  
               _prop_in2.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in2.name = "in2";
               _prop_in2.type = PropertyInfo.STRING_CLASS ;
               // One status string is applied to the whole id list in a single request.
               _prop_in2.setValue(in2 == null ? SoapPrimitive.NullNilElement : in2.toString());
               request.addProperty(_prop_in2); 
                
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
			 return (ArrayOfEventDTO)getResult(ArrayOfEventDTO.class, result, "out", env);
         }
     }, "", profile);

	 }
/**
 * Sets one status on several events at once and returns the affected events from "out".
 */
public ArrayOfEventDTO updateMultipleEventStatus(	final ArrayOfLong in0,final Enums.EventStatusDTO in1) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (ArrayOfEventDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
              
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
               // Only the id list needs a mapping; the status is a string property.
               envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0", new ArrayOfLong().getClass());	             

	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "updateMultipleEventStatus");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = PropertyInfo.VECTOR_CLASS ;
               _prop_in0.setValue((in0 == null)? SoapPrimitive.NullNilElement : in0);
               request.addProperty(_prop_in0); 
                                  
               
               PropertyInfo _prop_in1 = new PropertyInfo();
               _prop_in1.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in1.name = "in1";
               _prop_in1.type = PropertyInfo.STRING_CLASS ;
               // A null status becomes a nil element; otherwise the enum's toString value is sent.
               _prop_in1.setValue(in1 == null ? SoapPrimitive.NullNilElement : in1.toString());
               request.addProperty(_prop_in1); 
                     
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
			 return  (ArrayOfEventDTO)getResult(ArrayOfEventDTO.class, result, "out", env);
         }
     }, "", profile);

	 }
/**
 * Looks up one event spec by id and returns it from "out"; the id is sent without nil
 * substitution.
 */
public EventSpecDTO findPopulatedEventSpecById(	final Long in0 ) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (EventSpecDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
              
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
          
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "findPopulatedEventSpecById");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = PropertyInfo.LONG_CLASS ;
               // A null id is handed to setValue as is.
               _prop_in0.setValue(in0);
               request.addProperty(_prop_in0); 
                
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
			  return (EventSpecDTO)getResult(EventSpecDTO.class, result, "out", env);
         }
     }, "", profile);

	 }
/**
 * Adds or updates a single corrective action on one event and returns that EventDTO.
 */
public EventDTO addOrUpdateCorrectiveAction(	final Long in0 ,		final CorrectiveActionDTO in1) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (EventDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
              
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
               // The DTO argument is mapped under "in1", the element name its property uses below.
               envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in1", new CorrectiveActionDTO().getClass());	             
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "addOrUpdateCorrectiveAction");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = PropertyInfo.LONG_CLASS ;
               _prop_in0.setValue(in0);
               request.addProperty(_prop_in0); 
                                  
               
               PropertyInfo _prop_in1 = new PropertyInfo();
               _prop_in1.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in1.name = "in1";
               _prop_in1.type = CorrectiveActionDTO.class ;
               // A null action becomes a nil element, so the request still has an in1 element.
               _prop_in1.setValue(in1 == null ? SoapPrimitive.NullNilElement : in1);
               request.addProperty(_prop_in1); 
                 
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
			  return (EventDTO)getResult(EventDTO.class, result, "out", env);
         }
     }, "", profile);

	 }
/**
 * Queries events with a criteria DTO and a query DTO and returns the EventQueryResultDTO from
 * "out".
 */
public EventQueryResultDTO findEventsByCriteria(	final EventCriteriaDTO in0 ,		final QueryDTO in1) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (EventQueryResultDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
              
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
               // Both DTO arguments are mapped under their own element names; dropping either
               // mapping would leave that argument unserializable.
               envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0", new EventCriteriaDTO().getClass());	             
               envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in1", new QueryDTO().getClass());	             
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "findEventsByCriteria");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = EventCriteriaDTO.class ;
               // Either argument may be null and is then sent as a nil element.
               _prop_in0.setValue((in0 == null)? SoapPrimitive.NullNilElement : in0);
               request.addProperty(_prop_in0); 
                                  
               
               PropertyInfo _prop_in1 = new PropertyInfo();
               _prop_in1.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in1.name = "in1";
               _prop_in1.type = QueryDTO.class ;
               _prop_in1.setValue((in1 == null)? SoapPrimitive.NullNilElement : in1);
               request.addProperty(_prop_in1); 
                
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
			  return (EventQueryResultDTO)getResult(EventQueryResultDTO.class, result, "out", env);
         }
     }, "", profile);

	 }
/**
 * Adds or updates several corrective actions on one event, returning the EventDTO read from "out".
 */
public EventDTO addOrUpdateMultiCorrectiveAction(	final Long in0 ,		final  ArrayOfCorrectiveActionDTO in1) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (EventDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
               
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
               // Maps only the array argument; the event id is a Long.
               envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in1", new ArrayOfCorrectiveActionDTO().getClass());	             
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "addOrUpdateMultiCorrectiveAction");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = PropertyInfo.LONG_CLASS ;
               _prop_in0.setValue(in0);
               request.addProperty(_prop_in0); 
                                  
               
               PropertyInfo _prop_in1 = new PropertyInfo();
               _prop_in1.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in1.name = "in1";
               _prop_in1.type = PropertyInfo.VECTOR_CLASS ;
               // A null array is replaced by a nil element so in1 is still sent.
               _prop_in1.setValue((in1 == null)? SoapPrimitive.NullNilElement : in1);
               request.addProperty(_prop_in1); 
                
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
			  return (EventDTO)getResult(EventDTO.class, result, "out", env);
         }
     }, "", profile);

	 }
/**
 * Removes an event spec by id and returns nothing; as with remove, only exceptions from execute
 * report failure.
 */
public void removeEventSpec(	final Long in0) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
              
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "removeEventSpec");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = PropertyInfo.LONG_CLASS ;
               _prop_in0.setValue(in0);
               request.addProperty(_prop_in0); 
                  
             return envelope;
         }
         
         // Returns null without reading the body; faults were already turned into exceptions in
         // execute.
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
			  return null;
         }
     }, "", profile);

	 }
/**
 * Same request shape as activate and the same Boolean parsing of "out", sent to the operation
 * named "suspend".
 */
public Boolean suspend(	final EventSpecDTO in0) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (Boolean)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
         {
              
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
               envelope.addMapping("http://service.api.mobileview.aeroscout.com", "in0", new EventSpecDTO().getClass());	             
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "suspend");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = EventSpecDTO.class ;
               _prop_in0.setValue((in0 == null)? SoapPrimitive.NullNilElement : in0);
               request.addProperty(_prop_in0); 
                 
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {

             // The body is cast to SoapObject and "out" read directly, as in the other Boolean
             // operations.
             Object j = ((SoapObject)result).getProperty("out");

				if(j != null && j.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j2 = (SoapPrimitive)j;
					// Only a case-insensitive "true" yields true; any other text yields false.
					return  new Boolean(j2.toString());
				}
				else if(j != null &&  j instanceof Boolean)

				{
					return (Boolean) j;
				}
				return null;
         }
     }, "", profile);

	 }
/**
 * Looks up an event spec by name and returns it from "out"; the name is sent as a string property.
 */
public EventSpecDTO findPopulatedEventSpecByName(	final String in0 ) throws Exception
{
	 WS_Profile profile = new WS_Profile();
	 return (EventSpecDTO)this.execute(new IWcfMethod()
     {
         public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
         {
              
               ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	           SoapObject request = new SoapObject("http://service.api.mobileview.aeroscout.com", "findPopulatedEventSpecByName");
               envelope.setOutputSoapObject(request);
			               
                                  
               PropertyInfo _prop_in0 = new PropertyInfo();
               _prop_in0.namespace = "http://service.api.mobileview.aeroscout.com";
               _prop_in0.name = "in0";
               _prop_in0.type = PropertyInfo.STRING_CLASS ;
               // A null name becomes a nil element instead of a missing parameter.
               _prop_in0.setValue(in0 == null ? SoapPrimitive.NullNilElement : in0);
               request.addProperty(_prop_in0); 
                     
             return envelope;
         }
         
         public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) throws Exception
         {
			  return (EventSpecDTO)getResult(EventSpecDTO.class, result, "out", env);
         }
     }, "", profile);

	 }

/**
 * Runs one operation end to end: build transport, build envelope, send, log, check for a fault,
 * then hand the body to the callback. Both the transport and the envelope are created here and
 * dropped afterwards, so nothing from one call carries into the next.
 */
protected Object execute(IWcfMethod m, String soapAction, WS_Profile acceptHeader) throws Exception
{
    // Building the transport first means a bad url fails with IllegalArgumentException before the
    // callback builds any envelope.
    Transport httpt = createTransport();
    // Must be set before sending, since the dumps logged below are only recorded by a transport in
    // debug mode.
    httpt.debug = enableLogging;
    // The callback is asked exactly once; an exception here propagates before any network traffic.
    ExtendedSoapSerializationEnvelope envelope = m.CreateSoapEnvelope();
    try
    {
        // The returned list is ignored; the response is read from envelope.bodyIn after this call.
        sendRequest(soapAction, envelope, httpt, acceptHeader);
    }
    finally
    {
        // Runs in finally, so dumps are logged even when sending throws, which makes failed calls
        // visible in the log.
        if (httpt.debug)
        {
            // Each dump is checked for null separately because either one may be missing, for
            // example when a request fails before any response arrives.
            if (httpt.requestDump != null)
            {

            	Log.i("requestDump", httpt.requestDump);
            }
            if (httpt.responseDump != null)
            {
                Log.i("responseDump", httpt.responseDump);
            }
        }
    }

    // bodyIn holds the parsed response body that sendRequest left in this envelope.
    Object result = envelope.bodyIn;

    // Faults are caught before ProcessResult, so callbacks never see a SoapFault as their result.
    if (result instanceof org.ksoap2.SoapFault)
    {
        SoapFault soapFault = (SoapFault)result;
        // The converted exception is thrown, not returned, which is why the operations need no
        // fault checks of their own.
        throw this.convertToException(soapFault, envelope);
    }
    // Whatever the callback returns goes back unchanged; the public operations cast it to their
    // declared types.
    return m.ProcessResult(envelope, result);
}
      /**
       * Builds the exception thrown for a SOAP fault, with faultstring as its message; the fault
       * object is not attached as a cause.
       */
      Exception convertToException(SoapFault soapFault, ExtendedSoapSerializationEnvelope envelope) {
    
    
        // If the fault carries no faultstring, the resulting exception has a null message.
        return  new Exception(soapFault.faultstring);

    }

    /** Builds the request envelope of one service call and turns its response into the result. */
    interface IWcfMethod
    {
       /**
        * Called once per execute, before sending; it creates the envelope through createEnvelope,
        * adds type mappings and sets the request object.
        */
       ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;	
      /**
       * Called only after a response whose body is not a SoapFault; result is envelope.bodyIn, and
       * the returned value becomes the operation's return value.
       */
      Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) throws Exception;
    }

}

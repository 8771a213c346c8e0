/*
 * Converts one event-specification record between a ksoap2 SOAP node and typed public fields, in
 * both directions. The two-argument constructor walks the incoming SoapObject's properties by
 * name. It turns text primitives into strings, Booleans, numbers, enums and dates, and passes the
 * two nested records to the envelope. For output, ksoap2 uses getPropertyCount, getPropertyInfo
 * and getProperty, which share one index order from 0 to 15 and must be changed together. Most
 * null fields are written as nil elements, while a null supportsAck is left out.
 */
package com.jalriza.locator.models.soap;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Extending AttributeContainer lets the record carry XML attributes, and KvmSerializable lets
 * ksoap2 read and write it one indexed property at a time.
 */
public class EventSpecDTO extends AttributeContainer implements KvmSerializable 
{
    
    /**
     * Sent as its toString text and read back through Enums.ActivityStatusDTO.fromString, so the
     * spelling each side uses has to match.
     */
    public Enums.ActivityStatusDTO activityStatus;
    
    public String alertFreeText;
    
    public Boolean correctiveActionEnabledForEvent;
    
    public Boolean correctiveActionMandatoryForDismiss;
    
    public String correctiveRecommendations;
    
    /**
     * Travels as text: incoming values go through Helper.ConvertFromWebService, and outgoing
     * values are formatted with Helper.getDateTimeFormat(), so the two formats must stay
     * compatible.
     */
    public Date dateCreated;
    
    public String description;
    
    /**
     * A nested record that ksoap2 writes through its own KvmSerializable methods; see index 7 in
     * getProperty.
     */
    public EventSpecSubscribersDTO eventSpecSubscribersDTO;
    
    public EventTypeDTO eventType;
    
    /**
     * Starts at 0 rather than null, and getProperty returns it without a null check, so an unset
     * id goes out as 0.
     */
    public Long id = 0L;
    
    public String name;
    
    /**
     * priority and priorityString are read and written independently, and nothing here keeps the
     * two consistent.
     */
    public Enums.EventPriorityDTO priority;
    
    public String priorityString;
    
    /**
     * Same 0 default as id, so a response that omits resetInterval leaves 0 in place.
     */
    public Long resetInterval = 0L;
    
    /**
     * Unlike the other nullable fields, a null here is omitted from the outgoing message rather
     * than sent as nil (index 14).
     */
    public Boolean supportsAck;
    
    /**
     * Defaults to 0 and is returned unchecked, like id and resetInterval.
     */
    public Integer version = 0;
    
    /**
     * Leaves every field at its declared default, for a record that the caller fills before it is
     * sent.
     */
    public EventSpecDTO()
    {
    }
    
    /**
     * Fills fields from a response node; a property that is absent, null or has an unknown name
     * leaves the matching field at its default.
     */
    public EventSpecDTO(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
    {
        
        super();
        
        // A null node gives the same result as the no-argument constructor.
        if (paramObj == null)
            return;
        // The cast throws ClassCastException for anything that is not an AttributeContainer; a
        // container that is not a SoapObject passes the cast but fills no field.
        AttributeContainer inObj=(AttributeContainer)paramObj;
    
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            // Properties are matched in document order, so a name that appears twice ends with its
            // later value.
            for (int i0=0;i0< size;i0++)
            {
                PropertyInfo info=(PropertyInfo)soapObject.getPropertyInfo(i0);
                // A value arrives either as a SoapPrimitive holding text, or as an object already
                // of the field's own type; any other type is ignored.
                Object obj = info.getValue();
                if (info.name.equals("activityStatus")) {
                    if (obj!=null) {
                        // getClass().equals matches SoapPrimitive exactly, so a subclass of it
                        // drops to the instanceof branch, fails that test too, and is ignored.
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            // A primitive whose text is null leaves the field unchanged.
                            if(primitive.toString()!=null){
                                // The mapping from text to constant is left to fromString, and its
                                // result is stored without further check.
                                this.activityStatus =Enums.ActivityStatusDTO.fromString( primitive.toString() );
        
                            }
                        }
                        else if (obj instanceof Enums.ActivityStatusDTO){
                            this.activityStatus = (Enums.ActivityStatusDTO)obj;
        
                        }
                    }
                }
                else if (info.name.equals("alertFreeText")) {
                    if (obj!=null) {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                this.alertFreeText = primitive.toString();
        
                            }
                        }
                        else if (obj instanceof String){
                            this.alertFreeText = (String)obj;
        
                        }
                    }
                }
                else if (info.name.equals("correctiveActionEnabledForEvent")) {
                    if (obj!=null) {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                // new Boolean(String) gives true only for "true" in any letter
                                // case; "1", "yes" or empty text all give false.
                                this.correctiveActionEnabledForEvent = new Boolean( primitive.toString() );
        
                            }
                        }
                        else if (obj instanceof Boolean){
                            this.correctiveActionEnabledForEvent = (Boolean)obj;
        
                        }
                    }
                }
                else if (info.name.equals("correctiveActionMandatoryForDismiss")) {
                    if (obj!=null) {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                this.correctiveActionMandatoryForDismiss = new Boolean( primitive.toString() );
        
                            }
                        }
                        else if (obj instanceof Boolean){
                            this.correctiveActionMandatoryForDismiss = (Boolean)obj;
        
                        }
                    }
                }
                else if (info.name.equals("correctiveRecommendations")) {
                    if (obj!=null) {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                this.correctiveRecommendations = primitive.toString();
        
                            }
                        }
                        else if (obj instanceof String){
                            this.correctiveRecommendations = (String)obj;
        
                        }
                    }
                }
                else if (info.name.equals("dateCreated")) {
                    if (obj!=null) {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                // Converting the text is left entirely to
                                // Helper.ConvertFromWebService, and the Date it returns is stored
                                // as is.
                                this.dateCreated=Helper.ConvertFromWebService( primitive.toString() );
        
                            }
                        }
                        else if (obj instanceof Date){
                            this.dateCreated = (Date)obj;
        
                        }
                    }
                }
                else if (info.name.equals("description")) {
                    if (obj!=null) {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                this.description = primitive.toString();
        
                            }
                        }
                        else if (obj instanceof String){
                            this.description = (String)obj;
        
                        }
                    }
                }
                else if (info.name.equals("eventSpecSubscribersDTO")) {
                    if (obj!=null) {
                        // Nested records are not parsed here: the envelope's get is asked for an
                        // EventSpecSubscribersDTO built from the raw value, and the result is cast
                        // to that class.
                        this.eventSpecSubscribersDTO = (EventSpecSubscribersDTO) __envelope.get(obj,EventSpecSubscribersDTO.class,false);
        
                    }
                }
                else if (info.name.equals("eventType")) {
                    if (obj!=null) {
                        // Same delegation as the subscribers record, with EventTypeDTO as the
                        // requested class.
                        this.eventType = (EventTypeDTO) __envelope.get(obj,EventTypeDTO.class,false);
        
                    }
                }
                else if (info.name.equals("id")) {
                    if (obj!=null) {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                // new Long(String) throws NumberFormatException for text such as
                                // "" or "12.5", and the exception leaves the constructor; "42"
                                // gives 42.
                                this.id = new Long( primitive.toString() );
        
                            }
                        }
                        else if (obj instanceof Long){
                            this.id = (Long)obj;
        
                        }
                    }
                }
                else if (info.name.equals("name")) {
                    if (obj!=null) {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                this.name = primitive.toString();
        
                            }
                        }
                        else if (obj instanceof String){
                            this.name = (String)obj;
        
                        }
                    }
                }
                else if (info.name.equals("priority")) {
                    if (obj!=null) {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                // As with activityStatus, the priority constant comes from the
                                // text through Enums.EventPriorityDTO.fromString.
                                this.priority =Enums.EventPriorityDTO.fromString( primitive.toString() );
        
                            }
                        }
                        else if (obj instanceof Enums.EventPriorityDTO){
                            this.priority = (Enums.EventPriorityDTO)obj;
        
                        }
                    }
                }
                else if (info.name.equals("priorityString")) {
                    if (obj!=null) {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                this.priorityString = primitive.toString();
        
                            }
                        }
                        else if (obj instanceof String){
                            this.priorityString = (String)obj;
        
                        }
                    }
                }
                else if (info.name.equals("resetInterval")) {
                    if (obj!=null) {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                // Parsed like id, so text that is not a whole number throws
                                // NumberFormatException here too.
                                this.resetInterval = new Long( primitive.toString() );
        
                            }
                        }
                        else if (obj instanceof Long){
                            this.resetInterval = (Long)obj;
        
                        }
                    }
                }
                else if (info.name.equals("supportsAck")) {
                    if (obj!=null) {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                this.supportsAck = new Boolean( primitive.toString() );
        
                            }
                        }
                        else if (obj instanceof Boolean){
                            this.supportsAck = (Boolean)obj;
        
                        }
                    }
                }
                else if (info.name.equals("version")) {
                    if (obj!=null) {
                        if (obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive primitive =(SoapPrimitive) obj;
                            if(primitive.toString()!=null){
                                // Integer.parseInt throws on text that is not an integer and also
                                // on values outside the int range, such as "3000000000".
                                this.version = Integer.parseInt( primitive.toString() );
        
                            }
                        }
                        else if (obj instanceof Integer){
                            this.version = (Integer)obj;
        
                        }
                    }
                }
    
            }
        }
    }
    
    /**
     * Returns the value ksoap2 writes for an index; the index must mean the same property here as
     * in getPropertyInfo, or names and values would be paired wrongly.
     */
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0){
            if(this.activityStatus!=null){
                // Enums go out as their text, which matches the STRING_CLASS type declared for
                // index 0.
                return this.activityStatus.toString();
            }
            else{
                // NullNilElement makes the ksoap2 writer emit the element marked nil instead of
                // leaving it out.
                return SoapPrimitive.NullNilElement;
            }
        }
        if(propertyIndex==1){
            if(this.alertFreeText!=null){
                return this.alertFreeText;
            }
            else{
                return SoapPrimitive.NullNilElement;
            }
        }
        if(propertyIndex==2){
            if(this.correctiveActionEnabledForEvent!=null){
                return this.correctiveActionEnabledForEvent;
            }
            else{
                return SoapPrimitive.NullNilElement;
            }
        }
        if(propertyIndex==3){
            if(this.correctiveActionMandatoryForDismiss!=null){
                return this.correctiveActionMandatoryForDismiss;
            }
            else{
                return SoapPrimitive.NullNilElement;
            }
        }
        if(propertyIndex==4){
            if(this.correctiveRecommendations!=null){
                return this.correctiveRecommendations;
            }
            else{
                return SoapPrimitive.NullNilElement;
            }
        }
        if(propertyIndex==5){
            if(this.dateCreated!=null){
                // The date is returned as formatted text rather than a Date, which matches the
                // STRING_CLASS type declared for index 5.
                return Helper.getDateTimeFormat().format(this.dateCreated);
            }
            else{
                return SoapPrimitive.NullNilElement;
            }
        }
        if(propertyIndex==6){
            if(this.description!=null){
                return this.description;
            }
            else{
                return SoapPrimitive.NullNilElement;
            }
        }
        if(propertyIndex==7){
            if(this.eventSpecSubscribersDTO!=null){
                // Nested records are returned as objects, so ksoap2 serializes them through their
                // own getProperty methods.
                return this.eventSpecSubscribersDTO;
            }
            else{
                return SoapPrimitive.NullNilElement;
            }
        }
        if(propertyIndex==8){
            if(this.eventType!=null){
                return this.eventType;
            }
            else{
                return SoapPrimitive.NullNilElement;
            }
        }
        if(propertyIndex==9){
            // No null check: id starts at 0, so it is null only if a caller assigned null.
            return this.id;
        }
        if(propertyIndex==10){
            if(this.name!=null){
                return this.name;
            }
            else{
                return SoapPrimitive.NullNilElement;
            }
        }
        if(propertyIndex==11){
            if(this.priority!=null){
                // Sent as text, like activityStatus.
                return this.priority.toString();
            }
            else{
                return SoapPrimitive.NullNilElement;
            }
        }
        if(propertyIndex==12){
            if(this.priorityString!=null){
                return this.priorityString;
            }
            else{
                return SoapPrimitive.NullNilElement;
            }
        }
        if(propertyIndex==13){
            // Returned unchecked, relying on the 0 default.
            return this.resetInterval;
        }
        if(propertyIndex==14){
            if(this.supportsAck!=null){
                return this.supportsAck;
            }
            else{
                // NullSkip leaves the element out of the message entirely.
                return SoapPrimitive.NullSkip;
            }
        }
        if(propertyIndex==15){
            // Returned unchecked, relying on the 0 default.
            return this.version;
        }
        // Any index outside 0 to 15 gives null.
        return null;
    }
    
    /**
     * Must equal the number of indices handled by getProperty and getPropertyInfo; raising it
     * without adding both branches leaves the new index with no name or value.
     */
    public int getPropertyCount() {
        return 16;
    }
    
    /**
     * Gives the name, type and namespace the writer uses for each index. The Hashtable argument is
     * not used, an index outside 0 to 15 leaves info unchanged, and every property shares one
     * namespace.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if(propertyIndex==0){
            // Declared as a string because getProperty sends the enum's text.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "activityStatus";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "alertFreeText";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==2){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "correctiveActionEnabledForEvent";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==3){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "correctiveActionMandatoryForDismiss";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==4){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "correctiveRecommendations";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==5){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "dateCreated";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==6){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "description";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==7){
            // The two nested records are declared by their own class instead of a primitive type
            // constant.
            info.type = EventSpecSubscribersDTO.class;
            info.name = "eventSpecSubscribersDTO";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==8){
            info.type = EventTypeDTO.class;
            info.name = "eventType";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==9){
            // id and resetInterval are declared as longs and version as an integer, matching the
            // boxed values getProperty returns.
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "id";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==10){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==11){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "priority";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==12){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "priorityString";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==13){
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "resetInterval";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==14){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "supportsAck";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(propertyIndex==15){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "version";
            info.namespace= "http://event.dto.api.mobileview.aeroscout.com";
        }
    }
    
    /**
     * Does nothing with its arguments; records are filled by the two-argument constructor or by
     * assigning the public fields.
     */
    public void setProperty(int arg0, Object arg1) {
    }
    
}

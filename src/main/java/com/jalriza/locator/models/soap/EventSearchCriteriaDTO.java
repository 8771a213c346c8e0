/*
 * Carries the filters for an event search over SOAP: area and asset ids, a priority as an enum and
 * as free text, a status, a type name and a start date. The reading constructor fills fields by
 * element name, turning text into a Long, an enum or a Date. getProperty turns them back into wire
 * values by index, sending enums as their toString text and formatting the date through Helper.
 * getPropertyInfo must list names in the same seven-index order. Every field is optional and stays
 * null unless set.
 */
package com.jalriza.locator.models.soap;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EventSearchCriteriaDTO extends AttributeContainer implements KvmSerializable {
    public Long areaId;
    public Long assetId;
    /**
     * eventSpecPriority and eventSpecPriorityString are separate elements, each read and written
     * on its own, so setting one does not change the other.
     */
    public Enums.EventPriorityDTO eventSpecPriority;
    public String eventSpecPriorityString;
    public Enums.EventStatusDTO eventStatus;
    public String eventTypeName;
    public Date fromDate;

    public EventSearchCriteriaDTO() { }

    /**
     * A null input leaves all seven fields null. Otherwise the input must be an
     * AttributeContainer, and only a SoapObject's properties are read.
     */
    public EventSearchCriteriaDTO(Object soapObject, ExtendedSoapSerializationEnvelope __envelope) {
        if (soapObject == null) {
            return;
        }
        AttributeContainer old_soapObject = (AttributeContainer) soapObject;
        if (old_soapObject instanceof SoapObject) {
            SoapObject soap = (SoapObject) old_soapObject;
            int size = soap.getPropertyCount();
            // Matching by name means unknown elements are skipped and a repeated element
            // overwrites the earlier one.
            for(int i = 0; i < size; i++) {
                PropertyInfo propertyInfo = soap.getPropertyInfo(i);
                Object obj = propertyInfo.getValue();

                if (propertyInfo.name.equals("areaId")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j =(SoapPrimitive) obj;

                            // Long.valueOf parses the element text, so "42" gives 42L. Text that
                            // is not a whole number, such as "abc" or "4.2", throws
                            // NumberFormatException out of the constructor.
                            if (j.toString() != null) {
                                this.areaId = Long.valueOf(j.toString());
                            }
                        }
                        else if (obj instanceof Long){
                            this.areaId = (Long) obj;
                        }
                    }
                } else if (propertyInfo.name.equals("assetId")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j =(SoapPrimitive) obj;

                            if (j.toString() != null) {
                                this.assetId = Long.valueOf(j.toString());
                            }
                        }
                        else if (obj instanceof Long){
                            this.assetId = (Long) obj;
                        }
                    }
                } else if (propertyInfo.name.equals("eventSpecPriority")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j =(SoapPrimitive) obj;

                            if (j.toString() != null) {
                                // The text is handed to the enum's fromString. A value the
                                // envelope has already mapped to the enum type is taken as it is.
                                this.eventSpecPriority = Enums.EventPriorityDTO.fromString(j.toString());
                            }
                        }
                        else if (obj instanceof Enums.EventPriorityDTO){
                            this.eventSpecPriority = (Enums.EventPriorityDTO) obj;
                        }
                    }
                }
                else if (propertyInfo.name.equals("eventSpecPriorityString")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j =(SoapPrimitive) obj;

                            if (j.toString() != null) {
                                // The SoapPrimitive's text is stored directly, with no parsing.
                                this.eventSpecPriorityString = j.toString();
                            }
                        }
                        else if (obj instanceof String){
                            this.eventSpecPriorityString = (String) obj;
                        }
                    }
                } else if (propertyInfo.name.equals("eventStatus")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j =(SoapPrimitive) obj;

                            if (j.toString() != null) {
                                this.eventStatus = Enums.EventStatusDTO.fromString(j.toString());
                            }
                        }
                        else if (obj instanceof Enums.EventStatusDTO){
                            this.eventStatus = (Enums.EventStatusDTO) obj;
                        }
                    }
                } else if (propertyInfo.name.equals("eventTypeName")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j =(SoapPrimitive) obj;

                            if (j.toString() != null) {
                                this.eventTypeName = j.toString();
                            }
                        }
                        else if (obj instanceof String){
                            this.eventTypeName = (String) obj;
                        }
                    }
                } else if (propertyInfo.name.equals("fromDate")) {
                    if (obj != null) {
                        // Dates arrive as text and are converted by Helper.ConvertFromWebService.
                        // A value the envelope has already mapped to java.util.Date is used
                        // directly.
                        if (obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)) {
                            org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) obj;

                            if (j.toString() != null) {
                                this.fromDate = Helper.ConvertFromWebService(j.toString());
                            }
                        } else if (obj instanceof java.util.Date) {
                            this.fromDate = (java.util.Date) obj;
                        }
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {
        // Each index returns the wire value or SoapPrimitive.NullNilElement, so a missing filter
        // is sent as an explicit nil element. Index 2, for example, returns the priority's
        // toString text, not the enum itself.
        if(arg0 == 0) {
            if (this.areaId != null) {
                return this.areaId;
            }
            else {
                return SoapPrimitive.NullNilElement;
            }
        }
        if(arg0 == 1) {
            if (this.assetId != null) {
                return this.assetId;
            }
            else {
                return SoapPrimitive.NullNilElement;
            }
        }
        if(arg0 == 2) {
            if (this.eventSpecPriority != null) {
                return this.eventSpecPriority.toString();
            }
            else {
                return SoapPrimitive.NullNilElement;
            }
        }
        if(arg0 == 3) {
            if (this.eventSpecPriorityString != null) {
                return this.eventSpecPriorityString;
            }
            else {
                return SoapPrimitive.NullNilElement;
            }
        }
        if(arg0 == 4) {
            if (this.eventStatus != null) {
                return this.eventStatus.toString();
            }
            else {
                return SoapPrimitive.NullNilElement;
            }
        }
        if(arg0 == 5) {
            if (this.eventTypeName != null) {
                return this.eventTypeName;
            }
            else {
                return SoapPrimitive.NullNilElement;
            }
        }
        // fromDate is handled differently. A null date returns SoapPrimitive.NullSkip, which
        // leaves the element out of the request entirely. A set date is formatted into text with
        // Helper.getDateTimeFormat().
        if(arg0 == 6) {
            if (this.fromDate != null) {
                return Helper.getDateTimeFormat().format(this.fromDate);
            }
            else {
                return SoapPrimitive.NullSkip;
            }
        }
        // Indexes outside 0 to 6 yield null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the seven indexes handled by getProperty and getPropertyInfo, so adding a
        // field means updating all three together.
        return 7;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if(index == 0) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "areaId";
            info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(index == 1) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "assetId";
            info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(index == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "eventSpecPriority";
            info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(index == 3) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "eventSpecPriorityString";
            info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(index == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "eventStatus";
            info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(index == 5) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "eventTypeName";
            info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
        }
        if(index == 6) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "fromDate";
            info.namespace = "http://event.dto.api.mobileview.aeroscout.com";
        }
    }

    @Override
    public void setProperty(int index, Object arg1) {
    }

}

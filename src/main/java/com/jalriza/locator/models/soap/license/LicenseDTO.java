/*
 * Holds license details read from a SOAP response and supplies them back to the ksoap2 serializer.
 * loadFromSoap keeps the raw object and passes each received property to loadProperty, which
 * matches it by name and converts text into strings, numbers, booleans and dates.
 * getPropertyCount, getPropertyInfo and getProperty describe the same ten fields by a fixed index
 * from 0 to 9, turning dates back into formatted strings. Helper handles both the date parsing and
 * the date format.
 */
package com.jalriza.locator.models.soap.license;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LicenseDTO extends AttributeContainer implements KvmSerializable {
    /**
     * The raw object given to loadFromSoap, kept for getOriginalXmlSource; being transient, Java
     * serialization leaves it out.
     */
    private transient Object __source;
    public ArrayOfLicenseParamDTO additionalInformation;
    public String companyName;
    public String customerId;
    public Date expiryDate;
    public Date issueDate;
    public String licenseComments;
    public Long licenseId;
    public String productKey;
    /**
     * Both flags default to false, so an omitted element reads as false and getProperty returns a
     * Boolean instead of nil for indexes 8 and 9.
     */
    public Boolean trialLicense = false;
    public Boolean valid = false;

    public LicenseDTO() {
    }

    /**
     * A null obj leaves the object untouched. Any other value is stored as the source, even when
     * it is not a SoapObject, in which case no field is loaded; a value that is not an
     * AttributeContainer throws ClassCastException. Properties are processed in the order
     * received, so a repeated name ends with its last value.
     */
    public void loadFromSoap(Object obj, LicenseExtendedSoapSerializationEnvelope envelope)
    {
        if(obj != null) {
            AttributeContainer soapObject = (AttributeContainer) obj;
            this.__source = (AttributeContainer) obj;
            if (soapObject instanceof SoapObject)
            {
                SoapObject info = (SoapObject) soapObject;
                int size = info.getPropertyCount();
                for(int loadIdx = 0; loadIdx < size; loadIdx++)
                {
                    loadProperty(info.getPropertyInfo(loadIdx), info, envelope);
                }

            }
        }
    }

    /**
     * Returns true when the name matches one of the ten fields, whether or not a value was stored,
     * and false for any other name. Names are compared case-sensitively, and loadFromSoap ignores
     * the result.
     */
    protected boolean loadProperty(PropertyInfo curProperty, SoapObject soapObject, LicenseExtendedSoapSerializationEnvelope envelope){
        Object value = curProperty.getValue();
        if (curProperty.name.equals("additionalInformation")) {
            if (value != null) {
                // The envelope builds and fills the list. The result is cast, so a returned object
                // of another type throws ClassCastException.
                this.additionalInformation = (ArrayOfLicenseParamDTO) envelope.get(value, ArrayOfLicenseParamDTO.class,false);

            }
            return true;

        } else if (curProperty.name.equals("companyName")) {
            if (value != null) {
                // This is an exact class test: text from the wire arrives as SoapPrimitive and is
                // read with toString, while already-typed values go to the instanceof branch. Any
                // other type leaves the field unchanged.
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        this.companyName = primitive.toString();
                    }
                } else if (value instanceof String) {
                    this.companyName = (String) value;
                }
            }
            return true;

        } else if (curProperty.name.equals("customerId")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        this.customerId = primitive.toString();
                    }
                } else if (value instanceof String) {
                    this.customerId = (String) value;
                }
            }
            return true;

        } else if (curProperty.name.equals("expiryDate")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        // Turning the wire text into a Date is delegated to
                        // Helper.ConvertFromWebService.
                        this.expiryDate = Helper.ConvertFromWebService(primitive.toString());
                    }
                } else if (value instanceof Date) {
                    this.expiryDate = (Date) value;
                }
            }
            return true;

        } else if (curProperty.name.equals("issueDate")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        this.issueDate = Helper.ConvertFromWebService(primitive.toString());
                    }
                } else if (value instanceof Date) {
                    this.issueDate = (Date) value;
                }
            }
            return true;
        } else if (curProperty.name.equals("licenseComments")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        this.licenseComments = primitive.toString();
                    }
                } else if (value instanceof String) {
                    this.licenseComments = (String) value;
                }
            }
            return true;

        } else if (curProperty.name.equals("licenseId")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        // Decimal text such as "1207" gives 1207. Non-numeric text throws
                        // NumberFormatException and stops loading the remaining properties.
                        this.licenseId = new Long(primitive.toString());
                    }
                } else if (value instanceof Long) {
                    this.licenseId = (Long) value;
                }
            }
            return true;

        } else if (curProperty.name.equals("productKey")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        this.productKey = primitive.toString();
                    }
                } else if (value instanceof String) {
                    this.productKey = (String) value;
                }
            }
            return true;

        } else if (curProperty.name.equals("trialLicense")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        // The Boolean(String) constructor yields true only for "true" in any
                        // letter case, so "TRUE" gives true while "1" or "yes" give false.
                        this.trialLicense = new Boolean(primitive.toString());
                    }
                } else if (value instanceof Boolean) {
                    this.trialLicense = (Boolean) value;
                }
            }
            return true;

        } else if (curProperty.name.equals("valid")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        this.valid = new Boolean(primitive.toString());
                    }
                } else if (value instanceof Boolean) {
                    this.valid = (Boolean) value;
                }
            }
            return true;

        }
        // Unknown names leave every field as it was.
        return false;
    }


    public Object getOriginalXmlSource()
    {
        return this.__source;
    }

    /**
     * The index order matches getPropertyInfo. Null fields become NullNilElement so a nil element
     * is written, and the two flags are returned as they are. Indexes past 9 return null.
     */
    public Object getProperty(int propIdx) {
        if (propIdx == 0) {
            if (this.additionalInformation != null) {
                return this.additionalInformation;
            }
            return SoapPrimitive.NullNilElement;
        }
        if (propIdx == 1) {
            if (this.companyName !=null ) {
                return this.companyName;
            }
            return SoapPrimitive.NullNilElement;
        }
        if (propIdx == 2) {
            if (this.customerId != null) {
                return this.customerId;
            }
            return SoapPrimitive.NullNilElement;
        }
        if (propIdx == 3) {
            if (this.expiryDate != null) {
                // Dates are sent as text in Helper's format, which is why getPropertyInfo declares
                // indexes 3 and 4 as STRING_CLASS rather than a date type.
                SimpleDateFormat fmt = Helper.getDateTimeFormat();
                String dateStr = fmt.format(this.expiryDate);
                return dateStr;
            }
            return SoapPrimitive.NullNilElement;
        }
        if (propIdx == 4) {
            if (this.issueDate != null) {
                SimpleDateFormat fmt = Helper.getDateTimeFormat();
                String dateStr = fmt.format(this.issueDate);
                return dateStr;
            }
            return SoapPrimitive.NullNilElement;
        }
        if (propIdx == 5) {
            if (this.licenseComments != null) {
                return this.licenseComments;
            }
            return SoapPrimitive.NullNilElement;
        }
        if (propIdx == 6) {
            if (this.licenseId != null) {
                return this.licenseId;
            }
            return SoapPrimitive.NullNilElement;
        }
        if (propIdx == 7) {
            if (this.productKey != null) {
                return this.productKey;
            }
            return SoapPrimitive.NullNilElement;
        }
        if (propIdx == 8) {
            return this.trialLicense;
        }
        if (propIdx == 9) {
            return this.valid;
        }
        return null;
    }

    public void setProperty(int propIdx, Object value) {
    }

    public void getPropertyInfo(int propIdx, Hashtable properties, PropertyInfo info) {
        if (propIdx == 0) {
            // A vector type makes the parameter list serialize as repeated child elements. All ten
            // entries use the same licensing DTO namespace URI.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "additionalInformation";
            info.namespace = "http://licensing.dto.api.mobileview.aeroscout.com";
        }
        if (propIdx == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "companyName";
            info.namespace = "http://licensing.dto.api.mobileview.aeroscout.com";
        }
        if (propIdx == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "customerId";
            info.namespace = "http://licensing.dto.api.mobileview.aeroscout.com";
        }
        if (propIdx == 3) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "expiryDate";
            info.namespace = "http://licensing.dto.api.mobileview.aeroscout.com";
        }
        if (propIdx == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "issueDate";
            info.namespace = "http://licensing.dto.api.mobileview.aeroscout.com";
        }
        if (propIdx == 5) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "licenseComments";
            info.namespace = "http://licensing.dto.api.mobileview.aeroscout.com";
        }
        if (propIdx == 6) {
            // The Long type matches getProperty, which returns the Long itself when it is set.
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "licenseId";
            info.namespace = "http://licensing.dto.api.mobileview.aeroscout.com";
        }
        if (propIdx == 7) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "productKey";
            info.namespace = "http://licensing.dto.api.mobileview.aeroscout.com";
        }
        if (propIdx == 8) {
            // These Boolean entries pair with the false defaults, so the two flags are written as
            // values unless they were set to null.
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "trialLicense";
            info.namespace = "http://licensing.dto.api.mobileview.aeroscout.com";
        }
        if (propIdx == 9) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "valid";
            info.namespace = "http://licensing.dto.api.mobileview.aeroscout.com";
        }
    }

    public int getPropertyCount() {
        // Must equal the number of indexes handled by getProperty and getPropertyInfo, which the
        // serializer walks from 0 to count minus 1.
        return 10;
    }
}

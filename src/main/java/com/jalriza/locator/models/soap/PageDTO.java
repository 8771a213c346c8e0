/*
 * Holds paging details of a result set (row range, page number, page count, result totals and a
 * result date) and moves them between three forms. getPropertyCount, getProperty and
 * getPropertyInfo expose the seven values to kSOAP by index 0 to 6 when a request is written. The
 * (Object, envelope) constructor reads them back from a SoapObject response by element name.
 * writeToParcel, the Parcel constructor and CREATOR pass them between Android components. The
 * index order in the three KvmSerializable methods must stay in step, and so must the write and
 * read order of the parcel methods.
 */
package com.jalriza.locator.models.soap;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PageDTO extends AttributeContainer implements KvmSerializable, Parcelable {

    /**
     * The numeric fields start at 0 in the no-argument and SOAP constructors, so an element
     * missing from a response leaves 0. resultDate starts null.
     */
    public Integer firstResultRowNum;
    public Integer lastResultRowNum;
    public Integer noOfPages;
    public Integer pageNo;
    public java.util.Date resultDate;
    public Integer totalResults;
    public Integer totalRssults;

    public PageDTO() {
        firstResultRowNum = 0;
        lastResultRowNum = 0;
        noOfPages = 0;
        pageNo = 0;
        totalResults = 0;
        totalRssults = 0;
    }

    /**
     * Returns the value for a kSOAP property index, matching the name and type that
     * getPropertyInfo gives for the same index. Integers go out as they are, and any index outside
     * 0 to 6 yields null.
     */
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return this.firstResultRowNum;
        }
        if (propertyIndex == 1) {
            return this.lastResultRowNum;
        }
        if (propertyIndex == 2) {
            return this.noOfPages;
        }
        if (propertyIndex == 3) {
            return this.pageNo;
        }
        if (propertyIndex == 4) {
            // The date is sent as text formatted by Helper, which is why getPropertyInfo types
            // index 4 as STRING_CLASS. A null date becomes a nil element instead of being left
            // out.
            if (this.resultDate != null) {
                return Helper.getDateTimeFormat().format(this.resultDate);
            } else {
                return SoapPrimitive.NullNilElement;
            }
        }
        if (propertyIndex == 5) {
            return this.totalResults;
        }
        if (propertyIndex == 6) {
            return this.totalRssults;
        }
        return null;
    }

    /**
     * kSOAP asks for indices 0 up to this count minus one, so it must equal the number of branches
     * in getProperty and getPropertyInfo. With 7 it asks for 0 to 6.
     */
    public int getPropertyCount() {
        return 7;
    }

    public void setProperty(int index, Object value) {
    }

    /**
     * Fills in the element name, the type and one shared namespace for each index. An index
     * outside 0 to 6 leaves info unchanged.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "firstResultRowNum";
            info.namespace = "http://dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "lastResultRowNum";
            info.namespace = "http://dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "noOfPages";
            info.namespace = "http://dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 3) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "pageNo";
            info.namespace = "http://dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "resultDate";
            info.namespace = "http://dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 5) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "totalResults";
            info.namespace = "http://dto.api.mobileview.aeroscout.com";
        }
        if (propertyIndex == 6) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "totalRssults";
            info.namespace = "http://dto.api.mobileview.aeroscout.com";
        }

    }

    /**
     * Builds the object from a parsed response. Each child property is matched by name in document
     * order, so a repeated name ends with its last value and unknown names are skipped.
     */
    public PageDTO(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        firstResultRowNum = 0;
        lastResultRowNum = 0;
        noOfPages = 0;
        pageNo = 0;
        totalResults = 0;
        totalRssults = 0;
        
		// A null obj, or an AttributeContainer that is not a SoapObject, leaves all defaults. An
		// obj of any other type makes the cast throw ClassCastException.
		if(obj != null){
			AttributeContainer inObj=(AttributeContainer)obj;
			if (inObj instanceof SoapObject){
				SoapObject soapObject=(SoapObject)inObj;
				int size = soapObject.getPropertyCount();
				for (int i0=0;i0<size;i0++){
					PropertyInfo info = soapObject.getPropertyInfo(i0);
					Object prop = info.getValue();
					if (info.name.equals("firstResultRowNum")){
						if (prop != null){
							// The exact-class test catches a SoapPrimitive holding the element
							// text, which is parsed here: the text 25 becomes 25, while
							// non-numeric text makes Integer.parseInt throw NumberFormatException
							// out of the constructor. A value already typed Integer is taken as
							// is, and any other type is ignored.
							if (prop.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) prop;
								if(j.toString() != null){
									this.firstResultRowNum = Integer.parseInt(j.toString());
								}
							}else if (prop instanceof Integer){
								this.firstResultRowNum = (Integer) prop;
							}
						}
					}else if (info.name.equals("lastResultRowNum")){
						if (prop != null){
							if (prop.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) prop;
								if(j.toString() != null){
									this.lastResultRowNum = Integer.parseInt(j.toString());
								}
							}else if (prop instanceof Integer){
								this.lastResultRowNum = (Integer) prop;
							}

						}
					}else if (info.name.equals("noOfPages")){
						if (prop != null){
							if (prop.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) prop;
								if(j.toString() != null){
									this.noOfPages = Integer.parseInt(j.toString());
								}
							}else if (prop instanceof Integer){
								this.noOfPages = (Integer) prop;
							}

						}
					}else if (info.name.equals("pageNo")){
						if (prop != null){
							if (prop.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) prop;
								if(j.toString() != null){
									this.pageNo = Integer.parseInt(j.toString());
								}
							}else if (prop instanceof Integer){
								this.pageNo = (Integer) prop;
							}
						}
					}else if (info.name.equals("resultDate")){
						if (prop != null){
							if (prop.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) prop;
								if(j.toString() != null){
									// Helper.ConvertFromWebService turns the element text into a
									// Date. A value already typed Date is used directly.
									this.resultDate = Helper.ConvertFromWebService(j.toString());
								}
							}else if (prop instanceof java.util.Date){
								this.resultDate = (java.util.Date) prop;
							}

						}
					}else if (info.name.equals("totalResults")){
						if (prop != null){
							if (prop.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) prop;
								if(j.toString() != null){
									this.totalResults = Integer.parseInt(j.toString());
								}
							}else if (prop instanceof Integer){
								this.totalResults = (Integer) prop;
							}
						}
					}else if (info.name.equals("totalRssults")){
						if (prop != null){
							if (prop.getClass().equals(SoapPrimitive.class)){
								SoapPrimitive j =(SoapPrimitive) prop;
								if(j.toString() != null){
									this.totalRssults = Integer.parseInt(j.toString());
								}
							}else if (prop instanceof Integer){
								this.totalRssults = (Integer) prop;
							}

						}
					}
				}
			}
		}
    }

    /**
     * Reads the values in the same order writeToParcel wrote them. The zero defaults are
     * overwritten, so a field written as null comes back null.
     */
    protected PageDTO(Parcel in) {
        firstResultRowNum = 0;
        lastResultRowNum = 0;
        noOfPages = 0;
        pageNo = 0;
        totalResults = 0;
        totalRssults = 0;
        firstResultRowNum = (Integer) in.readValue(null);
        lastResultRowNum = (Integer) in.readValue(null);
        noOfPages = (Integer) in.readValue(null);
        pageNo = (Integer) in.readValue(null);
        resultDate = (java.util.Date) in.readValue(null);
        totalResults = (Integer) in.readValue(null);
        totalRssults = (Integer) in.readValue(null);
    }

    /**
     * Lets Android rebuild a PageDTO from a Parcel and allocate typed arrays of it.
     */
    public static final Creator<PageDTO> CREATOR = new Creator<PageDTO>() {
        @Override
        public PageDTO createFromParcel(Parcel in) {
            return new PageDTO(in);
        }

        @Override
        public PageDTO[] newArray(int size) {
            return new PageDTO[size];
        }
    };

    /**
     * Writes the seven fields with writeValue, which tags each with its type so that nulls
     * survive. resultDate goes through the Serializable path because Date is Serializable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.firstResultRowNum);
        dest.writeValue(this.lastResultRowNum);
        dest.writeValue(this.noOfPages);
        dest.writeValue(this.pageNo);
        dest.writeValue(this.resultDate);
        dest.writeValue(this.totalResults);
        dest.writeValue(this.totalRssults);
    }

    /**
     * None of the fields are file descriptors, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}

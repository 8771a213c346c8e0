/*
 * Holds a user's regional settings: date format, language, temperature unit and time zone,
 * exchanged over SOAP. The two-argument constructor reads them from a SoapObject by element name
 * and parses the temperature unit text into its enum. For serialization, getPropertyCount,
 * getPropertyInfo and getProperty describe the same four indexes in alphabetical order, and the
 * three must be changed together.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UserRegionalPreferencesDTO extends
		org.ksoap2.serialization.AttributeContainer implements KvmSerializable {

	public String dateFormat;

	public String language;

	public Enums.TemperatureUnitDTO temperatureUnit;

	public String timeZone;

	/**
	 * No field has a default, so all four start as null.
	 */
	public UserRegionalPreferencesDTO() {
	}

	public UserRegionalPreferencesDTO(Object obj,
			ExtendedSoapSerializationEnvelope __envelope) {
		// A null obj or a value that is not a SoapObject leaves all fields null. Unknown element
		// names are skipped, and a repeated name keeps its last value.
		if (obj != null) {
			AttributeContainer soapObject = (AttributeContainer) obj;
			if (soapObject instanceof SoapObject) {
				SoapObject ap = (SoapObject) soapObject;
				int size = ap.getPropertyCount();
				for (int i0 = 0; i0 < size; i0++) {
					final PropertyInfo property_info = ap.getPropertyInfo(i0);
					Object obj_property = property_info.getValue();
					if (property_info.name.equals("dateFormat")) {
						if (obj_property != null) {
							// This is an exact class check, so only a plain SoapPrimitive is read
							// as text.
							if (obj_property.getClass().equals(
									SoapPrimitive.class)) {
								SoapPrimitive primitive = (SoapPrimitive) obj_property;
								if (primitive.toString() != null) {
									this.dateFormat = primitive.toString();
								}
							} else if (obj_property instanceof String) {
								this.dateFormat = (String) obj_property;
							}
						}
					} else if (property_info.name.equals("language")) {
						if (obj_property != null) {
							if (obj_property.getClass().equals(
									SoapPrimitive.class)) {
								SoapPrimitive primitive = (SoapPrimitive) obj_property;
								if (primitive.toString() != null) {
									this.language = primitive.toString();
								}
							} else if (obj_property instanceof String) {
								this.language = (String) obj_property;
							}
						}
					} else if (property_info.name.equals("temperatureUnit")) {
						if (obj_property != null) {
							if (obj_property.getClass().equals(
									SoapPrimitive.class)) {
								SoapPrimitive primitive = (SoapPrimitive) obj_property;
								if (primitive.toString() != null) {
									// The text goes to the enum's fromString, so how unrecognised
									// text is handled depends on that enum.
									this.temperatureUnit = Enums.TemperatureUnitDTO
											.fromString(primitive.toString());
								}
							} else if (obj_property instanceof Enums.TemperatureUnitDTO) {
								this.temperatureUnit = (Enums.TemperatureUnitDTO) obj_property;
							}
						}
					} else if (property_info.name.equals("timeZone")) {
						if (obj_property != null) {
							if (obj_property.getClass().equals(
									SoapPrimitive.class)) {
								SoapPrimitive primitive = (SoapPrimitive) obj_property;
								if (primitive.toString() != null) {
									this.timeZone = primitive.toString();
								}
							} else if (obj_property instanceof String) {
								this.timeZone = (String) obj_property;
							}
						}
					}
				}

			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex) {

		if (propertyIndex == 0) {
			return this.dateFormat != null ? this.dateFormat
					: SoapPrimitive.NullNilElement;
		}
		if (propertyIndex == 1) {
			return this.language != null ? this.language
					: SoapPrimitive.NullNilElement;
		}
		// The enum is sent as its toString text, which matches STRING_CLASS at index 2. Unlike
		// activityStatus in UserDTO, a null value here becomes NullNilElement and is written as a
		// nil element rather than left out.
		if (propertyIndex == 2) {
			return this.temperatureUnit != null ? this.temperatureUnit
					.toString() : SoapPrimitive.NullNilElement;
		}
		if (propertyIndex == 3) {
			return this.timeZone != null ? this.timeZone
					: SoapPrimitive.NullNilElement;
		}

		// Any index outside 0 to 3 returns null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		// This must match the four indexes handled by getProperty and getPropertyInfo.
		return 4;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "dateFormat";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";

		}
		if (propertyIndex == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "language";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";

		}
		if (propertyIndex == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "temperatureUnit";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";

		}

		if (propertyIndex == 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "timeZone";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
		}
	}

	@Override
	public void setProperty(int index, Object value) {

	}

}

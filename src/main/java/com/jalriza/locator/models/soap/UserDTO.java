/*
 * Converts a user record between a ksoap2 SOAP object tree and plain public fields, in both
 * directions. The two-argument constructor reads an incoming SoapObject child by child by element
 * name. It turns text primitives into the field types and passes nested complex values to the
 * envelope or to the array wrapper classes. For outgoing messages, ksoap2 walks the object through
 * getPropertyCount, getPropertyInfo and getProperty. Those three must therefore agree on the same
 * fourteen indexes, which run alphabetically by element name from activityStatus at 0 to version
 * at 13.
 */
package com.jalriza.locator.models.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UserDTO extends org.ksoap2.serialization.AttributeContainer implements KvmSerializable {
	/**
	 * Defaults to ACTIVE, and this value is kept when the incoming object has no activityStatus
	 * child or that child's value is null.
	 */
	public Enums.ActivityStatusDTO activityStatus = Enums.ActivityStatusDTO.ACTIVE;
    public UserContactDetailsDTO contactDetails;
    public UserExternalPropertiesDTO externalProperties;
	public ArrayOfDepartmentDTO departments;
	public String firstName;
	/**
	 * id and version start at 0 so that getProperty can return them without a null marker; the l
	 * suffix makes a long literal that autoboxes to Long.
	 */
	public Long id = 0l;
	public String jobTitle;
	public String lastName;
	public String username;
	public String password;
	/**
	 * Unlike id and version, this has no default and stays null unless the response carries it.
	 */
	public Boolean populated;
	public UserRegionalPreferencesDTO preferences;
	public ArrayOfRoleDTO roles;
	public Integer version = 0;
	/**
	 * Every field keeps its declared default here, so a request built by hand starts as ACTIVE
	 * with id 0 and version 0.
	 */
	public UserDTO() {
	}
	/**
	 * A null obj leaves every default in place. Any other obj must be an AttributeContainer or the
	 * cast throws ClassCastException, and if it is not a SoapObject nothing is read.
	 */
	public UserDTO(Object obj, ExtendedSoapSerializationEnvelope __envelope) {

		if(obj != null) {
			AttributeContainer soapObject = (AttributeContainer) obj;
			if(soapObject instanceof SoapObject) {
				SoapObject ap = (SoapObject) soapObject;
				int size = ap.getPropertyCount();
				// Each child is matched by exact element name, and names not listed below are
				// ignored. Children may come in any order, and if a name repeats, the later value
				// overwrites the earlier one.
				for(int i0=0; i0< size; i0++) {
					final PropertyInfo property_info = ap.getPropertyInfo(i0);
					Object obj_property = property_info.getValue();
					if(property_info.name.equals("activityStatus")) 
					{
						if(obj_property != null) {
							// This is an exact class test, so only a plain SoapPrimitive takes the
							// text path; any other value is used only if it already has the
							// field's type.
							if(obj_property.getClass().equals(SoapPrimitive.class)) {
								SoapPrimitive primitive =(SoapPrimitive) obj_property;
								if(primitive.toString() != null) {
									// The element's text is handed to fromString, so what happens
									// to text it does not recognise depends on that enum's code.
									this.activityStatus = Enums.ActivityStatusDTO.fromString(primitive.toString());
								}
							}
							else if (obj_property instanceof Enums.ActivityStatusDTO) {
								this.activityStatus = (Enums.ActivityStatusDTO) obj_property;
							}
						}			
					} 
					else if(property_info.name.equals("contactDetails")) {
				    	if(obj_property != null) {
				    		// Nested complex types go through the envelope's get method, which
				    		// turns the raw property into the requested class.
				    		this.contactDetails = (UserContactDetailsDTO)__envelope.get(obj_property, UserContactDetailsDTO.class, false);
				    	}
					}
					else if(property_info.name.equals("departments")) 
					{
						if(obj_property != null) {
							// Arrays are built by their wrapper's own constructor with the same
							// envelope, so their items are decoded through the same envelope as
							// this object.
							this.departments = new ArrayOfDepartmentDTO(obj_property, __envelope);
						}			
					} 
					else if(property_info.name.equals("externalProperties")) {
				    	if(obj_property != null) {
				    		this.externalProperties = (UserExternalPropertiesDTO)__envelope.get(obj_property, UserExternalPropertiesDTO.class, false);
				    	}
					}			
					else if(property_info.name.equals("firstName")) 
					{
						if(obj_property != null) {
							if(obj_property.getClass().equals(SoapPrimitive.class)) {
								SoapPrimitive primitive =(SoapPrimitive) obj_property;
								if(primitive.toString() != null) {
									this.firstName = primitive.toString();
								}
							}
							else if (obj_property instanceof String) {
								this.firstName = (String) obj_property;
							}
						}			
					} 
					else if(property_info.name.equals("id")) 
					{
						if(obj_property != null) {
							if(obj_property.getClass().equals(SoapPrimitive.class)) {
								SoapPrimitive primitive =(SoapPrimitive) obj_property;
								if(primitive.toString() != null) {
									// Text such as "42" becomes Long 42. Non-numeric text throws
									// NumberFormatException out of the constructor, so the whole
									// user fails to build.
									this.id = new Long(primitive.toString());
								}
							}
							else if (obj_property instanceof Long) {
								this.id = (Long) obj_property;
							}
						}			
					} 
					else if(property_info.name.equals("jobTitle")) 
					{
						if(obj_property != null) {
							if(obj_property.getClass().equals(SoapPrimitive.class)) {
								SoapPrimitive primitive =(SoapPrimitive) obj_property;
								if(primitive.toString() != null) {
									this.jobTitle = primitive.toString();
								}
							}
							else if (obj_property instanceof String) {
								this.jobTitle = (String) obj_property;
							}
						}			
					} 
					
					else if(property_info.name.equals("lastName")) 
					{
						if(obj_property != null) {
							if(obj_property.getClass().equals(SoapPrimitive.class)) {
								SoapPrimitive primitive =(SoapPrimitive) obj_property;
								if(primitive.toString() != null) {
									this.lastName = primitive.toString();
								}
							}
							else if (obj_property instanceof String) {
								this.lastName = (String) obj_property;
							}
						}			
					} 
					else if(property_info.name.equals("password")) 
					{
						if(obj_property != null) {
							if(obj_property.getClass().equals(SoapPrimitive.class)) {
								SoapPrimitive primitive =(SoapPrimitive) obj_property;
								if(primitive.toString() != null) {
									this.password = primitive.toString();
								}
							}
							else if (obj_property instanceof String) {
								this.password = (String) obj_property;
							}
						}			
					} 					
					else if(property_info.name.equals("populated")) 
					{
						if(obj_property != null) {
							if(obj_property.getClass().equals(SoapPrimitive.class)) {
								SoapPrimitive primitive =(SoapPrimitive) obj_property;
								if(primitive.toString() != null) {
									// Boolean(String) gives true only for "true" in any letter
									// case, so text such as "1" yields false.
									this.populated = new Boolean(primitive.toString());
								}
							}
							else if (obj_property instanceof Boolean) {
								this.populated = (Boolean) obj_property;
							}
						}			
					} 
					else if(property_info.name.equals("preferences")) {
				    	if(obj_property != null) {
				    		this.preferences = (UserRegionalPreferencesDTO)__envelope.get(obj_property, UserRegionalPreferencesDTO.class, false);
				    	}
					}
					else if(property_info.name.equals("roles")) 
					{
						if(obj_property != null) {
							this.roles = new ArrayOfRoleDTO(obj_property, __envelope);
						}			
					} 
					else if(property_info.name.equals("username")) 
					{
						if(obj_property != null) {
							if(obj_property.getClass().equals(SoapPrimitive.class)) {
								SoapPrimitive primitive =(SoapPrimitive) obj_property;
								if(primitive.toString() != null) {
									this.username = primitive.toString();
								}
							}
							else if (obj_property instanceof String) {
								this.username = (String) obj_property;
							}
						}			
					} 
					else if(property_info.name.equals("version")) 
					{
						if(obj_property != null) {
							if(obj_property.getClass().equals(SoapPrimitive.class)) {
								SoapPrimitive primitive =(SoapPrimitive) obj_property;
								if(primitive.toString() != null) {
									// As with id, text that is not a number or is outside int
									// range, such as "2147483648", throws NumberFormatException.
									this.version = Integer.parseInt(primitive.toString());
								}
							}
							else if (obj_property instanceof Integer) {
								this.version = (Integer) obj_property;
							}
						}			
					} 
				}

			}
		}		
	}

	/**
	 * Returns the value ksoap2 writes for each index, and the index meanings must match
	 * getPropertyInfo. Null strings and null complex fields come back as NullNilElement, which
	 * ksoap2 writes as a nil element; an index outside 0 to 13 returns null.
	 */
	@Override
	public Object getProperty(int propertyIndex) {



		if(propertyIndex == 0) {
			// The enum is sent as its toString text, which matches the STRING_CLASS type declared
			// for index 0. A null status returns NullSkip instead of NullNilElement, so ksoap2
			// leaves the element out rather than writing it as nil.
			return this.activityStatus != null ? this.activityStatus.toString() : SoapPrimitive.NullSkip;
		}   
		if(propertyIndex == 1) {
			return this.contactDetails != null ? this.contactDetails : SoapPrimitive.NullNilElement;
		}   

		if(propertyIndex == 2) {
			return this.departments != null ? this.departments : SoapPrimitive.NullNilElement;
		}   

		if(propertyIndex == 3) {
			return this.externalProperties != null ? this.externalProperties : SoapPrimitive.NullNilElement;
		}   

		if(propertyIndex == 4) {
			return this.firstName != null ? this.firstName : SoapPrimitive.NullNilElement;
		}   
		if(propertyIndex == 5) {
			// Returned without a null check because the field starts at 0; if a caller sets it to
			// null, a bare null is returned.
			return this.id;
		}   
		if(propertyIndex == 6) {
			return this.jobTitle != null ? this.jobTitle : SoapPrimitive.NullNilElement;
		}   
		if(propertyIndex == 7) {
			return this.lastName != null ? this.lastName : SoapPrimitive.NullNilElement;
		}   
		if(propertyIndex == 8) {
			return this.password != null? this.password : SoapPrimitive.NullNilElement;
		}
		if(propertyIndex == 9) {
			return this.populated != null? this.populated : SoapPrimitive.NullNilElement;
		}
		if(propertyIndex == 10) {
			return this.preferences != null ? this.preferences : SoapPrimitive.NullNilElement;
		}   

		if(propertyIndex == 11) {
			return this.roles != null ? this.roles : SoapPrimitive.NullNilElement;
		}   
		if(propertyIndex == 12) {
			return this.username != null ? this.username : SoapPrimitive.NullNilElement;
		}   
		if(propertyIndex == 13) {
			return this.version;
		}   




		return null;
	}

	@Override
	public int getPropertyCount() {
		// This must equal the number of indexes handled by getProperty and getPropertyInfo, so
		// adding a field means updating all three methods and the parsing constructor.
		return 14;
	}

	/**
	 * Fills in the type, element name and namespace that ksoap2 uses to write each index, and
	 * every index uses the same namespace. The properties table is not read, and an unknown index
	 * leaves info unchanged.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		if(propertyIndex == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "activityStatus";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";

		}
		if(propertyIndex == 1) {
			info.type = UserContactDetailsDTO.class;
			info.name = "contactDetails";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";

		}
		if(propertyIndex == 2) {
			// departments is declared as a vector type, while getProperty hands over the
			// ArrayOfDepartmentDTO wrapper itself.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "departments";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";

		}  

		if(propertyIndex == 3) {
			info.type = UserExternalPropertiesDTO.class;
			info.name = "externalProperties";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";

		}
		if(propertyIndex == 4) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "firstName";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
		}

		if(propertyIndex == 5) {
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "id";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
		}
		if(propertyIndex == 6) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "jobTitle";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
		}

		if(propertyIndex == 7) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "lastName";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
		}
		if(propertyIndex == 8) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "password";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
		}
		if(propertyIndex == 9) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "populated";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
		}		
		if(propertyIndex == 10) {
			info.type = UserRegionalPreferencesDTO.class;
			info.name = "preferences";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
		}
		if(propertyIndex == 11) {
			// As with departments, roles is declared as a vector type and getProperty supplies the
			// ArrayOfRoleDTO wrapper.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "roles";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
		}

		if(propertyIndex == 12) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "username";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
		}
		if(propertyIndex == 13) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "version";
			info.namespace = "http://security.dto.api.mobileview.aeroscout.com";
		}
	}

	@Override
	public void setProperty(int index, Object value) {


	}

}

// Stand-in for ksoap2-android's AttributeContainer: the common supertype of SoapObject,
// SoapPrimitive and the DTOs. No attribute API is used.
package org.ksoap2.serialization;

public class AttributeContainer {
}

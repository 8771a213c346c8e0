// Stand-in for ksoap2-android's SoapPrimitive: an element that holds only text, plus the two
// sentinels DTO getters return for unset fields.
package org.ksoap2.serialization;

public class SoapPrimitive extends AttributeContainer {

    /** Returned by a getter to leave the element out of the request. */
    public static final Object NullSkip = new Object();
    /** Returned by a getter to write the element empty and marked nil. */
    public static final Object NullNilElement = new Object();

    private final String value;

    /** Only the text is kept: readers find an element's name in its parent's PropertyInfo. */
    public SoapPrimitive(String namespace, String name, String value) {
        this.value = value;
    }

    /** The element's text, exactly as received. */
    @Override
    public String toString() {
        return value;
    }
}

// Stand-in for ksoap2-android's PropertyInfo: name, namespace, declared type and value of one
// element.
package org.ksoap2.serialization;

import java.util.Vector;

@SuppressWarnings("rawtypes")
public class PropertyInfo {

    // Boxed classes, so a value whose class equals its declared type gets no xsi:type.
    public static final Class STRING_CLASS = String.class;
    public static final Class INTEGER_CLASS = Integer.class;
    public static final Class LONG_CLASS = Long.class;
    public static final Class BOOLEAN_CLASS = Boolean.class;
    public static final Class VECTOR_CLASS = Vector.class;

    public String name;
    public String namespace;
    /** A Class, or a type name as a String. */
    public Object type = Object.class;
    public boolean multiRef;
    private Object value;

    public PropertyInfo() {
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setType(Object type) {
        this.type = type;
    }
}

// Stand-in for ksoap2-android's MarshalFloat. Float and Double properties are declared with their
// own classes, so they are written as toString() text without xsi:type, and the DTOs parse the
// text they read back; nothing has to be registered.
package org.ksoap2.serialization;

public class MarshalFloat {

    public void register(SoapSerializationEnvelope envelope) {
    }
}

package com.jalriza.locator.models.soap;

import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Registered by the envelopes for GUID values. No DTO carries a GUID, so nothing is mapped.
 */
public class MarshalGuid {

    public void register(SoapSerializationEnvelope envelope) {
    }
}

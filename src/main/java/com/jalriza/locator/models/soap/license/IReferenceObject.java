package com.jalriza.locator.models.soap.license;

// Marker interface
public interface IReferenceObject {
}

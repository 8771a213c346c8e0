package com.jalriza.locator.models.soap.license;

/**
 * The license envelope registers it by its simple name.
 */
public class MarshalGuid extends com.jalriza.locator.models.soap.MarshalGuid {
}

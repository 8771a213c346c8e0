package com.jalriza.locator.models.soap.license;

/**
 * The license DTOs and envelope call the shared helpers by their simple name.
 */
public class Helper extends com.jalriza.locator.models.soap.Helper {
}

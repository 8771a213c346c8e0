/*
 * Groups saved searches under an application name, pairing that name with an
 * ArrayOfSavedSearchDTO. The list is stored by reference exactly as given and stays null until it
 * is set.
 */
package com.jalriza.locator.models;

import com.jalriza.locator.models.soap.ArrayOfSavedSearchDTO;

public class GroupedSearch {
    private String applicationName;
    private ArrayOfSavedSearchDTO arrayOfSavedSearchDTO;

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public ArrayOfSavedSearchDTO getArrayOfSavedSearchDTO() {
        return arrayOfSavedSearchDTO;
    }

    public void setArrayOfSavedSearchDTO(ArrayOfSavedSearchDTO arrayOfSavedSearchDTO) {
        this.arrayOfSavedSearchDTO = arrayOfSavedSearchDTO;
    }
}

/*
 * Plain mutable record of a username together with a saved search's name and id, plus mobileView
 * and wifi strings. It only holds values, with no validation or persistence of its own.
 */
package com.jalriza.locator.models;

public class UserSavedDetails {
    /**
     * id is an int while savedSearchId is a long, so the two are not interchangeable.
     */
    private int id;
    private String username;
    private String savedSearchName;
    private long savedSearchId;
    private String mobileView;
    private  String wifi;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSavedSearchName() {
        return savedSearchName;
    }

    public void setSavedSearchName(String savedSearchName) {
        this.savedSearchName = savedSearchName;
    }

    public long getSavedSearchId() {
        return savedSearchId;
    }

    public void setSavedSearchId(long savedSearchId) {
        this.savedSearchId = savedSearchId;
    }

    public String getMobileView() {
        return mobileView;
    }

    public void setMobileView(String mobileView) {
        this.mobileView = mobileView;
    }

    public String getWifi() {
        return wifi;
    }

    public void setWifi(String wifi) {
        this.wifi= wifi;
    }
}

package com.jalriza.locator.models;

import java.util.HashSet;

/**
 * The logged-in user's profile as stored in preferences. permissions starts as an empty set so
 * that authorities can be added to a new User directly.
 */
public class User {
    private int id;
    private String username;
    private String firstName;
    private String lastName;
    private String jobTitle;
    private String timeZone;
    private String dateFormat;
    private String temperatureUnit;
    private HashSet<String> permissions = new HashSet<>();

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

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public HashSet<String> getPermissions() {
        return permissions;
    }

    /**
     * Keeps a copy, because the set read from preferences must not be modified.
     */
    public void setPermissions(HashSet<String> permissions) {
        this.permissions = new HashSet<>(permissions);
    }
}

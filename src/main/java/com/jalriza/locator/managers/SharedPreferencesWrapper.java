/*
 * Wraps one Android SharedPreferences file named "global" behind a lazily created single instance.
 * It offers typed get and save calls, plus saving and loading a User as a fixed set of keys.
 * MyApplication.context must be set before the first getInstance call.
 */
package com.jalriza.locator.managers;

import android.content.SharedPreferences;

import com.jalriza.locator.Consts;
import com.jalriza.locator.MyApplication;
import com.jalriza.locator.models.User;

import java.util.HashSet;

public class SharedPreferencesWrapper {
    private static final String PREF_NAMESPACE = "global";
    private static SharedPreferencesWrapper instance;
    private SharedPreferences userSettings;

    public static SharedPreferencesWrapper getInstance() {
        if (instance == null) {
            synchronized (SharedPreferencesWrapper.class) {
                if (instance == null) {
                    instance = new SharedPreferencesWrapper();
                }
            }
        }
        return instance;
    }

    private SharedPreferencesWrapper() {
        // Mode 0 is Context.MODE_PRIVATE.
        userSettings = MyApplication.context.getSharedPreferences(PREF_NAMESPACE, 0);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * following get already sees the new value.
     */
    public void save(String key, String value) {
        SharedPreferences.Editor editor = userSettings.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * All user fields go through one editor and one apply, so they are committed together.
     */
    public void saveUser(User user) {
        SharedPreferences.Editor editor = userSettings.edit();
        editor.putInt(Consts.USER_ID, user.getId());
        editor.putString(Consts.LOGIN_USERNAME, user.getUsername());
        editor.putString("FIRST_NAME", user.getFirstName());
        editor.putString("LAST_NAME", user.getLastName());
        editor.putString("JOB_TITLE", user.getJobTitle());
        editor.putString("TIME_ZONE", user.getTimeZone());
        editor.putString("DATE_FORMAT", user.getDateFormat());
        editor.putString("TEMPERATURE_UNIT", user.getTemperatureUnit());
        editor.putStringSet("PERMISSIONS", user.getPermissions());
        editor.apply();
    }

    /**
     * Keys never saved come back as 0, empty strings and an empty set, so with no saved user the
     * id is 0. The stored set is cast to HashSet.
     */
    public User getUser() {
        User user = new User();
        user.setId(userSettings.getInt(Consts.USER_ID, 0));
        user.setUsername(userSettings.getString(Consts.LOGIN_USERNAME, ""));
        user.setFirstName(userSettings.getString("FIRST_NAME", ""));
        user.setLastName(userSettings.getString("LAST_NAME", ""));
        user.setJobTitle(userSettings.getString("JOB_TITLE", ""));
        user.setTimeZone(userSettings.getString("TIME_ZONE", ""));
        user.setDateFormat(userSettings.getString("DATE_FORMAT", ""));
        user.setTemperatureUnit(userSettings.getString("TEMPERATURE_UNIT", ""));
        user.setPermissions((HashSet<String>) userSettings.getStringSet("PERMISSIONS", new HashSet<String>()));
        return user;
    }

    public String get(String key, String defValue) {
        return userSettings.getString(key, defValue);
    }

    public void saveInt(String key, int value) {
        SharedPreferences.Editor editor = userSettings.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key, int defValue) {
        return userSettings.getInt(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = userSettings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * A missing key always reads as false, since no default can be passed.
     */
    public boolean getBoolean(String key) {
        return userSettings.getBoolean(key, false);
    }
}

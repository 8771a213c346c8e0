/*
 * Caches the app's connection and display settings in memory. They are loaded from
 * SharedPreferencesWrapper when the single instance is created and again on each updateSettings
 * call. Every setter writes the value to storage and to its field, so getters never read storage.
 * Other managers read these values, such as the map cache limit and the cap on asset markers.
 */
package com.jalriza.locator.managers;

import com.jalriza.locator.Consts;

public class SettingsManager {
    /**
     * Created lazily on the first getInstance call, without locking.
     */
    private static SettingsManager instance;
    private String host;
    private String port;
    private String wifiAddress;
    private int mapCacheSize;
    private int resultType;
    private int locationRefresh;
    private int maxAssetsOnMap;
    private int urlTimeout;
    private boolean securedConnection;
    private boolean limitMapResults;
    private boolean autoLogin;
    private boolean instantSearch;

    private SettingsManager() {
        updateSettings();
    }

    public static SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    /**
     * Reloads every field, overwriting in-memory values. Missing keys fall back to empty strings
     * for host, port and wifi address; 0 for result type; 100 for location refresh and for assets
     * on map; 20 for map cache size; and 3 for URL timeout. Every switch defaults to false.
     */
    public void updateSettings(){
        host = SharedPreferencesWrapper.getInstance().get(Consts.HOST, "");
        port = SharedPreferencesWrapper.getInstance().get(Consts.PORT, "");
        wifiAddress = SharedPreferencesWrapper.getInstance().get(Consts.WIFI_ADDRESS, "");
        resultType = SharedPreferencesWrapper.getInstance().getInt(Consts.RESULTS_TYPE,0);
        locationRefresh = SharedPreferencesWrapper.getInstance().getInt(Consts.LOCATION_REFRESH, 100);
        mapCacheSize = SharedPreferencesWrapper.getInstance().getInt(Consts.MAP_CACHE_SIZE, 20);
        maxAssetsOnMap = SharedPreferencesWrapper.getInstance().getInt(Consts.MAX_ASSETS_ON_MAP_RESULTS, 100);
        urlTimeout = SharedPreferencesWrapper.getInstance().getInt(Consts.URL_TIMEOUT, 3);
        securedConnection = SharedPreferencesWrapper.getInstance().getBoolean(Consts.SECURED_CONNECTION_SWITCH);
        limitMapResults = SharedPreferencesWrapper.getInstance().getBoolean(Consts.LIMIT_MAP_RESULTS_SWITCH);
        autoLogin = SharedPreferencesWrapper.getInstance().getBoolean(Consts.AUTO_LOGIN);
        instantSearch = SharedPreferencesWrapper.getInstance().getBoolean(Consts.INSTANT_SEARCH_SWITCH);
    }

    public String getHost() {
        return host;
    }

    /**
     * Sets the field before saving, unlike the other setters; both happen in the same call, so the
     * order has no visible effect.
     */
    public void setHost(String host) {
        this.host = host;
        SharedPreferencesWrapper.getInstance().save(Consts.HOST, host);
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        SharedPreferencesWrapper.getInstance().save(Consts.PORT, port);
        this.port = port;
    }

    public String getWifiAddress() {
        // setWifiAddress can store null, but callers get an empty string instead.
        return wifiAddress==null?"":wifiAddress;
    }

    public void setWifiAddress(String wifiAddress) {
        SharedPreferencesWrapper.getInstance().save(Consts.WIFI_ADDRESS, wifiAddress);
        this.wifiAddress = wifiAddress;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        SharedPreferencesWrapper.getInstance().saveInt(Consts.RESULTS_TYPE, resultType);
        this.resultType = resultType;
    }

    public int getLocationRefresh() {
        return locationRefresh;
    }

    public void setLocationRefresh(int locationRefresh) {
        SharedPreferencesWrapper.getInstance().saveInt(Consts.LOCATION_REFRESH, locationRefresh);
        this.locationRefresh = locationRefresh;
    }

    /**
     * MapsManager uses this as the number of maps it will cache.
     */
    public int getMapCacheSize() {
        return mapCacheSize;
    }

    public void setMapCacheSize(int mapCacheSize) {
        SharedPreferencesWrapper.getInstance().saveInt(Consts.MAP_CACHE_SIZE, mapCacheSize);
        this.mapCacheSize = mapCacheSize;
    }

    /**
     * Caps how many location results MapsManager turns into markers.
     */
    public int getMaxAssetsOnMap() {
        return maxAssetsOnMap;
    }

    public void setMaxAssetsOnMap(int maxAssets) {
        SharedPreferencesWrapper.getInstance().saveInt(Consts.MAX_ASSETS_ON_MAP_RESULTS, maxAssets);
        this.maxAssetsOnMap = maxAssets;
    }

    public int getUrlTimeout() {
        return urlTimeout;
    }

    public void setUrlTimeout(int urlTimeout) {
        SharedPreferencesWrapper.getInstance().saveInt(Consts.URL_TIMEOUT, urlTimeout);
        this.urlTimeout = urlTimeout;
    }

    public boolean isSecuredConnection() {
        return securedConnection;
    }

    public void setSecuredConnection(boolean secured) {
        SharedPreferencesWrapper.getInstance().saveBoolean(Consts.SECURED_CONNECTION_SWITCH, secured);
        this.securedConnection = secured;
    }

    public boolean isLimitMapResults() {
        return limitMapResults;
    }

    public void setLimitMapResults(boolean limitResults) {
        SharedPreferencesWrapper.getInstance().saveBoolean(Consts.LIMIT_MAP_RESULTS_SWITCH, limitResults);
        this.limitMapResults = limitResults;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        SharedPreferencesWrapper.getInstance().saveBoolean(Consts.AUTO_LOGIN, autoLogin);
        this.autoLogin = autoLogin;
    }

    public boolean isInstantSearch() {
        return instantSearch;
    }

    public void setInstantSearch(boolean instantSearch) {
        SharedPreferencesWrapper.getInstance().saveBoolean(Consts.INSTANT_SEARCH_SWITCH, instantSearch);
        this.instantSearch = instantSearch;
    }
}

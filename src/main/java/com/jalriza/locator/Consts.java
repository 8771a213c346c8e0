/*
 * Holds shared constants: seven final strings whose values equal their own names, two int codes,
 * and non-final strings whose values are short numeric text from "1" to "35", plus "38".
 */
package com.jalriza.locator;

public class Consts {
    public static final String DATE_FORMAT = "DATE_FORMAT";
    public static final String FIRST_NAME = "FIRST_NAME";
    public static final String JOB_TITLE = "JOB_TITLE";
    public static final String LAST_NAME = "LAST_NAME";
    public static final String PERMISSIONS = "PERMISSIONS";
    public static final String TEMPERATURE_UNIT = "TEMPERATURE_UNIT";
    public static final String TIME_ZONE = "TIME_ZONE";
    /**
     * These fields are not final, unlike the names above, so an assignment anywhere in the program
     * changes the value every reader sees. The numeric strings below never use 36 or 37, the
     * values of these two ints.
     */
    public static int SORT_BY_REQUEST_CODE = 36;
    public static int SORT_BY_PROXIMITY = 37;
    public static String HOST = "1";
    public static String PORT = "2";
    public static String LOGIN_USERNAME = "3";
    public static String PASSWORD = "4";
    public static String SECURED_CONNECTION_SWITCH = "5";
    public static String LIMIT_MAP_RESULTS_SWITCH = "6";
    public static String INSTANT_SEARCH_SWITCH = "7";
    public static String RESULTS_TYPE = "8";
    public static String ASSET_ID = "9";
    public static String ID = "10";
    public static String TYPE = "11";
    /**
     * NAME takes "13" and WIFI_ADDRESS takes "12", so the values do not follow declaration order.
     * Every numeric string is distinct, which holds only if each new entry picks an unused number.
     */
    public static String NAME = "13";
    public static String WIFI_ADDRESS = "12";
    public static String MOBILE_VIEW = "14";
    public static String USER_DETAILS = "15";
    public static String MAX_ASSETS_ON_MAP_RESULTS = "16";
    public static String READ_HASH_MAP = "17";
    public static String IS_USER_REGISTERED = "18";
    public static String AUTO_LOGIN = "19";
    public static String PINNED_SEARCH = "20";
    public static String SHOW_SPLASH = "21";
    public static String MAX_ASSETS_ON_MAP_RESULTS_INDEX = "22";
    public static String APPLICATION_TYPE = "23";
    public static String APPLICATION_NAME = "24";
    public static String LOCATION_REFRESH = "25";
    public static String LOCATION_REFRESH_INDEX = "26";
    public static String MAP_CACHE_SIZE = "27";
    public static String MAP_CACHE_SIZE_INDEX = "28";
    public static String URL_TIMEOUT = "29";
    public static String USER_ID = "30";
    public static String CATEGORY_ID = "31";
    public static String SEARCH_KEY = "32";
    public static String SAVED_SEARCH_ID = "33";
    public static String WITH_GET_HIGH_LEVEL = "34";
    public static String USER_NAME = "35";
    /**
     * "38" comes after the two int codes, so 39 is the lowest number not yet used by any field.
     */
    public static String FILTER_PROXIMITY = "38";
}

/*
 * Static helpers shared across the app: hiding the soft keyboard, showing a two-button dialog,
 * building a date format for a user, converting between dp and pixels, and copying a UserDTO into
 * a User. The static isTest flag decides where stored user details come from, either shared
 * preferences or a fixed JSON string for instrumented tests. getDateFormatAndOffset reads the time
 * zone and date format that retrieveUser copies from the DTO's preferences, so a user built
 * without preferences gets the default pattern and zone.
 */
package com.jalriza.locator.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.jalriza.locator.Consts;
import com.jalriza.locator.managers.SharedPreferencesWrapper;
import com.jalriza.locator.models.DateFormatAndOffset;
import com.jalriza.locator.models.User;
import com.jalriza.locator.models.soap.PermissionDTO;
import com.jalriza.locator.models.soap.RoleDTO;
import com.jalriza.locator.models.soap.UserDTO;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

public class Util {

  /**
   * Process-wide and false by default; setTest flips it for every later call to getUserDetails.
   */
  private static boolean isTest;

  /**
   * A convenient method for hiding the keyboard
   *
   * @param context
   * @param view
   */
  public static void hideKeyboard(final Context context, final View view) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  /**
   * Shows a non-cancelable dialog with positive and negative options
   *
   * @param context
   * @param message to display
   * @param yesButton text
   * @param yesListener for the button
   * @param noButton text
   * @param noListener for the button
   */
  public static void showDialog(final Context context, final String message, String yesButton, DialogInterface.OnClickListener yesListener,
      String noButton, DialogInterface.OnClickListener noListener) {
    // Because the dialog cannot be cancelled, back and outside taps do nothing; only the two
    // buttons close it.
    new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
        .setPositiveButton(yesButton, yesListener)
        .setNegativeButton(noButton, noListener).show();

  }

  /**
   * Returns a date format for a given user, set to the user's time zone if it's listed in the list of available time zones
   *
   * @param user
   * @return formatAndOffset
   */
  public static DateFormatAndOffset getDateFormatAndOffset(User user) {
    SimpleDateFormat dateFormat;

    Log.d("devtag", "DateFormatAndOffset,user.getDateFormat() : " + user.getDateFormat());
    Log.d("devtag", "DateFormatAndOffset,user.getTimeZone() : " + user.getTimeZone());

    // A null user format falls back to day/month/year with a 24-hour time; Locale.US keeps digits
    // and month names fixed whatever the device locale is.
    if (user.getDateFormat() != null) {
      dateFormat = new SimpleDateFormat(user.getDateFormat(), Locale.US);
    } else {
      dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
    }

    // A zone ID that is not in the JVM's list is ignored rather than passed on, and the format
    // keeps the device's default zone. TimeZone.getTimeZone would otherwise quietly fall back to
    // GMT for an unknown ID. For example, "US/Eastern" is applied, while an ID the JVM does not
    // list leaves the default.
    if (user.getTimeZone() != null && Arrays.asList(TimeZone.getAvailableIDs()).contains(user.getTimeZone())) {
      dateFormat.setTimeZone(TimeZone.getTimeZone(user.getTimeZone()));
    }

    DateFormatAndOffset dateFormatAndOffset = new DateFormatAndOffset();
    dateFormatAndOffset.setSimpleDateFormat(dateFormat);

    return dateFormatAndOffset;
  }

  public static void setTest(final boolean isTest) {
    Util.isTest = isTest;
  }

  /**
   * @return the details of the Locator active user
   * For instrumental tests returns a default value in Json format
   */
  private static String getUserDetails() {
    // Outside tests this returns the stored value, or null when nothing has been saved under the
    // key.
    if (!isTest) {
      return SharedPreferencesWrapper.getInstance().get(Consts.USER_DETAILS, null);
    } else {
      return "{\"id\":1,\"username\":\"system\",\"firstName\":\"MobileView\",\"lastName\":\"Admin\",\"jobTitle\":\"\"," +
          "\"dateFormat\":\"dd/MM/yyyy HH:mm:ss\",\"language\":\"en\",\"timeZone\":\"US/Eastern\"," +
          "\"timeZoneOffsetMillis\":\"-18000000\",\"temperatureUnit\":\"CELSIUS\",\"permissions\":\"" +
          "PERMISSION_EDIT_ALERT_INFO_PRIORITY,PERMISSION_EDIT_ALERT_CRITICAL_PRIORITY,PERMISSION_ADD_REMOVE_USER," +
          "PERMISSION_MAKE_TAG_BLINK,PERMISSION_EDIT_GROUP,PERMISSION_ADD_EDIT_ZONE,PERMISSION_TRANSPORT_HUGS_TAGS," +
          "PERMISSION_HUGS_VIEW,PERMISSION_INF_CREDENTIALS_NOT_REQUIRED,PERMISSION_EXPORT_PAR_LEVELS," +
          "PERMISSION_ADD_REMOVE_ASSET,PERMISSION_IMPORT_TAGS,PERMISSION_EXPORT_IMPORT_ZONE," +
          "PERMISSION_ADD_CORRECTIVE_ACTION,PERMISSION_EDIT_REPORTS,PERMISSION_CLOSE_INF," +
          "PERMISSION_SUSPEND_HUGS_TAGS,PERMISSION_VIEW_TEMPERATURE_DASHBOARD,PERMISSION_ADD_REMOVE_REPORTS," +
          "PERMISSION_EDIT_HUGS_TAGS,UPDATE_CLIENT_SETTINGS_PERMISSION,PERMISSION_USERS_ADMINISTRATOR," +
          "PERMISSION_TO_BYPASS,PERMISSION_EXPORT_ASSETS,PERMISSION_HC_PATIENTS_ADMINISTRATOR," +
          "PERMISSION_EXPORT_SAVED_REPORTS,PERMISSION_IMPORT_PAR_LEVELS,PERMISSION_IMPORT_ASSETS," +
          "PERMISSION_MANUAL_ADMIT_HUGS_TAGS,PERMISSION_DISCHARGE_HUGS_TAG_NON_MATCHED," +
          "PERMISSION_ADD_REMOVE_DEPARTMENT,PERMISSION_TAG_ADMINISTRATOR,PERMISSION_EDIT_DEPARTMENT," +
          "PERMISSION_HC_EDIT_PATIENT,PERMISSION_ADMIT_MOTHER,PERMISSION_EDIT_HUGS_TAG_MEMO," +
          "PERMISSION_DEPARTMENT_ADMINISTRATOR,PERMISSION_EVENTS_ADMINISTRATOR,PERMISSION_EDIT_TAG," +
          "PERMISSION_MAPS_ADMINISTRATOR,PERMISSION_BATTERY_REPLACE_ADMIN,PERMISSION_IMPORT_SAVED_REPORTS," +
          "PERMISSION_ASSETS_ADMINISTRATOR,PERMISSION_DISABLE_BABY_SENSE,PERMISSION_EDIT_ASSET," +
          "PERMISSION_ADD_REMOVE_PAR_LEVEL,PERMISSION_EDIT_PAR_LEVEL," +
          "PERMISSION_ENVIRONMENTAL_MONITORING_APPLICATION,PERMISSION_IMPORT_EVENT," +
          "PERMISSION_DISCHARGE_HUGS_TAGS,PERMISSION_ADD_EDIT_REMOVE_SHARED_SEARCH," +
          "PERMISSION_VIEW_INSTANT_REPORTS,PERMISSION_CHECK_IN_APPLICATION,PERMISSION_EDIT_EVENT," +
          "PERMISSION_EDIT_ALERT_LOW_PRIORITY,PERMISSION_INF_MUTE_ALERT,PERMISSION_REMOVE_ALERT," +
          "PERMISSION_TO_RESET_EXCITER,PERMISSION_EDIT_USER,PERMISSION_HC_ADD_REMOVE_STAFF," +
          "PERMISSION_ADD_EDIT_ROLE,PERMISSION_VIEW_REPORTS,PERMISSION_DISCHARGE_KISSES_TAG," +
          "PERMISSION_VIEW_EVENT_MONITOR,PERMISSION_ADD_EDIT_MAP,PERMISSION_ASSET_MNG_APPLICATION," +
          "PERMISSION_SELECT_EVENT,PERMISSION_VIEW_ALERTS,PERMISSION_ADD_REMOVE_TAG," +
          "PERMISSION_VIEW_HUMIDITY_DASHBOARD,PERMISSION_HC_EXPORT_IMPORT_PATIENT," +
          "PERMISSION_HC_EDIT_STAFF,PERMISSION_UI_TOOLS,PERMISSION_BIDIRECTIONAL_ADMIN," +
          "PERMISSION_VIEW_SAVED_REPORTS,PERMISSION_ADMINISTRATOR,PERMISSION_EXPORT_EVENT," +
          "PERMISSION_HC_ADD_REMOVE_PATIENT,PERMISSION_EDIT_ALERT_MEDIUM_PRIORITY,PERMISSION_EDIT_MOTHER," +
          "PERMISSION_VIEW_LOCATOR,PERMISSION_ADD_REMOVE_EVENT,PERMISSION_EDIT_ALERT_HIGH_PRIORITY," +
          "PERMISSION_PAR_LEVEL_ADMINISTRATOR,PERMISSION_ADD_REMOVE_CATEGORY,PERMISSION_HC_EXPORT_IMPORT_STAFF," +
          "PERMISSION_CHANGE_MY_PASSWORD,PERMISSION_ADD_REMOVE_GROUP,PERMISSION_EXPORT_TAGS," +
          "PERMISSION_SYSTEM_ADMINISTRATOR,PERMISSION_EDIT_CATEGORY" +
          "\"}";
    }
  }

  /**
   * 160 dpi is the baseline density, so the factor is densityDpi/160. At 480 dpi, 10 dp gives 10 ×
   * 3 = 30 px. The cast truncates, so 1.5 dp at 240 dpi gives 2.25, which becomes 2.
   */
  public static int convertDpToPixel(float dp, Context context) {
    Resources resources = context.getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    float px = dp * (metrics.densityDpi / 160f);
    return (int) px;
  }

  public static float convertPixelsToDp(float px, Context context) {
    Resources resources = context.getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    // This is the inverse of convertDpToPixel but keeps the fraction: 30 px at 480 dpi gives 10
    // dp, and 3 px at 480 dpi gives 1.0 dp.
    float dp = px / (metrics.densityDpi / 160f);
    return dp;
  }


  public static User retrieveUser(UserDTO userDTO) {
    User user = new User();

    // The id must be non-null, because it is unboxed here.
    user.setId(userDTO.id.intValue());
    user.setUsername(userDTO.username);
    user.setFirstName(userDTO.firstName);
    user.setLastName(userDTO.lastName);
    user.setJobTitle(userDTO.jobTitle);
    // Without preferences the time zone and date format stay unset, so getDateFormatAndOffset
    // later uses its default pattern and zone.
    if(userDTO.preferences != null) {
      user.setTimeZone(userDTO.preferences.timeZone);
      user.setDateFormat(userDTO.preferences.dateFormat);
    }

    if(userDTO.preferences != null && userDTO.preferences.temperatureUnit != null) {
      user.setTemperatureUnit(userDTO.preferences.temperatureUnit.name());
    }

    // Roles must be non-null. The permissions of all roles are flattened into one collection in
    // role order, so an authority granted by two roles is added twice. Whether both copies are
    // kept depends on the collection returned by getPermissions.
    for(int i = 0; i < userDTO.roles.size(); i++) {
      for(int j = 0; j < ((RoleDTO) userDTO.roles.get(i)).permissions.size(); j++) {
        user.getPermissions().add(((PermissionDTO) ((RoleDTO) userDTO.roles.get(i)).permissions.get(j)).authority);
      }
    }

    return user;
  }
}

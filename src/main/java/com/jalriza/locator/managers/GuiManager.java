/*
 * Static helpers that open each screen with an explicit Intent from the given activity, passing
 * arguments as extras under Consts keys. The receiving activities must read the same keys with the
 * same types, for example a long for ASSET_ID and an int for TYPE. Only showSortByActivity starts
 * its screen for a result; the others start and forget.
 */
package com.jalriza.locator.managers;

import android.app.Activity;
import android.content.Intent;

import com.jalriza.locator.Consts;
import com.jalriza.locator.activities.AdvancedSearchActivity;
import com.jalriza.locator.activities.ChangeStatusActivity;
import com.jalriza.locator.activities.FavoriteSearchActivity;
import com.jalriza.locator.activities.FindSpecificAssetActivity;
import com.jalriza.locator.activities.LoginActivity;
import com.jalriza.locator.activities.MainActivity;
import com.jalriza.locator.activities.MapActivity;
import com.jalriza.locator.activities.MoreDetailsActivity;
import com.jalriza.locator.activities.SearchResultsActivity;
import com.jalriza.locator.activities.SelectItemActivity;
import com.jalriza.locator.activities.SettingsActivity;
import com.jalriza.locator.activities.SortByActivity;

public class GuiManager {
    public static void showMainActivity(Activity activity, boolean showSplash) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(Consts.SHOW_SPLASH, showSplash);
        activity.startActivity(intent);
    }

    /**
     * Screens that take no arguments are started with a bare Intent and no extras.
     */
    public static void showLoginActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void showSettingsActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    public static void showFindSpecificAssetActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FindSpecificAssetActivity.class));
    }

    public static void showFavoriteSearchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FavoriteSearchActivity.class));
    }

    /**
     * Started under SORT_BY_REQUEST_CODE, so the reply arrives in the calling activity's
     * onActivityResult with that request code.
     */
    public static void showSortByActivity(Activity activity, int type, boolean filterProximity) {
        Intent intent = new Intent(activity, SortByActivity.class);
        intent.putExtra(Consts.TYPE, type);
        intent.putExtra(Consts.FILTER_PROXIMITY, filterProximity);
        activity.startActivityForResult(intent, Consts.SORT_BY_REQUEST_CODE);
    }

    public static void showAdvancedSearchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AdvancedSearchActivity.class));
    }

    /**
     * Sends a long id, an int type and a String name; a null name is stored as a null extra.
     */
    public static void showSelectItemActivity(Activity activity, long id, int type, String name) {
        Intent intent = new Intent(activity, SelectItemActivity.class);
        intent.putExtra(Consts.ID, id);
        intent.putExtra(Consts.TYPE, type);
        intent.putExtra(Consts.NAME, name);
        activity.startActivity(intent);
    }

    /**
     * Both ids travel as long extras with the int type, and since the parameters are primitives
     * callers must always supply a value for each.
     */
    public static void showMoreDetailsActivity(Activity activity, long assetId, long savedSearchId, int type) {
        Intent intent = new Intent(activity, MoreDetailsActivity.class);
        intent.putExtra(Consts.SAVED_SEARCH_ID, savedSearchId);
        intent.putExtra(Consts.ASSET_ID, assetId);
        intent.putExtra(Consts.TYPE, type);
        activity.startActivity(intent);
    }

    /**
     * Parameters arrive as category then asset but are written under ASSET_ID and CATEGORY_ID by
     * their own names, so callers must keep that argument order.
     */
    public static void showChangStatusActivity(Activity activity, long categoryId, long assetID) {
        Intent intent = new Intent(activity, ChangeStatusActivity.class);
        intent.putExtra(Consts.ASSET_ID, assetID);
        intent.putExtra(Consts.CATEGORY_ID, categoryId);
        activity.startActivity(intent);
    }

    /**
     * Same extras as showMoreDetailsActivity plus the search key string.
     */
    public static void showSearchResultsActivity(Activity activity, long assetId, long savedSearchId, int type, String searchKey) {
        Intent intent = new Intent(activity, SearchResultsActivity.class);
        intent.putExtra(Consts.SAVED_SEARCH_ID, savedSearchId);
        intent.putExtra(Consts.ASSET_ID, assetId);
        intent.putExtra(Consts.TYPE, type);
        intent.putExtra(Consts.SEARCH_KEY, searchKey);
        activity.startActivity(intent);
    }

    /**
     * Same extras as showSearchResultsActivity plus the WITH_GET_HIGH_LEVEL boolean.
     */
    public static void showMapActivity(Activity activity, long assetId, long savedSearchId, int type, String searchKey, boolean withGetHighLevel) {
        Intent intent = new Intent(activity, MapActivity.class);
        intent.putExtra(Consts.SAVED_SEARCH_ID, savedSearchId);
        intent.putExtra(Consts.ASSET_ID, assetId);
        intent.putExtra(Consts.TYPE, type);
        intent.putExtra(Consts.SEARCH_KEY, searchKey);
        intent.putExtra(Consts.WITH_GET_HIGH_LEVEL, withGetHighLevel);
        activity.startActivity(intent);
    }
}

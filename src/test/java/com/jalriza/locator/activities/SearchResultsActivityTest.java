/*
 * Exercises the search results list end to end. open builds the extras the app's launcher puts,
 * starts SearchResultsActivity under Robolectric and waits until the loader hides. rows and names
 * lay the RecyclerView out very tall so every adapter position has a bound view holder, while
 * scrollToEnd uses the real screen height so paging is triggered. The sort screen is driven by
 * hand: openSort captures the intent asked for with a result, stops the list and starts
 * SortByActivity, and backFrom hands the result back, restarts the list and waits for the reload.
 * setUp signs in, saves a row for saved search 1 with the WIFI address, sets the same address in
 * settings and sets the page size on the static BaseActivity.queryDTO to 2. That page size then
 * holds for every screen a test opens until the test changes it.
 */
package com.jalriza.locator.activities;

import static com.jalriza.locator.AppTestSupport.advance;
import static com.jalriza.locator.AppTestSupport.prefs;
import static com.jalriza.locator.AppTestSupport.pullDown;
import static com.jalriza.locator.AppTestSupport.saveRow;
import static com.jalriza.locator.AppTestSupport.server;
import static com.jalriza.locator.AppTestSupport.signInAnn;
import static com.jalriza.locator.AppTestSupport.start;
import static com.jalriza.locator.AppTestSupport.texts;
import static com.jalriza.locator.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalriza.locator.AppTestSupport;
import com.jalriza.locator.Consts;
import com.jalriza.locator.R;
import com.jalriza.locator.databinding.ActivitySortByBinding;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.models.User;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The search results list (SearchResultsActivity with SortByActivity), behind the licence check as a
 * log-in leaves it: ann with her Room row and the Wi-Fi address of the stand-in's ward tablet (asset 501
 * on the East Wing map). The screen is phone-sized, so near me is chosen on the sort screen. Pages
 * hold 2 rows.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsActivityTest {

    /**
     * Used both in the saved row and as the device's address in settings, so the two agree when
     * near me is asked for.
     */
    private static final String WIFI = "a4:5e:60:c1:22:9f";
    /** The list's height on the default phone screen (px): less than two rows. */
    private static final int SCREEN_LIST_HEIGHT = 277;

    @Rule
    public final ExternalResource standIn = AppTestSupport.standIn();

    @Before
    public void setUp() throws Exception {
        signInAnn();
        saveRow(1, "My Infusion Pumps", WIFI);
        SettingsManager.getInstance().setWifiAddress(WIFI);
        // queryDTO is static, so this page size applies to every list the test opens until a test
        // raises it (two tests set it to 20).
        BaseActivity.queryDTO.pageSize = 2;
    }

    @Test
    public void loadsPageByPageReloadsAndShowsEachSearchType() throws Exception {
        // The 30-second refresh matches advance(30_000) below, so the advance reaches the first
        // timed reload.
        SettingsManager.getInstance().setLocationRefresh(30);
        ActivityController<SearchResultsActivity> pumps = open(0, 1, SearchResultsActivity.SAVED_SEARCH_TYPE, null);
        SearchResultsActivity screen = pumps.get();
        // The title counts all 4 matches even though only the first page of 2 rows is loaded.
        assertEquals("Search Results (4)", title(screen));
        List<View> rows = rows(screen);
        // The two N/A values sit where the fridge row below shows its temperature and humidity.
        assertEquals(Arrays.asList("Infusion Pump 101", "Infusion Pumps", "East Wing / Ward A", "N/A", "N/A"),
                withoutDate(texts(rows.get(0))));
        // About 4 minutes before now, within the two-minute tolerance of assertUpdatedAbout.
        assertUpdatedAbout(4, rows.get(0));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.ivStatus).getVisibility());
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.ivClock).getVisibility());

        scrollToEnd(screen);
        assertEquals(Arrays.asList("Infusion Pump 101", "Infusion Pump 102", "Infusion Pump 103", "Syringe Pump 104"), names(screen));
        View faded = rows(screen).get(2);
        assertEquals("West Wing / Nurse Station", text(faded, R.id.tvLocationOrTemperature));
        assertEquals(View.VISIBLE, faded.findViewById(R.id.ivClock).getVisibility());
        // 4320 minutes is three days (3 × 24 × 60); this row shows the clock icon, while the
        // 4-minute row above hides it.
        assertUpdatedAbout(4320, faded);

        // The refresh timer reloads every row loaded so far, with what the server has now.
        renameOnServer(103, "Infusion Pump 103 (spare)");
        advance(30_000);
        // The timer runs on the main looper, but the reply arrives later, so the check waits for
        // the new name rather than asserting right away.
        waitFor(() -> names(screen).contains("Infusion Pump 103 (spare)"));
        assertEquals(Arrays.asList("Infusion Pump 101", "Infusion Pump 102", "Infusion Pump 103 (spare)", "Syringe Pump 104"), names(screen));
        // The reload keeps the total at 4.
        assertEquals("Search Results (4)", title(screen));

        pullDown(screen.findViewById(R.id.swiperefresh));
        // Pull to refresh reloads from the first page only, so the list drops from 4 rows back to
        // 2.
        waitFor(() -> names(screen).size() == 2);
        assertEquals(Arrays.asList("Infusion Pump 101", "Infusion Pump 102"), names(screen));

        // Left on its second page, then another list opens: that one starts on its first page.
        scrollToEnd(screen);
        // Only paused and stopped, not destroyed, so the controller's intent is still there for
        // the rotation case at the end.
        leave(pumps);
        SearchResultsActivity advanced = open(0, 0, SearchResultsActivity.ADVANCED_SEARCH_TYPE, "pump").get();
        assertEquals("Search Results (4)", title(advanced));
        // Two rows: the new list starts from page one, not where the last list left off.
        assertEquals(Arrays.asList("Infusion Pump 101", "Infusion Pump 102"), names(advanced));

        SearchResultsActivity one = open(402, 0, SearchResultsActivity.ASSET_SEARCH_TYPE, null).get();
        assertEquals("Search Results (1)", title(one));
        // The list shows humidity with two decimals (75.00%), the details screen with one (75.0%).
        assertEquals(Arrays.asList("Blood Fridge 402", "Fridge Sensors", "West Wing / Cold Room", "7.0\u2103", "75.00%"),
                withoutDate(texts(rows(one).get(0))));

        SearchResultsActivity none = open(0, 0, SearchResultsActivity.ADVANCED_SEARCH_TYPE, "no such asset").get();
        assertEquals("Search Results (0)", title(none));
        assertEquals(View.VISIBLE, none.findViewById(R.id.tvNoResults).getVisibility());
        assertTrue(names(none).isEmpty());

        // Turned while its reply is on the way: the screen left behind takes the reply without failing.
        PausedExecutorService requests = new PausedExecutorService();
        // Tasks queued from here on wait in the paused executor until runAll, so the next activity
        // is created, paused, stopped and destroyed before its first reply is handled.
        ShadowPausedAsyncTask.overrideExecutor(requests);
        SearchResultsActivity turned = Robolectric.buildActivity(SearchResultsActivity.class, pumps.getIntent()).setup().pause().stop().destroy().get();
        // Runs the held requests only after destroy, and the wait below then passes only if the
        // destroyed screen still takes the reply and sets its title.
        requests.runAll();
        waitFor(() -> title(turned).equals("Search Results (4)"));
    }

    @Test
    public void sortScreenSortsTheListAndCancelLeavesIt() {
        ActivityController<SearchResultsActivity> pumps = open(0, 1, SearchResultsActivity.SAVED_SEARCH_TYPE, null);
        SearchResultsActivity screen = pumps.get();
        scrollToEnd(screen);

        SortByActivity sort = openSort(pumps);
        ActivitySortByBinding choices = ActivitySortByBinding.bind(sort.findViewById(R.id.relativeLayoutBaseActivity));
        assertEquals(View.VISIBLE, choices.ivNameArrow.getVisibility());
        // 180 is the opposite of the 0 read later for status descending, so the name arrow shows
        // the other direction as the starting order.
        assertEquals(180f, choices.ivNameArrow.getRotation(), 0f);
        assertEquals(View.VISIBLE, choices.proximityContainer.getVisibility());
        choices.tvStatus.performClick();
        // The X button cancels the choice of status just made.
        choices.ivXbutton.performClick();
        backFrom(sort, pumps);
        // Cancelled: the same order, from the first page.
        assertEquals("Search Results (4)", title(screen));
        assertEquals(Arrays.asList("Infusion Pump 101", "Infusion Pump 102"), names(screen));

        sort = openSort(pumps);
        choices = ActivitySortByBinding.bind(sort.findViewById(R.id.relativeLayoutBaseActivity));
        choices.tvStatus.performClick();
        // Tapping the arrow container flips the status direction, and the later check reads that
        // as descending.
        choices.ivStatusArrowContainer.performClick();
        // The V button confirms the status order.
        choices.ivVbutton.performClick();
        backFrom(sort, pumps);
        // Out of Service, Needs Cleaning, then the two In Service pumps.
        assertEquals(Arrays.asList("Infusion Pump 103", "Infusion Pump 102"), names(screen));
        scrollToEnd(screen);
        assertEquals(Arrays.asList("Infusion Pump 103", "Infusion Pump 102", "Infusion Pump 101", "Syringe Pump 104"), names(screen));

        // The sort screen shows the order in force: status, descending.
        sort = openSort(pumps);
        choices = ActivitySortByBinding.bind(sort.findViewById(R.id.relativeLayoutBaseActivity));
        assertEquals(View.VISIBLE, choices.ivStatusArrow.getVisibility());
        assertEquals(0f, choices.ivStatusArrow.getRotation(), 0f);
        assertEquals(View.GONE, choices.ivNameArrow.getVisibility());

        // Every asset by name, in the direction in force (descending). Expanded, the untagged syringe
        // pump shows no battery in a row that showed a tagged asset; the tablet above shows its own.
        BaseActivity.queryDTO.pageSize = 20;
        ActivityController<SearchResultsActivity> all = open(0, 0, SearchResultsActivity.ADVANCED_SEARCH_TYPE, null);
        sort = openSort(all);
        // Choosing Name keeps the direction in force, which is still descending from the status
        // sort.
        ActivitySortByBinding.bind(sort.findViewById(R.id.relativeLayoutBaseActivity)).tvName.performClick();
        sort.findViewById(R.id.ivVbutton).performClick();
        backFrom(sort, all);
        // Expands the row at index 2, which after the name sort is the syringe pump.
        rows(all.get()).get(2).findViewById(R.id.rightSideContainer).performClick();
        waitForList(all.get());
        List<View> rows = rows(all.get());
        assertEquals("Syringe Pump 104", text(rows.get(2), R.id.tvAssetName));
        assertEquals(View.VISIBLE, rows.get(2).findViewById(R.id.extraDetailsContainer).getVisibility());
        assertEquals("", text(rows.get(2), R.id.tvBattery));
        assertNull(((ImageView) rows.get(2).findViewById(R.id.ivBattery)).getDrawable());
        // Index 0 is the tablet, which has its own battery level.
        assertEquals("HIGH", text(rows.get(0), R.id.tvBattery));
    }

    @Test
    public void nearMeListsOnlyTheAssetsNearTheUsersTag() {
        // 20 rows per page, so all 4 pumps are loaded before near me is chosen and the count below
        // is the full list.
        BaseActivity.queryDTO.pageSize = 20;
        ActivityController<SearchResultsActivity> pumps = open(0, 1, SearchResultsActivity.SAVED_SEARCH_TYPE, null);
        SearchResultsActivity screen = pumps.get();
        assertEquals(4, names(screen).size());

        nearMe(pumps);
        // Only the pumps on the tablet's East Wing map, nearest first.
        assertEquals("Search Results Near Me (2)", title(screen));
        assertEquals(Arrays.asList("Infusion Pump 101", "Infusion Pump 102"), names(screen));

        SortByActivity sort = openSort(pumps);
        ActivitySortByBinding choices = ActivitySortByBinding.bind(sort.findViewById(R.id.relativeLayoutBaseActivity));
        // Turquoise text marks proximity as the order in force; the name arrow is hidden because
        // no field is chosen.
        assertEquals(colour(sort, R.color.turquoise), choices.tvProximity.getCurrentTextColor());
        assertEquals(View.GONE, choices.ivNameArrow.getVisibility());
        choices.ivXbutton.performClick();
        backFrom(sort, pumps);
        // Cancelled: still near me.
        assertEquals("Search Results Near Me (2)", title(screen));
        assertEquals(Arrays.asList("Infusion Pump 101", "Infusion Pump 102"), names(screen));

        // A field chosen instead turns near me off.
        sort = openSort(pumps);
        choices = ActivitySortByBinding.bind(sort.findViewById(R.id.relativeLayoutBaseActivity));
        choices.tvName.performClick();
        choices.ivVbutton.performClick();
        backFrom(sort, pumps);
        // The title loses Near Me and the count goes back to all 4 pumps.
        assertEquals("Search Results (4)", title(screen));
        assertEquals(4, names(screen).size());
        leave(pumps);

        ActivityController<SearchResultsActivity> advanced = open(0, 0, SearchResultsActivity.ADVANCED_SEARCH_TYPE, "pump");
        nearMe(advanced);
        assertEquals("Search Results Near Me (2)", title(advanced.get()));
        assertEquals(Arrays.asList("Infusion Pump 101", "Infusion Pump 102"), names(advanced.get()));
        leave(advanced);

        // A Wi-Fi address whose tag the server does not know: nothing is near.
        SettingsManager.getInstance().setWifiAddress("00:11:22:33:44:55");
        ActivityController<SearchResultsActivity> unknown = open(0, 1, SearchResultsActivity.SAVED_SEARCH_TYPE, null);
        nearMe(unknown);
        assertEquals("Search Results Near Me (0)", title(unknown.get()));
        assertEquals(View.VISIBLE, unknown.get().findViewById(R.id.tvNoResults).getVisibility());
        leave(unknown);

        // One asset: no near-me choice.
        ActivityController<SearchResultsActivity> one = open(101, 0, SearchResultsActivity.ASSET_SEARCH_TYPE, null);
        sort = openSort(one);
        // A single-asset search hides the proximity choice on the sort screen.
        assertEquals(View.GONE, sort.findViewById(R.id.proximityContainer).getVisibility());
    }

    @Test
    public void tappingARowExpandsItWithImageAndMeasuredColours() {
        SearchResultsActivity screen = open(0, 3, SearchResultsActivity.SAVED_SEARCH_TYPE, null).get();
        // Saved search 3 returns the two fridges, 402 before 401.
        assertEquals(Arrays.asList("Blood Fridge 402", "Vaccine Fridge 401"), names(screen));

        // Tapping the right side expands the row; the image appears only after it loads, hence the
        // wait.
        rows(screen).get(0).findViewById(R.id.rightSideContainer).performClick();
        waitFor(() -> rows(screen).get(0).findViewById(R.id.ivAssetImage).getVisibility() == View.VISIBLE);
        View blood = rows(screen).get(0);
        View vaccine = rows(screen).get(1);
        assertEquals(View.VISIBLE, blood.findViewById(R.id.extraDetailsContainer).getVisibility());
        assertEquals(View.GONE, vaccine.findViewById(R.id.extraDetailsContainer).getVisibility());
        List<String> shown = texts(blood.findViewById(R.id.extraDetailsContainer));
        // The texts of the expanded area in layout order; More details is the link that opens the
        // details screen.
        assertEquals(Arrays.asList("ENVIRONMENTAL_MONITORING", "Blood bank fridge", "BF-0402",
                "Main Building > Floor 1 > West Wing > Cold Room", "Low Battery", "LOW", "More details"), shown);
        // 7 degrees is just above its limit (warning), 75 % far above (critical).
        assertEquals(colour(screen, R.color.medium_color), ((TextView) blood.findViewById(R.id.tvTemp)).getCurrentTextColor());
        assertEquals(colour(screen, R.color.critical_color), ((TextView) blood.findViewById(R.id.tvDrop)).getCurrentTextColor());
        assertEquals(colour(screen, R.color.black), ((TextView) vaccine.findViewById(R.id.tvTemp)).getCurrentTextColor());
        assertEquals(colour(screen, R.color.black), ((TextView) vaccine.findViewById(R.id.tvDrop)).getCurrentTextColor());

        vaccine.findViewById(R.id.rightSideContainer).performClick();
        waitFor(() -> rows(screen).get(1).findViewById(R.id.ivAssetImage).getVisibility() == View.VISIBLE);
        // Expanding the second row collapses the first, so only one row is open at a time.
        assertEquals(View.GONE, rows(screen).get(0).findViewById(R.id.extraDetailsContainer).getVisibility());
        assertEquals(colour(screen, R.color.ok_color), ((TextView) rows(screen).get(1).findViewById(R.id.tvTemp)).getCurrentTextColor());
        assertEquals(colour(screen, R.color.ok_color), ((TextView) rows(screen).get(1).findViewById(R.id.tvDrop)).getCurrentTextColor());

        // Tapping the open row again collapses it.
        rows(screen).get(1).findViewById(R.id.rightSideContainer).performClick();
        waitFor(() -> rows(screen).get(1).findViewById(R.id.extraDetailsContainer).getVisibility() == View.GONE);
        assertEquals(View.GONE, rows(screen).get(0).findViewById(R.id.extraDetailsContainer).getVisibility());
        // Collapsed: no row keeps a measured colour.
        for (View row : rows(screen)) {
            assertEquals(colour(screen, R.color.black), ((TextView) row.findViewById(R.id.tvTemp)).getCurrentTextColor());
            assertEquals(colour(screen, R.color.black), ((TextView) row.findViewById(R.id.tvDrop)).getCurrentTextColor());
        }
    }

    @Test
    public void aRowOpensTheMapDetailsAndStatusScreens() {
        SearchResultsActivity screen = open(0, 3, SearchResultsActivity.SAVED_SEARCH_TYPE, null).get();
        View vaccine = rows(screen).get(1);
        vaccine.findViewById(R.id.rightSideContainer).performClick();
        waitFor(() -> rows(screen).get(1).findViewById(R.id.ivAssetImage).getVisibility() == View.VISIBLE);
        // Looked up again after expanding, because the layout may now bind position 1 to a
        // different view.
        vaccine = rows(screen).get(1);

        vaccine.findViewById(R.id.tvLocationOrTemperature).performClick();
        // Both location texts open the map for asset 401 with the row's saved search and the
        // high-level flag false.
        assertOpened(screen, MapActivity.class, 401, 3, false);
        vaccine.findViewById(R.id.tvLocation2).performClick();
        assertOpened(screen, MapActivity.class, 401, 3, false);
        vaccine.findViewById(R.id.tvMoreDetails).performClick();
        assertOpened(screen, MoreDetailsActivity.class, 401, 3, null);
        vaccine.findViewById(R.id.statusContainer).performClick();
        Intent status = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChangeStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(401, status.getLongExtra(Consts.ASSET_ID, 0));
        assertEquals(6, status.getLongExtra(Consts.CATEGORY_ID, 0));
        screen.findViewById(R.id.ivMap).performClick();
        // The map icon in the header opens the map for the whole search (asset 0) with the
        // high-level flag true.
        assertOpened(screen, MapActivity.class, 0, 3, true);

        // Without the edit permission the status opens nothing.
        User user = prefs().getUser();
        user.getPermissions().remove("PERMISSION_EDIT_ASSET");
        prefs().saveUser(user);
        SearchResultsActivity viewer = open(401, 0, SearchResultsActivity.ASSET_SEARCH_TYPE, null).get();
        rows(viewer).get(0).findViewById(R.id.rightSideContainer).performClick();
        waitFor(() -> rows(viewer).get(0).findViewById(R.id.ivAssetImage).getVisibility() == View.VISIBLE);
        rows(viewer).get(0).findViewById(R.id.statusContainer).performClick();
        // Null means the tap started nothing.
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }

    // ---------------------------------------------------------------------------------------------

    /** Opens the results screen with the extras GuiManager.showSearchResultsActivity puts, and waits for the first reply. */
    private static ActivityController<SearchResultsActivity> open(long assetId, long savedSearchId, int type, String searchKey) {
        Intent intent = new Intent();
        // The component is set by package and class name, as an explicit intent.
        intent.setClassName("com.jalriza.locator", SearchResultsActivity.class.getName());
        intent.putExtra(Consts.SAVED_SEARCH_ID, savedSearchId);
        intent.putExtra(Consts.ASSET_ID, assetId);
        intent.putExtra(Consts.TYPE, type);
        // searchKey may be null; the saved and single-asset searches pass none.
        intent.putExtra(Consts.SEARCH_KEY, searchKey);
        // setup runs create, start, post-create, resume and visible, so the screen asks for its
        // first page here.
        ActivityController<SearchResultsActivity> controller = Robolectric.buildActivity(SearchResultsActivity.class, intent).setup();
        waitForList(controller.get());
        return controller;
    }

    /** The loader covers the list until a reply has been shown. */
    private static void waitForList(Activity screen) {
        waitFor(() -> screen.findViewById(R.id.progressBarContainer).getVisibility() == View.GONE);
    }

    /** Another screen comes on top. */
    private static void leave(ActivityController<SearchResultsActivity> controller) {
        // Stopped but not destroyed, so backFrom can restart and resume it.
        controller.pause().stop();
    }

    /** Taps the sort icon and starts the sort screen it asks for; the list goes to the background. */
    private static SortByActivity openSort(ActivityController<SearchResultsActivity> results) {
        results.get().findViewById(R.id.ivSort).performClick();
        // Takes the intent that the sort icon started for a result, and fails unless it targets
        // SortByActivity.
        ShadowActivity.IntentForResult asked = shadowOf(results.get()).getNextStartedActivityForResult();
        assertEquals(SortByActivity.class.getName(), asked.intent.getComponent().getClassName());
        leave(results);
        return start(SortByActivity.class, asked.intent);
    }

    /**
     * Back from the sort screen as Android brings back a stopped activity of this app's target SDK (29):
     * the result first, then restart, start and resume.
     */
    private static void backFrom(SortByActivity sort, ActivityController<SearchResultsActivity> results) {
        // The sort screen must have finished itself after V or X before its result is read.
        assertTrue(sort.isFinishing());
        ShadowActivity shadow = shadowOf(sort);
        // Robolectric finds the request code by matching this intent against the one started for a
        // result, so its component must be SortByActivity.
        shadowOf(results.get()).receiveResult(new Intent(results.get(), SortByActivity.class), shadow.getResultCode(), shadow.getResultIntent());
        // The result is delivered while stopped, then the list is restarted and resumed, and the
        // wait covers the reload the result may trigger.
        results.restart().resume();
        waitForList(results.get());
    }

    /** Near me, chosen on the sort screen. */
    private static void nearMe(ActivityController<SearchResultsActivity> results) {
        SortByActivity sort = openSort(results);
        ActivitySortByBinding choices = ActivitySortByBinding.bind(sort.findViewById(R.id.relativeLayoutBaseActivity));
        choices.tvProximity.performClick();
        choices.ivVbutton.performClick();
        backFrom(sort, results);
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** Every row of the list, laid out as if the screen were tall enough to show them all. */
    private static List<View> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // 320 × 10 000 px gives room for every row, so each adapter position gets a view holder;
        // findViewHolderForAdapterPosition returns null for an unbound position, and the add would
        // then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 10_000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    private static List<String> names(Activity screen) {
        List<String> names = new ArrayList<>();
        for (View row : rows(screen)) {
            names.add(text(row, R.id.tvAssetName));
        }
        return names;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> withoutDate(List<String> texts) {
        List<String> out = new ArrayList<>(texts);
        // The Updated text depends on the current time, so it is dropped and checked by
        // assertUpdatedAbout instead.
        out.removeIf(t -> t.startsWith("Updated: "));
        return out;
    }

    /** "Updated: " and the time of the last report, in ann's format and zone (UTC). */
    private static void assertUpdatedAbout(int minutesAgo, View row) throws Exception {
        String shown = text(row, R.id.tvUpdated);
        assertTrue(shown, shown.matches("Updated: \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        // Locale.US keeps the digits ASCII; the zone must match the format the screen prints, or
        // the parsed time shifts by the offset.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long at = format.parse(shown.substring("Updated: ".length())).getTime();
        // 60_000L keeps the product long; for 4320 minutes the expected time is 259 200 000 ms
        // before now.
        long expected = System.currentTimeMillis() - minutesAgo * 60_000L;
        // 120 000 ms allows two minutes either way between when the data was made and when the
        // check runs.
        assertTrue(shown, Math.abs(at - expected) < 120_000);
    }

    /** Scrolls the list, at the screen's size, to its end, and waits for the next page if it asked for one. */
    private static void scrollToEnd(SearchResultsActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(SCREEN_LIST_HEIGHT, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, SCREEN_LIST_HEIGHT);
        // Scrolling 10 000 px is more than any list holds; RecyclerView stops at the last row,
        // which is what asks for the next page.
        list.scrollBy(0, 10_000);
        waitForList(screen);
    }

    private static int colour(Activity screen, int id) {
        return screen.getResources().getColor(id);
    }

    private static void assertOpened(Activity from, Class<?> screen, long assetId, long savedSearchId, Boolean highLevel) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing extra fail, since 0 is an expected asset id for the
        // map icon.
        assertEquals(assetId, intent.getLongExtra(Consts.ASSET_ID, -1));
        assertEquals(savedSearchId, intent.getLongExtra(Consts.SAVED_SEARCH_ID, -1));
        assertEquals(SearchResultsActivity.SAVED_SEARCH_TYPE, intent.getIntExtra(Consts.TYPE, 0));
        if (highLevel != null) {
            // The default is the opposite of the expected value, so a missing extra fails the
            // check.
            assertEquals(highLevel, intent.getBooleanExtra(Consts.WITH_GET_HIGH_LEVEL, !highLevel));
        }
        // The results screen must stay open under the screen it started.
        assertFalse(from.isFinishing());
    }

    /** Someone renames an asset on the server. */
    private static void renameOnServer(long assetId, String name) throws Exception {
        // Changes the server's data directly, as another client would, so the reload can be seen
        // picking it up.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/asset-manager-web/services/AssetAPIService").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        // Basic authentication: the user and password joined by a colon, then Base64-encoded.
        http.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("ann:annpass".getBytes(StandardCharsets.UTF_8)));
        // A minimal SOAP envelope carrying only the asset id and the new name.
        String body = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><updateAssetByLayout>"
                + "<in0><id>" + assetId + "</id><name>" + name + "</name></in0></updateAssetByLayout></s:Body></s:Envelope>";
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and reads the status; anything but 200 fails before
        // the test goes on.
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }
}

/*
 * Tests the advanced search screen end to end from the home screen, with a signed-in user and the
 * test server answering over SOAP. Each test opens the pickers for categories, locations,
 * departments, statuses and groups, taps rows, drills into levels and goes back. It then checks
 * each block's summary and the search it starts. The class keeps its own stack of
 * ActivityControllers: open stops the screen beneath before starting the next, and back destroys
 * the top and restarts the one below, in the order the system uses. Lists are laid out at a fixed
 * size so their rows exist as child views to read and click.
 */
package com.jalriza.locator.activities;

import static com.jalriza.locator.AppTestSupport.advance;
import static com.jalriza.locator.AppTestSupport.prefs;
import static com.jalriza.locator.AppTestSupport.texts;
import static com.jalriza.locator.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalriza.locator.AppTestSupport;
import com.jalriza.locator.Consts;
import com.jalriza.locator.R;
import com.jalriza.locator.databinding.ActivityAdvancedSearchBinding;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * Issue 11: the advanced search and its picker, from the home screen's button, behind the licence
 * check, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSearchActivityTest {

    /** The back stack: opening a screen stops the one below, back brings that one to the front. */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Both fields are set by openFromHome, which every test calls before touching them.
     */
    private AdvancedSearchActivity search;
    private ActivityAdvancedSearchBinding screen;

    @Rule
    public final ExternalResource standIn = AppTestSupport.standIn();

    @Before
    public void setUp() throws Exception {
        // Leaves the app logged in with a stored server, so home opens without the splash or the
        // log-in screen.
        AppTestSupport.signInAnn();
    }

    @Test
    public void twoCategoriesAndALocationFindOnlyTheMatchingAssets() {
        openFromHome();

        screen.categoriesContainer.performClick();
        SelectItemActivity picker = waitAndOpen(SelectItemActivity.class);
        assertEquals(Arrays.asList("Environmental Sensors", "Medical Equipment", "Mobile Devices"), rows(picker));
        // Selects a top-level category with no drilling, so the summary below holds one row from
        // each level.
        tap(picker, "Mobile Devices");
        SelectItemActivity medical = drill(picker, "Medical Equipment");
        assertEquals(Arrays.asList("Infusion Pumps", "Monitors"), rows(medical));
        tap(medical, "Infusion Pumps");
        back();
        // "1/2 selected" under Medical Equipment: one of its two children, Infusion Pumps, was
        // ticked a level down.
        assertEquals(Arrays.asList("Environmental Sensors", "Medical Equipment", "1/2 selected", "Mobile Devices"), rows(picker));
        back();
        // The block reads its label, the selected names, then their count, here 2.
        assertEquals(Arrays.asList("Categories", "Infusion Pumps, Mobile Devices", "2"), texts(screen.categoriesContainer));

        // At the floor level the zones of the area's map are fetched and hang under the area.
        SelectItemActivity floor = openFloor1();
        tap(floor, "East Wing");
        // Tapping the area shows all three of its zones selected: "3/3 selected".
        assertEquals(Arrays.asList("East Wing", "3/3 selected", "West Wing"), rows(floor));
        // Four backs unwind the area, floor, building and site pickers to reach the search screen.
        back();
        back();
        back();
        back();
        // The count 5 matches the five names listed after the label.
        assertEquals(Arrays.asList("Locations", "East Wing, Ward A, Ward B, Lab, Clean Room", "5"), texts(screen.locationsContainer));

        screen.ivSearchIcon.performClick();
        // next starts the results screen outside this test's stack, so search and its binding stay
        // the ones checked below.
        SearchResultsActivity results = AppTestSupport.next(search, SearchResultsActivity.class);
        // The results arrive on a background thread, so the looper runs until the adapter has
        // rows.
        waitFor(() -> ((RecyclerView) results.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        assertEquals("Search Results (3)", ((TextView) results.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(Arrays.asList("Infusion Pump 101", "Infusion Pump 102", "Ward Tablet 501"), assetNames(results));

        // The categories trash clears that block only.
        screen.ivCategoriesTrash.performClick();
        assertEquals(Arrays.asList("Categories"), texts(screen.categoriesContainer));
        assertEquals(Arrays.asList("Locations", "East Wing, Ward A, Ward B, Lab, Clean Room", "5"), texts(screen.locationsContainer));
    }

    @Test
    public void locationPickerListsEveryAreasZonesAndCountsAFullySelectedParent() {
        // With this results type the search opens MapActivity rather than the list, as asserted at
        // the end of this test.
        prefs().saveInt(Consts.RESULTS_TYPE, 1);
        openFromHome();

        // Every area of the floor gets its map's zones, listed a level down with the zone icon.
        SelectItemActivity floor = openFloor1();
        SelectItemActivity west = drill(floor, "West Wing");
        assertEquals(Arrays.asList("Cold Room", "Nurse Station", "Pharmacy"), rows(west));
        assertEquals(R.drawable.navigation_5_zone, iconOf(west, "Pharmacy"));
        back();

        // One of two areas: the floor is not selected itself, only partly.
        tap(floor, "East Wing");
        // back returns the restarted screen below, which here is the Main Building picker.
        SelectItemActivity mainBuilding = (SelectItemActivity) back();
        // Only one of Floor 1's two areas is chosen, so Floor 1 shows "1/2 selected" and is not
        // itself selected.
        assertEquals(Arrays.asList("Floor 1", "1/2 selected", "Floor 2"), rows(mainBuilding));

        // The only area of Floor 2: Floor 2 counts as selected, even when the search starts
        // from the picker, and every picker closes.
        SelectItemActivity storage = drill(mainBuilding, "Floor 2");
        // Storage's arrow only shows once its zones have been fetched.
        waitFor(() -> arrowShown(storage, "Storage"));
        tap(storage, "Storage");
        storage.findViewById(R.id.ivSearchIcon).performClick();
        // Searching from a picker must finish every picker on the stack. back skips the back
        // button for a screen that is already finishing and just pops it.
        while (stack.peek().get() instanceof SelectItemActivity) {
            assertTrue(stack.peek().get().isFinishing());
            back();
        }
        // Once the pickers are gone, the map intent is read from the search screen that started
        // it.
        Intent map = shadowOf(search).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(SearchResultsActivity.ADVANCED_SEARCH_TYPE, map.getIntExtra(Consts.TYPE, 0));
        // Floor 2 counts as selected because its only area is. With its area and zones that adds
        // four names, so the count goes from 5 to 9.
        assertEquals(Arrays.asList("Locations", "East Wing, Ward A, Ward B, Lab, Clean Room, Floor 2, Storage, Shelves, Loading Bay", "9"),
                texts(screen.locationsContainer));
    }

    @Test
    public void departmentStatusAndGroupListsFilterTheSearchAndClear() {
        openFromHome();

        screen.departmentsContainer.performClick();
        SelectItemActivity departments = waitAndOpen(SelectItemActivity.class);
        tap(departments, "Emergency");
        // Emergency's single child is selected with it, hence "1/1 selected".
        assertEquals(Arrays.asList("Cardiology", "Emergency", "1/1 selected", "Facilities"), rows(departments));
        back();

        screen.statusesContainer.performClick();
        SelectItemActivity statuses = waitAndOpen(SelectItemActivity.class);
        assertEquals(Arrays.asList("In Service", "Low Battery", "Needs Cleaning", "Out of Service", "Under Repair"), rows(statuses));
        tap(statuses, "Out of Service");
        tap(statuses, "Needs Cleaning");
        // Tapping In Service twice selects and then deselects it, so only two statuses remain.
        tap(statuses, "In Service");
        tap(statuses, "In Service");
        back();

        screen.groupsContainer.performClick();
        SelectItemActivity groups = waitAndOpen(SelectItemActivity.class);
        assertEquals(Arrays.asList("Cold Chain", "Critical Care Pool", "Rental Equipment"), rows(groups));
        tap(groups, "Rental Equipment");
        back();

        // The summary includes Emergency's child Triage, giving a count of 2.
        assertEquals(Arrays.asList("Departments", "Emergency, Triage", "2"), texts(screen.departmentsContainer));
        assertEquals(Arrays.asList("Statuses", "Needs Cleaning, Out of Service", "2"), texts(screen.statusesContainer));
        assertEquals(Arrays.asList("Groups", "Rental Equipment", "1"), texts(screen.groupsContainer));

        screen.ivSearchIcon.performClick();
        SearchResultsActivity results = AppTestSupport.next(search, SearchResultsActivity.class);
        waitFor(() -> ((RecyclerView) results.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        // Only the two pumps matching every chosen filter come back.
        assertEquals(Arrays.asList("Infusion Pump 102", "Infusion Pump 103"), assetNames(results));

        // The statuses trash clears that block and the next tap fetches the list again, unselected.
        screen.ivStatusesTrash.performClick();
        assertEquals(Arrays.asList("Statuses"), texts(screen.statusesContainer));
        screen.statusesContainer.performClick();
        statuses = waitAndOpen(SelectItemActivity.class);
        // The list is fetched again in full, all five statuses unselected.
        assertEquals(5, rows(statuses).size());
        back();
        // Going back without picking anything leaves the cleared block empty.
        assertEquals(Arrays.asList("Statuses"), texts(screen.statusesContainer));

        // The top trash clears every block.
        screen.ivTrash.performClick();
        assertEquals(Arrays.asList("Departments"), texts(screen.departmentsContainer));
        assertEquals(Arrays.asList("Groups"), texts(screen.groupsContainer));
    }

    /** Home, and its advanced-search button, once home has settled (its application spinner is filled and laid out). */
    private void openFromHome() {
        // The home controller is the bottom of the stack that open and back work on.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        stack.push(home);
        waitFor(() -> ((Spinner) home.get().findViewById(R.id.spinner)).getAdapter() != null);
        // Runs a little more of the clock after the spinner is filled, so home's posted work is
        // done before the button is clicked.
        advance(100);
        home.get().findViewById(R.id.fabAdvancedSearch).performClick();
        search = open(AdvancedSearchActivity.class);
        screen = ActivityAdvancedSearchBinding.bind(search.findViewById(R.id.relativeLayoutBaseActivity));
    }

    /** Locations, down to the areas of Floor 1, once their zones have arrived. */
    private SelectItemActivity openFloor1() {
        screen.locationsContainer.performClick();
        SelectItemActivity sites = waitAndOpen(SelectItemActivity.class);
        SelectItemActivity floors = drill(drill(sites, "North Campus"), "Main Building");
        SelectItemActivity areas = drill(floors, "Floor 1");
        waitFor(() -> arrowShown(areas, "East Wing") && arrowShown(areas, "West Wing"));
        return areas;
    }

    /** Starts the screen that the top one launched, and stops the top one. */
    private <T extends Activity> T open(Class<T> type) {
        // getNextStartedActivity consumes the intent, so each launch can be opened only once.
        Intent intent = shadowOf(stack.peek().get()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // Pausing and stopping the top before building the next matches the system order, and
        // gives back a stopped screen to restart.
        stack.peek().pause().stop();
        ActivityController<T> next = Robolectric.buildActivity(type, intent).setup();
        stack.push(next);
        return next.get();
    }

    /** Waits for the reply after which the top screen launches the next one, then starts it. */
    private <T extends Activity> T waitAndOpen(Class<T> type) {
        Activity top = stack.peek().get();
        // peekNextStartedActivity does not consume the intent, so open can still take it.
        waitFor(() -> shadowOf(top).peekNextStartedActivity() != null);
        return open(type);
    }

    /** Back on the top screen (unless it has finished itself): it goes, the one below returns. */
    private Activity back() {
        Activity top = stack.peek().get();
        // A screen that finished itself, as after searching from a picker, is not clicked again.
        if (!top.isFinishing()) {
            top.findViewById(R.id.ivBack).performClick();
        }
        assertTrue(top.isFinishing());
        // The popped screen is paused, stopped and destroyed so it no longer holds state for later
        // checks.
        stack.pop().pause().stop().destroy();
        // The screen below gets onRestart and onResume, where it can refresh its rows and
        // summaries.
        return stack.peek().restart().resume().get();
    }

    /** The picker's rows as a person reads them: each name, then "y/x selected" where shown. */
    private static List<String> rows(SelectItemActivity picker) {
        return texts(laidOut(picker.findViewById(R.id.recyclerView)));
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // An exact 1080 by 4000 size gives the RecyclerView room to create a child view for every
        // row these lists hold, since it only builds views that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static View row(SelectItemActivity picker, String name) {
        RecyclerView list = laidOut(picker.findViewById(R.id.recyclerView));
        // Only attached children are searched, so a row beyond the laid-out height fails with the
        // rows that were found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvName)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name + " in " + texts(list));
    }

    private static void tap(SelectItemActivity picker, String name) {
        // The data area toggles selection, while drill clicks nextRowArea to open the next level.
        row(picker, name).findViewById(R.id.dataContainer).performClick();
    }

    private static boolean arrowShown(SelectItemActivity picker, String name) {
        return row(picker, name).findViewById(R.id.ivNextArrow).getVisibility() == View.VISIBLE;
    }

    private static int iconOf(SelectItemActivity picker, String name) {
        ImageView icon = row(picker, name).findViewById(R.id.ivMain);
        // getCreatedFromResId gives the drawable resource the icon was loaded from, so it can be
        // compared with an R.drawable id.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** The arrow of the named row: the next level opens. */
    private SelectItemActivity drill(SelectItemActivity picker, String name) {
        // Fails early with the row name when the level has not loaded or the row has no children.
        assertTrue(name + " has no arrow", arrowShown(picker, name));
        row(picker, name).findViewById(R.id.nextRowArea).performClick();
        return open(SelectItemActivity.class);
    }

    private static List<String> assetNames(SearchResultsActivity results) {
        RecyclerView list = laidOut(results.findViewById(R.id.recyclerView));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Names come from laid-out children in order, so the result follows the list's display
            // order.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvAssetName)).getText().toString());
        }
        return names;
    }
}

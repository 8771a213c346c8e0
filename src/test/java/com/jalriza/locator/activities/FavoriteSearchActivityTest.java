/*
 * Tests for the favourite-searches screen, each reached from the home screen of a signed-in user.
 * home() writes that user's saved row with an optional pinned search and waits for the application
 * spinner to fill. open() taps the favourites button and returns the new screen once its Shared
 * tab shows cards. The read helpers first measure and lay out a tab's RecyclerView, and unit() and
 * pinned() look only at the clickContainer views inside each card. Tab 0 is Personal and tab 1 is
 * Shared, as the title check in the first test shows, and savedRow() reads the stored row back off
 * the main thread.
 */
package com.jalriza.locator.activities;

import static com.jalriza.locator.AppTestSupport.advance;
import static com.jalriza.locator.AppTestSupport.drawerRows;
import static com.jalriza.locator.AppTestSupport.next;
import static com.jalriza.locator.AppTestSupport.pullDown;
import static com.jalriza.locator.AppTestSupport.start;
import static com.jalriza.locator.AppTestSupport.texts;
import static com.jalriza.locator.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalriza.locator.AppTestSupport;
import com.jalriza.locator.Consts;
import com.jalriza.locator.R;
import com.jalriza.locator.fragments.MainFragment;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.models.UserSavedDetails;
import com.jalriza.locator.room.RoomManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Issue 10, favourite (saved) searches: from the home screen's button, ann's own searches on the
 * Personal tab and others' shared ones on the Shared tab, grouped by application; opening one, and
 * pinning it as the instant search with a long press.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteSearchActivityTest {

    @Rule
    public final ExternalResource standIn = AppTestSupport.standIn();

    @Before
    public void setUp() throws Exception {
        // Each test needs a signed-in session, because home() expects the home screen with its
        // application spinner rather than the log-in screen.
        AppTestSupport.signInAnn();
    }

    @Test
    public void listsOwnAndSharedSearchesOpensOneAndPinsOne() throws Exception {
        // No pin is stored here. Each card reads as its application's name followed by that
        // application's searches, so the Personal tab holds one card with two searches and the
        // Shared tab one card with one.
        FavoriteSearchActivity favorites = open(home(0, null));
        assertEquals(Arrays.asList(Arrays.asList("Asset Management", "My Infusion Pumps", "East Wing Equipment")),
                cards(favorites, 0));
        assertEquals(Arrays.asList(Arrays.asList("Environmental Monitoring", "Cold Chain")), cards(favorites, 1));
        assertEquals(Arrays.asList("Personal", "Shared"), Arrays.asList(tabTitle(favorites, 0), tabTitle(favorites, 1)));

        // getNextStartedActivity removes the intent it returns, so the later assertNull sees only
        // what the long press started.
        unit(favorites, 0, "My Infusion Pumps").performClick();
        Intent opened = shadowOf(favorites).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1L, opened.getLongExtra(Consts.SAVED_SEARCH_ID, -1));
        assertEquals(SearchResultsActivity.SAVED_SEARCH_TYPE, opened.getIntExtra(Consts.TYPE, -1));

        // The pin shows only after the screen has handled the press, so the test polls for it.
        // After that, the drawer's last row carries a trailing star, and the stored row holds this
        // search's id 2 and its name.
        longPress(unit(favorites, 0, "East Wing Equipment"));
        waitFor(() -> pinned(favorites, 0).equals(Arrays.asList("East Wing Equipment")));
        assertNull("a long press only pins", shadowOf(favorites).getNextStartedActivity());
        assertEquals("East Wing Equipment *", lastEntry(drawerRows(favorites)));
        assertEquals(2L, savedRow().getSavedSearchId());
        assertEquals("East Wing Equipment", savedRow().getSavedSearchName());
    }

    @Test
    public void anApplicationWithoutOwnSearchesShowsTheEmptyText() throws Exception {
        MainActivity home = home(0, null);
        ((Spinner) home.findViewById(R.id.spinner)).setSelection(2); // All, Asset Management, Environmental Monitoring
        // Moves the clock on so the new selection takes effect before the favourites screen opens.
        advance(100);
        FavoriteSearchActivity favorites = open(home);

        assertEquals(Arrays.asList(Arrays.asList("Environmental Monitoring", "Cold Chain")), cards(favorites, 1));
        // With one application chosen, Personal has no card and shows its empty text. The Shared
        // tab has a card, so its own empty text stays hidden.
        assertTrue(cards(favorites, 0).isEmpty());
        assertTrue(texts(tab(favorites, 0).getView()).contains("You have no saved searches."));
        assertFalse(texts(tab(favorites, 1).getView()).contains("There are no shared searches."));

        // Home, All Applications, and back: the text goes with the cards that come.
        ((Spinner) home.findViewById(R.id.spinner)).setSelection(0);
        advance(100);
        // Restart followed by start replays a return to the screen without recreating it. The
        // Personal cards come back only after that reload, hence the wait.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(favorites);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(favorites);
        waitFor(() -> !cards(favorites, 0).isEmpty());
        assertFalse(texts(tab(favorites, 0).getView()).contains("You have no saved searches."));
    }

    @Test
    public void aPinnedSearchUnpinsAndOpensOnTheMapAfterAReload() throws Exception {
        // A stored pin with id 1 makes the screen show the pin on that search from the start, and
        // the drawer's last row carries the star.
        FavoriteSearchActivity favorites = open(home(1, "My Infusion Pumps"));
        assertEquals(Arrays.asList("My Infusion Pumps"), pinned(favorites, 0));
        assertEquals("My Infusion Pumps *", lastEntry(drawerRows(favorites)));

        // A long press on the already pinned search unpins it. The drawer's last row is Settings
        // again, and the stored row falls back to id 0 with no name.
        longPress(unit(favorites, 0, "My Infusion Pumps"));
        waitFor(() -> pinned(favorites, 0).isEmpty());
        assertEquals("Settings", lastEntry(drawerRows(favorites)));
        assertEquals(0L, savedRow().getSavedSearchId());
        assertNull(savedRow().getSavedSearchName());

        // The static list is kept by reference. The reload yields the same cards, so only a new
        // list object, compared with !=, proves that the pull reloaded.
        List<?> loaded = FavoriteSearchActivity.sharedGroupSearched;
        pullDown(tab(favorites, 1).getView().findViewById(R.id.swiperefresh));
        waitFor(() -> FavoriteSearchActivity.sharedGroupSearched != loaded);
        assertEquals(Arrays.asList(Arrays.asList("Environmental Monitoring", "Cold Chain")), cards(favorites, 1));

        SettingsManager.getInstance().setResultType(1); // the map, as the settings screen stores it
        unit(favorites, 1, "Cold Chain").performClick();
        // The activity started by the tap is awaited with peek, which leaves the intent queued for
        // getNextStartedActivity to take. With result type 1 it is MapActivity, carrying the
        // shared search's id 3.
        waitFor(() -> shadowOf(favorites).peekNextStartedActivity() != null);
        Intent map = shadowOf(favorites).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(3L, map.getLongExtra(Consts.SAVED_SEARCH_ID, -1));
        assertEquals(SearchResultsActivity.SAVED_SEARCH_TYPE, map.getIntExtra(Consts.TYPE, -1));
    }

    /** The home screen of ann, signed in, with her saved row holding the given pin (0: none). */
    private static MainActivity home(long pinnedId, String pinnedName) throws InterruptedException {
        // A pinnedId of 0 with a null name stands for no pin. The empty third argument is passed
        // as it is.
        AppTestSupport.saveRow(pinnedId, pinnedName, "");
        MainActivity home = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        Spinner applications = home.findViewById(R.id.spinner);
        // Three entries mark the list as loaded: All plus the two applications named beside
        // setSelection(2) in the second test.
        waitFor(() -> applications.getAdapter() != null && applications.getAdapter().getCount() == 3);
        return home;
    }

    /** The home screen's favourites button, and the screen it opens once its searches arrived. */
    private static FavoriteSearchActivity open(MainActivity home) {
        home.findViewById(R.id.fabFavorite).performClick();
        FavoriteSearchActivity favorites = next(home, FavoriteSearchActivity.class);
        // The wait is on the Shared tab rather than Personal, because Personal stays empty when
        // the chosen application has no searches of the user's own.
        waitFor(() -> !cards(favorites, 1).isEmpty());
        return favorites;
    }

    private static String tabTitle(FavoriteSearchActivity favorites, int position) {
        TabLayout tabs = favorites.findViewById(R.id.tabs);
        return tabs.getTabAt(position).getText().toString();
    }

    private static String lastEntry(List<String> entries) {
        // An empty list throws IndexOutOfBoundsException, which fails the test.
        return entries.get(entries.size() - 1);
    }

    private static MainFragment tab(FavoriteSearchActivity favorites, int position) {
        ViewPager pager = favorites.findViewById(R.id.viewpager);
        // The cast needs the pager's adapter to be a FragmentPagerAdapter. Every caller reads the
        // returned fragment's view, so that fragment must already have one.
        return (MainFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static RecyclerView list(FavoriteSearchActivity favorites, int position) {
        RecyclerView list = tab(favorites, position).getView().findViewById(R.id.recyclerView);
        // An exact 480 by 2000 measure and layout makes the list bind a holder for each position
        // that fits. findViewHolderForAdapterPosition returns null for any position that does not
        // fit, and 2000 px is tall enough for these few cards.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** The texts of each card on a tab, in order. */
    private static List<List<String>> cards(FavoriteSearchActivity favorites, int position) {
        RecyclerView list = list(favorites, position);
        List<List<String>> cards = new ArrayList<>();
        // Produces one list of texts per adapter position, in adapter order, with an application's
        // name and its searches sharing one card.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            cards.add(texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return cards;
    }

    private static List<View> units(FavoriteSearchActivity favorites, int position) {
        RecyclerView list = list(favorites, position);
        List<View> units = new ArrayList<>();
        // The units of every card are flattened into one list, card by card and depth-first within
        // each card.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            collect(list.findViewHolderForAdapterPosition(i).itemView, units);
        }
        return units;
    }

    private static void collect(View view, List<View> units) {
        // Recursion stops at a clickContainer, so a container nested inside another is not added
        // twice. A leaf view that is not a container adds nothing.
        if (view.getId() == R.id.clickContainer) {
            units.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), units);
            }
        }
    }

    /** The saved search's row on a tab, the part a person taps. */
    private static View unit(FavoriteSearchActivity favorites, int position, String name) {
        for (View unit : units(favorites, position)) {
            // contains on the list of texts matches a whole text, not part of one, so the name
            // must equal one of the unit's texts. The first unit that matches wins.
            if (texts(unit).contains(name)) {
                return unit;
            }
        }
        // When no unit matches, the test fails with the name it was looking for.
        throw new AssertionError("no saved search " + name);
    }

    /** The names of the searches that show the pin on a tab. */
    private static List<String> pinned(FavoriteSearchActivity favorites, int position) {
        List<String> names = new ArrayList<>();
        for (View unit : units(favorites, position)) {
            // A search counts as pinned only while its ivPin is VISIBLE, so INVISIBLE and GONE
            // both read as unpinned.
            if (unit.findViewById(R.id.ivPin).getVisibility() == View.VISIBLE) {
                names.add(((TextView) unit.findViewById(R.id.tvAssetName)).getText().toString());
            }
        }
        return names;
    }

    /** A finger held on the view until the press counts as long, and lifted at that moment. */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        advance(ViewConfiguration.getTapTimeout()); // the view has now timed the long press
        // The lift is posted for down plus the long-press timeout and reuses the down time, so the
        // view sees one gesture. The two advances carry the clock to down plus both timeouts,
        // which is past that moment. If the timeouts were 100 and 400 ms, for example, the lift
        // would run at down+400 while the clock reaches down+500.
        long up = down + ViewConfiguration.getLongPressTimeout();
        new Handler(Looper.getMainLooper()).postAtTime(() -> view.dispatchTouchEvent(
                MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 10, 10, 0)), up);
        advance(ViewConfiguration.getLongPressTimeout());
    }

    /** ann's saved row, read as the app reads it. */
    private static UserSavedDetails savedRow() throws InterruptedException {
        // Room refuses queries on the main thread unless it is built to allow them, so the read
        // runs on its own thread and AtomicReference hands the row back.
        AtomicReference<UserSavedDetails> row = new AtomicReference<>();
        Thread read = new Thread(() -> row.set(RoomManager.getInstance().getDB().userDao().findByName("ann", "127.0.0.1")));
        read.start();
        // join makes the read finish before get returns its result.
        read.join();
        return row.get();
    }
}

/*
 * Robolectric tests that drive MainActivity for a user put into preferences by signInAnn or
 * signInBen, covering the greeting and photo, the application spinner, the three search buttons,
 * the side drawer, log out, and the instant search. Each test starts the screen through home(),
 * which returns only once the spinner has an adapter. The test then reads views through the
 * generated bindings returned by screen() and header(). The drawer helpers work together: menu
 * finds the list, header binds its first adapter view, and tapRow turns a row title into a list
 * position. Started screens are checked in order with next.
 */
package com.jalriza.locator.activities;

import static com.jalriza.locator.AppTestSupport.advance;
import static com.jalriza.locator.AppTestSupport.drawerRows;
import static com.jalriza.locator.AppTestSupport.next;
import static com.jalriza.locator.AppTestSupport.prefs;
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jalriza.locator.AppTestSupport;
import com.jalriza.locator.Consts;
import com.jalriza.locator.R;
import com.jalriza.locator.databinding.ActivityMainBinding;
import com.jalriza.locator.databinding.MenuHeaderBinding;
import com.jalriza.locator.managers.LoginManager;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.models.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The home screen, the side drawer, log out and the instant search, for a user signed in
 * as a good log-in leaves them (the stand-in's licence check always refuses).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each test relies on what this rule sets up before it and undoes after it, including the
     * server and preferences that the static helpers reach.
     */
    @Rule
    public final ExternalResource standIn = AppTestSupport.standIn();

    @Test
    public void homeGreetsAnnWithHerPhotoAndHerStoredApplication() {
        signInAnn();
        // Index 2 of the three choices checked below is "Environmental Monitoring", so the spinner
        // should open on that stored choice.
        prefs().saveInt(Consts.APPLICATION_TYPE, 2);
        MainActivity main = home();
        ActivityMainBinding screen = screen(main);

        // The photo arrives asynchronously, so the test waits for the real image to become visible
        // before checking the rest of the screen.
        waitFor(() -> screen.ivRealImage.getVisibility() == View.VISIBLE);
        assertEquals("Hello Ann Lee", screen.tvName.getText().toString());
        assertEquals(View.GONE, screen.ivSplash.getVisibility());
        assertEquals(Arrays.asList("All Applications", "Asset Management", "Environmental Monitoring"), choices(screen));
        assertEquals("Environmental Monitoring", shown(screen));
    }

    @Test
    public void homeShowsThePlaceholderForBenAndTheFirstChoiceWhenTheStoredOneIsGone() {
        signInBen();
        // There are only three choices (indexes 0 to 2), so 7 matches none, and the screen is
        // expected to fall back to index 0, "All Applications".
        prefs().saveInt(Consts.APPLICATION_TYPE, 7);
        MainActivity main = home();
        ActivityMainBinding screen = screen(main);

        assertEquals("Hello Ben Okoro", screen.tvName.getText().toString());
        assertEquals(View.VISIBLE, screen.ivPlaceHolder.getVisibility());
        assertEquals(View.GONE, screen.ivRealImage.getVisibility());
        assertEquals("All Applications", shown(screen));
        MenuHeaderBinding header = header(main);
        assertEquals("Ben Okoro", header.tvName.getText().toString());
        assertEquals(View.VISIBLE, header.ivPlaceHolder.getVisibility());
        assertEquals(View.GONE, header.ivRealImage.getVisibility());
    }

    @Test
    public void choosingAnApplicationStoresItAndSendsItToTheServer() {
        signInAnn();
        ActivityMainBinding screen = screen(home());

        // The selection is sent to the server asynchronously, so the test waits on the server's
        // record for "ann" before checking the stored index and name.
        screen.spinner.setSelection(1);
        waitFor(() -> "ASSET_MANAGEMENT".equals(server.currentApplication("ann")));
        assertEquals("Asset Management", shown(screen));
        assertEquals(1, prefs().getInt(Consts.APPLICATION_TYPE, -1));
        assertEquals("ASSET_MANAGEMENT", prefs().get(Consts.APPLICATION_NAME, null));

        // Going back to index 0 sends an empty application name and stores "" rather than dropping
        // the key; a dropped key would make the lookup return its default, null.
        screen.spinner.setSelection(0);
        waitFor(() -> "".equals(server.currentApplication("ann")));
        assertEquals(0, prefs().getInt(Consts.APPLICATION_TYPE, -1));
        assertEquals("", prefs().get(Consts.APPLICATION_NAME, null));
    }

    @Test
    public void theThreeButtonsOpenTheThreeSearches() {
        signInAnn();
        MainActivity main = home();
        ActivityMainBinding screen = screen(main);

        // Each click is followed by next before the next click, so every started intent is
        // consumed in turn and cannot be confused with the following one.
        screen.fabSpecificAsset.performClick();
        next(main, FindSpecificAssetActivity.class);
        screen.fabFavorite.performClick();
        next(main, FavoriteSearchActivity.class);
        screen.fabAdvancedSearch.performClick();
        next(main, AdvancedSearchActivity.class);
    }

    @Test
    public void theDrawerShowsTheUserAndThePinnedSearchAndOpensWhatItsRowsName() throws Exception {
        signInAnn();
        // This pins saved search id 1. Its drawer row is expected as the name followed by " *",
        // and tapping it should start the results with SAVED_SEARCH_ID 1.
        saveRow(1, "My Infusion Pumps", "");
        MainActivity main = home();
        MenuHeaderBinding header = header(main);
        waitFor(() -> header.ivRealImage.getVisibility() == View.VISIBLE);

        // The click only starts the drawer's animation. slide() draws frames until it settles, and
        // only then can isDrawerOpen report the final state.
        main.findViewById(R.id.hamburgerContainer).performClick();
        slide(main);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(main.findViewById(R.id.navigationDrawerListView)));
        assertEquals(View.INVISIBLE, header.ivPlaceHolder.getVisibility());
        assertEquals(Arrays.asList("Ann Lee", "Logout"), texts(header.getRoot()));
        // The name beside the photo, Logout below it.
        assertTrue(header.tvName.getLeft() >= header.ivRealImage.getRight());
        assertTrue(header.logoutContainer.getTop() >= header.ivRealImage.getBottom());
        assertEquals(Arrays.asList("Home", "Find Specific Asset", "Favorite Searches", "Advanced Search", "Settings",
                "My Infusion Pumps *"), drawerRows(main));

        // Home on the home screen itself only closes the drawer, so nothing is started; the null
        // next intent proves it.
        tapRow(main, "Home");
        slide(main);
        assertFalse(drawer.isDrawerOpen(main.findViewById(R.id.navigationDrawerListView)));
        assertNull(shadowOf(main).getNextStartedActivity());
        tapRow(main, "Find Specific Asset");
        FindSpecificAssetActivity find = next(main, FindSpecificAssetActivity.class);
        tapRow(main, "Favorite Searches");
        next(main, FavoriteSearchActivity.class);
        tapRow(main, "Advanced Search");
        next(main, AdvancedSearchActivity.class);
        tapRow(main, "Settings");
        next(main, SettingsActivity.class);
        tapRow(main, "My Infusion Pumps *");
        SearchResultsActivity results = next(main, SearchResultsActivity.class);
        assertEquals(1, results.getIntent().getLongExtra(Consts.SAVED_SEARCH_ID, 0));

        // Another screen's drawer: the same user, photo and rows; Home goes back home, the arrow
        // closes the screen.
        assertEquals(Arrays.asList("Ann Lee", "Logout"), texts(header(find).getRoot()));
        assertEquals(View.VISIBLE, header(find).ivRealImage.getVisibility());
        assertEquals(drawerRows(main), drawerRows(find));
        // On any other screen, the Home row starts MainActivity instead of just closing the
        // drawer.
        tapRow(find, "Home");
        next(find, MainActivity.class);
        find.findViewById(R.id.ivBack).performClick();
        assertTrue(find.isFinishing());
    }

    @Test
    public void logOutForgetsTheUserAndTheNextStartAsksToLogInAgain() {
        signInAnn();
        // Auto log-in is switched on so the later restart shows that log out still leads to the
        // log-in screen. Log out clears the registered flag, the user id and the password, as the
        // asserts below check.
        prefs().saveBoolean(Consts.AUTO_LOGIN, true);
        MainActivity main = home();

        header(main).logoutContainer.performClick();
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertFalse(LoginManager.getInstance().isLogin());
        assertFalse(prefs().getBoolean(Consts.IS_USER_REGISTERED));
        assertEquals(0, prefs().getUser().getId());
        assertNull(prefs().get(Consts.PASSWORD, null));

        MainActivity again = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals(View.VISIBLE, screen(again).ivSplash.getVisibility());
        // The next start shows the splash first; 3000 ms of test time moves it on to the log-in
        // screen.
        advance(3000);
        next(again, LoginActivity.class);
        assertTrue(again.isFinishing());

        // Left and back while the splash shows: the log-in screen opens once.
        ActivityController<MainActivity> back = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // The screen is stopped and resumed 1000 ms into the splash, then given 3000 ms more. The
        // null second intent shows that only one LoginActivity was started.
        advance(1000);
        back.pause().stop().restart().resume();
        advance(3000);
        next(back.get(), LoginActivity.class);
        assertNull(shadowOf(back.get()).getNextStartedActivity());
    }

    @Test
    public void instantSearchOpensThePinnedSearchOnceAfterLogIn() throws Exception {
        signInAnn();
        saveRow(1, "My Infusion Pumps", "");
        SettingsManager.getInstance().setInstantSearch(true);
        // The static flag must be set before each home() that should run the instant search. The
        // second home() below runs without setting it again and starts nothing.
        MainActivity.checkInstantSearch = true;
        MainActivity main = home();
        SearchResultsActivity results = next(main, SearchResultsActivity.class);
        assertEquals(1, results.getIntent().getLongExtra(Consts.SAVED_SEARCH_ID, 0));
        assertEquals(SearchResultsActivity.SAVED_SEARCH_TYPE, results.getIntent().getIntExtra(Consts.TYPE, 0));

        // Only the first home screen after the log-in.
        main = home();
        assertNull(shadowOf(main).getNextStartedActivity());

        // The map, by the result-view setting.
        SettingsManager.getInstance().setResultType(1);
        MainActivity.checkInstantSearch = true;
        main = home();
        MapActivity map = next(main, MapActivity.class);
        assertEquals(1, map.getIntent().getLongExtra(Consts.SAVED_SEARCH_ID, 0));
        assertTrue(map.getIntent().getBooleanExtra(Consts.WITH_GET_HIGH_LEVEL, false));

        // Switched off, the log-in leads home only.
        SettingsManager.getInstance().setInstantSearch(false);
        // With the flag set but instant search switched off, the home screen starts nothing.
        MainActivity.checkInstantSearch = true;
        main = home();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The launcher's start, once the home screen has its applications. */
    private MainActivity home() {
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // The choices load asynchronously. Returning before the adapter exists would make
        // choices(), shown() and setSelection act on an empty spinner.
        waitFor(() -> screen(main).spinner.getAdapter() != null);
        return main;
    }

    private static ActivityMainBinding screen(Activity main) {
        // The binding is rebuilt from the activity's root layout on each call. It is static so
        // that the waitFor lambdas and other activities can use it.
        return ActivityMainBinding.bind(main.findViewById(R.id.relativeLayoutBaseActivity));
    }

    private static List<String> choices(ActivityMainBinding screen) {
        List<String> choices = new ArrayList<>();
        SpinnerAdapter adapter = screen.spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each drop-down row is read as a TextView, giving the choice titles in adapter order.
            choices.add(((TextView) adapter.getDropDownView(i, null, screen.spinner)).getText().toString());
        }
        return choices;
    }

    private static String shown(ActivityMainBinding screen) {
        // 100 ms of test time lets the spinner lay out its selected view after a new selection;
        // the first text in that view is the title shown.
        advance(100);
        return texts(screen.spinner.getSelectedView()).get(0);
    }

    /** Lets the drawer slide: it moves a step at each frame drawn. */
    private static void slide(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The drawing goes to an off-screen bitmap the size of the decor view. Sixty frames of 16
        // ms give the drawer about 0.96 s to finish sliding.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            advance(16);
            decor.draw(canvas);
        }
    }

    private static ListView menu(Activity activity) {
        return activity.findViewById(R.id.navigationDrawerListView);
    }

    private static MenuHeaderBinding header(Activity activity) {
        // Position 0 of the drawer adapter is the user header (photo, name and Logout), so binding
        // the view returned for it exposes the header fields.
        return MenuHeaderBinding.bind(menu(activity).getAdapter().getView(0, null, menu(activity)));
    }

    private static void tapRow(Activity activity, String row) {
        ListView list = menu(activity);
        // drawerRows lists only the row titles, so the list's header count is added to turn a
        // title's index into a list position. For example, with one header, "Settings" at index 4
        // is position 5.
        int position = list.getHeaderViewsCount() + drawerRows(activity).indexOf(row);
        // The position is passed as both the item position and its id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Ben (id 2, no photo) as a good log-in leaves him. */
    private static void signInBen() {
        // Ann's full sign-in is done first, then the user name, password and user are replaced
        // with Ben's. Ben has id 2 and no photo, so the placeholder images should show. The server
        // details are stored again after the new user is saved.
        signInAnn();
        prefs().save(Consts.USER_NAME, "ben");
        prefs().save(Consts.PASSWORD, "benpass");
        User user = new User();
        user.setId(2);
        user.setUsername("ben");
        user.setFirstName("Ben");
        user.setLastName("Okoro");
        user.setJobTitle("");
        user.setTimeZone("America/New_York");
        user.setDateFormat("MM/dd/yyyy hh:mm a");
        user.setTemperatureUnit("FAHRENHEIT");
        user.setPermissions(new HashSet<>(Arrays.asList("PERMISSION_VIEW_LOCATOR")));
        prefs().saveUser(user);
        AppTestSupport.storeServer();
    }
}

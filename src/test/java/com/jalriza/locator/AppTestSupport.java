package com.jalriza.locator;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalriza.locator.activities.AdvancedSearchActivity;
import com.jalriza.locator.activities.BaseActivity;
import com.jalriza.locator.activities.MainActivity;
import com.jalriza.locator.activities.SearchResultsActivity;
import com.jalriza.locator.activities.SelectItemActivity;
import com.jalriza.locator.activities.SortByActivity;
import com.jalriza.locator.managers.AreasManager;
import com.jalriza.locator.managers.CategoriesManager;
import com.jalriza.locator.managers.ClusterManager;
import com.jalriza.locator.managers.DepartmentsManager;
import com.jalriza.locator.managers.FiltersManager;
import com.jalriza.locator.managers.GroupsManager;
import com.jalriza.locator.managers.IconsManager;
import com.jalriza.locator.managers.LoginManager;
import com.jalriza.locator.managers.MapsManager;
import com.jalriza.locator.managers.SearchCriteriaManager;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.managers.SharedPreferencesWrapper;
import com.jalriza.locator.managers.SoapRetryManager;
import com.jalriza.locator.managers.StatusesManager;
import com.jalriza.locator.managers.ZonesManager;
import com.jalriza.locator.models.User;
import com.jalriza.locator.models.UserSavedDetails;
import com.jalriza.locator.network.soap.SoapRequest;
import com.jalriza.locator.network.soap.SoapServices;
import com.jalriza.locator.room.RoomManager;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.SoapServer;

/**
 * What the job tests share: the stand-in server on a free port, a clean app state, the state a
 * successful log-in leaves (the stand-in's licence service always refuses, so tests of the screens
 * behind it start here), and waiting for replies that arrive on AsyncTask threads.
 */
public class AppTestSupport {
    public static SoapServer server;

    /**
     * Starts a fresh stand-in and clears what an earlier test left in the app's singletons and
     * static flags: Robolectric keeps static state between tests, but not preferences or files.
     */
    public static void startServer() throws Exception {
        server = SoapServer.start(0);
        for (Class<?> type : Arrays.asList(SharedPreferencesWrapper.class, SettingsManager.class, SoapServices.class,
                LoginManager.class, SoapRetryManager.class, FiltersManager.class, CategoriesManager.class,
                AreasManager.class, DepartmentsManager.class, StatusesManager.class, GroupsManager.class,
                ZonesManager.class, MapsManager.class, IconsManager.class, ClusterManager.class, RoomManager.class)) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        SearchCriteriaManager.getInstance().init();
        Method query = BaseActivity.class.getDeclaredMethod("createQueryDTO");
        query.setAccessible(true);
        BaseActivity.queryDTO = (com.jalriza.locator.models.soap.QueryDTO) query.invoke(null);
        BaseActivity.mUserSavedDetails = null;
        Field photo = BaseActivity.class.getDeclaredField("userPhoto");
        photo.setAccessible(true);
        photo.set(null, null);
        SoapRequest.isFailureOccurred = false;
        MainActivity.shouldHideSplash = false;
        MainActivity.checkInstantSearch = false;
        AdvancedSearchActivity.openRelevantScreen = false;
        SelectItemActivity.closeAllSelectItemsActivities = false;
        SelectItemActivity.drillDownCounter = 0;
        SortByActivity.setIsSortChanged(false);
        SearchResultsActivity.isForeground = false;
    }

    public static void stopServer() {
        server.stop();
    }

    /** A fresh stand-in and a clean app state for each test, as startServer and stopServer give. */
    public static ExternalResource standIn() {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                startServer();
            }

            @Override
            protected void after() {
                stopServer();
            }
        };
    }

    public static SharedPreferencesWrapper prefs() {
        return SharedPreferencesWrapper.getInstance();
    }

    /**
     * Points the app at the stand-in through the HOST and PORT settings, and refreshes the
     * singletons that cache them.
     */
    public static void storeServer() {
        prefs().save(Consts.HOST, "127.0.0.1");
        prefs().save(Consts.PORT, String.valueOf(server.port()));
        prefs().saveBoolean(Consts.SECURED_CONNECTION_SWITCH, false);
        SettingsManager.getInstance().updateSettings();
        SoapServices.getInstance().updateCredentials();
    }

    /**
     * The state that LoginActivity leaves after a good log-in and a valid licence, for the stand-in's
     * user ann (id 1): stored server and credentials, her details, registered and logged in, no
     * splash, no auto-refresh timers.
     */
    public static void signInAnn() {
        prefs().save(Consts.USER_NAME, "ann");
        prefs().save(Consts.PASSWORD, "annpass");
        User user = new User();
        user.setId(1);
        user.setUsername("ann");
        user.setFirstName("Ann");
        user.setLastName("Lee");
        user.setJobTitle("");
        user.setTimeZone("UTC");
        user.setDateFormat("dd/MM/yyyy HH:mm:ss");
        user.setTemperatureUnit("CELSIUS");
        user.setPermissions(new HashSet<>(Arrays.asList("PERMISSION_VIEW_LOCATOR", "PERMISSION_EDIT_ASSET")));
        prefs().saveUser(user);
        prefs().saveBoolean(Consts.IS_USER_REGISTERED, true);
        prefs().saveInt(Consts.LOCATION_REFRESH, 0);
        prefs().save(Consts.MOBILE_VIEW, "127.0.0.1");
        storeServer();
        LoginManager.getInstance().setLogin(true);
        MainActivity.shouldHideSplash = true;
    }

    /**
     * Inserts the user's saved row (pinned search and Wi-Fi address) as the log-in does, through
     * the app's Room database, off the main thread as Room requires.
     */
    public static void saveRow(long savedSearchId, String savedSearchName, String wifi) throws InterruptedException {
        UserSavedDetails row = new UserSavedDetails();
        row.setUsername(prefs().get(Consts.USER_NAME, null));
        row.setMobileView(prefs().get(Consts.MOBILE_VIEW, null));
        row.setSavedSearchId(savedSearchId);
        row.setSavedSearchName(savedSearchName);
        row.setWifi(wifi);
        Thread insert = new Thread(() -> RoomManager.getInstance().getDB().userDao().insert(row));
        insert.start();
        insert.join();
    }

    /**
     * Runs the main looper until the condition holds: replies come on AsyncTask threads and are
     * handed to the main thread.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Moves the clock on, for postDelayed timers such as the splash and the type-ahead pause. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts an activity of the app as the system would. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The next activity that the given one started, started in turn; fails when there is none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return start(expected, intent);
    }

    /**
     * Pull to refresh. SwipeRefreshLayout calls its listener at the end of the spinner's view
     * animation, which Robolectric does not run, so the listener the screen set is called as the
     * widget would.
     */
    public static void pullDown(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The side drawer's entries as they read, a pinned one marked with "*". */
    public static List<String> drawerRows(Activity activity) {
        ListView list = activity.findViewById(R.id.navigationDrawerListView);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            View row = adapter.getView(i, null, list);
            String name = ((TextView) row.findViewById(R.id.tvName)).getText().toString();
            rows.add(row.findViewById(R.id.ivPin).getVisibility() == View.VISIBLE ? name + " *" : name);
        }
        return rows;
    }

    /** Every visible text on the screen, in layout order: what a person would read. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

/*
 * Robolectric tests that drive the Settings screen through its view binding, using AppTestSupport
 * for the environment. The screen is opened either from the signed-in home screen's side drawer or
 * from the log-in screen's settings icon. Each test fills fields, picks spinner rows and flips
 * switches, then taps confirm (ivVbutton), cancel (ivXbutton) or the area outside the panel
 * (fadeContainer). It then checks what SettingsManager, LoginManager, the preferences and the
 * saved Room row hold, and which activity was started. The helpers at the end open the screen,
 * read or pick spinner rows, read a refusal dialog and read the saved row off the main thread.
 */
package com.jalriza.locator.activities;

import static com.jalriza.locator.AppTestSupport.next;
import static com.jalriza.locator.AppTestSupport.prefs;
import static com.jalriza.locator.AppTestSupport.server;
import static com.jalriza.locator.AppTestSupport.start;
import static com.jalriza.locator.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalriza.locator.AppTestSupport;
import com.jalriza.locator.Consts;
import com.jalriza.locator.R;
import com.jalriza.locator.databinding.ActivityLoginBinding;
import com.jalriza.locator.databinding.ActivitySettingsBinding;
import com.jalriza.locator.managers.LoginManager;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.models.MenuItem;
import com.jalriza.locator.models.UserSavedDetails;
import com.jalriza.locator.room.RoomManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Issue 7: the Settings screen, opened from the side drawer and from the log-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * JUnit runs this ExternalResource's before and after steps around each test in this class.
     */
    @Rule
    public final ExternalResource standIn = AppTestSupport.standIn();

    /**
     * The host and port are left as they were, so the user stays signed in and every other changed
     * value is stored. Reopening the screen then shows the stored values.
     */
    @Test
    public void confirmWithTheSameServerSavesEveryValue() throws Exception {
        AppTestSupport.signInAnn();
        prefs().saveInt(Consts.URL_TIMEOUT, 7);
        AppTestSupport.saveRow(0, null, "aa:bb:cc:dd:ee:ff");
        SettingsActivity settings = openFromDrawer();
        ActivitySettingsBinding screen = screen(settings);

        // The Wi-Fi address is filled in after the screen opens, so every assertion waits until
        // that field has text.
        waitFor(() -> screen.etWiFiAdress.getText().length() > 0);
        assertEquals("127.0.0.1", screen.etHost.getText().toString());
        // The test server's port is chosen at run time, so it is compared as text rather than as a
        // fixed number.
        assertEquals(String.valueOf(server.port()), screen.etPort.getText().toString());
        assertEquals("7", screen.etUrlRequestsTimeout.getText().toString());
        assertEquals("aa:bb:cc:dd:ee:ff", screen.etWiFiAdress.getText().toString());
        assertEquals("1.0.3.5", screen.tvVersion.getText().toString());
        // Defaults shown when nothing else was chosen: "List", "100 sec", "20" and "100", with
        // every switch off.
        assertEquals("List", shown(screen.spinnerResultsView));
        assertEquals("100 sec", shown(screen.spinnerLocationRefresh));
        assertEquals("20", shown(screen.spinnerMapCacheSize));
        assertEquals("100", shown(screen.spinnerMaximumAssetsOnMapResults));
        assertFalse(screen.switchSecuredConnection.isChecked() || screen.switchAutoLogin.isChecked()
                || screen.switchInstantSearch.isChecked() || screen.switchLimitMapResults.isChecked());

        screen.etUrlRequestsTimeout.setText("10");
        screen.etWiFiAdress.setText("11:22:33:44:55:66");
        choose(screen.spinnerResultsView, 1);
        choose(screen.spinnerLocationRefresh, 1);
        choose(screen.spinnerMapCacheSize, 5);
        choose(screen.spinnerMaximumAssetsOnMapResults, 2);
        screen.switchAutoLogin.setChecked(true);
        screen.switchInstantSearch.setChecked(true);
        screen.switchLimitMapResults.setChecked(true);
        screen.ivVbutton.performClick();
        // Saving ends by finishing the activity, so waiting for isFinishing keeps the reads below
        // from running before the save.
        waitFor(settings::isFinishing);

        SettingsManager saved = SettingsManager.getInstance();
        assertEquals("127.0.0.1", saved.getHost());
        assertEquals(String.valueOf(server.port()), saved.getPort());
        assertEquals(10, saved.getUrlTimeout());
        assertEquals(1, saved.getResultType());
        assertEquals(30, saved.getLocationRefresh());
        assertEquals(50, saved.getMapCacheSize());
        assertEquals(500, saved.getMaxAssetsOnMap());
        assertTrue(saved.isAutoLogin() && saved.isInstantSearch() && saved.isLimitMapResults());
        assertEquals("11:22:33:44:55:66", saved.getWifiAddress());
        // The Wi-Fi address is written to the user's Room row as well as to SettingsManager.
        assertEquals("11:22:33:44:55:66", savedRow().getWifi());
        // The server is unchanged, so the user is still signed in. Compare the test below, where a
        // new port signs the user out.
        assertTrue(LoginManager.getInstance().isLogin());

        // Opened again, it shows what was saved.
        ActivitySettingsBinding again = screen(start(SettingsActivity.class, new Intent()));
        assertEquals("10", again.etUrlRequestsTimeout.getText().toString());
        assertEquals("Map", shown(again.spinnerResultsView));
        assertEquals("30 sec", shown(again.spinnerLocationRefresh));
        assertEquals("50", shown(again.spinnerMapCacheSize));
        assertEquals("500", shown(again.spinnerMaximumAssetsOnMapResults));
        assertTrue(again.switchAutoLogin.isChecked() && again.switchInstantSearch.isChecked()
                && again.switchLimitMapResults.isChecked());
    }

    /**
     * No user is signed in here. Invalid input only brings up a refusal dialog, and cancelling
     * stores nothing.
     */
    @Test
    public void fromTheLogInScreenItRefusesBadInputAndSavesOnlyOnConfirm() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        SettingsActivity settings = openFromLogin(login);
        ActivitySettingsBinding screen = screen(settings);
        // With nothing stored the screen shows an empty host, port 80 and a timeout of 3.
        assertEquals("", screen.etHost.getText().toString());
        assertEquals("80", screen.etPort.getText().toString());
        assertEquals("3", screen.etUrlRequestsTimeout.getText().toString());
        screen.switchSecuredConnection.setChecked(true);
        assertEquals("443", screen.etPort.getText().toString());
        screen.switchSecuredConnection.setChecked(false);

        screen.etHost.setText("127.0.0.1");
        screen.etPort.setText(String.valueOf(server.port()));
        // A timeout of 0 or 101 is refused with timeout_error. A timeout of 5 passes, because the
        // later confirms fail on the port and host instead.
        screen.etUrlRequestsTimeout.setText("0");
        assertEquals(settings.getString(R.string.timeout_error), confirm(screen));
        screen.etUrlRequestsTimeout.setText("101");
        assertEquals(settings.getString(R.string.timeout_error), confirm(screen));
        screen.etUrlRequestsTimeout.setText("5");
        // Refused ports are empty, 0, one with a leading zero (080) and one above 65535 (70000).
        // Each port is passed as the assertion label so a failure names it.
        for (String port : new String[] {"", "0", "080", "70000"}) {
            screen.etPort.setText(port);
            assertEquals(port, settings.getString(R.string.port_error), confirm(screen));
        }
        screen.etPort.setText(String.valueOf(server.port()));
        // Refused hosts are empty and a host that carries its own port part.
        for (String host : new String[] {"", "127.0.0.1:8080"}) {
            screen.etHost.setText(host);
            assertEquals(host, settings.getString(R.string.host_error), confirm(screen));
        }
        // After all the refusals the screen is still open and no host has been stored.
        assertFalse(settings.isFinishing());
        assertNull(prefs().get(Consts.HOST, null));

        // Cancel and a tap outside the panel close it and store nothing.
        screen.etHost.setText("127.0.0.1");
        // Cancel closes the screen even though a valid host was typed.
        screen.ivXbutton.performClick();
        assertTrue(settings.isFinishing());
        settings = openFromLogin(login);
        screen(settings).etHost.setText("127.0.0.1");
        // A tap on the area outside the panel closes the screen the same way.
        screen(settings).fadeContainer.performClick();
        assertTrue(settings.isFinishing());
        assertNull(prefs().get(Consts.HOST, null));
        // -1 is only a sentinel default, showing that no timeout was stored by either close.
        assertEquals(-1, prefs().getInt(Consts.URL_TIMEOUT, -1));

        // A valid new server for a user who is not signed in is saved and the panel closes.
        settings = openFromLogin(login);
        screen(settings).etHost.setText("127.0.0.1");
        screen(settings).etPort.setText(String.valueOf(server.port()));
        screen(settings).ivVbutton.performClick();
        assertTrue(settings.isFinishing());
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals("127.0.0.1", SettingsManager.getInstance().getHost());
        assertEquals(String.valueOf(server.port()), SettingsManager.getInstance().getPort());
        // The rows shown are saved too: the default refresh, cache size and map limit.
        assertEquals(100, SettingsManager.getInstance().getLocationRefresh());
        assertEquals(20, SettingsManager.getInstance().getMapCacheSize());
        assertEquals(100, SettingsManager.getInstance().getMaxAssetsOnMap());
    }

    /**
     * A signed-in user who confirms a different port is signed out and sent to a fresh log-in
     * task. The user's own settings revert, while the new port is kept.
     */
    @Test
    public void confirmWithAChangedServerSignsTheUserOut() throws Exception {
        AppTestSupport.signInAnn();
        prefs().saveBoolean(Consts.INSTANT_SEARCH_SWITCH, true);
        SettingsActivity settings = openFromDrawer();
        ActivitySettingsBinding screen = screen(settings);

        screen.etPort.setText("8081");
        screen.ivVbutton.performClick();
        assertTrue(settings.isFinishing());
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The flags are compared exactly, so the intent carries NEW_TASK and CLEAR_TASK and no
        // other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());

        // Signing out clears the login state, the registered flag and the stored password, and
        // leaves a user with id 0.
        assertFalse(LoginManager.getInstance().isLogin());
        assertFalse(prefs().getBoolean(Consts.IS_USER_REGISTERED));
        assertNull(prefs().get(Consts.PASSWORD, null));
        assertEquals(0, prefs().getUser().getId());
        assertEquals("8081", SettingsManager.getInstance().getPort());
        assertFalse(SettingsManager.getInstance().isInstantSearch());

        // The log-in screen it opens shows the log-in form for the new server.
        ActivityLoginBinding login = ActivityLoginBinding.bind(start(LoginActivity.class, intent).findViewById(R.id.relativeLayoutBaseActivity));
        // The log-in screen opened for the new server shows its log-in form.
        assertEquals(View.VISIBLE, login.loginContainer.getVisibility());
    }

    /** The signed-in home screen, then the drawer's Settings entry. */
    private static SettingsActivity openFromDrawer() {
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // The home screen has loaded its data once the top spinner has an adapter, and only then
        // is the drawer used.
        waitFor(() -> ((Spinner) main.findViewById(R.id.spinner)).getAdapter() != null);
        ListView drawer = main.findViewById(R.id.navigationDrawerListView);
        int position = drawer.getHeaderViewsCount() + 4;
        assertEquals(main.getString(R.string.menu_settings), ((MenuItem) drawer.getItemAtPosition(position)).getName());
        // performItemClick needs a row view, so one is built from the adapter for that position.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        return next(main, SettingsActivity.class);
    }

    private static SettingsActivity openFromLogin(LoginActivity login) {
        // The settings icon on the log-in screen opens the Settings screen, and next returns that
        // started activity.
        ActivityLoginBinding.bind(login.findViewById(R.id.relativeLayoutBaseActivity)).ivSettings.performClick();
        return next(login, SettingsActivity.class);
    }

    private static ActivitySettingsBinding screen(Activity settings) {
        // Every call binds a new binding object over the same root view, so repeated
        // screen(settings) calls reach the same widgets.
        return ActivitySettingsBinding.bind(settings.findViewById(R.id.relativeLayoutBaseActivity));
    }

    private static String shown(Spinner spinner) {
        // Returns the text of the selected row, such as "100 sec".
        return spinner.getSelectedItem().toString();
    }

    /** Picks a spinner row; the listener hears of it on the next layout pass. */
    private static void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Idling the main looper delivers the queued selection to the screen's listener; without
        // it, a confirm could run before the pick is recorded.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the confirm button and returns the refusal shown, closing it. */
    private static String confirm(ActivitySettingsBinding screen) {
        screen.ivVbutton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A refusal must show a dialog. If confirm had saved and closed the screen instead, this
        // assertion fails.
        assertTrue(dialog != null && dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    /** The user's saved row, read through the app's Room database off the main thread. */
    private static UserSavedDetails savedRow() throws InterruptedException {
        // Room does not allow queries on the main thread by default, so the row is read on a
        // separate thread. The AtomicReference carries the result back to the caller.
        AtomicReference<UserSavedDetails> row = new AtomicReference<>();
        Thread read = new Thread(() -> row.set(RoomManager.getInstance().getDB().userDao()
                .findByName(prefs().get(Consts.USER_NAME, null), prefs().get(Consts.MOBILE_VIEW, null))));
        read.start();
        // join waits for the read to finish before the result is returned.
        read.join();
        return row.get();
    }
}

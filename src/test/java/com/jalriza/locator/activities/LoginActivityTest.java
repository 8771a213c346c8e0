/*
 * Tests for the log-in screen and its first-run server setup, driven through the views of
 * ActivityLoginBinding. The first test starts with no stored server. It checks that Cancel stores
 * nothing, that the secured switch fills in the port, that the settings icon hands off to
 * Settings, and that Save stores the host and port the log-in then reaches. The second test stores
 * a server up front and walks through one local refusal and three answers from the server. Each
 * result is read from the latest dialog's message, and closeDialog() dismisses that dialog so the
 * next wait sees only a new one.
 */
package com.jalriza.locator.activities;

import static com.jalriza.locator.AppTestSupport.advance;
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

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalriza.locator.AppTestSupport;
import com.jalriza.locator.Consts;
import com.jalriza.locator.R;
import com.jalriza.locator.databinding.ActivityLoginBinding;
import com.jalriza.locator.databinding.ActivitySettingsBinding;
import com.jalriza.locator.managers.LoginManager;
import com.jalriza.locator.models.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Issue 6: the first-run server setup and the log-in, from the launcher against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * JUnit runs this rule's setup before each test and its teardown after it.
     */
    @Rule
    public final ExternalResource standIn = AppTestSupport.standIn();

    @Test
    public void firstRunSetupSavesOneServerAndCancelsAnother() {
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // With no server stored and nobody signed in, the launcher moves on to the log-in screen
        // once three seconds have passed on the clock, and the screen opens with the setup panel
        // showing.
        advance(3000);
        LoginActivity login = next(main, LoginActivity.class);
        ActivityLoginBinding screen = screen(login);
        assertEquals(View.VISIBLE, screen.initialSetupContainer.getVisibility());

        // Cancel stores nothing, so a log-in is refused for want of a server.
        screen.etHost.setText("other.example.org");
        screen.etPort.setText("8080");
        // Cancel swaps the panels without storing anything, so the log-in that follows fails
        // locally with the no-server message.
        screen.tvCancel.performClick();
        assertEquals(View.VISIBLE, screen.loginContainer.getVisibility());
        assertEquals(View.GONE, screen.initialSetupContainer.getVisibility());
        assertNull(prefs().get(Consts.HOST, null));
        assertNull(prefs().get(Consts.PORT, null));
        logIn(screen, "ann", "annpass");
        assertEquals(login.getString(R.string.server_information_is_not_specified), closeDialog());

        // Opened again, the setup shows and the switch sets the port.
        login = start(LoginActivity.class, new Intent());
        screen = screen(login);
        assertEquals(View.VISIBLE, screen.initialSetupContainer.getVisibility());
        // Checking the switch sets the port to 443, and unchecking it sets the port to 80.
        screen.switchSecuredConnection.setChecked(true);
        assertEquals("443", screen.etPort.getText().toString());
        screen.switchSecuredConnection.setChecked(false);
        assertEquals("80", screen.etPort.getText().toString());

        // The settings icon opens Settings, where a secured server is confirmed first.
        screen.ivSettings.performClick();
        SettingsActivity settings = next(login, SettingsActivity.class);
        ActivitySettingsBinding panel = ActivitySettingsBinding.bind(settings.findViewById(R.id.relativeLayoutBaseActivity));
        panel.etHost.setText("secure.example.org");
        panel.switchSecuredConnection.setChecked(true);
        // The V button closes Settings. The test then carries on with the log-in screen's binding,
        // not with the values entered in Settings.
        panel.ivVbutton.performClick();
        assertTrue(settings.isFinishing());

        // Back on the setup, Save stores the plain server typed there, and the log-in reaches it.
        screen.etHost.setText("127.0.0.1");
        screen.etPort.setText(String.valueOf(server.port()));
        // Save stores exactly what this panel holds: the host and the test server's port, with the
        // secured flag false.
        screen.tvSave.performClick();
        assertEquals(View.VISIBLE, screen.loginContainer.getVisibility());
        assertEquals(View.GONE, screen.initialSetupContainer.getVisibility());
        assertEquals("127.0.0.1", prefs().get(Consts.HOST, null));
        assertEquals(String.valueOf(server.port()), prefs().get(Consts.PORT, null));
        assertFalse(prefs().getBoolean(Consts.SECURED_CONNECTION_SWITCH));
        logIn(screen, "ann", "annpass");
        // Good credentials against the stored server get as far as the licence check. Its refusal
        // comes back later as a dialog, hence the wait.
        waitFor(() -> dialogMessage() != null);
        assertEquals(login.getString(R.string.license_error), closeDialog());
    }

    @Test
    public void logInReachesTheLicenceCheckOnlyWithGoodCredentials() {
        // A stored server makes the screen open on the log-in panel rather than the setup panel.
        AppTestSupport.storeServer();
        LoginActivity login = start(LoginActivity.class, new Intent());
        ActivityLoginBinding screen = screen(login);
        assertEquals(View.VISIBLE, screen.loginContainer.getVisibility());

        // An empty user name is refused before anything is sent, so the dialog shows at once with
        // no wait, and no user name is stored.
        logIn(screen, "", "annpass");
        assertEquals(login.getString(R.string.username_is_required), closeDialog());
        assertNull(prefs().get(Consts.LOGIN_USERNAME, null));

        // A wrong password leaves the stored user's id at 0 and the progress overlay hidden.
        logIn(screen, "ann", "wrong");
        waitFor(() -> dialogMessage() != null);
        assertEquals(login.getString(R.string.username_or_password_specified_is_not_correct_login_process_will_be_aborted), closeDialog());
        assertEquals(0, prefs().getUser().getId());
        assertEquals(View.GONE, login.findViewById(R.id.progressBarContainer).getVisibility());

        // This account gets as far as the server but is refused with the permissions message.
        logIn(screen, "carl", "carlpass");
        waitFor(() -> dialogMessage() != null);
        assertEquals(login.getString(R.string.user_permissions_error), closeDialog());

        logIn(screen, "ann", "annpass");
        waitFor(() -> dialogMessage() != null);
        assertEquals(login.getString(R.string.license_error), closeDialog());
        // The user is stored before the licence refusal, so the id, names, date format, time zone,
        // unit and permission set are all kept.
        User ann = prefs().getUser();
        assertEquals(1, ann.getId());
        assertEquals("Ann Lee", ann.getFirstName() + " " + ann.getLastName());
        assertEquals("dd/MM/yyyy HH:mm:ss", ann.getDateFormat());
        assertEquals("UTC", ann.getTimeZone());
        assertEquals("CELSIUS", ann.getTemperatureUnit());
        assertEquals(new HashSet<>(Arrays.asList("PERMISSION_VIEW_LOCATOR", "PERMISSION_EDIT_ASSET")), ann.getPermissions());
        // Behind the refused licence: still on the log-in screen, not registered, not logged in.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(prefs().getBoolean(Consts.IS_USER_REGISTERED));
        assertFalse(LoginManager.getInstance().isLogin());

        // Back leaves the app: the log-in screen is the task's only screen.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
    }

    private static ActivityLoginBinding screen(LoginActivity login) {
        return ActivityLoginBinding.bind(login.findViewById(R.id.relativeLayoutBaseActivity));
    }

    private static void logIn(ActivityLoginBinding screen, String user, String password) {
        screen.etUserName.setText(user);
        screen.etPassword.setText(password);
        screen.tvLogin.performClick();
        // Idles the main looper so the tasks the click posted get to run. Replies that arrive
        // later still need the callers' waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the dialog on screen, or null when none shows. */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog that has already been closed. Treating that as no
        // dialog lets waitFor detect the next one.
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Reads the dialog on screen and taps its OK button. */
    private static String closeDialog() {
        String message = dialogMessage();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the dismissal takes effect before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }
}

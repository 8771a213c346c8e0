/*
 * Follows the real launch path under Robolectric, with a fresh server and cleared static state
 * from the rule. The launcher intent starts MainActivity with its splash showing. Running the
 * looper clock finishes that screen and starts LoginActivity. For a user with nothing stored, that
 * screen shows its first-run server setup block and keeps the log-in form hidden.
 */
package com.jalriza.locator;

import static com.jalriza.locator.AppTestSupport.advance;
import static com.jalriza.locator.AppTestSupport.next;
import static com.jalriza.locator.AppTestSupport.start;
import static com.jalriza.locator.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.jalriza.locator.activities.LoginActivity;
import com.jalriza.locator.activities.MainActivity;
import com.jalriza.locator.databinding.ActivityLoginBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher shows the splash, and after it a user who is not registered lands on the
 * log-in screen with the first-run server setup. Prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public final ExternalResource standIn = AppTestSupport.standIn();

    @Test
    public void launcherLeadsANewUserToTheServerSetup() {
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivSplash).getVisibility());

        // Three seconds of looper time runs the splash's delayed task, after which MainActivity
        // must be finishing and have queued LoginActivity.
        advance(3000);
        assertTrue(main.isFinishing());
        LoginActivity login = next(main, LoginActivity.class);

        // The generated binding is taken from the base layout's root view so its fields reach the
        // log-in screen's two containers.
        ActivityLoginBinding screen = ActivityLoginBinding.bind(login.findViewById(R.id.relativeLayoutBaseActivity));
        assertEquals(View.VISIBLE, screen.initialSetupContainer.getVisibility());
        assertEquals(View.GONE, screen.loginContainer.getVisibility());
        System.out.println("Screen reached: " + login.getClass().getSimpleName() + " " + texts(login.getWindow().getDecorView()));
    }
}

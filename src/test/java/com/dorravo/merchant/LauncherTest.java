/*
 * Checks the welcome screen's first-run path for a logged-out user. launch() waits for the
 * agreement dialog; after it, one test agrees and lands on UserLoginActivity, and the other
 * declines twice and finishes without starting any screen.
 */
package com.dorravo.merchant;

import android.app.Dialog;

import com.dorravo.merchant.view.activity.UserLoginActivity;
import com.dorravo.merchant.view.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start path: agreement dialog for a logged-out user, then the login screen or the exit. */
public class LauncherTest extends TestSupport {

    private WelcomeActivity launch() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Waits for a dialog that is showing, not just created, since the agreement appears only
        // after the welcome screen has set up.
        waitUntil(() -> latestDialog() != null && latestDialog().isShowing());
        return welcome;
    }

    @Test
    public void agreeingOpensLogin() {
        WelcomeActivity welcome = launch();
        Dialog agreement = latestDialog();
        assertTrue(texts(agreement.getWindow().getDecorView()).contains("《用户协议》"));
        agreement.findViewById(R.id.agree).performClick();
        advance(2500);
        next(welcome, UserLoginActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void decliningTwiceFinishesWithNoScreen() {
        WelcomeActivity welcome = launch();
        // The first decline does not end the app: it opens a second dialog. Only that dialog's
        // cancel finishes the welcome screen, after 2500 ms.
        latestDialog().findViewById(R.id.close).performClick();
        Dialog second = latestDialog();
        assertTrue(second.isShowing());
        // back cannot skip the choice
        second.onBackPressed();
        assertTrue(second.isShowing());
        second.findViewById(R.id.cancel).performClick();
        advance(2500);
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}

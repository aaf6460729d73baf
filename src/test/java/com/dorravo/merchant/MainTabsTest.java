/*
 * Checks MainActivity's tab fragments. A logged-in launch goes from WelcomeActivity to
 * MainActivity with only the order tab added, each tab click shows its own fragment, and
 * recreating the activity keeps the added fragments with one visible. shown() is also used by
 * CommentJobsTest to wait for a tab.
 */
package com.dorravo.merchant;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorravo.merchant.view.activity.MainActivity;
import com.dorravo.merchant.view.activity.WelcomeActivity;
import com.dorravo.merchant.view.fragment.MainOrderFragment;
import com.dorravo.merchant.view.fragment.MainServiceFragment;
import com.dorravo.merchant.view.fragment.MainStaffFragment;
import com.dorravo.merchant.view.fragment.MainStoreFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A logged-in merchant goes from the launcher straight to the main screen and its four tabs. */
public class MainTabsTest extends TestSupport {

    /**
     * Returns the first fragment that is added and not hidden, in the manager's list order, or
     * null when there is none. When one tab is visible, that tab is the result.
     */
    static Fragment shown(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void launcherOpensMainAndEachTabShowsItsFragment() {
        loggedIn();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        untilStarted(welcome);
        MainActivity main = next(welcome, MainActivity.class);
        // A fresh main screen has exactly one fragment, the order tab. The recreate test shows
        // others are added as they are first clicked.
        waitUntil(() -> main.getSupportFragmentManager().getFragments().size() == 1);
        assertTrue(shown(main) instanceof MainOrderFragment);
        // The order tab comes last, so the loop also checks that returning to an already added tab
        // shows it again.
        int[] tabs = {R.id.service, R.id.tech, R.id.store, R.id.order};
        Class<?>[] fragments = {MainServiceFragment.class, MainStaffFragment.class, MainStoreFragment.class, MainOrderFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            answered();
            Fragment f = shown(main);
            assertEquals(fragments[i], f.getClass());
            assertTrue(f.getView().isShown());
        }
    }

    @Test
    public void aRecreatedMainScreenReusesItsTabsAndShowsOne() {
        loggedIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        answered();
        controller.get().findViewById(R.id.store).performClick();
        answered();
        // Two fragments exist after the store tab was opened. Recreating must restore those two
        // rather than add new ones, keep just one visible, and that one is the order tab again.
        controller.recreate();
        answered();
        MainActivity main = controller.get();
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
        int visible = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            visible += f.isHidden() ? 0 : 1;
        }
        assertEquals(1, visible);
        assertTrue(shown(main) instanceof MainOrderFragment);
    }
}

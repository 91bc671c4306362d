package com.belvinex.shejiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import account.LoginManager;
import app.util2.PrefsHelper;
import testsupport.AppHarness;

/** The start path: privacy consent on first launch, then the login screen; a stored session goes to the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartPathTest {

    @Test
    public void firstLaunchAsksConsentThenOpensLogin() throws Exception {
        AppHarness.servers();
        LoginManager.getInstance().logout();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AppHarness.settle(100);

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("the privacy consent shows on first launch", privacy);
        assertTrue(privacy.isShowing());
        assertFalse(PrefsHelper.getBoolean2(launcher, "is_agree_privacy", false));

        privacy.findViewById(com.netc.ayhjy.R.id.button).performClick();
        AppHarness.settle(2000);

        assertFalse(privacy.isShowing());
        assertTrue("the consent is stored", PrefsHelper.getBoolean2(launcher, "is_agree_privacy", false));
        Activity next = AppHarness.next(launcher);
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void storedSessionOpensMainWithFourTabs() throws Exception {
        AppHarness.signUp("13800000011", "Start Main");
        PrefsHelper.putBoolean2(org.robolectric.RuntimeEnvironment.getApplication(), "is_agree_privacy", true);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        AppHarness.waitUntil(() -> org.robolectric.Shadows.shadowOf(launcher).peekNextStartedActivity() != null, 10_000);

        Activity main = AppHarness.next(launcher);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        MainActivity home = (MainActivity) main;
        assertEquals(4, home.viewPager.getAdapter().getCount());
        Menu tabs = home.bottomNavigation.getMenu();
        int titled = 0;
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.getItem(i).isEnabled() && tabs.getItem(i).getTitle().length() > 0) titled++;
        }
        assertEquals(4, titled);
    }
}

package com.belvinex.shejiao;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;

import com.belvinex.shejiao.activity.LauncherActivity;
import com.belvinex.shejiao.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppHarness;

/**
 * The start: the stand-ins on loopback ports, the app launched as a new user launches it, the
 * privacy consent agreed, the login screen reached; each screen saved under target/screenshots/.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {
    @Test
    public void start() throws Exception {
        AppHarness.servers();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AppHarness.settle(300);
        AppHarness.png(launcher.getWindow().getDecorView(), "01-launcher");

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("the privacy consent shows on first launch", privacy);
        AppHarness.png(privacy.getWindow().getDecorView(), "02-privacy");
        privacy.findViewById(com.netc.ayhjy.R.id.button).performClick();
        AppHarness.settle(2500);

        Activity login = AppHarness.next(launcher);
        assertNotNull("agreeing leads on", login);
        AppHarness.png(login.getWindow().getDecorView(), "03-" + (login instanceof LoginActivity ? "login" : login.getClass().getSimpleName()));
    }
}

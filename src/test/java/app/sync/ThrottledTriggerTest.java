package app.sync;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ThrottledTriggerTest {

    @Test
    public void reportsRunAtMostOncePerTenMinutes() {
        Context context = RuntimeEnvironment.getApplication();
        ThrottledTrigger.lastRunTime = 0;
        assertFalse(ThrottledTrigger.runIfDue(context));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(600));
        assertTrue(ThrottledTrigger.runIfDue(context));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(599));
        assertFalse(ThrottledTrigger.runIfDue(context));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ThrottledTrigger.runIfDue(context));
    }
}

package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class TimedCacheTest {

    private final AtomicInteger computed = new AtomicInteger();

    @Before
    public void emptyCache() {
        TimedCache.clear();
    }

    private String read(boolean checkMainThread) {
        return TimedCache.getCached(TimedCache.KEY_ONE, 1, TimeUnit.MINUTES, v -> v != null,
                () -> "value " + computed.incrementAndGet(), false, 0, TimeUnit.SECONDS, null, checkMainThread);
    }

    @Test
    public void anEntryStaysFreshForItsWholeDurationAndIsRecomputedAfter() {
        assertEquals("value 1", read(false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(TimedCache.getIfFresh(TimedCache.KEY_ONE, TimeUnit.MINUTES, 1).first);
        assertEquals("value 1", read(false));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(TimedCache.getIfFresh(TimedCache.KEY_ONE, TimeUnit.MINUTES, 1).first);
        assertEquals("value 2", read(false));
    }

    @Test
    public void onTheMainThreadAMissIsNotComputedWhenAskedNotTo() {
        assertNull(read(true));
        assertEquals(0, computed.get());
        assertFalse(TimedCache.getIfFresh(TimedCache.KEY_ONE, TimeUnit.MINUTES, 1).first);
    }
}

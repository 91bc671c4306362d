package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvinex.shejiao.db.table.IMessageTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimeFormatterTest {

    private static final long MINUTE = 60_000L;

    private static IMessageTable message(long sendTime) {
        IMessageTable m = new IMessageTable();
        m.sendTime = sendTime;
        return m;
    }

    @Test
    public void aChatShowsATimeAtItsStartAndAfterEachFiveMinuteGap() {
        List<IMessageTable> list = new ArrayList<>();
        for (long minutes : new long[]{0, 4, 6, 9, 11}) {
            list.add(message(minutes * MINUTE));
        }
        TimeFormatter.markTimeShowForList(list);
        boolean[] shown = new boolean[list.size()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = list.get(i).isTimeShow;
        }
        assertEquals("[true, false, true, false, true]", Arrays.toString(shown));

        assertFalse(TimeFormatter.markTimeIfNeeded(list, message(16 * MINUTE)).isTimeShow);
        assertTrue(TimeFormatter.markTimeIfNeeded(list, message(16 * MINUTE + 1)).isTimeShow);
    }

    @Test
    public void aTimeOfTodayShowsThePartOfTheDayAndTheClock() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 15);
        today.set(Calendar.MINUTE, 5);
        assertEquals("下午15:05", TimeFormatter.formatTimeAuto(today.getTime(), false));
        today.set(Calendar.HOUR_OF_DAY, 5);
        assertEquals("凌晨5:05", TimeFormatter.formatTimeAuto(today.getTime(), true));
    }
}

package app.util2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    private static Calendar daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    @Test
    public void ageCountsABirthdayOnlyOnceItHasCome() {
        Calendar birthday = daysFromNow(0);
        birthday.add(Calendar.YEAR, -24);
        assertEquals(24, DateUtil.getAge(birthday.getTime()));

        birthday.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(23, DateUtil.getAge(birthday.getTime()));

        assertEquals(0, DateUtil.getAge(daysFromNow(3).getTime()));
    }

    @Test
    public void datesNearTodayAreNamedAndOthersShowMonthAndDay() {
        assertEquals("昨天", DateUtil.formatRelativeDate(daysFromNow(-1).getTimeInMillis()));
        assertEquals("今天", DateUtil.formatRelativeDate(daysFromNow(0).getTimeInMillis()));
        assertEquals("明天", DateUtil.formatRelativeDate(daysFromNow(1).getTimeInMillis()));

        long lastWeek = daysFromNow(-7).getTimeInMillis();
        assertEquals(new SimpleDateFormat("MM/dd", Locale.getDefault()).format(lastWeek),
                DateUtil.formatRelativeDate(lastWeek));
    }
}

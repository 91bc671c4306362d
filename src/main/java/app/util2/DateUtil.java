/*
 * Date helpers on the default calendar: a whole-year age, a day label for yesterday, today or
 * tomorrow, and the midnight timestamp those labels compare against.
 */
package app.util2;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间与日期操作辅助类
 */
public class DateUtil {

    public static int getAge(Date birthday) {
        Calendar curr = Calendar.getInstance();
        // A future birthday gives 0 rather than a negative age.
        if (curr.getTime().before(birthday)) {
            return 0;
        }
        int year = curr.get(Calendar.YEAR);
        int month = curr.get(Calendar.MONTH);
        int day = curr.get(Calendar.DAY_OF_MONTH);
        curr.setTime(birthday);
        int startYear = curr.get(Calendar.YEAR);
        int startMonth = curr.get(Calendar.MONTH);
        int startDay = curr.get(Calendar.DAY_OF_MONTH);
        int age = year - startYear;
        // One year is subtracted if this year's birthday hasn't come yet: born month 5 day 10 and
        // today month 5 day 9 gives the year difference minus one, while day 10 keeps it.
        return month > startMonth || (month == startMonth && day >= startDay) ? age : --age;
    }

    public static String formatRelativeDate(long time) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            // Truncating to local midnight lets an exact equality test against getDayStartMillis
            // match any time within that day.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            if (calendar.getTimeInMillis() == getDayStartMillis(-1)) {
                return "昨天";
            } else if (calendar.getTimeInMillis() == getDayStartMillis(0)) {
                return "今天";
            } else if (calendar.getTimeInMillis() == getDayStartMillis(1)) {
                return "明天";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any other day, or an exception above, falls back to month/day text.
        return TimeUtils.millis2String(time, "MM/dd");
    }

    public static long getDayStartMillis(int offset) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so offset -1 on the first of a month lands
        // on the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}

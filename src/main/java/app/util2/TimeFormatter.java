/*
 * Formats dates as relative labels and decides which messages in a list show a timestamp.
 * formatTimeAuto chooses between a period of day plus time, yesterday, the day before, a weekday
 * or a full date, using formatDate for each pattern. markTimeShowForList flags timestamps across
 * an ordered list, and markTimeIfNeeded flags one new message against the latest flagged one; both
 * set isTimeShow in place and return their argument.
 */
package app.util2;

import com.belvinex.shejiao.db.table.IMessageTable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormatter {

    public static String formatDate(Date date, String template) {
        try {
            // A new formatter per call; an invalid pattern or a null date throws and yields an
            // empty string.
            SimpleDateFormat sdf = new SimpleDateFormat(template, Locale.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatTimeAuto(Date date, boolean needTime) {
        String dateShow = "";
        try {
            Calendar nowCal = new GregorianCalendar();
            nowCal.setTime(new Date());
            int yearNow = nowCal.get(Calendar.YEAR);
            int monthNow = nowCal.get(Calendar.MONTH) + 1;
            int dayNow = nowCal.get(Calendar.DAY_OF_MONTH);

            Calendar endCal = new GregorianCalendar();
            endCal.setTime(date);
            int year = endCal.get(Calendar.YEAR);
            int month = endCal.get(Calendar.MONTH) + 1;
            int day = endCal.get(Calendar.DAY_OF_MONTH);
            int hour = endCal.get(Calendar.HOUR_OF_DAY);

            String hour_str = "";
            // Period of day: hours 0 to 5, 6 to 11 and 12 to 23 map to the three labels.
            if (hour >= 0 && hour < 6) {
                hour_str = "凌晨";
            } else if (hour >= 6 && hour < 12) {
                hour_str = "上午";
            } else if (hour >= 12 && hour < 24) {
                hour_str = "下午";
            }
            String timeDesc = "";
            if (needTime) {
                timeDesc = " " + formatDate(date, "H:mm");
            }
            String dataDesc = "yyyy年M月d";
            // Relative labels only for this year and the previous one; anything older goes to the
            // full-date branch.
            if (yearNow == year || yearNow - year == 1) {
                // Whole hours between now and date, computed only inside this or the previous
                // calendar year; a future date gives a negative value and so passes the under-7-days test.
                long diff = ((nowCal.getTimeInMillis() - endCal.getTimeInMillis()) / 3600000);
                if (yearNow == year && monthNow == month && dayNow == day) { // 同一天
                    // Today always shows the period and time, e.g. 14:05 gives 下午14:05, even when
                    // needTime is false.
                    dateShow = hour_str.trim() + formatDate(date, "H:mm");
                } else {
                    Calendar cal = new GregorianCalendar();
                    cal.add(Calendar.DAY_OF_MONTH, -1);
                    Calendar cal1 = new GregorianCalendar();
                    cal1.add(Calendar.DAY_OF_MONTH, -2);
                    String hourDesc = "";
                    if (needTime) {
                        hourDesc = " " + hour_str;
                    }
                    if (year == cal.get(Calendar.YEAR) && month == cal.get(Calendar.MONTH) + 1
                            && day == cal.get(Calendar.DAY_OF_MONTH)) {
                        // timeDesc.trim() drops its leading space, so with needTime a 14:05 time
                        // gives 昨天 下午14:05, and without it just 昨天.
                        dateShow = "昨天" + hourDesc + timeDesc.trim();
                    } else if (year == cal1.get(Calendar.YEAR) && month == cal1.get(Calendar.MONTH) + 1
                            && day == cal1.get(Calendar.DAY_OF_MONTH)) {
                        dateShow = "前天" + hourDesc + timeDesc.trim();
                    } else if (diff / 24 < 7) { // 一周内
                        String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
                        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so minus one indexes weekDays
                        // from 0.
                        int w = endCal.get(Calendar.DAY_OF_WEEK) - 1;
                        dateShow = weekDays[w] + hourDesc + timeDesc.trim();
                    } else {
                        if (!needTime) {
                            dataDesc = "yyyy/M/d";
                            hour_str = "";
                        } else {
                            hour_str = " " + hour_str;
                            timeDesc = timeDesc.trim();
                        }
                        // With needTime the result is the date, a space, the period and the time;
                        // without it only the slash date.
                        dateShow = formatDate(date, dataDesc) + hour_str + timeDesc;
                    }
                }
            } else {
                if (!needTime) {
                    dataDesc = "yyyy/M/d";
                    hour_str = "";
                } else {
                    hour_str = " " + hour_str;
                    timeDesc = timeDesc.trim();
                }
                dateShow = formatDate(date, dataDesc) + hour_str + timeDesc;
            }
        } catch (Exception e) {
            // On error dateShow stays empty and is returned as is.
            System.err.println("【DEBUG-getTimeStringAutoShort】计算出错：" + e.getMessage() + " 【NO】");
        }
        return dateShow;
    }

    public static IMessageTable markTimeIfNeeded(List<IMessageTable> list, IMessageTable model) {
        try {
            if (list != null && list.size() > 0) {
                // Walks back from the newest entry to the nearest flagged message and compares
                // only against that one; with none flagged, model is left as is.
                for (int i = list.size() - 1; i >= 0; i--) {
                    IMessageTable m = list.get(i);
                    if (m.isTimeShow) {
                        // Strictly more than 5 * 60 * 1000 = 300000 after that message sets the
                        // flag; an existing true flag is never cleared.
                        if ((model.sendTime - m.sendTime) > (5 * 60 * 1000L)) {
                            model.isTimeShow = true;
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public static List<IMessageTable> markTimeShowForList(List<IMessageTable> list) {
        try {
            if (list != null && list.size() > 0) {
                // Assumes ascending sendTime. The first message always shows its time, and t_index
                // tracks the last flagged one.
                list.get(0).isTimeShow = true;
                int t_index = 0;
                for (int i = 0; i < list.size(); i++) {
                    // A gap of at least 300000 flags the message and moves the anchor: times 0,
                    // 200000, 300000, 550000 flag indexes 0 and 2 only. Flags already true stay
                    // true.
                    if ((list.get(i).sendTime - list.get(t_index).sendTime) >= (5 * 60 * 1000L)) {
                        list.get(i).isTimeShow = true;
                        t_index = i;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}

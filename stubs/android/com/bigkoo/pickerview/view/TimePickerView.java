// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView is not served here): a
// bottom dialog with a wheel per date field, within the builder's range; returnData reports the
// picked date to the builder's listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {
    /** The wheels' view ids in the picker layout, in the order of the builder's type flags. */
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        start = builder.startDate != null ? (Calendar) builder.startDate.clone() : yearsFromNow(-100);
        end = builder.endDate != null ? (Calendar) builder.endDate.clone() : yearsFromNow(100);
        View content = LayoutInflater.from(context).inflate(builder.layoutRes, null, false);
        for (int i = 0; i < 6; i++) {
            int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
            View view = id == 0 ? null : content.findViewById(id);
            if (!(view instanceof WheelView)) continue;
            WheelView wheel = (WheelView) view;
            wheels[i] = wheel;
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheel.setLabel(builder.labels[i]);
            wheel.isCenterLabel(builder.centerLabel);
            wheel.setAlphaGradient(builder.alphaGradient);
            wheel.setItemsVisibleCount(builder.itemsVisibleCount);
            wheel.setTextSize(builder.textSizeContent);
            wheel.setTextColorCenter(builder.textColorCenter);
            wheel.setTextColorOut(builder.textColorOut);
            wheel.setDividerColor(builder.dividerColor);
            wheel.setOnItemSelectedListener(index -> refreshRanges(picked()));
        }
        Calendar initial = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        refreshRanges(clamp(initial));
        if (builder.customListener != null) builder.customListener.customLayout(content);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static Calendar yearsFromNow(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return c;
    }

    private Calendar clamp(Calendar c) {
        if (c.before(start)) return (Calendar) start.clone();
        if (c.after(end)) return (Calendar) end.clone();
        return c;
    }

    /** The date the wheels show now, kept within the range. */
    private Calendar picked() {
        Calendar c = (Calendar) start.clone();
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null || wheels[i].getAdapter() == null) continue;
            int value = (Integer) wheels[i].getAdapter().getItem(wheels[i].getCurrentItem());
            if (i == 1) value -= 1;
            if (i == 2) value = Math.min(value, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            c.set(FIELDS[i], value);
        }
        return clamp(c);
    }

    /** Gives each wheel the values the range allows around the given date, and selects the date. */
    private void refreshRanges(Calendar date) {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= date.get(FIELDS[j]) == start.get(FIELDS[j]);
                atEnd &= date.get(FIELDS[j]) == end.get(FIELDS[j]);
            }
            int offset = i == 1 ? 1 : 0;
            int min = atStart ? start.get(FIELDS[i]) : date.getActualMinimum(FIELDS[i]);
            int max = atEnd ? end.get(FIELDS[i]) : date.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            }
            NumericAdapter adapter = new NumericAdapter(min + offset, max + offset);
            wheels[i].setAdapter(adapter);
            wheels[i].setCurrentItem(adapter.indexOf(date.get(FIELDS[i]) + offset));
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the picked date to the builder's listener. */
    public void returnData() {
        if (builder.timeSelectListener != null) {
            builder.timeSelectListener.onTimeSelect(picked().getTime(), null);
        }
    }

    private static final class NumericAdapter implements WheelAdapter<Integer> {
        private final int min;
        private final int max;

        NumericAdapter(int min, int max) {
            this.min = min;
            this.max = Math.max(min, max);
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o - min;
        }
    }
}

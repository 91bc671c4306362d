/*
 * Shows a year-month-day wheel dialog for picking a birthday and hands the chosen date to the
 * caller's listener. show builds the picker into a shared static field, and the custom layout's
 * two buttons call the handlers below, which act on that field. Those handlers therefore work only
 * after show has run, and a later show replaces the picker they control.
 */
package app.util2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.netc.ayhjy.R;

import java.util.Calendar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class BirthdayPickerDialog {

    public static TimePickerView pickerDialog;

    public static void onCancelClick(View view) {
        pickerDialog.dismiss();
    }

    public static void onConfirmClick(View view) {
        // returnData passes the current wheel selection to the listener given to show before the
        // dialog closes; the cancel handler skips this step.
        pickerDialog.returnData();
        pickerDialog.dismiss();
    }

    public static void bindButtons(View view) {
        TextView tvFinish = view.findViewById(R.id.tv_finish);
        TextView tvCancel = view.findViewById(R.id.iv_cancel);
        tvFinish.setOnClickListener(v -> onConfirmClick(v));
        tvCancel.setOnClickListener(v -> onCancelClick(v));
    }

    public static void show(Context context, Calendar birthdayCalendar, OnTimeSelectListener onDateSelectListener) {
        try {
            Calendar startDate = Calendar.getInstance();
            // Month is zero-based, so this is 1 January 1900; the end is the current moment, which
            // keeps future dates out of range.
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            pickerDialog = (new TimePickerBuilder(context, onDateSelectListener))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .setDividerColor(Color.parseColor("#E1E1E1"))
                    .setContentTextSize(25)
                    .setTextColorCenter(ThemeColorUtil.getThemeColor(context, android.R.attr.colorPrimary))
                    .setTextColorOut(Color.parseColor("#E1E1E1"))
                    .setOutSideCancelable(true)
                    .setItemVisibleCount(5)
                    .isAlphaGradient(true)
                    .isCenterLabel(true)
                    .setDate(birthdayCalendar)
                    .setRangDate(startDate, endDate)
                    .setLayoutRes(R.layout.dialog_birthday_time_picker, view -> bindButtons(view))
                    .build();

            pickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}

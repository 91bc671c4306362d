package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.netc.ayhjy.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binds dialog_birthday_time_picker: six WheelView columns (year, month, day, hour, min, second),
 * the cancel and finish text views, a divider and the inner timepicker row. All eleven fields are
 * non-null after bind returns.
 */
public final class DialogBirthdayTimePickerBinding implements ViewBinding {
  @Nullability.NonNull
  public final LinearLayout rootView;

  @Nullability.NonNull
  public final WheelView day;

  @Nullability.NonNull
  public final View divider;

  @Nullability.NonNull
  public final WheelView hour;

  @Nullability.NonNull
  public final TextView ivCancel;

  @Nullability.NonNull
  public final WheelView min;

  @Nullability.NonNull
  public final WheelView month;

  @Nullability.NonNull
  public final WheelView second;

  @Nullability.NonNull
  public final LinearLayout timepicker;

  @Nullability.NonNull
  public final TextView tvFinish;

  @Nullability.NonNull
  public final WheelView year;

  public DialogBirthdayTimePickerBinding(@Nullability.NonNull LinearLayout rootView,
      @Nullability.NonNull WheelView day, @Nullability.NonNull View divider,
      @Nullability.NonNull WheelView hour, @Nullability.NonNull TextView ivCancel,
      @Nullability.NonNull WheelView min, @Nullability.NonNull WheelView month,
      @Nullability.NonNull WheelView second, @Nullability.NonNull LinearLayout timepicker,
      @Nullability.NonNull TextView tvFinish, @Nullability.NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.divider = divider;
    this.hour = hour;
    this.ivCancel = ivCancel;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvFinish = tvFinish;
    this.year = year;
  }

  @Override
  @Nullability.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullability.NonNull
  public static DialogBirthdayTimePickerBinding inflate(
      @Nullability.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullability.NonNull
  public static DialogBirthdayTimePickerBinding inflate(
      @Nullability.NonNull LayoutInflater inflater, @Nullability.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent only to get layout params and never attaches here. attachToParent
    // decides that next, and true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.dialog_birthday_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullability.NonNull
  public static DialogBirthdayTimePickerBinding bind(@Nullability.NonNull View rootView) {
    int id;
    // Each lookup overwrites id before its null check, so a miss exits with id naming the first
    // absent view. The check order is day, divider, hour, iv_cancel, min, month, second,
    // timepicker, tv_finish, year.
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      // The assignment casts to TextView, so iv_cancel must be a TextView or subclass in the
      // layout, or a ClassCastException follows.
      TextView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, else ClassCastException. timepicker is a separate
      // LinearLayout found inside it.
      return new DialogBirthdayTimePickerBinding((LinearLayout) rootView, day, divider, hour,
          ivCancel, min, month, second, timepicker, tvFinish, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

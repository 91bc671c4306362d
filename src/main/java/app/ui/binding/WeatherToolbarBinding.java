package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * 带天气的工具栏
 */
public final class WeatherToolbarBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final RelativeLayout root;

  @OooO0Oo.o000O000_2
  public final TextView date;

  @OooO0Oo.o000O000_2
  public final TextView weather;

  @OooO0Oo.o000O000_2
  public final TextView week;

  @OooO0Oo.o000O000_2
  public final TextView years;

  public WeatherToolbarBinding(@OooO0Oo.o000O000_2 RelativeLayout root,
      @OooO0Oo.o000O000_2 TextView date, @OooO0Oo.o000O000_2 TextView weather,
      @OooO0Oo.o000O000_2 TextView week, @OooO0Oo.o000O000_2 TextView years) {
    this.root = root;
    this.date = date;
    this.weather = weather;
    this.week = week;
    this.years = years;
  }

  @Override
  @OooO0Oo.o000O000_2
  public RelativeLayout OooOoOO() {
    return root;
  }

  @OooO0Oo.o000O000_2
  public static WeatherToolbarBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static WeatherToolbarBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the binding always wraps the layout
    // root rather than the parent. The addView below does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_toolbar_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static WeatherToolbarBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    int id;
    // Each step sets id before its lookup. A null result breaks out with id still naming the first
    // missing view, and the message below uses it.
    missingId: {
      id = R.id.date;
      TextView date = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.years;
      TextView years = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (years == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new WeatherToolbarBinding((RelativeLayout) rootView, date, weather, week, years);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the toolbar layout that shows the date, week, year and weather text, exposing those four
 * TextViews and the RelativeLayout root. inflate creates the tree and hands it to bind, which
 * resolves the four IDs in order and throws on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 带天气的工具栏
 */
public final class WeatherToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView weather;

  @NonNull
  public final TextView week;

  @NonNull
  public final TextView years;

  public WeatherToolbarBinding(@NonNull RelativeLayout root,
      @NonNull TextView date, @NonNull TextView weather,
      @NonNull TextView week, @NonNull TextView years) {
    this.root = root;
    this.date = date;
    this.weather = weather;
    this.week = week;
    this.years = years;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WeatherToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; it is added to parent only through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_toolbar_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go date, weather, week, years; that order decides which ID is named if more than
      // one is missing.
      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.years;
      TextView years = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (years == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so any other root type throws ClassCastException
      // instead of returning a binding.
      return new WeatherToolbarBinding((RelativeLayout) rootView, date, weather, week, years);
    }
    // Reached only through a break, with id still set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

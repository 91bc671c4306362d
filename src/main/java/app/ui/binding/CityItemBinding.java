package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Binding for item_city_sel: a LinearLayout root holding one required TextView, tv1.
 */
public final class CityItemBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final TextView tv1;

  public CityItemBinding(@OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 TextView tv1) {
    this.rootView = rootView;
    this.tv1 = tv1;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static CityItemBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static CityItemBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_city_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static CityItemBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    int id;
    missingId: {
      id = R.id.tv1;
      TextView tv1 = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new CityItemBinding((LinearLayout) rootView, tv1);
    }
    // Reached only after a break, so id is always tv1 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

public final class CoinBillBinding2 implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final RelativeLayout rootView;

  @OooO0Oo.o000O000_2
  public final TextView date;

  @OooO0Oo.o000O000_2
  public final TextView price;

  @OooO0Oo.o000O000_2
  public final TextView title;

  public CoinBillBinding2(@OooO0Oo.o000O000_2 RelativeLayout rootView,
      @OooO0Oo.o000O000_2 TextView date, @OooO0Oo.o000O000_2 TextView price,
      @OooO0Oo.o000O000_2 TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.price = price;
    this.title = title;
  }

  @Override
  @OooO0Oo.o000O000_2
  public RelativeLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static CoinBillBinding2 inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static CoinBillBinding2 inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_coin_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static CoinBillBinding2 bind(@OooO0Oo.o000O000_2 View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      TextView date = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (price == null) {
        break missingId;
      }

      // This id comes from com.alipay.sdk.R, not the app's R, so the layout's title view must
      // carry that value.
      id = com.alipay.sdk.R.id.title;
      TextView title = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException, not the
      // missing-view error.
      return new CoinBillBinding2((RelativeLayout) rootView, date, price, title);
    }
    // id names the first of date, price and title that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

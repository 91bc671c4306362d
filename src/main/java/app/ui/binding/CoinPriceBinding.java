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
 * Binding for item_coin_price; rootLayout is the root itself, so rootLayout and rootView always
 * hold the same object.
 */
public final class CoinPriceBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final LinearLayout contentLay;

  @OooO0Oo.o000O000_2
  public final TextView number;

  @OooO0Oo.o000O000_2
  public final TextView price;

  @OooO0Oo.o000O000_2
  public final LinearLayout rootLayout;

  @OooO0Oo.o000O000_2
  public final TextView tagDesc;

  public CoinPriceBinding(@OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 LinearLayout contentLay, @OooO0Oo.o000O000_2 TextView number,
      @OooO0Oo.o000O000_2 TextView price, @OooO0Oo.o000O000_2 LinearLayout rootLayout,
      @OooO0Oo.o000O000_2 TextView tagDesc) {
    this.rootView = rootView;
    this.contentLay = contentLay;
    this.number = number;
    this.price = price;
    this.rootLayout = rootLayout;
    this.tagDesc = tagDesc;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static CoinPriceBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static CoinPriceBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root, not the parent; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_coin_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static CoinPriceBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so only one missing view is
      // reported per call.
      id = R.id.content_lay;
      LinearLayout contentLay = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root itself, with no lookup; a root of another type fails here with ClassCastException
      // before tag_desc is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tag_desc;
      TextView tagDesc = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (tagDesc == null) {
        break missingId;
      }

      return new CoinPriceBinding((LinearLayout) rootView, contentLay, number, price, rootLayout,
          tagDesc);
    }
    // Names the first missing of content_lay, number, price and tag_desc, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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
 * Binding for item_wallet_bill. Its three text views are required, so all fields are non-null
 * after bind.
 */
public final class ItemWalletBillBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final RelativeLayout rootView;

  @OooO0Oo.o000O000_2
  public final TextView date;

  @OooO0Oo.o000O000_2
  public final TextView price;

  @OooO0Oo.o000O000_2
  public final TextView title;

  public ItemWalletBillBinding(@OooO0Oo.o000O000_2 RelativeLayout rootView,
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
  public static ItemWalletBillBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static ItemWalletBillBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches only through addView below. Parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallet_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static ItemWalletBillBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checks run in the order date, price, title, so the exception names the first of these for
      // which OooO00o returns null.
      id = R.id.date;
      TextView date = OooO0OO_2.OooO00o(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = OooO0OO_2.OooO00o(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = com.alipay.sdk.R.id.title;
      TextView title = OooO0OO_2.OooO00o(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new ItemWalletBillBinding((RelativeLayout) rootView, date, price, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

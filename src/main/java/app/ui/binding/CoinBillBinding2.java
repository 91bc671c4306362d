/*
 * Holds typed references to the date, price and title TextViews inside the item_coin_bill layout,
 * whose root is a RelativeLayout. inflate builds the tree and defers to bind. bind looks up the
 * three children in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name, so only a fully matched layout yields a binding.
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

public final class CoinBillBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  public CoinBillBinding2(@NonNull RelativeLayout rootView,
      @NonNull TextView date, @NonNull TextView price,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinBillBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinBillBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true; a null
    // parent with true fails at addView.
    View root = inflater.inflate(R.layout.item_coin_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinBillBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // This id comes from the Alipay SDK's R class, not the app's, so the layout's title view
      // must carry that id or the lookup returns null and bind throws.
      id = com.alipay.sdk.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new CoinBillBinding2((RelativeLayout) rootView, date, price, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

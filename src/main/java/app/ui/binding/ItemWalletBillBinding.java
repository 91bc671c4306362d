/*
 * Binds a wallet bill row: a RelativeLayout root holding date, price and title text views. inflate
 * creates item_wallet_bill and passes its root to bind. bind resolves the three text views by id
 * and returns a binding only when all of them exist; otherwise it throws NullPointerException with
 * the missing id's resource name.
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

public final class ItemWalletBillBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  /**
   * Stores the root and the three text views unchecked; bind is the path that finds each of them
   * under the root first.
   */
  public ItemWalletBillBinding(@NonNull RelativeLayout rootView,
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
  public static ItemWalletBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from parent while
    // still returning the row itself. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_wallet_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBillBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checks run in the order date, price, title, so the exception names the first of these for
      // which ViewBindings.findChildViewById returns null.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // title resolves through com.alipay.sdk.R, unlike date and price, which use the app's R, so
      // the row layout must contain a view with that id.
      id = com.alipay.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new ItemWalletBillBinding((RelativeLayout) rootView, date, price, title);
    }
    // getResourceName turns the int id back into its package:type/entry name. For example, with
    // date present and price absent, the message ends in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

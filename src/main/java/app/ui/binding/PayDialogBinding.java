/*
 * Binds the payment dialog's views: a pay button, a selection tip, a price, a product name with
 * its info row, and a list. inflate expands the dialog layout, and bind resolves the six children
 * by id in a fixed order. It returns a holder of those instances or throws a NullPointerException
 * that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PayDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final TextView paySelTips;

  @NonNull
  public final TextView price;

  /**
   * Container row for the product details, a separate view from the root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout productInfo;

  @NonNull
  public final TextView productName;

  /**
   * Looked up under recycler_view; the search is limited to this dialog's root, so the same id in
   * other layouts does not interfere.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public PayDialogBinding(@NonNull LinearLayout rootLayout,
      @NonNull MaterialButton payButton, @NonNull TextView paySelTips,
      @NonNull TextView price, @NonNull LinearLayout productInfo,
      @NonNull TextView productName, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.payButton = payButton;
    this.paySelTips = paySelTips;
    this.price = price;
    this.productInfo = productInfo;
    this.productName = productName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but never attaches here; attaching happens only
    // through addView when the flag is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view_20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name
    int id;
    // The order is pay, tips, price, product info, product name, list; for example, a layout
    // lacking both price and list throws naming price, because the break happens at the third
    // lookup.
    missingId: {
      id = R.id.pay;
      MaterialButton payButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }
      id = R.id.pay_sel_tips;
      TextView paySelTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paySelTips == null) {
        break missingId;
      }
      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = R.id.product_info;
      LinearLayout productInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }
      id = R.id.product_name;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only here, after all six views are found.
      return new PayDialogBinding((LinearLayout) rootView, payButton, paySelTips, price,
          productInfo, productName, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the activity_qrcode_pay layout, so callers reach them
 * without their own id lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds each required child by id, wraps the toolbar view in a
 * ToolbarActionbarBinding, and stores everything in final fields. getRoot returns the same
 * ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QrcodePayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding object for the view found under include_toolbar, not a View itself; the toolbar's
   * own views are reached through it.
   */
  @NonNull
  public final ToolbarActionbarBinding include;

  @NonNull
  public final TextView payDescr;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageView qrcodeImg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MaterialButton saveQrcode;

  public QrcodePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarActionbarBinding include,
      @NonNull TextView payDescr, @NonNull TextView price,
      @NonNull TextView productName, @NonNull ImageView qrcodeImg,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MaterialButton saveQrcode) {
    this.rootView = rootView;
    this.include = include;
    this.payDescr = payDescr;
    this.price = price;
    this.productName = productName;
    this.qrcodeImg = qrcodeImg;
    this.refreshLayout = refreshLayout;
    this.saveQrcode = saveQrcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params and
    // the view is added on the next line. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_qrcode_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodePayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups
      // run.
      ToolbarActionbarBinding binding_include = ToolbarActionbarBinding.bind(include);

      id = R.id.pay_descr;
      TextView payDescr = ViewBindings.findChildViewById(rootView, id);
      if (payDescr == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.qrcode_img;
      ImageView qrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.save_qrcode;
      MaterialButton saveQrcode = ViewBindings.findChildViewById(rootView, id);
      if (saveQrcode == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new QrcodePayBinding((ConstraintLayout) rootView, binding_include, payDescr, price,
          productName, qrcodeImg, refreshLayout, saveQrcode);
    }
    // Reached only through a break. For example, if pay_descr is absent, id still holds
    // R.id.pay_descr and the lookups for price and later views never ran. The message then ends
    // with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

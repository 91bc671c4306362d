/*
 * Gives typed access to the views of the item_pay layout: a RelativeLayout root holding balance,
 * description, tag-description and title texts, a logo image and a check image. inflate builds the
 * tree and hands it to bind, which resolves the six children in order and constructs the binding
 * only when all are present; otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemPayBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so that view must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ImageView checkView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tagDesc;

  @NonNull
  public final TextView title;

  public ItemPayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balance, @NonNull ImageView checkView,
      @NonNull TextView desc, @NonNull ImageView logo,
      @NonNull TextView tagDesc, @NonNull TextView title) {
    this.rootView = rootView;
    this.balance = balance;
    this.checkView = checkView;
    this.desc = desc;
    this.logo = logo;
    this.tagDesc = tagDesc;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; with attachToParent true it is added by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds the resource reported in the exception.
    int id;
    // With balance and check_view present but desc absent, the break leaves id at desc, and logo,
    // tag_desc and title are not looked up.
    missingId: {
      id = R.id.balance;
      TextView balance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.check_view;
      ImageView checkView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tag_desc;
      TextView tagDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagDesc == null) {
        break missingId;
      }

      id = com.alipay.sdk.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPayBinding((RelativeLayout) rootView, balance, checkView, desc, logo, tagDesc,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

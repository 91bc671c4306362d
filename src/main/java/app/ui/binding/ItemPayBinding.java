package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Binding for item_pay. All six child views are required and are looked up once, in bind.
 */
public final class ItemPayBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final RelativeLayout rootView;

  @OooO0Oo.o000O000_2
  public final TextView balance;

  @OooO0Oo.o000O000_2
  public final ImageView checkView;

  @OooO0Oo.o000O000_2
  public final TextView desc;

  @OooO0Oo.o000O000_2
  public final ImageView logo;

  @OooO0Oo.o000O000_2
  public final TextView tagDesc;

  @OooO0Oo.o000O000_2
  public final TextView title;

  public ItemPayBinding(@OooO0Oo.o000O000_2 RelativeLayout rootView,
      @OooO0Oo.o000O000_2 TextView balance, @OooO0Oo.o000O000_2 ImageView checkView,
      @OooO0Oo.o000O000_2 TextView desc, @OooO0Oo.o000O000_2 ImageView logo,
      @OooO0Oo.o000O000_2 TextView tagDesc, @OooO0Oo.o000O000_2 TextView title) {
    this.rootView = rootView;
    this.balance = balance;
    this.checkView = checkView;
    this.desc = desc;
    this.logo = logo;
    this.tagDesc = tagDesc;
    this.title = title;
  }

  @Override
  @OooO0Oo.o000O000_2
  public RelativeLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static ItemPayBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static ItemPayBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself comes back, while a given parent still supplies
    // layout params. Attaching happens below.
    View root = inflater.inflate(R.layout.item_pay, parent, false);
    // attachToParent true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static ItemPayBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    // On the first missing child, id holds the resource reported in the exception.
    int id;
    // Lookup order decides which id is named when more than one child is missing.
    missingId: {
      id = R.id.balance;
      TextView balance = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.check_view;
      ImageView checkView = (ImageView) OooO0OO_2.OooO00o(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) OooO0OO_2.OooO00o(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tag_desc;
      TextView tagDesc = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (tagDesc == null) {
        break missingId;
      }

      // The title id is read from com.alipay.sdk.R, so the layout's title view must use that id
      // value.
      id = com.alipay.sdk.R.id.title;
      TextView title = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs last. A root that is not a RelativeLayout throws ClassCastException here.
      return new ItemPayBinding((RelativeLayout) rootView, balance, checkView, desc, logo, tagDesc,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

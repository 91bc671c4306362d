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
 * Binding for item_poi with three required children: address, checkmark and title.
 */
public final class ItemPoiBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final RelativeLayout rootView;

  @OooO0Oo.o000O000_2
  public final TextView address;

  @OooO0Oo.o000O000_2
  public final ImageView checkmark;

  @OooO0Oo.o000O000_2
  public final TextView title;

  public ItemPoiBinding(@OooO0Oo.o000O000_2 RelativeLayout rootView,
      @OooO0Oo.o000O000_2 TextView address, @OooO0Oo.o000O000_2 ImageView checkmark,
      @OooO0Oo.o000O000_2 TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.checkmark = checkmark;
    this.title = title;
  }

  @Override
  @OooO0Oo.o000O000_2
  public RelativeLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static ItemPoiBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static ItemPoiBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned. A given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_poi, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static ItemPoiBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    // On the first missing child, id holds the resource reported in the exception.
    int id;
    // Children are checked in this order, so the first missing one is the one named.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = (ImageView) OooO0OO_2.OooO00o(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      // The title id comes from com.alipay.sdk.R, so the layout's title view must carry that id
      // value.
      id = com.alipay.sdk.R.id.title;
      TextView title = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all children are
      // found.
      return new ItemPoiBinding((RelativeLayout) rootView, address, checkmark, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

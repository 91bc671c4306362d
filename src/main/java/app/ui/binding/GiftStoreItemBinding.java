package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.TagView;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Binding for R.layout.item_gift_store with image, price, tag and title views, all required.
 */
public final class GiftStoreItemBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2 public final LinearLayout rootView;

  @OooO0Oo.o000O000_2 public final ImageView img;

  @OooO0Oo.o000O000_2 public final TextView price;

  @OooO0Oo.o000O000_2 public final TagView tag;

  @OooO0Oo.o000O000_2 public final TextView title;

  public GiftStoreItemBinding(
      @OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 ImageView img,
      @OooO0Oo.o000O000_2 TextView price,
      @OooO0Oo.o000O000_2 TagView tag,
      @OooO0Oo.o000O000_2 TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.price = price;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static GiftStoreItemBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static GiftStoreItemBinding inflateWithParent(
      @OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so attachToParent true needs a non-null
    // parent.
    View view = inflater.inflate(R.layout.item_gift_store, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @OooO0Oo.o000O000_2
  public static GiftStoreItemBinding bind(@OooO0Oo.o000O000_2 View view) {
    // id holds the view looked up last, so a missing one can be reported below.
    int id;
    // Checks run img, price, tag, title, and the first absent one is the one reported.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) OooO0OO_2.OooO00o(view, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) OooO0OO_2.OooO00o(view, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tag;
      // A view of any class other than TagView under this id fails the cast with
      // ClassCastException instead of the missing-view error.
      TagView tag = (TagView) OooO0OO_2.OooO00o(view, id);
      if (tag == null) {
        break missingId;
      }

      // The id comes from com.alipay.sdk.R, as in HomeBookItemBinding.
      id = com.alipay.sdk.R.id.title;
      TextView title = (TextView) OooO0OO_2.OooO00o(view, id);
      if (title == null) {
        break missingId;
      }

      return new GiftStoreItemBinding((LinearLayout) view, img, price, tag, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

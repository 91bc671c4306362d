package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Binding for R.layout.item_home_books. bookLay and rootView are the same object.
 */
public final class HomeBookItemBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2 public final LinearLayout rootView;

  @OooO0Oo.o000O000_2 public final RoundedImageView img;

  @OooO0Oo.o000O000_2 public final LinearLayout bookLay;

  @OooO0Oo.o000O000_2 public final TextView title;

  public HomeBookItemBinding(
      @OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 RoundedImageView img,
      @OooO0Oo.o000O000_2 LinearLayout bookLay,
      @OooO0Oo.o000O000_2 TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.bookLay = bookLay;
    this.title = title;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static HomeBookItemBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static HomeBookItemBinding inflateWithParent(
      @OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params and attaching happens below, so attachToParent true
    // needs a non-null parent.
    View view = inflater.inflate(R.layout.item_home_books, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @OooO0Oo.o000O000_2
  public static HomeBookItemBinding bind(@OooO0Oo.o000O000_2 View view) {
    // id holds the view looked up last, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.img;
      RoundedImageView img = (RoundedImageView) OooO0OO_2.OooO00o(view, id);
      if (img == null) {
        break missingId;
      }

      // The root itself serves as bookLay, so it needs no lookup and can never be missing.
      LinearLayout bookLay = (LinearLayout) view;

      // This id constant comes from com.alipay.sdk.R, so a missing title is reported under that
      // resource's name.
      id = com.alipay.sdk.R.id.title;
      TextView title = (TextView) OooO0OO_2.OooO00o(view, id);
      if (title == null) {
        break missingId;
      }

      return new HomeBookItemBinding((LinearLayout) view, img, bookLay, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.SquareToWidthRelativeLayout;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * The root is a SquareToWidthRelativeLayout, and bind casts to that type. A layout with any other
 * root type throws ClassCastException once image is found.
 */
public final class ItemPublishImgBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final SquareToWidthRelativeLayout rootView;

  @OooO0Oo.o000O000_2
  public final RoundedImageView image;

  public ItemPublishImgBinding(@OooO0Oo.o000O000_2 SquareToWidthRelativeLayout rootView,
      @OooO0Oo.o000O000_2 RoundedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @OooO0Oo.o000O000_2
  public SquareToWidthRelativeLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static ItemPublishImgBinding inflate(
      @OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static ItemPublishImgBinding inflate(
      @OooO0Oo.o000O000_2 LayoutInflater inflater, @OooO0Oo.o000Oo0_2 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_publish_img, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static ItemPublishImgBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    // Only image is looked up. When it is null, id still holds R.id.image for the exception
    // message.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = (RoundedImageView) OooO0OO_2.OooO00o(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemPublishImgBinding((SquareToWidthRelativeLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netc.ayhjy.R;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Binding for R.layout.item_dynamic_picture_04_03 with four required image slots, img1 to img4.
 */
public final class DynamicPictureBinding2 implements OooO0O0_2 {
  @OooO0Oo.o000O000_2 public final LinearLayout rootView;

  @OooO0Oo.o000O000_2 public final ImageView img1;

  @OooO0Oo.o000O000_2 public final ImageView img2;

  @OooO0Oo.o000O000_2 public final ImageView img3;

  @OooO0Oo.o000O000_2 public final ImageView img4;

  public DynamicPictureBinding2(
      @OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 ImageView img1,
      @OooO0Oo.o000O000_2 ImageView img2,
      @OooO0Oo.o000O000_2 ImageView img3,
      @OooO0Oo.o000O000_2 ImageView img4) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static DynamicPictureBinding2 inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static DynamicPictureBinding2 inflateWithParent(
      @OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so attachToParent true with a null parent fails at addView.
    View view = inflater.inflate(R.layout.item_dynamic_picture_04_03, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Checks run img1 through img4. With img2 and img4 both absent, the message names only img2.
   */
  @OooO0Oo.o000O000_2
  public static DynamicPictureBinding2 bind(@OooO0Oo.o000O000_2 View view) {
    // id holds the view looked up last, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.img1;
      ImageView img1 = (ImageView) OooO0OO_2.OooO00o(view, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) OooO0OO_2.OooO00o(view, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = (ImageView) OooO0OO_2.OooO00o(view, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = (ImageView) OooO0OO_2.OooO00o(view, id);
      if (img4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DynamicPictureBinding2((LinearLayout) view, img1, img2, img3, img4);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

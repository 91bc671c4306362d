package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.R;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Binding for like_button. The imported R is com.alipay.sdk.R, so unqualified R in this file
 * refers to it.
 */
public final class LikeButtonBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final ImageView icon;

  @OooO0Oo.o000O000_2
  public final TextView rightText;

  public LikeButtonBinding(@OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 ImageView icon, @OooO0Oo.o000O000_2 TextView rightText) {
    this.rootView = rootView;
    this.icon = icon;
    this.rightText = rightText;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static LikeButtonBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static LikeButtonBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Fully qualified because unqualified R here would resolve to com.alipay.sdk.R.
    View root = inflater.inflate(com.netc.ayhjy.R.layout.like_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static LikeButtonBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Unqualified, so this is com.alipay.sdk.R.id.icon, while right_text below comes from the
      // app's R.
      id = R.id.icon;
      ImageView icon = OooO0OO_2.OooO00o(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.netc.ayhjy.R.id.right_text;
      TextView rightText = OooO0OO_2.OooO00o(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // ClassCastException if the root of like_button is not a LinearLayout.
      return new LikeButtonBinding((LinearLayout) rootView, icon, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

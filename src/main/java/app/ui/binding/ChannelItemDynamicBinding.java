package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;
import com.belvinex.library.picturecombine.PictureCombineView;

import o000Oo0.OooO0O0_2;

/**
 * Holds the content text and the picture view from channel_item_dynamic_01. Both are required, and
 * both are set only in bind.
 */
public final class ChannelItemDynamicBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final TextView content;

  @OooO0Oo.o000O000_2
  public final PictureCombineView picturesView;

  public ChannelItemDynamicBinding(@OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 TextView content, @OooO0Oo.o000O000_2 PictureCombineView picturesView) {
    this.rootView = rootView;
    this.content = content;
    this.picturesView = picturesView;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static ChannelItemDynamicBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static ChannelItemDynamicBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root still takes layout params from parent. attachToParent
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.channel_item_dynamic_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static ChannelItemDynamicBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    int id;
    // The labeled block exits on the first null lookup, leaving id at that view so the exception
    // names it.
    missingId: {
      id = R.id.content;
      TextView content = (TextView) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.pictures_view;
      PictureCombineView picturesView = (PictureCombineView) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (picturesView == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a LinearLayout.
      return new ChannelItemDynamicBinding((LinearLayout) rootView, content, picturesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

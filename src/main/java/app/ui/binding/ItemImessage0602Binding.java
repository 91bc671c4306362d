package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Binding for item_imessage_06_02, holding eleven required child views besides the root. None of
 * the fields can be null after bind.
 */
public final class ItemImessage0602Binding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final CircleImageView avatar;

  @OooO0Oo.o000O000_2
  public final View divider;

  @OooO0Oo.o000O000_2
  public final FrameLayout gifFrame;

  @OooO0Oo.o000O000_2
  public final TextView giftContent;

  @OooO0Oo.o000O000_2
  public final RelativeLayout giftContentLayout;

  @OooO0Oo.o000O000_2
  public final ImageView giftImage;

  @OooO0Oo.o000O000_2
  public final TextView giftTitle;

  @OooO0Oo.o000O000_2
  public final ImageView messageSendFail;

  @OooO0Oo.o000O000_2
  public final TextView messageTime;

  @OooO0Oo.o000O000_2
  public final RelativeLayout messageContentLayout;

  @OooO0Oo.o000O000_2
  public final TextView recall;

  /**
   * Several parameters share a type (TextView, ImageView, RelativeLayout), so swapping two of them
   * in bind's constructor call still compiles. Keep the order in step with the fields.
   */
  public ItemImessage0602Binding(@OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 CircleImageView avatar, @OooO0Oo.o000O000_2 View divider,
      @OooO0Oo.o000O000_2 FrameLayout gifFrame, @OooO0Oo.o000O000_2 TextView giftContent,
      @OooO0Oo.o000O000_2 RelativeLayout giftContentLayout,
      @OooO0Oo.o000O000_2 ImageView giftImage, @OooO0Oo.o000O000_2 TextView giftTitle,
      @OooO0Oo.o000O000_2 ImageView messageSendFail, @OooO0Oo.o000O000_2 TextView messageTime,
      @OooO0Oo.o000O000_2 RelativeLayout messageContentLayout,
      @OooO0Oo.o000O000_2 TextView recall) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.divider = divider;
    this.gifFrame = gifFrame;
    this.giftContent = giftContent;
    this.giftContentLayout = giftContentLayout;
    this.giftImage = giftImage;
    this.giftTitle = giftTitle;
    this.messageSendFail = messageSendFail;
    this.messageTime = messageTime;
    this.messageContentLayout = messageContentLayout;
    this.recall = recall;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static ItemImessage0602Binding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static ItemImessage0602Binding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. addView attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_imessage_06_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static ItemImessage0602Binding bind(@OooO0Oo.o000O000_2 View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups stop at the first null, so a layout missing several ids reports only the earliest
    // one in this order.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = OooO0OO_2.OooO00o(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The divider only has to be some View, so any view type carrying this id passes.
      id = R.id.divider;
      View divider = OooO0OO_2.OooO00o(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The id gif_fram is spelled differently from the field gifFrame; search for the id, not the
      // field, when editing the layout.
      id = R.id.gif_fram;
      FrameLayout gifFrame = OooO0OO_2.OooO00o(rootView, id);
      if (gifFrame == null) {
        break missingId;
      }

      id = R.id.gift_content;
      TextView giftContent = OooO0OO_2.OooO00o(rootView, id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.gift_content_lay;
      RelativeLayout giftContentLayout = OooO0OO_2.OooO00o(rootView, id);
      if (giftContentLayout == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImage = OooO0OO_2.OooO00o(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = OooO0OO_2.OooO00o(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.message_send_fail;
      ImageView messageSendFail = OooO0OO_2.OooO00o(rootView, id);
      if (messageSendFail == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = OooO0OO_2.OooO00o(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      RelativeLayout messageContentLayout = OooO0OO_2.OooO00o(rootView, id);
      if (messageContentLayout == null) {
        break missingId;
      }

      id = R.id.recall;
      TextView recall = OooO0OO_2.OooO00o(rootView, id);
      if (recall == null) {
        break missingId;
      }

      // ClassCastException if the root of item_imessage_06_02 is not a LinearLayout.
      return new ItemImessage0602Binding((LinearLayout) rootView, avatar, divider, gifFrame,
          giftContent, giftContentLayout, giftImage, giftTitle, messageSendFail, messageTime,
          messageContentLayout, recall);
    }
    // The message carries the full resource name in the form package:type/entry, not the int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

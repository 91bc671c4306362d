/*
 * Gives typed access to the views of the item_imessage_06_01 layout under a LinearLayout root: an
 * avatar, a divider, a frame, the gift title, content, image and their RelativeLayout container, a
 * message time, a content container and a recall TextView. Both inflate overloads create the view
 * tree and end in bind. bind looks up the ten children by id in a fixed order. It either returns a
 * binding whose fields are all non-null or throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemImessageGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout gifFram;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final TextView giftContent;

  @NonNull
  public final RelativeLayout giftContentLay;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final LinearLayout msgContentLay;

  @NonNull
  public final TextView recall;

  /**
   * The parameter order is not the field order: giftContent, giftContentLay and giftImg come
   * before giftTitle. Callers, including bind, must follow this signature and not the field list,
   * or same-typed TextViews will be silently swapped.
   */
  public ItemImessageGiftBinding(@NonNull LinearLayout root,
      @NonNull CircleImageView avatar, @NonNull View divider,
      @NonNull FrameLayout gifFram,
      @NonNull TextView giftContent,
      @NonNull RelativeLayout giftContentLay,
      @NonNull ImageView giftImg, @NonNull TextView giftTitle,
      @NonNull TextView messageTime,
      @NonNull LinearLayout msgContentLay,
      @NonNull TextView recall) {
    this.root = root;
    this.avatar = avatar;
    this.divider = divider;
    this.gifFram = gifFram;
    this.giftContent = giftContent;
    this.giftContentLay = giftContentLay;
    this.giftImg = giftImg;
    this.giftTitle = giftTitle;
    this.messageTime = messageTime;
    this.msgContentLay = msgContentLay;
    this.recall = recall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemImessageGiftBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent there is no container to turn the root's layout_ attributes into
    // LayoutParams, so those attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImessageGiftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params. The manual
    // addView below then requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_imessage_06_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImessageGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order of the id assignments below. If several views are missing, only
    // the first one in that order is reported; for example, with both divider and recall absent
    // the message names divider.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gif_fram;
      FrameLayout gifFram = ViewBindings.findChildViewById(rootView, id);
      if (gifFram == null) {
        break missingId;
      }

      id = R.id.gift_content;
      TextView giftContent = ViewBindings.findChildViewById(rootView, id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.gift_content_lay;
      RelativeLayout giftContentLay = ViewBindings.findChildViewById(rootView, id);
      if (giftContentLay == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      LinearLayout msgContentLay = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLay == null) {
        break missingId;
      }

      id = R.id.recall;
      TextView recall = ViewBindings.findChildViewById(rootView, id);
      if (recall == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The cast assumes the layout root
      // is a LinearLayout and throws ClassCastException otherwise.
      return new ItemImessageGiftBinding((LinearLayout) rootView, avatar, divider, gifFram,
          giftContent, giftContentLay, giftImg, giftTitle, messageTime, msgContentLay, recall);
    }
    // getResourceName returns the qualified "package:id/entry" form, so a missing gift_img is
    // reported with its full resource name rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

/*
 * Binds a gift message list item: avatar, divider, a frame, gift text, title, image and container,
 * send-failure icon, timestamp, message container and recall text, all under a LinearLayout root.
 * inflate creates item_imessage_06_02 and hands its root to bind, which can also be called on an
 * existing root. bind resolves the eleven children one after another and returns a binding only
 * when every lookup succeeds, so no field of an instance built by bind is null. The first absent
 * id ends the lookups and is reported in a NullPointerException.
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

import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Instances are plain holders of final view references; a new view tree needs a new call to bind.
 */
public final class ItemImessage0602Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout gifFrame;

  @NonNull
  public final TextView giftContent;

  @NonNull
  public final RelativeLayout giftContentLayout;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final ImageView messageSendFail;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final RelativeLayout messageContentLayout;

  @NonNull
  public final TextView recall;

  /**
   * Assigns the twelve views in parameter order with no checks; bind supplies them only after
   * finding each one under rootView.
   */
  public ItemImessage0602Binding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull View divider,
      @NonNull FrameLayout gifFrame, @NonNull TextView giftContent,
      @NonNull RelativeLayout giftContentLayout,
      @NonNull ImageView giftImage, @NonNull TextView giftTitle,
      @NonNull ImageView messageSendFail, @NonNull TextView messageTime,
      @NonNull RelativeLayout messageContentLayout,
      @NonNull TextView recall) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImessage0602Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImessage0602Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. When attachToParent is true, parent
    // must be non-null, because addView is called on it afterwards.
    View root = inflater.inflate(R.layout.item_imessage_06_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImessage0602Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is held as a plain View, so a view of any type with this id satisfies the lookup;
      // only its presence is checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gif_fram;
      // The implicit cast to FrameLayout at this assignment throws ClassCastException if the view
      // with id gif_fram is of another type.
      FrameLayout gifFrame = ViewBindings.findChildViewById(rootView, id);
      if (gifFrame == null) {
        break missingId;
      }

      id = R.id.gift_content;
      TextView giftContent = ViewBindings.findChildViewById(rootView, id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.gift_content_lay;
      RelativeLayout giftContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftContentLayout == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.message_send_fail;
      ImageView messageSendFail = ViewBindings.findChildViewById(rootView, id);
      if (messageSendFail == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      RelativeLayout messageContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageContentLayout == null) {
        break missingId;
      }

      id = R.id.recall;
      TextView recall = ViewBindings.findChildViewById(rootView, id);
      if (recall == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have found a view. The cast requires the root to be a
      // LinearLayout.
      return new ItemImessage0602Binding((LinearLayout) rootView, avatar, divider, gifFrame,
          giftContent, giftContentLayout, giftImage, giftTitle, messageSendFail, messageTime,
          messageContentLayout, recall);
    }
    // Example: if the first five lookups succeed and gift_img is absent, id holds R.id.gift_img.
    // The message then names gift_img even if gift_title or later views are also missing, since
    // those lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

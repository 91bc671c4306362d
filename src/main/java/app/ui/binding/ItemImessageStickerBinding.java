/*
 * Gives typed access to the item_imessage_03_02 layout under a LinearLayout root: an avatar, a
 * send-failure icon, a sticker image, a message time, a RelativeLayout content container, a read
 * status and a recall text. Both inflate overloads create the views and delegate to bind. bind
 * checks the seven children in sequence and returns a binding only when all of them exist;
 * otherwise it throws with the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemImessageStickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView messageSendFail;

  @NonNull
  public final ImageView messageSticker;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final RelativeLayout msgContentLay;

  @NonNull
  public final TextView readStatus;

  @NonNull
  public final TextView recall;

  /**
   * Here the parameters line up with the field declarations one to one. Construction performs no
   * checks, so the non-null guarantee comes only from going through bind.
   */
  public ItemImessageStickerBinding(@NonNull LinearLayout root,
      @NonNull CircleImageView avatar, @NonNull ImageView messageSendFail,
      @NonNull ImageView messageSticker, @NonNull TextView messageTime,
      @NonNull RelativeLayout msgContentLay, @NonNull TextView readStatus,
      @NonNull TextView recall) {
    this.root = root;
    this.avatar = avatar;
    this.messageSendFail = messageSendFail;
    this.messageSticker = messageSticker;
    this.messageTime = messageTime;
    this.msgContentLay = msgContentLay;
    this.readStatus = readStatus;
    this.recall = recall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemImessageStickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the inflated root is left detached and its
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImessageStickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up LayoutParams from it. The
    // explicit addView below adds the root afterwards and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_imessage_03_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImessageStickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each block sets id before its lookup, so on a break the variable holds exactly the id that
    // failed. For example, a layout missing message_sticker stops here after avatar and
    // message_send_fail were found.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_send_fail;
      ImageView messageSendFail = ViewBindings.findChildViewById(rootView, id);
      if (messageSendFail == null) {
        break missingId;
      }

      id = R.id.message_sticker;
      ImageView messageSticker = ViewBindings.findChildViewById(rootView, id);
      if (messageSticker == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      RelativeLayout msgContentLay = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLay == null) {
        break missingId;
      }

      id = R.id.read_status;
      TextView readStatus = ViewBindings.findChildViewById(rootView, id);
      if (readStatus == null) {
        break missingId;
      }

      id = R.id.recall;
      TextView recall = ViewBindings.findChildViewById(rootView, id);
      if (recall == null) {
        break missingId;
      }

      // The constructor receives the root through a LinearLayout cast, which throws
      // ClassCastException if the layout's root element is another type.
      return new ItemImessageStickerBinding((LinearLayout) rootView, avatar, messageSendFail,
          messageSticker, messageTime, msgContentLay, readStatus, recall);
    }
    // getResourceName turns the failed id into its qualified "package:id/entry" name for the
    // exception text. It throws Resources.NotFoundException instead if the id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

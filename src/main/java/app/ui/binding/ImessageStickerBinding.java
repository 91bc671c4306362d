/*
 * Binds the views of a sticker message row, holding the sticker as a plain ImageView along with
 * the avatar, time, recall label and content container. inflate creates the row from a layout
 * resource and passes it to bind; bind finds all five child views before building the binding and
 * otherwise throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ImessageStickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Declared as ImageView, so any ImageView subclass placed at message_sticker passes the cast in
   * bind.
   */
  @NonNull
  public final ImageView messageSticker;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final LinearLayout msgContentLay;

  @NonNull
  public final TextView recall;

  public ImessageStickerBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView messageSticker, @NonNull TextView messageTime,
      @NonNull LinearLayout msgContentLay, @NonNull TextView recall) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageSticker = messageSticker;
    this.messageTime = messageTime;
    this.msgContentLay = msgContentLay;
    this.recall = recall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImessageStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView, so callers that attach must
   * pass a parent.
   */
  @NonNull
  public static ImessageStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so bind receives the row root itself, then attached separately
    // when asked.
    View root = inflater.inflate(R.layout.item_imessage_03_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImessageStickerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Lookups run avatar, message_sticker, message_time, msg_content_lay, recall; a break keeps id
    // at the failed one, so a layout missing both message_time and recall reports only
    // message_time.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_sticker;
      ImageView messageSticker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageSticker == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      LinearLayout msgContentLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (msgContentLay == null) {
        break missingId;
      }

      id = R.id.recall;
      TextView recall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recall == null) {
        break missingId;
      }

      // The root cast requires the row root to be a LinearLayout.
      return new ImessageStickerBinding((LinearLayout) rootView, avatar, messageSticker,
          messageTime, msgContentLay, recall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

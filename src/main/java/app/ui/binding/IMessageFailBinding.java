/*
 * Binds a chat message row layout under a LinearLayout root: an avatar, an image, a send-failure
 * indicator, a time, a content container, a read status and a recall text. Callers obtain it
 * through inflate, inflateWithParent or bind; the first two inflate the layout, and all three end
 * in bind. bind looks up seven children in a fixed order and throws NullPointerException naming
 * the first one absent, so a returned binding holds non-null references in every field. The class
 * only finds views and sets no text, images or visibility.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class IMessageFailBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * The cast in bind requires the avatar view to be a CircleImageView.
   */
  @NonNull public final CircleImageView avatar;

  @NonNull public final ImageView messageImg;

  @NonNull public final ImageView messageSendFail;

  @NonNull public final TextView messageTime;

  /**
   * Bound as a RelativeLayout, so the layout must declare this container as one.
   */
  @NonNull public final RelativeLayout msgContentLay;

  @NonNull public final TextView readStatus;

  @NonNull public final TextView recall;

  /**
   * Stores the eight views unchanged; callers that construct the binding directly skip the lookups
   * in bind.
   */
  public IMessageFailBinding(
      @NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar,
      @NonNull ImageView messageImg,
      @NonNull ImageView messageSendFail,
      @NonNull TextView messageTime,
      @NonNull RelativeLayout msgContentLay,
      @NonNull TextView readStatus,
      @NonNull TextView recall) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageImg = messageImg;
    this.messageSendFail = messageSendFail;
    this.messageTime = messageTime;
    this.msgContentLay = msgContentLay;
    this.readStatus = readStatus;
    this.recall = recall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IMessageFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static IMessageFailBinding inflateWithParent(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, parent is used only for layout params. addView below attaches the
    // view and requires parent to be non-null when attachToParent is true.
    View view = inflater.inflate(R.layout.item_imessage_09_02, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static IMessageFailBinding bind(@NonNull View view) {
    // id holds the view looked up last, so a missing one can be reported below.
    int id;
    // The label groups all seven lookups, so any failure leaves the block with id set to the
    // failing resource.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(view, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_img;
      ImageView messageImg = (ImageView) ViewBindings.findChildViewById(view, id);
      if (messageImg == null) {
        break missingId;
      }

      id = R.id.message_send_fail;
      ImageView messageSendFail = (ImageView) ViewBindings.findChildViewById(view, id);
      if (messageSendFail == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = (TextView) ViewBindings.findChildViewById(view, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      // A view with this ID that is not a RelativeLayout makes this cast throw ClassCastException,
      // so the missing-view message is never reached.
      RelativeLayout msgContentLay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
      if (msgContentLay == null) {
        break missingId;
      }

      id = R.id.read_status;
      TextView readStatus = (TextView) ViewBindings.findChildViewById(view, id);
      if (readStatus == null) {
        break missingId;
      }

      id = R.id.recall;
      TextView recall = (TextView) ViewBindings.findChildViewById(view, id);
      if (recall == null) {
        break missingId;
      }

      // Reached only after every lookup has returned non-null.
      return new IMessageFailBinding((LinearLayout) view, avatar, messageImg, messageSendFail,
          messageTime, msgContentLay, readStatus, recall);
    }
    // For example, if avatar, message_img and message_send_fail are found but message_time is not,
    // id holds R.id.message_time. The message names it, and the later lookups never run.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

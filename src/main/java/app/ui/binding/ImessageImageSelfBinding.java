/*
 * Binds the views of a message row that, besides the avatar, image, time and recall label, carries
 * a send-failure icon and a read-status label, and holds its content container as a
 * RelativeLayout. inflate builds the row from a layout resource and passes it to bind, which looks
 * up seven child views and constructs the binding only if all are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ImessageImageSelfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RoundedImageView messageImg;

  /**
   * Required: bind throws if the layout has no message_send_fail view.
   */
  @NonNull
  public final ImageView messageSendFail;

  @NonNull
  public final TextView messageTime;

  /**
   * A RelativeLayout here, unlike the LinearLayout in the plain image binding, so the cast in bind
   * requires that class.
   */
  @NonNull
  public final RelativeLayout msgContentLay;

  @NonNull
  public final TextView readStatus;

  @NonNull
  public final TextView recall;

  public ImessageImageSelfBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull RoundedImageView messageImg, @NonNull ImageView messageSendFail,
      @NonNull TextView messageTime, @NonNull RelativeLayout msgContentLay,
      @NonNull TextView readStatus, @NonNull TextView recall) {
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
  public static ImessageImageSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach step calls
   * parent.addView.
   */
  @NonNull
  public static ImessageImageSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root, which bind needs; when parent is
    // given it still supplies layout params.
    View root = inflater.inflate(R.layout.item_imessage_02_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImessageImageSelfBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Seven views are checked in order; for example, a layout missing only read_status passes five
    // lookups, fails at the sixth, and the exception names read_status.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_img;
      RoundedImageView messageImg = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageImg == null) {
        break missingId;
      }

      id = R.id.message_send_fail;
      ImageView messageSendFail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageSendFail == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      RelativeLayout msgContentLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (msgContentLay == null) {
        break missingId;
      }

      id = R.id.read_status;
      TextView readStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readStatus == null) {
        break missingId;
      }

      id = R.id.recall;
      TextView recall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recall == null) {
        break missingId;
      }

      // Reached only with all seven views found; the root cast fails with ClassCastException if
      // the row root is not a LinearLayout.
      return new ImessageImageSelfBinding((LinearLayout) rootView, avatar, messageImg,
          messageSendFail, messageTime, msgContentLay, readStatus, recall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

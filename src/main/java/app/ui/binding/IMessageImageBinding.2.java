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

/**
 * Holds the views of R.layout.item_imessage_09_01, each looked up once in bind and kept in a final
 * field.
 */
public final class IMessageImageBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final CircleImageView avatar;

  @NonNull public final ImageView messageImg;

  @NonNull public final TextView messageTime;

  @NonNull public final LinearLayout msgContentLay;

  @NonNull public final TextView recall;

  public IMessageImageBinding(
      @NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar,
      @NonNull ImageView messageImg,
      @NonNull TextView messageTime,
      @NonNull LinearLayout msgContentLay,
      @NonNull TextView recall) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageImg = messageImg;
    this.messageTime = messageTime;
    this.msgContentLay = msgContentLay;
    this.recall = recall;
  }

  /**
   * Returns the same LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to take layout params from, and the root is left
   * unattached.
   */
  @NonNull
  public static IMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static IMessageImageBinding inflateWithParent(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here and attachToParent is applied by hand below, so parent must
    // be non-null whenever attachToParent is true.
    View view = inflater.inflate(R.layout.item_imessage_09_01, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Views are checked in the order below, and the first missing one stops the bind. The root must
   * be a LinearLayout or the cast throws ClassCastException.
   */
  @NonNull
  public static IMessageImageBinding bind(@NonNull View view) {
    // id holds the view looked up last, so a missing one can be reported below.
    int id;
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

      id = R.id.message_time;
      TextView messageTime = (TextView) ViewBindings.findChildViewById(view, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      LinearLayout msgContentLay = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (msgContentLay == null) {
        break missingId;
      }

      id = R.id.recall;
      TextView recall = (TextView) ViewBindings.findChildViewById(view, id);
      if (recall == null) {
        break missingId;
      }

      return new IMessageImageBinding((LinearLayout) view, avatar, messageImg, messageTime,
          msgContentLay, recall);
    }
    // Reached only through a break, with id holding the view that was missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

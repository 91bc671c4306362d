/*
 * Binds item_imessage_07_02, a message row with the same children as the received variant plus a
 * message_send_fail image. bind looks up seven children in a fixed order and stops at the first
 * missing one, throwing NullPointerException naming that id. inflate builds the row detached,
 * optionally attaches it, and delegates to bind. In this layout msg_content_lay is typed
 * RelativeLayout, whereas ReceivedRedpackMessageBinding types the same id as LinearLayout, so the
 * two bindings are not interchangeable.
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

/**
 * {@code item_imessage_07_02.xml} 布局的视图绑定。
 *
 * @see ViewBinding
 */
public final class SentRedpackMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView messageSendFail;

  @NonNull
  public final TextView messageTime;

  /**
   * Typed RelativeLayout, so the layout element with this id must be a RelativeLayout or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final RelativeLayout msgContentLay;

  @NonNull
  public final TextView recall;

  @NonNull
  public final LinearLayout redpackContentLayout;

  @NonNull
  public final TextView title;

  public SentRedpackMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView messageSendFail,
      @NonNull TextView messageTime,
      @NonNull RelativeLayout msgContentLay, @NonNull TextView recall,
      @NonNull LinearLayout redpackContentLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageSendFail = messageSendFail;
    this.messageTime = messageTime;
    this.msgContentLay = msgContentLay;
    this.recall = recall;
    this.redpackContentLayout = redpackContentLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentRedpackMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentRedpackMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the attachToParent flag alone controls addView. That
    // path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_imessage_07_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentRedpackMessageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up. If message_send_fail is absent, the break
    // leaves that id in place and the exception names message_send_fail, even though avatar was
    // found.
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

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      // The generic lookup result is cast to RelativeLayout on assignment. A LinearLayout under
      // this id throws ClassCastException here, not the missing-view exception.
      RelativeLayout msgContentLay = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLay == null) {
        break missingId;
      }

      id = R.id.recall;
      TextView recall = ViewBindings.findChildViewById(rootView, id);
      if (recall == null) {
        break missingId;
      }

      id = R.id.redpack_content_layout;
      LinearLayout redpackContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (redpackContentLayout == null) {
        break missingId;
      }

      id = com.alipay.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, and the root must be a LinearLayout for the
      // cast to succeed.
      return new SentRedpackMessageBinding((LinearLayout) rootView, avatar, messageSendFail,
          messageTime, msgContentLay, recall, redpackContentLayout, title);
    }
    // getResourceName builds the full resource name reported in the message. An id unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

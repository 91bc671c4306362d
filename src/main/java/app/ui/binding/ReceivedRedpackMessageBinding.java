/*
 * Binds item_imessage_07_01, a message row with an avatar, a time, a content container, a recall
 * text, a red-packet content layout and a title. bind looks up the six children in a fixed order
 * and stops at the first one missing, throwing NullPointerException with that id's resource name.
 * inflate builds the row detached, optionally attaches it, and then goes through bind, so both
 * entry points apply the same checks. All fields are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * {@code item_imessage_07_01.xml} 布局的视图绑定。
 *
 * @see ViewBinding
 */
public final class ReceivedRedpackMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final LinearLayout msgContentLay;

  @NonNull
  public final TextView recall;

  @NonNull
  public final LinearLayout redpackContentLayout;

  @NonNull
  public final TextView title;

  public ReceivedRedpackMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView messageTime,
      @NonNull LinearLayout msgContentLay, @NonNull TextView recall,
      @NonNull LinearLayout redpackContentLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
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
  public static ReceivedRedpackMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedRedpackMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that attaching stays under the attachToParent
    // flag. With true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_imessage_07_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedRedpackMessageBinding bind(@NonNull View rootView) {
    int id;
    // The order of these steps decides which id is reported when several are missing. With both
    // recall and title absent, the break happens at recall, so the message names recall.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      // findChildViewById's generic return is cast to LinearLayout on assignment. If the view with
      // this id is another type, ClassCastException is thrown here instead of the missing-view
      // exception.
      LinearLayout msgContentLay = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ReceivedRedpackMessageBinding((LinearLayout) rootView, avatar, messageTime,
          msgContentLay, recall, redpackContentLayout, title);
    }
    // getResourceName returns the full package:type/entry form of the id. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

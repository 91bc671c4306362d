/*
 * Binds one conversation row: a circular avatar, a badge container, and three text views for the
 * message content, the time, and the title, under a LinearLayout root. The inflate overloads
 * create the row, optionally inside a parent such as a list, then pass the root to bind. bind
 * resolves each child by ID in the order avatar, badge, content, time, title, and throws a
 * NullPointerException naming the first ID not found. Otherwise it returns a binding in which
 * every field is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class ChannelItemConversationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Badge container kept as a RelativeLayout so callers can toggle or fill it as a unit.
   */
  @NonNull
  public final RelativeLayout badgeLay;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public ChannelItemConversationBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull RelativeLayout badgeLay,
      @NonNull TextView content, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badgeLay = badgeLay;
    this.content = content;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For list rows, pass the list as parent with attachToParent false so the row gets matching
   * layout params but is added by the list itself.
   */
  @NonNull
  public static ChannelItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the value handed to bind is the row root itself.
    View root = inflater.inflate(R.layout.channel_item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemConversationBinding bind(@NonNull View rootView) {
    int id;
    // Every miss jumps past the constructor to the throw, carrying the ID that failed in id.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge_lay;
      RelativeLayout badgeLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeLay == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.alipay.sdk.R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = com.alipay.sdk.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all five children are found.
      return new ChannelItemConversationBinding((LinearLayout) rootView, avatar, badgeLay, content,
          time, title);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

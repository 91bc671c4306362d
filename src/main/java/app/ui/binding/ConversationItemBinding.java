/*
 * Binds one conversation list row to typed fields for its avatar, badge area, message preview,
 * time and title. inflate expands the row layout, optionally adds it to a parent and passes the
 * root to bind. bind resolves each child by id in a fixed order and throws a NullPointerException
 * naming the first id not found.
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
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ConversationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout badgeLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public ConversationItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull CircleImageView avatar,
      @NonNull RelativeLayout badgeLayout, @NonNull TextView content,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.badgeLayout = badgeLayout;
    this.content = content;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the row get layout params suited to that
    // parent; addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name
    int id;
    // Lookups run avatar, badge, content, time, title; the first null breaks out with id set to
    // that view, so a row missing both time and title reports only time.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.badge_lay;
      RelativeLayout badgeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }
      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The time and title ids come from another library's R class rather than the app's own, so
      // the row layout must use those same ids for these two lookups to succeed.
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
      // Reached only when all five lookups succeed; the root is cast to LinearLayout here and not
      // before.
      return new ConversationItemBinding((LinearLayout) rootView, avatar, badgeLayout, content,
          time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

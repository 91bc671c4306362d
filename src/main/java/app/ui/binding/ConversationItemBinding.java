package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binds one conversation list row: avatar, badge area and three text views.
 */
public final class ConversationItemBinding implements ViewBinding {
  @Nullability.NonNull
  public final LinearLayout rootLayout;

  @Nullability.NonNull
  public final CircleImageView avatar;

  @Nullability.NonNull
  public final RelativeLayout badgeLayout;

  @Nullability.NonNull
  public final TextView content;

  @Nullability.NonNull
  public final TextView time;

  @Nullability.NonNull
  public final TextView title;

  public ConversationItemBinding(@Nullability.NonNull LinearLayout rootLayout,
      @Nullability.NonNull CircleImageView avatar,
      @Nullability.NonNull RelativeLayout badgeLayout, @Nullability.NonNull TextView content,
      @Nullability.NonNull TextView time, @Nullability.NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.badgeLayout = badgeLayout;
    this.content = content;
    this.time = time;
    this.title = title;
  }

  @Override
  @Nullability.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @Nullability.NonNull
  public static ConversationItemBinding inflate(@Nullability.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullability.NonNull
  public static ConversationItemBinding inflate(@Nullability.NonNull LayoutInflater inflater,
      @Nullability.Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, pass the list as parent with attachToParent false. parent then supplies
    // layout params, and the list attaches the row itself.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullability.NonNull
  public static ConversationItemBinding bind(@Nullability.NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      // The badge_lay id is exposed as badgeLayout and must be a RelativeLayout in the layout.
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
      // time and title are read from com.alipay.sdk.R, not the app's R. The lookups succeed only
      // while those values match the ids used in item_conversation.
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
      // A root that is not a LinearLayout throws ClassCastException here.
      return new ConversationItemBinding((LinearLayout) rootView, avatar, badgeLayout, content,
          time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

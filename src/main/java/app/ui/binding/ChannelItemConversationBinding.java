package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import o000Oo0.OooO0O0_2;

/**
 * Typed references to the views of channel_item_conversation. bind finds each one once, and the
 * final fields never change after that.
 */
public final class ChannelItemConversationBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final CircleImageView avatar;

  @OooO0Oo.o000O000_2
  public final RelativeLayout badgeLay;

  @OooO0Oo.o000O000_2
  public final TextView content;

  @OooO0Oo.o000O000_2
  public final TextView time;

  @OooO0Oo.o000O000_2
  public final TextView title;

  public ChannelItemConversationBinding(@OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 CircleImageView avatar, @OooO0Oo.o000O000_2 RelativeLayout badgeLay,
      @OooO0Oo.o000O000_2 TextView content, @OooO0Oo.o000O000_2 TextView time,
      @OooO0Oo.o000O000_2 TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badgeLay = badgeLay;
    this.content = content;
    this.time = time;
    this.title = title;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static ChannelItemConversationBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against anything, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static ChannelItemConversationBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attaching happens below. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.channel_item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static ChannelItemConversationBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    int id;
    // Each id is stored before its null check, so a break reports the first missing view in this
    // order.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge_lay;
      RelativeLayout badgeLay = (RelativeLayout) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (badgeLay == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (content == null) {
        break missingId;
      }

      // time and title are looked up with ids from the com.alipay.sdk R class, so the layout's
      // views must use those same id values.
      id = com.alipay.sdk.R.id.time;
      TextView time = (TextView) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = com.alipay.sdk.R.id.title;
      TextView title = (TextView) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChannelItemConversationBinding((LinearLayout) rootView, avatar, badgeLay, content,
          time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

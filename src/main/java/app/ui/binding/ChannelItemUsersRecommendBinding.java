package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.SquareToWidthRoundedImageView;

import o000Oo0.OooO0O0_2;

/**
 * Binding for channel_item_users_recommend, whose root is a CardView. It holds the avatar image
 * and two text views, all required.
 */
public final class ChannelItemUsersRecommendBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final CardView rootView;

  @OooO0Oo.o000O000_2
  public final SquareToWidthRoundedImageView avatar;

  @OooO0Oo.o000O000_2
  public final TextView nickname;

  @OooO0Oo.o000O000_2
  public final TextView userInfo;

  public ChannelItemUsersRecommendBinding(@OooO0Oo.o000O000_2 CardView rootView,
      @OooO0Oo.o000O000_2 SquareToWidthRoundedImageView avatar,
      @OooO0Oo.o000O000_2 TextView nickname, @OooO0Oo.o000O000_2 TextView userInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.userInfo = userInfo;
  }

  @Override
  @OooO0Oo.o000O000_2
  public CardView OooOoOO() {
    // Returns the CardView root itself, the same object bind received.
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static ChannelItemUsersRecommendBinding inflate(
      @OooO0Oo.o000O000_2 LayoutInflater inflater) {
    // No parent is given, so the CardView's layout_* attributes are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static ChannelItemUsersRecommendBinding inflate(
      @OooO0Oo.o000O000_2 LayoutInflater inflater, @OooO0Oo.o000Oo0_2 ViewGroup parent,
      boolean attachToParent) {
    // inflate() never attaches. It only uses parent for layout params, and a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.channel_item_users_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static ChannelItemUsersRecommendBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    int id;
    // id is updated before every lookup, so after a break it identifies the first required view
    // that is absent.
    missingId: {
      id = R.id.avatar;
      SquareToWidthRoundedImageView avatar =
          (SquareToWidthRoundedImageView) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = (TextView) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // If the layout's root is not a CardView, this cast throws ClassCastException.
      return new ChannelItemUsersRecommendBinding((CardView) rootView, avatar, nickname, userInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

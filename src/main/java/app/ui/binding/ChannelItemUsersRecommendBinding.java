/*
 * Binds a recommended-user card: a square rounded avatar image plus nickname and user info text
 * views, with a CardView as the root. The inflate overloads build the card and hand its root to
 * bind. bind looks up the three children by ID, in the order avatar, nickname, user info. It
 * builds the binding only when all three are present and otherwise throws a NullPointerException
 * that names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.SquareToWidthRoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class ChannelItemUsersRecommendBinding implements ViewBinding {
  /**
   * Card root returned by getRoot; bind casts the passed root to CardView after all lookups
   * succeed.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final SquareToWidthRoundedImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView userInfo;

  public ChannelItemUsersRecommendBinding(@NonNull CardView rootView,
      @NonNull SquareToWidthRoundedImageView avatar,
      @NonNull TextView nickname, @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemUsersRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemUsersRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, the card is added to parent on the
    // next lines, after inflation completes.
    View root = inflater.inflate(R.layout.channel_item_users_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemUsersRecommendBinding bind(@NonNull View rootView) {
    int id;
    // If the avatar lookup fails, the remaining lookups are skipped and the error names
    // R.id.avatar.
    missingId: {
      id = R.id.avatar;
      SquareToWidthRoundedImageView avatar =
          (SquareToWidthRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only with all three children found, so the returned card binding has no null view
      // fields.
      return new ChannelItemUsersRecommendBinding((CardView) rootView, avatar, nickname, userInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message combines a fixed prefix with the full name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

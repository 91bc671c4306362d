/*
 * Binds item_users_recommend_follow, a user row with an avatar, nickname, gender/age tag and a
 * follow button. bind requires four children in the order avatar, follow, gender_age_tagview,
 * nickname, and throws naming the first one absent. The item layout needs no lookup: the root
 * LinearLayout itself is passed as both root and itemLayout, so those two fields always hold the
 * same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class UsersRecommendFollowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final MaterialButton follow;

  @NonNull
  public final TagView genderAgeTagview;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView nickname;

  /**
   * The parameter order differs from the field order, with nickname before itemLayout, so
   * positional calls must follow this list and not the field declarations.
   */
  public UsersRecommendFollowBinding(@NonNull LinearLayout root,
      @NonNull CircleImageView avatar,
      @NonNull MaterialButton follow,
      @NonNull TagView genderAgeTagview,
      @NonNull TextView nickname,
      @NonNull LinearLayout itemLayout) {
    this.root = root;
    this.avatar = avatar;
    this.follow = follow;
    this.genderAgeTagview = genderAgeTagview;
    this.itemLayout = itemLayout;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UsersRecommendFollowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsersRecommendFollowBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_users_recommend_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersRecommendFollowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // follow must be a MaterialButton; a plain button under this id throws ClassCastException.
      id = R.id.follow;
      MaterialButton follow = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.gender_age_tagview;
      TagView genderAgeTagview = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (genderAgeTagview == null) {
        break missingId;
      }

      // If nickname is missing, the three earlier lookups have passed and the message below names
      // nickname.
      id = R.id.nickname;
      TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The root layout also serves as the item layout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // itemLayout fills both the root and the last parameter, so any change made through either
      // field changes the same view.
      return new UsersRecommendFollowBinding(itemLayout, avatar, follow,
          genderAgeTagview, nickname, itemLayout);
    }
    // getResourceName converts the id of the failed lookup into a readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

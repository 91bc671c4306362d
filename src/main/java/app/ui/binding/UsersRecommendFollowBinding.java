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

import binding.RootBinding;
import binding.ViewFinder;
import nullness.MayBeNull;
import nullness.NeverNull;

/**
 * Binding for item_users_recommend_follow. root and itemLayout are the same LinearLayout.
 */
public final class UsersRecommendFollowBinding implements RootBinding {
  @NeverNull
  public final LinearLayout root;

  @NeverNull
  public final CircleImageView avatar;

  @NeverNull
  public final MaterialButton follow;

  @NeverNull
  public final TagView genderAgeTagview;

  @NeverNull
  public final LinearLayout itemLayout;

  @NeverNull
  public final TextView nickname;

  /**
   * nickname comes before itemLayout here, unlike the field order. Callers must follow this
   * parameter order.
   */
  public UsersRecommendFollowBinding(@NeverNull LinearLayout root,
      @NeverNull CircleImageView avatar,
      @NeverNull MaterialButton follow,
      @NeverNull TagView genderAgeTagview,
      @NeverNull TextView nickname,
      @NeverNull LinearLayout itemLayout) {
    this.root = root;
    this.avatar = avatar;
    this.follow = follow;
    this.genderAgeTagview = genderAgeTagview;
    this.itemLayout = itemLayout;
    this.nickname = nickname;
  }

  @Override
  @NeverNull
  public LinearLayout getRoot() {
    return root;
  }

  @NeverNull
  public static UsersRecommendFollowBinding inflate(
      @NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static UsersRecommendFollowBinding inflate(
      @NeverNull LayoutInflater inflater,
      @MayBeNull ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_users_recommend_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static UsersRecommendFollowBinding bind(@NeverNull View rootView) {
    int id;
    // id always holds the ID last looked up. The first missing view, in the order avatar, follow,
    // gender_age_tagview, nickname, is the one reported.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewFinder.findChildById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.follow;
      MaterialButton follow = (MaterialButton) ViewFinder.findChildById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.gender_age_tagview;
      TagView genderAgeTagview = (TagView) ViewFinder.findChildById(rootView, id);
      if (genderAgeTagview == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) ViewFinder.findChildById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The root layout also serves as the item layout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // The one root object fills both the root and the itemLayout slots.
      return new UsersRecommendFollowBinding(itemLayout, avatar, follow,
          genderAgeTagview, nickname, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

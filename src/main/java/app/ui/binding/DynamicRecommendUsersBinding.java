/*
 * Binds a recommended-user row from item_dynamic_list_recommend_users, exposing an avatar, a
 * follow button, a gender/age tag, a nickname and the root. inflate builds the row and hands it to
 * bind. bind looks up four children by id in a fixed order and throws NullPointerException naming
 * the first id not found. The root is exposed twice, as rootView and as rootLayout, and both must
 * be a LinearLayout.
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

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DynamicRecommendUsersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final MaterialButton follow;

  @NonNull
  public final TagView genderAgeTagview;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout rootLayout;

  public DynamicRecommendUsersBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull MaterialButton follow,
      @NonNull TagView genderAgeTagview, @NonNull TextView nickname,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.follow = follow;
    this.genderAgeTagview = genderAgeTagview;
    this.nickname = nickname;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicRecommendUsersBinding bind(@NonNull View rootView) {

    // Set before each lookup; for example, if avatar and follow resolve but the tag view does not,
    // the message names gender_age_tagview.
    int id;
    // A break from any check skips the constructor, so a binding is returned only when all four
    // children exist.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.follow;
      MaterialButton follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.gender_age_tagview;
      TagView genderAgeTagview = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeTagview == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Both the first and the last arguments are the same root object, so rootView and rootLayout
      // point to one view; rootLayout needs no id lookup and cannot cause the missing-id error.
      return new DynamicRecommendUsersBinding((LinearLayout) rootView, avatar, follow,
          genderAgeTagview, nickname, rootLayout);
    }
    // Turns the failing numeric id into its resource name, on the failure path only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DynamicRecommendUsersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicRecommendUsersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row root that bind expects.
    View root = inflater.inflate(R.layout.item_dynamic_list_recommend_users, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}

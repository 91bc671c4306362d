/*
 * Binds item_users_recommend, a recommended-user row with an avatar, nickname, signature, online
 * time, three tag views, a picture_lay container and three rounded images. bind looks up all
 * eleven children in the same order as the fields are declared, storing each id first. It leaves
 * through the labelled break at the first one missing, and the exception names that view. Only a
 * complete set reaches the constructor, so every field holds a view from the one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class UsersRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TagView astroTagview;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TagView genderAgeTagview;

  @NonNull
  public final RoundedImageView img1;

  @NonNull
  public final RoundedImageView img2;

  @NonNull
  public final RoundedImageView img3;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView onlineTime;

  @NonNull
  public final LinearLayout pictureLay;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TagView vipTagview;

  /**
   * Takes the root plus the eleven children in the same order bind finds them; nothing here checks
   * that the views belong to one layout.
   */
  public UsersRecommendBinding(@NonNull LinearLayout root,
      @NonNull TagView astroTagview,
      @NonNull CircleImageView avatar,
      @NonNull TagView genderAgeTagview,
      @NonNull RoundedImageView img1,
      @NonNull RoundedImageView img2,
      @NonNull RoundedImageView img3,
      @NonNull TextView nickname,
      @NonNull TextView onlineTime,
      @NonNull LinearLayout pictureLay,
      @NonNull TextView signature,
      @NonNull TagView vipTagview) {
    this.root = root;
    this.astroTagview = astroTagview;
    this.avatar = avatar;
    this.genderAgeTagview = genderAgeTagview;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.nickname = nickname;
    this.onlineTime = onlineTime;
    this.pictureLay = pictureLay;
    this.signature = signature;
    this.vipTagview = vipTagview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UsersRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsersRecommendBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_users_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor and falls through to the throw below, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.astro_tagview;
      TagView astroTagview = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (astroTagview == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.gender_age_tagview;
      TagView genderAgeTagview = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (genderAgeTagview == null) {
        break missingId;
      }

      id = R.id.img1;
      // img1, img2 and img3 are required separately, so a layout with only two of them fails at
      // img3 instead of producing a partial binding.
      RoundedImageView img1 = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      RoundedImageView img2 = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      RoundedImageView img3 = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.online_time;
      TextView onlineTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineTime == null) {
        break missingId;
      }

      id = R.id.picture_lay;
      // picture_lay is required as a LinearLayout; any other container type makes this cast throw
      // ClassCastException.
      LinearLayout pictureLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pictureLay == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.vip_tagview;
      TagView vipTagview = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (vipTagview == null) {
        break missingId;
      }

      // The root is cast last, after all children are found, so a wrong root type throws
      // ClassCastException only once every lookup has passed.
      return new UsersRecommendBinding((LinearLayout) rootView, astroTagview, avatar,
          genderAgeTagview, img1, img2, img3, nickname, onlineTime, pictureLay, signature,
          vipTagview);
    }
    // For example, if online_time is missing, the lookups from astro_tagview through nickname have
    // passed and this names online_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

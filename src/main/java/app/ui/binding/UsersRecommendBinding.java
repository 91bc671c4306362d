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

import binding.RootBinding;
import binding.ViewFinder;
import nullness.MayBeNull;
import nullness.NeverNull;

/**
 * Binding for item_users_recommend. All eleven child views are required, and none of them is the
 * root.
 */
public final class UsersRecommendBinding implements RootBinding {
  @NeverNull
  public final LinearLayout root;

  @NeverNull
  public final TagView astroTagview;

  @NeverNull
  public final CircleImageView avatar;

  @NeverNull
  public final TagView genderAgeTagview;

  @NeverNull
  public final RoundedImageView img1;

  @NeverNull
  public final RoundedImageView img2;

  @NeverNull
  public final RoundedImageView img3;

  @NeverNull
  public final TextView nickname;

  @NeverNull
  public final TextView onlineTime;

  @NeverNull
  public final LinearLayout pictureLay;

  @NeverNull
  public final TextView signature;

  @NeverNull
  public final TagView vipTagview;

  /**
   * Parameters follow the field declaration order. A new view has to be added at the same position
   * in the fields, this constructor and bind.
   */
  public UsersRecommendBinding(@NeverNull LinearLayout root,
      @NeverNull TagView astroTagview,
      @NeverNull CircleImageView avatar,
      @NeverNull TagView genderAgeTagview,
      @NeverNull RoundedImageView img1,
      @NeverNull RoundedImageView img2,
      @NeverNull RoundedImageView img3,
      @NeverNull TextView nickname,
      @NeverNull TextView onlineTime,
      @NeverNull LinearLayout pictureLay,
      @NeverNull TextView signature,
      @NeverNull TagView vipTagview) {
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
  @NeverNull
  public LinearLayout getRoot() {
    return root;
  }

  @NeverNull
  public static UsersRecommendBinding inflate(
      @NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static UsersRecommendBinding inflate(
      @NeverNull LayoutInflater inflater,
      @MayBeNull ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_users_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static UsersRecommendBinding bind(@NeverNull View rootView) {
    int id;
    // id always holds the ID last looked up. When several views are absent, only the first in this
    // lookup order is named in the exception.
    missingId: {
      id = R.id.astro_tagview;
      TagView astroTagview = (TagView) ViewFinder.findChildById(rootView, id);
      if (astroTagview == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewFinder.findChildById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.gender_age_tagview;
      TagView genderAgeTagview = (TagView) ViewFinder.findChildById(rootView, id);
      if (genderAgeTagview == null) {
        break missingId;
      }

      // img1 to img3 are each required. A layout with fewer images makes bind throw rather than
      // leave a field null.
      id = R.id.img1;
      RoundedImageView img1 = (RoundedImageView) ViewFinder.findChildById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      RoundedImageView img2 = (RoundedImageView) ViewFinder.findChildById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      RoundedImageView img3 = (RoundedImageView) ViewFinder.findChildById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) ViewFinder.findChildById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.online_time;
      TextView onlineTime = (TextView) ViewFinder.findChildById(rootView, id);
      if (onlineTime == null) {
        break missingId;
      }

      id = R.id.picture_lay;
      LinearLayout pictureLay = (LinearLayout) ViewFinder.findChildById(rootView, id);
      if (pictureLay == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = (TextView) ViewFinder.findChildById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.vip_tagview;
      TagView vipTagview = (TagView) ViewFinder.findChildById(rootView, id);
      if (vipTagview == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException.
      return new UsersRecommendBinding((LinearLayout) rootView, astroTagview, avatar,
          genderAgeTagview, img1, img2, img3, nickname, onlineTime, pictureLay, signature,
          vipTagview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

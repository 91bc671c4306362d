/*
 * Maps the include_home_user_basic_info layout into seventeen non-null final fields under a
 * FrameLayout root. The fields cover an avatar, nickname, signature and distance, three TagViews,
 * fan and follow counts, and chat and follow MaterialButtons. inflate creates the tree and passes
 * its root to bind, which resolves each id in declaration order and throws on the first one that
 * is absent, so a binding exists only when the layout carries every view. The class sets no text,
 * image or listener itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HomeUserBasicInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * One of three TagView fields, alongside genderAgeTagView and vipTagView; each is found by its
   * own id, and none is created here.
   */
  @NonNull
  public final TagView astroTagView;

  /**
   * A circular image view from the hdodenhof CircleImageView library; the binding only stores the
   * reference.
   */
  @NonNull
  public final CircleImageView avatar;

  /**
   * Container layouts are bound as well as their children, so a caller can act on a whole group,
   * such as the buttons or the counts, through one field.
   */
  @NonNull
  public final RelativeLayout basicInfoLay;

  @NonNull
  public final LinearLayout btnLay;

  /**
   * chatBtn and followBtn are typed as MaterialButton; a view of another type under these ids
   * fails the cast in bind.
   */
  @NonNull
  public final MaterialButton chatBtn;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView fanNum;

  @NonNull
  public final LinearLayout fansAndFollowLay;

  @NonNull
  public final LinearLayout fansNumLay;

  @NonNull
  public final MaterialButton followBtn;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final LinearLayout followNumLay;

  @NonNull
  public final TagView genderAgeTagView;

  @NonNull
  public final LinearLayout lay01;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TagView vipTagView;

  /**
   * The constructor checks none of its arguments; bind is the path that ensures every field is
   * non-null before the object exists.
   */
  public HomeUserBasicInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TagView astroTagView, @NonNull CircleImageView avatar,
      @NonNull RelativeLayout basicInfoLay, @NonNull LinearLayout btnLay,
      @NonNull MaterialButton chatBtn, @NonNull TextView distance,
      @NonNull TextView fanNum, @NonNull LinearLayout fansAndFollowLay,
      @NonNull LinearLayout fansNumLay, @NonNull MaterialButton followBtn,
      @NonNull TextView followNum, @NonNull LinearLayout followNumLay,
      @NonNull TagView genderAgeTagView, @NonNull LinearLayout lay01,
      @NonNull TextView nickname, @NonNull TextView signature,
      @NonNull TagView vipTagView) {
    this.rootView = rootView;
    this.astroTagView = astroTagView;
    this.avatar = avatar;
    this.basicInfoLay = basicInfoLay;
    this.btnLay = btnLay;
    this.chatBtn = chatBtn;
    this.distance = distance;
    this.fanNum = fanNum;
    this.fansAndFollowLay = fansAndFollowLay;
    this.fansNumLay = fansNumLay;
    this.followBtn = followBtn;
    this.followNum = followNum;
    this.followNumLay = followNumLay;
    this.genderAgeTagView = genderAgeTagView;
    this.lay01 = lay01;
    this.nickname = nickname;
    this.signature = signature;
    this.vipTagView = vipTagView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeUserBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeUserBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the root is added to parent afterwards, and a
    // null parent then throws at addView.
    View root = inflater.inflate(R.layout.include_home_user_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeUserBasicInfoBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress; after a break it identifies exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.astro_tagview;
      // findChildViewById searches below rootView and returns null when no descendant carries the
      // id, which sends control to the error path.
      TagView astroTagView = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (astroTagView == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.basic_info_lay;
      RelativeLayout basicInfoLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (basicInfoLay == null) {
        break missingId;
      }

      id = R.id.btn_lay;
      LinearLayout btnLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnLay == null) {
        break missingId;
      }

      id = R.id.chat_btn;
      MaterialButton chatBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // The count TextViews and their wrapping layouts are separate lookups, so a layout that
      // lacks only a wrapper id still fails bind.
      id = R.id.fan_num;
      TextView fanNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fanNum == null) {
        break missingId;
      }

      id = R.id.fans_and_follow_lay;
      LinearLayout fansAndFollowLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fansAndFollowLay == null) {
        break missingId;
      }

      id = R.id.fans_num_lay;
      LinearLayout fansNumLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fansNumLay == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      MaterialButton followBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.follow_num;
      TextView followNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.follow_num_lay;
      LinearLayout followNumLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (followNumLay == null) {
        break missingId;
      }

      id = R.id.gender_age_tagview;
      TagView genderAgeTagView = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (genderAgeTagView == null) {
        break missingId;
      }

      id = R.id.lay_01;
      LinearLayout lay01 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lay01 == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.vip_tagview;
      TagView vipTagView = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (vipTagView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast assumes a FrameLayout and
      // throws ClassCastException otherwise.
      return new HomeUserBasicInfoBinding((FrameLayout) rootView, astroTagView, avatar,
          basicInfoLay, btnLay, chatBtn, distance, fanNum, fansAndFollowLay, fansNumLay, followBtn,
          followNum, followNumLay, genderAgeTagView, lay01, nickname, signature, vipTagView);
    }
    // For example, if every view through follow_num_lay exists but gender_age_tagview does not, id
    // here is R.id.gender_age_tagview and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

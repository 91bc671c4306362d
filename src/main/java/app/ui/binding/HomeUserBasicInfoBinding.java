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

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Binding for include_home_user_basic_info: a FrameLayout root and seventeen required child views,
 * each found by id; none may be missing.
 */
public final class HomeUserBasicInfoBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final FrameLayout rootView;

  @OooO0Oo.o000O000_2
  public final TagView astroTagView;

  @OooO0Oo.o000O000_2
  public final CircleImageView avatar;

  @OooO0Oo.o000O000_2
  public final RelativeLayout basicInfoLay;

  @OooO0Oo.o000O000_2
  public final LinearLayout btnLay;

  @OooO0Oo.o000O000_2
  public final MaterialButton chatBtn;

  @OooO0Oo.o000O000_2
  public final TextView distance;

  @OooO0Oo.o000O000_2
  public final TextView fanNum;

  @OooO0Oo.o000O000_2
  public final LinearLayout fansAndFollowLay;

  @OooO0Oo.o000O000_2
  public final LinearLayout fansNumLay;

  @OooO0Oo.o000O000_2
  public final MaterialButton followBtn;

  @OooO0Oo.o000O000_2
  public final TextView followNum;

  @OooO0Oo.o000O000_2
  public final LinearLayout followNumLay;

  @OooO0Oo.o000O000_2
  public final TagView genderAgeTagView;

  @OooO0Oo.o000O000_2
  public final LinearLayout lay01;

  @OooO0Oo.o000O000_2
  public final TextView nickname;

  @OooO0Oo.o000O000_2
  public final TextView signature;

  @OooO0Oo.o000O000_2
  public final TagView vipTagView;

  public HomeUserBasicInfoBinding(@OooO0Oo.o000O000_2 FrameLayout rootView,
      @OooO0Oo.o000O000_2 TagView astroTagView, @OooO0Oo.o000O000_2 CircleImageView avatar,
      @OooO0Oo.o000O000_2 RelativeLayout basicInfoLay, @OooO0Oo.o000O000_2 LinearLayout btnLay,
      @OooO0Oo.o000O000_2 MaterialButton chatBtn, @OooO0Oo.o000O000_2 TextView distance,
      @OooO0Oo.o000O000_2 TextView fanNum, @OooO0Oo.o000O000_2 LinearLayout fansAndFollowLay,
      @OooO0Oo.o000O000_2 LinearLayout fansNumLay, @OooO0Oo.o000O000_2 MaterialButton followBtn,
      @OooO0Oo.o000O000_2 TextView followNum, @OooO0Oo.o000O000_2 LinearLayout followNumLay,
      @OooO0Oo.o000O000_2 TagView genderAgeTagView, @OooO0Oo.o000O000_2 LinearLayout lay01,
      @OooO0Oo.o000O000_2 TextView nickname, @OooO0Oo.o000O000_2 TextView signature,
      @OooO0Oo.o000O000_2 TagView vipTagView) {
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
  @OooO0Oo.o000O000_2
  public FrameLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static HomeUserBasicInfoBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static HomeUserBasicInfoBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back rather than the parent; the parent only
    // supplies layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.include_home_user_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static HomeUserBasicInfoBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    int id;
    // Lookups run in constructor argument order and stop at the first null. id then holds that
    // view's id, so only one missing view is reported per call even when several are absent.
    missingId: {
      id = R.id.astro_tagview;
      // A view that has the right id but a different class throws ClassCastException here instead
      // of the missing-view error.
      TagView astroTagView = (TagView) OooO0OO_2.OooO00o(rootView, id);
      if (astroTagView == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) OooO0OO_2.OooO00o(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.basic_info_lay;
      RelativeLayout basicInfoLay = (RelativeLayout) OooO0OO_2.OooO00o(rootView, id);
      if (basicInfoLay == null) {
        break missingId;
      }

      id = R.id.btn_lay;
      LinearLayout btnLay = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (btnLay == null) {
        break missingId;
      }

      id = R.id.chat_btn;
      MaterialButton chatBtn = (MaterialButton) OooO0OO_2.OooO00o(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.fan_num;
      TextView fanNum = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (fanNum == null) {
        break missingId;
      }

      id = R.id.fans_and_follow_lay;
      LinearLayout fansAndFollowLay = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (fansAndFollowLay == null) {
        break missingId;
      }

      id = R.id.fans_num_lay;
      LinearLayout fansNumLay = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (fansNumLay == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      MaterialButton followBtn = (MaterialButton) OooO0OO_2.OooO00o(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.follow_num;
      TextView followNum = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.follow_num_lay;
      LinearLayout followNumLay = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (followNumLay == null) {
        break missingId;
      }

      id = R.id.gender_age_tagview;
      TagView genderAgeTagView = (TagView) OooO0OO_2.OooO00o(rootView, id);
      if (genderAgeTagView == null) {
        break missingId;
      }

      id = R.id.lay_01;
      LinearLayout lay01 = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (lay01 == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.vip_tagview;
      TagView vipTagView = (TagView) OooO0OO_2.OooO00o(rootView, id);
      if (vipTagView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; its type is checked only after all seventeen children are
      // found.
      return new HomeUserBasicInfoBinding((FrameLayout) rootView, astroTagView, avatar,
          basicInfoLay, btnLay, chatBtn, distance, fanNum, fansAndFollowLay, fansNumLay, followBtn,
          followNum, followNumLay, genderAgeTagView, lay01, nickname, signature, vipTagView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Binding for item_notice_msg_list_02. All eight children are required, and bind throws rather
 * than leave any field null.
 */
public final class ItemNoticeMsgBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final RelativeLayout rootView;

  @OooO0Oo.o000O000_2
  public final TagView astroTagView;

  @OooO0Oo.o000O000_2
  public final CircleImageView avatar;

  @OooO0Oo.o000O000_2
  public final TextView content;

  @OooO0Oo.o000O000_2
  public final MaterialButton followBtn;

  @OooO0Oo.o000O000_2
  public final TagView genderAgeTagView;

  @OooO0Oo.o000O000_2
  public final TextView nickname;

  @OooO0Oo.o000O000_2
  public final TextView time;

  @OooO0Oo.o000O000_2
  public final TagView vipTagView;

  public ItemNoticeMsgBinding(@OooO0Oo.o000O000_2 RelativeLayout rootView,
      @OooO0Oo.o000O000_2 TagView astroTagView, @OooO0Oo.o000O000_2 CircleImageView avatar,
      @OooO0Oo.o000O000_2 TextView content, @OooO0Oo.o000O000_2 MaterialButton followBtn,
      @OooO0Oo.o000O000_2 TagView genderAgeTagView, @OooO0Oo.o000O000_2 TextView nickname,
      @OooO0Oo.o000O000_2 TextView time, @OooO0Oo.o000O000_2 TagView vipTagView) {
    this.rootView = rootView;
    this.astroTagView = astroTagView;
    this.avatar = avatar;
    this.content = content;
    this.followBtn = followBtn;
    this.genderAgeTagView = genderAgeTagView;
    this.nickname = nickname;
    this.time = time;
    this.vipTagView = vipTagView;
  }

  @Override
  @OooO0Oo.o000O000_2
  public RelativeLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static ItemNoticeMsgBinding inflate(
      @OooO0Oo.o000O000_2 LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to resolve against, and the
    // view is never attached.
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static ItemNoticeMsgBinding inflate(
      @OooO0Oo.o000O000_2 LayoutInflater inflater, @OooO0Oo.o000Oo0_2 ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself, which bind needs. A
    // given parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_notice_msg_list_02, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this addView throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static ItemNoticeMsgBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    // On the first missing child, id holds the resource reported in the exception.
    int id;
    // Children are checked in this order, so when several are missing only the first one's name is
    // reported.
    missingId: {
      id = R.id.astro_tagview;
      TagView astroTagView = (TagView) OooO0OO_2.OooO00o(rootView, id);
      if (astroTagView == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) OooO0OO_2.OooO00o(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      MaterialButton followBtn = (MaterialButton) OooO0OO_2.OooO00o(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.gender_age_tagview;
      TagView genderAgeTagView = (TagView) OooO0OO_2.OooO00o(rootView, id);
      if (genderAgeTagView == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // This id constant comes from com.alipay.sdk.R, so the time view in the layout must carry
      // that same id value.
      id = com.alipay.sdk.R.id.time;
      TextView time = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vip_tagview;
      TagView vipTagView = (TagView) OooO0OO_2.OooO00o(rootView, id);
      if (vipTagView == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A root that is not a RelativeLayout
      // fails with ClassCastException, not the missing-view message.
      return new ItemNoticeMsgBinding((RelativeLayout) rootView, astroTagView, avatar, content,
          followBtn, genderAgeTagView, nickname, time, vipTagView);
    }
    // getResourceName throws Resources.NotFoundException if the id has no entry in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

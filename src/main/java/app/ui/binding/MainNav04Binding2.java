package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.itemview.ItemView;

import de.hdodenhof.circleimageview.CircleImageView;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Holds typed references to the views of fragment_main_nav_04, resolved once when bound. The
 * fields are final and are assigned only in the constructor.
 */
public final class MainNav04Binding2 implements OooO0O0_2 {
  /**
   * This is the inflated layout root. bind casts it to LinearLayout, so the layout's top element
   * must be one.
   */
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final ItemView aboutView;

  @OooO0Oo.o000O000_2
  public final ItemView accountSecurityView;

  @OooO0Oo.o000O000_2
  public final CircleImageView avatarImg;

  @OooO0Oo.o000O000_2
  public final LinearLayout fansNumLay;

  @OooO0Oo.o000O000_2
  public final TextView followNum;

  @OooO0Oo.o000O000_2
  public final LinearLayout followNumLay;

  @OooO0Oo.o000O000_2
  public final TextView followedNum;

  @OooO0Oo.o000O000_2
  public final TextView friendNum;

  @OooO0Oo.o000O000_2
  public final LinearLayout friendNumLay;

  @OooO0Oo.o000O000_2
  public final ItemView helpFeedback;

  @OooO0Oo.o000O000_2
  public final ItemView idcardVerifiedView;

  @OooO0Oo.o000O000_2
  public final RelativeLayout lay01;

  @OooO0Oo.o000O000_2
  public final ItemView memberCenterView;

  @OooO0Oo.o000O000_2
  public final ItemView myCoinView;

  @OooO0Oo.o000O000_2
  public final ItemView myCollectView;

  @OooO0Oo.o000O000_2
  public final ItemView myGiftView;

  @OooO0Oo.o000O000_2
  public final ItemView myWalletView;

  @OooO0Oo.o000O000_2
  public final TextView nickname;

  @OooO0Oo.o000O000_2
  public final ItemView onlineKefu;

  @OooO0Oo.o000O000_2
  public final SmartRefreshLayout refreshLayout;

  @OooO0Oo.o000O000_2
  public final ItemView settingView;

  @OooO0Oo.o000O000_2
  public final ItemView stickerStoreView;

  @OooO0Oo.o000O000_2
  public final TextView vipTag;

  @OooO0Oo.o000O000_2
  public final ItemView visitorsView;

  /**
   * Copies each argument into its field without any null check. Only bind ensures that all of them
   * are present.
   */
  public MainNav04Binding2(@OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 ItemView aboutView,
      @OooO0Oo.o000O000_2 ItemView accountSecurityView,
      @OooO0Oo.o000O000_2 CircleImageView avatarImg, @OooO0Oo.o000O000_2 LinearLayout fansNumLay,
      @OooO0Oo.o000O000_2 TextView followNum, @OooO0Oo.o000O000_2 LinearLayout followNumLay,
      @OooO0Oo.o000O000_2 TextView followedNum, @OooO0Oo.o000O000_2 TextView friendNum,
      @OooO0Oo.o000O000_2 LinearLayout friendNumLay, @OooO0Oo.o000O000_2 ItemView helpFeedback,
      @OooO0Oo.o000O000_2 ItemView idcardVerifiedView, @OooO0Oo.o000O000_2 RelativeLayout lay01,
      @OooO0Oo.o000O000_2 ItemView memberCenterView, @OooO0Oo.o000O000_2 ItemView myCoinView,
      @OooO0Oo.o000O000_2 ItemView myCollectView, @OooO0Oo.o000O000_2 ItemView myGiftView,
      @OooO0Oo.o000O000_2 ItemView myWalletView, @OooO0Oo.o000O000_2 TextView nickname,
      @OooO0Oo.o000O000_2 ItemView onlineKefu,
      @OooO0Oo.o000O000_2 SmartRefreshLayout refreshLayout,
      @OooO0Oo.o000O000_2 ItemView settingView, @OooO0Oo.o000O000_2 ItemView stickerStoreView,
      @OooO0Oo.o000O000_2 TextView vipTag, @OooO0Oo.o000O000_2 ItemView visitorsView) {
    this.rootView = rootView;
    this.aboutView = aboutView;
    this.accountSecurityView = accountSecurityView;
    this.avatarImg = avatarImg;
    this.fansNumLay = fansNumLay;
    this.followNum = followNum;
    this.followNumLay = followNumLay;
    this.followedNum = followedNum;
    this.friendNum = friendNum;
    this.friendNumLay = friendNumLay;
    this.helpFeedback = helpFeedback;
    this.idcardVerifiedView = idcardVerifiedView;
    this.lay01 = lay01;
    this.memberCenterView = memberCenterView;
    this.myCoinView = myCoinView;
    this.myCollectView = myCollectView;
    this.myGiftView = myGiftView;
    this.myWalletView = myWalletView;
    this.nickname = nickname;
    this.onlineKefu = onlineKefu;
    this.refreshLayout = refreshLayout;
    this.settingView = settingView;
    this.stickerStoreView = stickerStoreView;
    this.vipTag = vipTag;
    this.visitorsView = visitorsView;
  }

  /**
   * Returns the root passed to the constructor, which is the view to attach or hand back to the
   * host.
   */
  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root carries no container layout params until it is placed.
   */
  @OooO0Oo.o000O000_2
  public static MainNav04Binding2 inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws. With false, parent may be
   * null.
   */
  @OooO0Oo.o000O000_2
  public static MainNav04Binding2 inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent. The parent, when
    // given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_main_nav_04, parent, false);
    // Adding the view manually keeps the binding's root the inflated layout either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all required children in a fixed order and stops at the first one that is missing. A
   * child of the wrong type throws ClassCastException at its cast rather than reaching the
   * missing-view message.
   */
  @OooO0Oo.o000O000_2
  public static MainNav04Binding2 bind(@OooO0Oo.o000O000_2 View rootView) {
    // Keeps the ID of the lookup that is running, so the error after a break names the view that
    // failed.
    int id;
    // Leaving this block early reports the first view that could not be found.
    missingId: {
      // A null lookup result is treated as a missing view, and each later step repeats this check.
      // Their order decides which absent view is reported when several are missing.
      id = R.id.about_view;
      ItemView aboutView = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (aboutView == null) {
        break missingId;
      }

      id = R.id.account_security_view;
      ItemView accountSecurityView = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (accountSecurityView == null) {
        break missingId;
      }

      id = R.id.avatarImg;
      CircleImageView avatarImg = (CircleImageView) OooO0OO_2.OooO00o(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.fans_num_lay;
      LinearLayout fansNumLay = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (fansNumLay == null) {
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

      id = R.id.followed_num;
      TextView followedNum = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (followedNum == null) {
        break missingId;
      }

      id = R.id.friend_num;
      TextView friendNum = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (friendNum == null) {
        break missingId;
      }

      id = R.id.friend_num_lay;
      LinearLayout friendNumLay = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (friendNumLay == null) {
        break missingId;
      }

      id = R.id.help_feedback;
      ItemView helpFeedback = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (helpFeedback == null) {
        break missingId;
      }

      id = R.id.idcard_verified_view;
      ItemView idcardVerifiedView = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (idcardVerifiedView == null) {
        break missingId;
      }

      id = R.id.lay_01;
      RelativeLayout lay01 = (RelativeLayout) OooO0OO_2.OooO00o(rootView, id);
      if (lay01 == null) {
        break missingId;
      }

      id = R.id.member_center_view;
      ItemView memberCenterView = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (memberCenterView == null) {
        break missingId;
      }

      id = R.id.my_coin_view;
      ItemView myCoinView = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (myCoinView == null) {
        break missingId;
      }

      id = R.id.my_collect_view;
      ItemView myCollectView = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (myCollectView == null) {
        break missingId;
      }

      id = R.id.my_gift_view;
      ItemView myGiftView = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (myGiftView == null) {
        break missingId;
      }

      id = R.id.my_wallet_view;
      ItemView myWalletView = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (myWalletView == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.online_kefu;
      ItemView onlineKefu = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (onlineKefu == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) OooO0OO_2.OooO00o(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.setting_view;
      ItemView settingView = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.sticker_store_view;
      ItemView stickerStoreView = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (stickerStoreView == null) {
        break missingId;
      }

      id = R.id.vip_tag;
      TextView vipTag = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      id = R.id.visitors_view;
      ItemView visitorsView = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (visitorsView == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so missing children are reported
      // ahead of a wrong root type.
      return new MainNav04Binding2((LinearLayout) rootView, aboutView, accountSecurityView,
          avatarImg, fansNumLay, followNum, followNumLay, followedNum, friendNum, friendNumLay,
          helpFeedback, idcardVerifiedView, lay01, memberCenterView, myCoinView, myCollectView,
          myGiftView, myWalletView, nickname, onlineKefu, refreshLayout, settingView,
          stickerStoreView, vipTag, visitorsView);
    }
    // Resolves the numeric ID to its package:type/entry name, for example one ending in
    // ":id/vip_tag" if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no caller ever sees a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

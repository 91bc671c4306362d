/*
 * Binds the views of a single layout to typed fields so callers avoid repeated id lookups. Both
 * inflate overloads end in bind, which checks each required child in a fixed order. bind throws on
 * the first one that is missing; otherwise it passes every view, positionally, to the constructor.
 * The binding keeps no state beyond these final references, and every method apart from the attach
 * step in inflate reads views without changing them.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MainNav04Binding2 implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to LinearLayout only after every
   * child lookup has succeeded, so a top view of another type gives ClassCastException rather than
   * the missing-view message.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemView aboutView;

  @NonNull
  public final ItemView accountSecurityView;

  @NonNull
  public final CircleImageView avatarImg;

  @NonNull
  public final LinearLayout fansNumLay;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final LinearLayout followNumLay;

  @NonNull
  public final TextView followedNum;

  @NonNull
  public final TextView friendNum;

  @NonNull
  public final LinearLayout friendNumLay;

  @NonNull
  public final ItemView helpFeedback;

  @NonNull
  public final ItemView idcardVerifiedView;

  @NonNull
  public final RelativeLayout lay01;

  @NonNull
  public final ItemView memberCenterView;

  @NonNull
  public final ItemView myCoinView;

  @NonNull
  public final ItemView myCollectView;

  @NonNull
  public final ItemView myGiftView;

  @NonNull
  public final ItemView myWalletView;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ItemView onlineKefu;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ItemView settingView;

  @NonNull
  public final ItemView stickerStoreView;

  @NonNull
  public final TextView vipTag;

  @NonNull
  public final ItemView visitorsView;

  /**
   * Assigns each argument to the field of the same position with no null checks, so building a
   * binding directly, not through bind, makes the caller responsible for non-null views. Thirteen
   * parameters are ItemView, five are TextView and four are LinearLayout. Two of the same type can
   * be swapped in bind's call without a compile error, so any added view must go in the same place
   * in the field list, this signature, the assignments and that call.
   */
  public MainNav04Binding2(@NonNull LinearLayout rootView,
      @NonNull ItemView aboutView,
      @NonNull ItemView accountSecurityView,
      @NonNull CircleImageView avatarImg, @NonNull LinearLayout fansNumLay,
      @NonNull TextView followNum, @NonNull LinearLayout followNumLay,
      @NonNull TextView followedNum, @NonNull TextView friendNum,
      @NonNull LinearLayout friendNumLay, @NonNull ItemView helpFeedback,
      @NonNull ItemView idcardVerifiedView, @NonNull RelativeLayout lay01,
      @NonNull ItemView memberCenterView, @NonNull ItemView myCoinView,
      @NonNull ItemView myCollectView, @NonNull ItemView myGiftView,
      @NonNull ItemView myWalletView, @NonNull TextView nickname,
      @NonNull ItemView onlineKefu,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ItemView settingView, @NonNull ItemView stickerStoreView,
      @NonNull TextView vipTag, @NonNull ItemView visitorsView) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. LayoutInflater then creates no layout parameters for the
   * top view, and the layout_ attributes on it are dropped.
   */
  @NonNull
  public static MainNav04Binding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNav04Binding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent, not the new top view that bind expects. The parent still supplies the top view's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_main_nav_04, parent, false);
    // A true flag with a null parent fails at addView, since parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens first, so if bind then throws, the inflated tree remains a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static MainNav04Binding2 bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still names the lookup that
    // failed.
    int id;
    // Leaving this block early reports the first view that could not be found.
    missingId: {
      // Every step stores its id before searching, so whatever id holds at a break is the one that
      // returned null. If both follow_num and friend_num were absent, follow_num would be reported
      // because its step comes first.
      id = R.id.about_view;
      ItemView aboutView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (aboutView == null) {
        // Breaking out skips the constructor, so a binding with null fields never exists.
        break missingId;
      }

      id = R.id.account_security_view;
      ItemView accountSecurityView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityView == null) {
        break missingId;
      }

      id = R.id.avatarImg;
      CircleImageView avatarImg = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.fans_num_lay;
      LinearLayout fansNumLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fansNumLay == null) {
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

      id = R.id.followed_num;
      TextView followedNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followedNum == null) {
        break missingId;
      }

      id = R.id.friend_num;
      TextView friendNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendNum == null) {
        break missingId;
      }

      id = R.id.friend_num_lay;
      LinearLayout friendNumLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (friendNumLay == null) {
        break missingId;
      }

      id = R.id.help_feedback;
      ItemView helpFeedback = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (helpFeedback == null) {
        break missingId;
      }

      id = R.id.idcard_verified_view;
      ItemView idcardVerifiedView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (idcardVerifiedView == null) {
        break missingId;
      }

      id = R.id.lay_01;
      RelativeLayout lay01 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lay01 == null) {
        break missingId;
      }

      id = R.id.member_center_view;
      ItemView memberCenterView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterView == null) {
        break missingId;
      }

      id = R.id.my_coin_view;
      ItemView myCoinView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (myCoinView == null) {
        break missingId;
      }

      id = R.id.my_collect_view;
      ItemView myCollectView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (myCollectView == null) {
        break missingId;
      }

      id = R.id.my_gift_view;
      ItemView myGiftView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (myGiftView == null) {
        break missingId;
      }

      id = R.id.my_wallet_view;
      ItemView myWalletView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (myWalletView == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.online_kefu;
      ItemView onlineKefu = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (onlineKefu == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.setting_view;
      ItemView settingView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.sticker_store_view;
      ItemView stickerStoreView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (stickerStoreView == null) {
        break missingId;
      }

      id = R.id.vip_tag;
      TextView vipTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      id = R.id.visitors_view;
      ItemView visitorsView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (visitorsView == null) {
        break missingId;
      }

      // Reached only after all 24 lookups found a view; each cast above has already confirmed that
      // view's type.
      return new MainNav04Binding2((LinearLayout) rootView, aboutView, accountSecurityView,
          avatarImg, fansNumLay, followNum, followNumLay, followedNum, friendNum, friendNumLay,
          helpFeedback, idcardVerifiedView, lay01, memberCenterView, myCoinView, myCollectView,
          myGiftView, myWalletView, nickname, onlineKefu, refreshLayout, settingView,
          stickerStoreView, vipTag, visitorsView);
    }
    // For example, with vip_tag missing, the first 22 lookups succeed and id holds the vip_tag id
    // at the break. getResourceName then yields a package-qualified name ending in id/vip_tag,
    // which the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException carrying the resource name, and bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

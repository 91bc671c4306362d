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
 * Holds the views of R.layout.channel_fragment_main_nav_04. All thirteen children are required,
 * and bind fails on the first absent one in the order below.
 */
public final class MainNav04Binding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final ItemView aboutView;

  @OooO0Oo.o000O000_2
  public final ItemView accountSecurityView;

  @OooO0Oo.o000O000_2
  public final CircleImageView avatarImg;

  @OooO0Oo.o000O000_2
  public final ItemView helpFeedbackView;

  @OooO0Oo.o000O000_2
  public final RelativeLayout lay01;

  @OooO0Oo.o000O000_2
  public final ItemView myCollectView;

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
   * Parameters follow the ids in alphabetical order and must match the call in bind. Nine of them
   * are ItemView, so a swap compiles but wires the wrong row.
   */
  public MainNav04Binding(@OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 ItemView aboutView, @OooO0Oo.o000O000_2 ItemView accountSecurityView,
      @OooO0Oo.o000O000_2 CircleImageView avatarImg,
      @OooO0Oo.o000O000_2 ItemView helpFeedbackView, @OooO0Oo.o000O000_2 RelativeLayout lay01,
      @OooO0Oo.o000O000_2 ItemView myCollectView, @OooO0Oo.o000O000_2 TextView nickname,
      @OooO0Oo.o000O000_2 ItemView onlineKefu,
      @OooO0Oo.o000O000_2 SmartRefreshLayout refreshLayout,
      @OooO0Oo.o000O000_2 ItemView settingView, @OooO0Oo.o000O000_2 ItemView stickerStoreView,
      @OooO0Oo.o000O000_2 TextView vipTag, @OooO0Oo.o000O000_2 ItemView visitorsView) {
    this.rootView = rootView;
    this.aboutView = aboutView;
    this.accountSecurityView = accountSecurityView;
    this.avatarImg = avatarImg;
    this.helpFeedbackView = helpFeedbackView;
    this.lay01 = lay01;
    this.myCollectView = myCollectView;
    this.nickname = nickname;
    this.onlineKefu = onlineKefu;
    this.refreshLayout = refreshLayout;
    this.settingView = settingView;
    this.stickerStoreView = stickerStoreView;
    this.vipTag = vipTag;
    this.visitorsView = visitorsView;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static MainNav04Binding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static MainNav04Binding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. Attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.channel_fragment_main_nav_04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static MainNav04Binding bind(@OooO0Oo.o000O000_2 View rootView) {
    // id always holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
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

      // avatarImg and refreshLayout are camelCase ids among snake_case ones. Renaming either in
      // the layout means renaming it here.
      id = R.id.avatarImg;
      CircleImageView avatarImg = (CircleImageView) OooO0OO_2.OooO00o(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      // The id is help_feedback but the field is helpFeedbackView. Match the layout by id, not by
      // field name.
      id = R.id.help_feedback;
      ItemView helpFeedbackView = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (helpFeedbackView == null) {
        break missingId;
      }

      // lay_01 is a RelativeLayout. The cast throws if the layout changes its type.
      id = R.id.lay_01;
      RelativeLayout lay01 = (RelativeLayout) OooO0OO_2.OooO00o(rootView, id);
      if (lay01 == null) {
        break missingId;
      }

      id = R.id.my_collect_view;
      ItemView myCollectView = (ItemView) OooO0OO_2.OooO00o(rootView, id);
      if (myCollectView == null) {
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

      // The root must be a LinearLayout. Otherwise ClassCastException is thrown, but only after
      // all thirteen lookups have succeeded.
      return new MainNav04Binding((LinearLayout) rootView, aboutView, accountSecurityView,
          avatarImg, helpFeedbackView, lay01, myCollectView, nickname, onlineKefu, refreshLayout,
          settingView, stickerStoreView, vipTag, visitorsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.WrapContentHeightViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Holds the views of dialog_view_06. Every field is final and set once in the constructor, so a
 * binding keeps pointing at the tree it was bound to.
 */
public final class CoinDialogBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final CircleImageView avatar;

  @OooO0Oo.o000O000_2
  public final TextView coinBalance;

  @OooO0Oo.o000O000_2
  public final TextView giftInfo;

  @OooO0Oo.o000O000_2
  public final MagicIndicator magicIndicator;

  @OooO0Oo.o000O000_2
  public final LinearLayout myCoinInfo;

  @OooO0Oo.o000O000_2
  public final View point;

  @OooO0Oo.o000O000_2
  public final LinearLayout rootLayout;

  @OooO0Oo.o000O000_2
  public final LinearLayout userInfoLay;

  @OooO0Oo.o000O000_2
  public final WrapContentHeightViewPager viewPager;

  public CoinDialogBinding(@OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 CircleImageView avatar, @OooO0Oo.o000O000_2 TextView coinBalance,
      @OooO0Oo.o000O000_2 TextView giftInfo, @OooO0Oo.o000O000_2 MagicIndicator magicIndicator,
      @OooO0Oo.o000O000_2 LinearLayout myCoinInfo, @OooO0Oo.o000O000_2 View point,
      @OooO0Oo.o000O000_2 LinearLayout rootLayout,
      @OooO0Oo.o000O000_2 LinearLayout userInfoLay,
      @OooO0Oo.o000O000_2 WrapContentHeightViewPager viewPager) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.coinBalance = coinBalance;
    this.giftInfo = giftInfo;
    this.magicIndicator = magicIndicator;
    this.myCoinInfo = myCoinInfo;
    this.point = point;
    this.rootLayout = rootLayout;
    this.userInfoLay = userInfoLay;
    this.viewPager = viewPager;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a
   * container.
   */
  @OooO0Oo.o000O000_2
  public static CoinDialogBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static CoinDialogBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can take layout params from
    // the parent, while this method decides whether to attach. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_view_06, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static CoinDialogBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    // id is reassigned before every lookup, so after a break it names the first view in this order
    // that was missing.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) OooO0OO_2.OooO00o(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.coin_balance;
      TextView coinBalance = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (coinBalance == null) {
        break missingId;
      }

      id = R.id.gift_info;
      TextView giftInfo = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (giftInfo == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) OooO0OO_2.OooO00o(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.my_coin_info;
      LinearLayout myCoinInfo = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (myCoinInfo == null) {
        break missingId;
      }

      id = R.id.point;
      View point = OooO0OO_2.OooO00o(rootView, id);
      if (point == null) {
        break missingId;
      }

      // rootLayout is the root itself, not a child lookup. A root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.user_info_lay;
      LinearLayout userInfoLay = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (userInfoLay == null) {
        break missingId;
      }

      id = R.id.view_pager;
      WrapContentHeightViewPager viewPager = (WrapContentHeightViewPager) OooO0OO_2.OooO00o(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CoinDialogBinding((LinearLayout) rootView, avatar, coinBalance, giftInfo, magicIndicator, myCoinInfo, point, root, userInfoLay, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

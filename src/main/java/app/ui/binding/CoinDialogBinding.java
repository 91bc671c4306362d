/*
 * Wraps the dialog_view_06 layout, exposing its avatar, balance, gift text, indicator, pager and
 * containers as typed fields. The one-argument inflate calls the three-argument form, which
 * inflates the layout, optionally adds it to a parent and calls bind. bind looks up each required
 * child in a fixed order and builds the instance only when all are found. The root has to be a
 * LinearLayout because it fills both rootView and contentLayout.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CoinDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView coinBalance;

  @NonNull
  public final TextView giftInfo;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout myCoinInfo;

  /**
   * Held as a plain View, so bind does no cast on it and accepts any view type carrying that ID.
   */
  @NonNull
  public final View point;

  /**
   * The constructor receives this as rootLayout. bind passes the root itself, so it is the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout userInfoLay;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  public CoinDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView coinBalance,
      @NonNull TextView giftInfo, @NonNull MagicIndicator magicIndicator,
      @NonNull LinearLayout myCoinInfo, @NonNull View point,
      @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout userInfoLay,
      @NonNull WrapContentHeightViewPager viewPager) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.coinBalance = coinBalance;
    this.giftInfo = giftInfo;
    this.magicIndicator = magicIndicator;
    this.myCoinInfo = myCoinInfo;
    this.point = point;
    this.contentLayout = rootLayout;
    this.userInfoLay = userInfoLay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a root that is not attached to anything; the caller
    // adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters. When attachToParent is
    // true, addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_view_06, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, and the first null stops the chain. For example,
    // if avatar and coin_balance are found but gift_info is not, id holds R.id.gift_info and the
    // message names that resource, even when later views are also missing.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.coin_balance;
      TextView coinBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinBalance == null) {
        break missingId;
      }

      id = R.id.gift_info;
      TextView giftInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftInfo == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.my_coin_info;
      LinearLayout myCoinInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (myCoinInfo == null) {
        break missingId;
      }

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child lookup. A root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.user_info_lay;
      LinearLayout userInfoLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userInfoLay == null) {
        break missingId;
      }

      id = R.id.view_pager;
      WrapContentHeightViewPager viewPager = (WrapContentHeightViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CoinDialogBinding((LinearLayout) rootView, avatar, coinBalance, giftInfo, magicIndicator, myCoinInfo, point, root, userInfoLay, viewPager);
    }
    // Turns the numeric ID left by the failed step into its resource name, so the exception text
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

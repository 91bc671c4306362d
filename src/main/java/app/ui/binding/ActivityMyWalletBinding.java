package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.itemview.ItemView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

/**
 * Binds activity_my_wallet. balanceLay sits in the collapsing toolbar layout, whose params are
 * FrameLayout params.
 */
public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout balanceLay;

  @NonNull
  public final TextView coinBalance;

  @NonNull
  public final LinearLayout coinLay;

  @NonNull
  public final TextView giftIncome;

  @NonNull
  public final LinearLayout giftIncomeLay;

  @NonNull
  public final LinearLayout myBalance;

  @NonNull
  public final ItemView sv01;

  @NonNull
  public final ItemView sv02;

  @NonNull
  public final ItemView sv03;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final MaterialButton topupCoin;

  @NonNull
  public final TextView walletBalance;

  public ActivityMyWalletBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout balanceLay,
      @NonNull TextView coinBalance,
      @NonNull LinearLayout coinLay,
      @NonNull TextView giftIncome,
      @NonNull LinearLayout giftIncomeLay,
      @NonNull LinearLayout myBalance,
      @NonNull ItemView sv01,
      @NonNull ItemView sv02,
      @NonNull ItemView sv03,
      @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull MaterialButton topupCoin,
      @NonNull TextView walletBalance) {
    this.rootView = rootView;
    this.balanceLay = balanceLay;
    this.coinBalance = coinBalance;
    this.coinLay = coinLay;
    this.giftIncome = giftIncome;
    this.giftIncomeLay = giftIncomeLay;
    this.myBalance = myBalance;
    this.sv01 = sv01;
    this.sv02 = sv02;
    this.sv03 = sv03;
    this.toolbarLayout = toolbarLayout;
    this.topupCoin = topupCoin;
    this.walletBalance = walletBalance;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception names the first view found missing.
    int id;
    missingId: {
      id = R.id.balance_lay;
      LinearLayout balanceLay = ViewBindings.findChildViewById(rootView, id);
      if (balanceLay == null) {
        break missingId;
      }

      id = R.id.coin_balance;
      TextView coinBalance = ViewBindings.findChildViewById(rootView, id);
      if (coinBalance == null) {
        break missingId;
      }

      id = R.id.coin_lay;
      LinearLayout coinLay = ViewBindings.findChildViewById(rootView, id);
      if (coinLay == null) {
        break missingId;
      }

      id = R.id.gift_income;
      TextView giftIncome = ViewBindings.findChildViewById(rootView, id);
      if (giftIncome == null) {
        break missingId;
      }

      id = R.id.gift_income_lay;
      LinearLayout giftIncomeLay = ViewBindings.findChildViewById(rootView, id);
      if (giftIncomeLay == null) {
        break missingId;
      }

      id = R.id.my_balance;
      LinearLayout myBalance = ViewBindings.findChildViewById(rootView, id);
      if (myBalance == null) {
        break missingId;
      }

      id = R.id.sv_01;
      ItemView sv01 = ViewBindings.findChildViewById(rootView, id);
      if (sv01 == null) {
        break missingId;
      }

      id = R.id.sv_02;
      ItemView sv02 = ViewBindings.findChildViewById(rootView, id);
      if (sv02 == null) {
        break missingId;
      }

      id = R.id.sv_03;
      ItemView sv03 = ViewBindings.findChildViewById(rootView, id);
      if (sv03 == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.topup_coin;
      MaterialButton topupCoin = ViewBindings.findChildViewById(rootView, id);
      if (topupCoin == null) {
        break missingId;
      }

      id = R.id.wallet_balance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      return new ActivityMyWalletBinding((CoordinatorLayout) rootView, balanceLay, coinBalance,
          coinLay, giftIncome, giftIncomeLay, myBalance, sv01, sv02, sv03, toolbarLayout, topupCoin,
          walletBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_balance_withdraw layout: a LinearLayout root and ten named
 * child views of mixed widget types. inflate builds the tree from that layout and hands it to
 * bind, which looks up each child by resource ID and passes all of them to the constructor in one
 * call. bind either returns a fully populated instance or throws, so callers can use any field
 * without null checks. Each field keeps its concrete class, such as AppCompatEditText, SpinKitView
 * or ItemView, so callers need no casts of their own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;
import com.belvinex.itemview.ItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BalanceWithdrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView allWithdraw;

  @NonNull
  public final TextView balance;

  @NonNull
  public final LinearLayout balanceInfoLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView inputErrorTips;

  @NonNull
  public final AppCompatEditText moneyText;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final MaterialButton withdraw;

  @NonNull
  public final ItemView withdrawAccount;

  @NonNull
  public final TextView withdrawTips;

  public BalanceWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allWithdraw, @NonNull TextView balance,
      @NonNull LinearLayout balanceInfoLayout,
      @NonNull LinearLayout contentLayout,
      @NonNull TextView inputErrorTips, @NonNull AppCompatEditText moneyText,
      @NonNull SpinKitView spinKit, @NonNull MaterialButton withdraw,
      @NonNull ItemView withdrawAccount, @NonNull TextView withdrawTips) {
    this.rootView = rootView;
    this.allWithdraw = allWithdraw;
    this.balance = balance;
    this.balanceInfoLayout = balanceInfoLayout;
    this.contentLayout = contentLayout;
    this.inputErrorTips = inputErrorTips;
    this.moneyText = moneyText;
    this.spinKit = spinKit;
    this.withdraw = withdraw;
    this.withdrawAccount = withdrawAccount;
    this.withdrawTips = withdrawTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root without attaching it; the
    // manual addView below then attaches, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_balance_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceWithdrawBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in alphabetical ID order and each overwrites id before the search; if money_text
    // is absent, the five earlier lookups succeed, the sixth breaks out, and id still names
    // money_text.
    missingId: {
      id = R.id.all_withdraw;
      TextView allWithdraw = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allWithdraw == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_info_lay;
      LinearLayout balanceInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (balanceInfoLayout == null) {
        break missingId;
      }

      id = R.id.content_lay;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.input_error_tips;
      TextView inputErrorTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputErrorTips == null) {
        break missingId;
      }

      id = R.id.money_text;
      AppCompatEditText moneyText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = (SpinKitView) ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.withdraw;
      MaterialButton withdraw = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      id = R.id.withdraw_account;
      ItemView withdrawAccount = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (withdrawAccount == null) {
        break missingId;
      }

      id = R.id.withdraw_tips;
      TextView withdrawTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (withdrawTips == null) {
        break missingId;
      }

      // Several parameters share a type (four TextViews, two LinearLayouts besides the root), so
      // swapping two of them would still compile; the order must match the constructor's parameter
      // list exactly.
      return new BalanceWithdrawBinding((LinearLayout) rootView, allWithdraw, balance,
          balanceInfoLayout, contentLayout, inputErrorTips, moneyText, spinKit, withdraw,
          withdrawAccount, withdrawTips);
    }
    // getResourceName gives the full name, of the form package:id/entry, so the exception names
    // the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

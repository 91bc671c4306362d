package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * 礼物收益提现页面
 */
public final class GiftIncomeWithdrawBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final RelativeLayout root;

  @OooO0Oo.o000O000_2
  public final MaterialButton allWithdraw;

  @OooO0Oo.o000O000_2
  public final TextView giftIncome;

  @OooO0Oo.o000O000_2
  public final TextView giftIncomeTotal;

  @OooO0Oo.o000O000_2
  public final ToolbarActionbarCenterTitleBinding includeToolbar;

  public GiftIncomeWithdrawBinding(@OooO0Oo.o000O000_2 RelativeLayout root,
      @OooO0Oo.o000O000_2 MaterialButton allWithdraw, @OooO0Oo.o000O000_2 TextView giftIncome,
      @OooO0Oo.o000O000_2 TextView giftIncomeTotal,
      @OooO0Oo.o000O000_2 ToolbarActionbarCenterTitleBinding includeToolbar) {
    this.root = root;
    this.allWithdraw = allWithdraw;
    this.giftIncome = giftIncome;
    this.giftIncomeTotal = giftIncomeTotal;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @OooO0Oo.o000O000_2
  public RelativeLayout OooOoOO() {
    return root;
  }

  @OooO0Oo.o000O000_2
  public static GiftIncomeWithdrawBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static GiftIncomeWithdrawBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, so the binding's root is always the inflated
    // layout. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gift_income_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static GiftIncomeWithdrawBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    int id;
    missingId: {
      id = R.id.all_withdraw;
      MaterialButton allWithdraw = (MaterialButton) OooO0OO_2.OooO00o(rootView, id);
      if (allWithdraw == null) {
        break missingId;
      }

      id = R.id.gift_income;
      TextView giftIncome = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (giftIncome == null) {
        break missingId;
      }

      id = R.id.gift_income_total;
      TextView giftIncomeTotal = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (giftIncomeTotal == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Kept as a plain View because this method only checks that the include root is present. Its
      // children are resolved by ToolbarActionbarCenterTitleBinding.bind.
      View includeToolbar = OooO0OO_2.OooO00o(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Any failure for views inside the toolbar comes from this nested call, and only after the
      // three lookups above have succeeded.
      ToolbarActionbarCenterTitleBinding binding_includeToolbar = ToolbarActionbarCenterTitleBinding.bind(includeToolbar);

      // rootView must be a RelativeLayout, or this cast throws.
      return new GiftIncomeWithdrawBinding((RelativeLayout) rootView, allWithdraw, giftIncome,
          giftIncomeTotal, binding_includeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the gift income withdrawal layout, a RelativeLayout holding a withdraw-all button, two
 * income TextViews and an included toolbar. bind resolves the three plain views, then wraps the
 * included toolbar in its own ToolbarActionbarCenterTitleBinding, so callers reach toolbar views
 * through includeToolbar rather than directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 礼物收益提现页面
 */
public final class GiftIncomeWithdrawBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MaterialButton allWithdraw;

  @NonNull
  public final TextView giftIncome;

  @NonNull
  public final TextView giftIncomeTotal;

  /**
   * A nested binding rather than a view, built by bind from the root of the included toolbar
   * layout.
   */
  @NonNull
  public final ToolbarActionbarCenterTitleBinding includeToolbar;

  public GiftIncomeWithdrawBinding(@NonNull RelativeLayout root,
      @NonNull MaterialButton allWithdraw, @NonNull TextView giftIncome,
      @NonNull TextView giftIncomeTotal,
      @NonNull ToolbarActionbarCenterTitleBinding includeToolbar) {
    this.root = root;
    this.allWithdraw = allWithdraw;
    this.giftIncome = giftIncome;
    this.giftIncomeTotal = giftIncomeTotal;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftIncomeWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftIncomeWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gift_income_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftIncomeWithdrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_withdraw;
      MaterialButton allWithdraw = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (allWithdraw == null) {
        break missingId;
      }

      id = R.id.gift_income;
      TextView giftIncome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftIncome == null) {
        break missingId;
      }

      id = R.id.gift_income_total;
      TextView giftIncomeTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftIncomeTotal == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Fetched as a plain View since it is handed to the nested binding's bind rather than stored
      // directly.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // This call sits outside the missing-ID handling of this method, so any exception thrown by
      // the nested bind propagates as is rather than producing this class's message.
      ToolbarActionbarCenterTitleBinding binding_includeToolbar = ToolbarActionbarCenterTitleBinding.bind(includeToolbar);

      // Reached only after all four lookups and the nested bind succeed; the root must be a
      // RelativeLayout or the cast throws.
      return new GiftIncomeWithdrawBinding((RelativeLayout) rootView, allWithdraw, giftIncome,
          giftIncomeTotal, binding_includeToolbar);
    }
    // id here is the last ID tried, which is the first one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

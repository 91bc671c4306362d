/*
 * Gives typed access to the views of the activity_coin_topup layout, so callers do not repeat id
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind finds seven
 * required children by id and either returns a filled instance or throws. getRoot returns the top
 * LinearLayout, which the caller uses as the screen content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CoinTopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final MaterialButton pay;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The constructor stores the references exactly as given and checks none of them; bind is the
   * path that makes sure every one was found.
   */
  public CoinTopupBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView balance,
      @NonNull TextView nickname, @NonNull MaterialButton pay,
      @NonNull TextView payPrice, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.balance = balance;
    this.nickname = nickname;
    this.pay = pay;
    this.payPrice = payPrice;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout_ attributes get no parent to build layout params
    // from, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a non-null parent only supplies layout params.
    // The explicit addView below does any attaching, and bind receives the layout's own root
    // either way.
    View root = inflater.inflate(R.layout.activity_coin_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinTopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the earliest missing
      // view is reported. For example, if avatar is found but balance is not, id still holds
      // R.id.balance when the block is left.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pay;
      MaterialButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new CoinTopupBinding((LinearLayout) rootView, avatar, balance, nickname, pay, payPrice,
          recyclerView, refreshLayout);
    }
    // Turns the numeric id into its resource name so the exception message names the view instead
    // of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

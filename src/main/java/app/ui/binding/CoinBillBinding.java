/*
 * Wraps the fragment_coin_bill layout so callers reach its views through typed fields instead of
 * repeated ID lookups. inflate delegates to inflateAndAttach, which inflates the layout and passes
 * the new root to bind. bind finds the one required child and builds the instance. The root is
 * used as both rootView and refreshLayout, so the layout's top element has to be a
 * SmartRefreshLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CoinBillBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final ShimmerRecyclerView recyclerView;

  /**
   * Same object as rootView: bind passes the root, cast to SmartRefreshLayout, in both positions.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public CoinBillBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ShimmerRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static CoinBillBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it uses parent only for layout parameters. Attaching
    // is done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coin_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinBillBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding R.id.recycler_view, and the code after the
    // block reports that ID.
    missingId: {
      id = R.id.recycler_view;
      ShimmerRecyclerView recyclerView = (ShimmerRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new CoinBillBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

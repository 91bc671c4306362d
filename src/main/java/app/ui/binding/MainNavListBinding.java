package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Binding for fragment_main_nav_02_01, whose root is a SmartRefreshLayout.
 */
public final class MainNavListBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final SmartRefreshLayout rootView;

  @OooO0Oo.o000O000_2
  public final ShimmerRecyclerView recyclerView;

  @OooO0Oo.o000O000_2
  public final SmartRefreshLayout refreshLayout;

  public MainNavListBinding(@OooO0Oo.o000O000_2 SmartRefreshLayout rootView,
      @OooO0Oo.o000O000_2 ShimmerRecyclerView recyclerView,
      @OooO0Oo.o000O000_2 SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @OooO0Oo.o000O000_2
  public SmartRefreshLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static MainNavListBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static MainNavListBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by the inflater. With attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_main_nav_02_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static MainNavListBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    // Holds the id of the lookup under way, so the thrown message names the view that was absent.
    int id;
    missingId: {
      id = R.id.recycler_view;
      ShimmerRecyclerView recyclerView = (ShimmerRecyclerView) OooO0OO_2.OooO00o(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // refreshLayout and rootView are the same object. Only recyclerView is looked up.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new MainNavListBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

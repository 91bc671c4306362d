package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import o000Oo0.OooO0O0_2;

/**
 * Binding for channel_fragment_main_nav_01: a shimmer recycler view and a refresh layout under a
 * LinearLayout root.
 */
public final class ChannelFragmentMainNavBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final ShimmerRecyclerView recyclerView;

  @OooO0Oo.o000O000_2
  public final SmartRefreshLayout refreshLayout;

  public ChannelFragmentMainNavBinding(@OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 ShimmerRecyclerView recyclerView,
      @OooO0Oo.o000O000_2 SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static ChannelFragmentMainNavBinding inflate(
      @OooO0Oo.o000O000_2 LayoutInflater inflater) {
    // A null parent means the root's own layout_* attributes get no parent to apply to.
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static ChannelFragmentMainNavBinding inflate(
      @OooO0Oo.o000O000_2 LayoutInflater inflater, @OooO0Oo.o000Oo0_2 ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of inflate() and done by addView. That call needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.channel_fragment_main_nav_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static ChannelFragmentMainNavBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    int id;
    // id always holds the id of the last lookup attempted, so the message after the block names
    // the view that was not found.
    missingId: {
      id = R.id.recycler_view;
      ShimmerRecyclerView recyclerView = (ShimmerRecyclerView) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This throws ClassCastException unless the root is a LinearLayout.
      return new ChannelFragmentMainNavBinding((LinearLayout) rootView, recyclerView, refreshLayout
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

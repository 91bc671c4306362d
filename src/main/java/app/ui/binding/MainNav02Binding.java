package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Holds the list and refresh container of R.layout.channel_fragment_main_nav_02. Both are
 * required.
 */
public final class MainNav02Binding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final ShimmerRecyclerView recyclerView;

  @OooO0Oo.o000O000_2
  public final SmartRefreshLayout refreshLayout;

  public MainNav02Binding(@OooO0Oo.o000O000_2 LinearLayout rootView,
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
  public static MainNav02Binding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static MainNav02Binding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. Attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.channel_fragment_main_nav_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static MainNav02Binding bind(@OooO0Oo.o000O000_2 View rootView) {
    // id always holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The cast requires a ShimmerRecyclerView. MainNav03Binding casts the same id name to a
      // plain RecyclerView, so each layout must declare the type its binding expects.
      ShimmerRecyclerView recyclerView = (ShimmerRecyclerView) OooO0OO_2.OooO00o(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) OooO0OO_2.OooO00o(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new MainNav02Binding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

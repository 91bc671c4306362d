package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Same shape as MainNav02Binding, but for R.layout.channel_fragment_main_nav_03 and with a plain
 * RecyclerView.
 */
public final class MainNav03Binding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final RecyclerView recyclerView;

  @OooO0Oo.o000O000_2
  public final SmartRefreshLayout refreshLayout;

  public MainNav03Binding(@OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 RecyclerView recyclerView,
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
  public static MainNav03Binding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static MainNav03Binding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. Attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.channel_fragment_main_nav_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static MainNav03Binding bind(@OooO0Oo.o000O000_2 View rootView) {
    // id always holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // Any RecyclerView subclass under recycler_view passes this cast. Another view type throws
      // ClassCastException.
      RecyclerView recyclerView = (RecyclerView) OooO0OO_2.OooO00o(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) OooO0OO_2.OooO00o(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new MainNav03Binding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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
 * View references for activity_sticker_store_list. It has the same two ids as the channel nav
 * binding but inflates a different layout.
 */
public final class ActivityStickerStoreListBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final ShimmerRecyclerView recyclerView;

  @OooO0Oo.o000O000_2
  public final SmartRefreshLayout refreshLayout;

  public ActivityStickerStoreListBinding(@OooO0Oo.o000O000_2 LinearLayout rootView,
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
  public static ActivityStickerStoreListBinding inflate(
      @OooO0Oo.o000O000_2 LayoutInflater inflater) {
    // Inflates detached with no parent, so layout params from the root's XML are not applied.
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static ActivityStickerStoreListBinding inflate(
      @OooO0Oo.o000O000_2 LayoutInflater inflater, @OooO0Oo.o000Oo0_2 ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root matching layout params without adding it. The
    // addView below needs parent to be non-null when attaching.
    View root = inflater.inflate(R.layout.activity_sticker_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static ActivityStickerStoreListBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    int id;
    // Lookups run in order. The first null skips the rest, and the exception reports that one id.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityStickerStoreListBinding((LinearLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

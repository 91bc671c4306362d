/*
 * Binds a list screen whose LinearLayout root holds a shimmer recycler list and a pull-to-refresh
 * container. Both inflate overloads create the view tree and pass its root to bind. bind finds the
 * two children by ID and throws a NullPointerException carrying the resource name of the first one
 * it cannot find. The root is cast to LinearLayout only after both lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class ActivityStickerStoreListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShimmerRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityStickerStoreListBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickerStoreListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerStoreListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false and adds the root manually afterwards, so the return value
    // is always the layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_sticker_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerStoreListBinding bind(@NonNull View rootView) {
    int id;
    // recycler_view is checked before refreshLayout, so if both are absent, the message names
    // recycler_view.
    missingId: {
      id = R.id.recycler_view;
      ShimmerRecyclerView recyclerView = (ShimmerRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException
      // instead of the missing-view error.
      return new ActivityStickerStoreListBinding((LinearLayout) rootView, recyclerView,
          refreshLayout);
    }
    // The resource name, rather than the bare integer, makes the failure readable in a stack
    // trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main navigation fragment's layout: a refreshable shimmer list plus an included
 * location permission bar that gets its own nested binding. bind resolves the include first and
 * hands that view to the nested class's bind. It then finds the list and the refresh container.
 * The first view not found stops binding with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MainNavFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Nested binding built from the included layout's root view by that class's bind method.
   */
  @NonNull
  public final IncludeOpenLocationPermissionsBinding includedBar;

  @NonNull
  public final ShimmerRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public MainNavFragmentBinding(@NonNull FrameLayout rootLayout,
      @NonNull IncludeOpenLocationPermissionsBinding includedBar,
      @NonNull ShimmerRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.includedBar = includedBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MainNavFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_nav_02_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name
    int id;
    missingId: {
      id = R.id.include;
      // Starts null only to satisfy definite assignment; the else branch breaks out before a null
      // could reach the constructor.
      IncludeOpenLocationPermissionsBinding includedBar = null;
      // The include is found as a plain View because its type comes from the included layout;
      // binding of its children is handed to the nested class.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include != null) {
        includedBar = IncludeOpenLocationPermissionsBinding.bind(include);
      } else {
        break missingId;
      }
      id = R.id.recycler_view;
      ShimmerRecyclerView recyclerView =
          (ShimmerRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Reached only after the include and the list are found, so a missing refresh container
      // reports refreshLayout in the message.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout =
          (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      return new MainNavFragmentBinding((FrameLayout) rootView, includedBar, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_fans_list layout, whose root is a SmartRefreshLayout holding
 * a ShimmerRecyclerView. inflate creates the tree and passes it to bind. bind searches by id only
 * for the list, because the refresh container is the root itself. So rootView and refreshLayout
 * refer to the same object: one serves as the ViewBinding root, the other as the refresh
 * container.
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

public final class FragmentFansListBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final ShimmerRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentFansListBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentFansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching. Attaching happens below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFansListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root, which is why only the list is looked up here
      // and the root is not.
      id = R.id.recycler_view;
      ShimmerRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is made for the refresh layout. The cast throws ClassCastException if the root
      // is another type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // The same object is passed twice, once as root and once as refreshLayout.
      return new FragmentFansListBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    // This is reached only when the list was missing, so the message always names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

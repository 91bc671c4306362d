package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binds fragment_friend_list. The SmartRefreshLayout is the root, holding a ShimmerRecyclerView.
 */
public final class FragmentFriendListBinding implements ViewBinding {
  @Nullability.NonNull
  public final SmartRefreshLayout rootView;

  @Nullability.NonNull
  public final ShimmerRecyclerView recyclerView;

  @Nullability.NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentFriendListBinding(@Nullability.NonNull SmartRefreshLayout rootView,
      @Nullability.NonNull ShimmerRecyclerView recyclerView,
      @Nullability.NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @Nullability.NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @Nullability.NonNull
  public static FragmentFriendListBinding inflate(@Nullability.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullability.NonNull
  public static FragmentFriendListBinding inflate(@Nullability.NonNull LayoutInflater inflater,
      @Nullability.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done below, and attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullability.NonNull
  public static FragmentFriendListBinding bind(@Nullability.NonNull View rootView) {
    int id;
    missingId: {
      // Only recycler_view is looked up. If it is missing, the exception message carries its
      // resource name.
      id = R.id.recycler_view;
      ShimmerRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This reuses the root as the refresh layout rather than searching by id, so rootView and
      // refreshLayout are one object. Any other root type throws ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentFriendListBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

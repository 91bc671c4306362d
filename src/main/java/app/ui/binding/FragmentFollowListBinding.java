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
 * Binds fragment_follow_list. Its root is the SmartRefreshLayout, and a ShimmerRecyclerView sits
 * inside it.
 */
public final class FragmentFollowListBinding implements ViewBinding {
  @Nullability.NonNull
  public final SmartRefreshLayout rootView;

  @Nullability.NonNull
  public final ShimmerRecyclerView recyclerView;

  @Nullability.NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentFollowListBinding(@Nullability.NonNull SmartRefreshLayout rootView,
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
  public static FragmentFollowListBinding inflate(@Nullability.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullability.NonNull
  public static FragmentFollowListBinding inflate(@Nullability.NonNull LayoutInflater inflater,
      @Nullability.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The manual addView below attaches, and attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullability.NonNull
  public static FragmentFollowListBinding bind(@Nullability.NonNull View rootView) {
    int id;
    missingId: {
      // The recycler is the single required child. When it is absent, the exception reports
      // recycler_view by name.
      id = R.id.recycler_view;
      ShimmerRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, not a child found by id, so both fields hold the
      // same object. A different root type throws ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentFollowListBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

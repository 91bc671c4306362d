/*
 * Gives typed access to a navigation fragment layout that consists of a shimmer recycler list
 * inside a pull-to-refresh container under a LinearLayout root. The inflate overloads inflate the
 * layout and delegate to bind. bind checks the two required children in order and either returns a
 * fully populated binding or throws a NullPointerException naming the missing ID.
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

public final class ChannelFragmentMainNavBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShimmerRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ChannelFragmentMainNavBinding(@NonNull LinearLayout rootView,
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
  public static ChannelFragmentMainNavBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which suits fragments that return getRoot() from
    // their view-creation callback.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelFragmentMainNavBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching is done separately below
    // only when requested.
    View root = inflater.inflate(R.layout.channel_fragment_main_nav_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelFragmentMainNavBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. With recycler_view present and refreshLayout absent, id ends
    // as R.id.refreshLayout.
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

      // Reached only when both children were found, so neither field of the new binding is null.
      return new ChannelFragmentMainNavBinding((LinearLayout) rootView, recyclerView, refreshLayout
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

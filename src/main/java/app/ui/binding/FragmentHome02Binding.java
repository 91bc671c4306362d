/*
 * Gives typed access to fragment_home_02, whose root is a SmartRefreshLayout holding a
 * ShimmerRecyclerView. inflate creates the layout and passes the root to bind. bind finds the list
 * by id and casts the root, passing the same object as both rootRefreshLayout and refreshLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHome02Binding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootRefreshLayout;
    @NonNull
    public final ShimmerRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FragmentHome02Binding(
            @NonNull SmartRefreshLayout rootRefreshLayout,
            @NonNull ShimmerRecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout
    ) {
        this.rootRefreshLayout = rootRefreshLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public SmartRefreshLayout getRoot() {
        return rootRefreshLayout;
    }

    @NonNull
    public static FragmentHome02Binding bind(@NonNull View view) {
        // The list is the only descendant looked up. If it is missing, the NullPointerException
        // names the recycler_view id.
        ShimmerRecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.recycler_view));
        }
        // The root itself is the refresh layout. Any other root class throws ClassCastException
        // here.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view;
        // refreshLayout appears twice, so getRoot and the refreshLayout field return one instance.
        return new FragmentHome02Binding(refreshLayout, recyclerView, refreshLayout);
    }

    @NonNull
    public static FragmentHome02Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHome02Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, so inflate returns the new root, and any attaching
        // happens through addView below.
        View root = inflater.inflate(R.layout.fragment_home_02, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

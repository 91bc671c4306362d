/*
 * Gives typed access to fragment_main_nav_01_03: a LinearLayout root with a SmartRefreshLayout and
 * a ShimmerRecyclerView beneath it. inflate creates the layout and optionally adds it to a parent
 * before calling bind. bind finds both descendants by id, throwing on the first one missing, and
 * casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMainNav0103Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ShimmerRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FragmentMainNav0103Binding(
            @NonNull LinearLayout rootLayout,
            @NonNull ShimmerRecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMainNav0103Binding bind(@NonNull View view) {
        // Looked up first. If it is missing, the refreshLayout lookup never runs, and the message
        // names recycler_view.
        int id = R.id.recycler_view;
        ShimmerRecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The refresh layout is a descendant found by id here, not the root. This differs from the
        // home_02 layout, where the root is cast to SmartRefreshLayout.
        id = R.id.refreshLayout;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Casting happens after both lookups. A non-LinearLayout root therefore fails with
        // ClassCastException only once both children are found.
        return new FragmentMainNav0103Binding((LinearLayout) view, recyclerView, refreshLayout);
    }

    @NonNull
    public static FragmentMainNav0103Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainNav0103Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the inflated root is returned. Attaching is a separate addView
        // that requires a non-null parent, and it happens before bind can throw.
        View root = inflater.inflate(R.layout.fragment_main_nav_01_03, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

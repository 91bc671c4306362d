/*
 * Gives typed access to fragment_main_nav_01_01: a LinearLayout root with a SmartRefreshLayout, a
 * NestedScrollView and two lists somewhere beneath it. inflate creates the layout and passes the
 * root to bind. bind looks up the four descendants in a fixed order and throws on the first that
 * is missing, then casts the root. Unlike the home_02 binding, the refresh layout here is a
 * descendant found by id, not the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMainNav0101Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * A ShimmerRecyclerView, unlike recyclerView2, which only needs to be a plain RecyclerView.
     * The layout element for recycler_view1 must be a ShimmerRecyclerView or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ShimmerRecyclerView recyclerView1;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * recyclerView1 and recyclerView2 are adjacent. A ShimmerRecyclerView also fits the
     * RecyclerView parameter, so swapping them may still compile while binding the wrong view.
     */
    public FragmentMainNav0101Binding(
            @NonNull LinearLayout rootLayout,
            @NonNull ShimmerRecyclerView recyclerView1,
            @NonNull RecyclerView recyclerView2,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull NestedScrollView scrollView
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMainNav0101Binding bind(@NonNull View view) {
        // Lookups run in this order: recycler_view1, recycler_view2, refreshLayout, scrollview. If
        // several ids are missing, only the first one in this order is reported.
        int id = R.id.recycler_view1;
        ShimmerRecyclerView recyclerView1 = ViewBindings.findChildViewById(view, id);
        if (recyclerView1 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.recycler_view2;
        RecyclerView recyclerView2 = ViewBindings.findChildViewById(view, id);
        if (recyclerView2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The resource names are used as they stand, including refreshLayout and scrollview. A
        // renamed id in the XML must be renamed here too, or the lookup returns null and throws.
        id = R.id.refreshLayout;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.scrollview;
        NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root cast runs last, so a wrong root class is reported only after all four lookups
        // succeed.
        return new FragmentMainNav0101Binding((LinearLayout) view, recyclerView1, recyclerView2, refreshLayout, scrollView);
    }

    @NonNull
    public static FragmentMainNav0101Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainNav0101Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated without attaching, so the returned view is the layout root that bind expects. A
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_main_nav_01_01, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

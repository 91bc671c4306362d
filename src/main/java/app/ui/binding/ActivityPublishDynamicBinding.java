/*
 * Binds the views of the activity_publish_dynamic layout, whose root is a RelativeLayout, to typed
 * final fields. Both inflate methods end in bind, which looks up seven required children by id in
 * a fixed order and wraps the included toolbar in its own binding. It then passes everything to
 * the constructor. A missing child stops the lookups and raises an exception naming that child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPublishDynamicBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EditText feedInput;

    /**
     * Holds the child with id recycler_view; recyclerView2 holds a separate list found under the
     * distinct id recycler_view2.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Filled from the child with id edit_panel_lay; the field name drops the suffix that the id
     * and the constructor parameter keep.
     */
    @NonNull
    public final LinearLayout editPanel;

    /**
     * A nested binding for the included toolbar layout, not the include's raw view.
     */
    @NonNull
    public final ToolbarActionbarCenterTitleBinding includeToolbar;

    /**
     * Parameters follow the order bind passes them, not the field order; editPanelLay is stored in
     * editPanel and nothing is checked here.
     */
    public ActivityPublishDynamicBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout editPanelLay,
            @NonNull EditText feedInput,
            @NonNull ToolbarActionbarCenterTitleBinding includeToolbar,
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerView2,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull NestedScrollView scrollView
    ) {
        this.rootView = rootView;
        this.editPanel = editPanelLay;
        this.feedInput = feedInput;
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment.
     */
    @NonNull
    public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishDynamicBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params; attaching is done separately below, so bind
        // receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_publish_dynamic, parent, false);
        // A true flag with a null parent fails at addView, so callers pass a parent whenever they
        // ask for attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublishDynamicBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the throw below can name it.
        int id;
        // Any break leaves the block early and goes straight to the throw.
        missingId:
        {
            id = R.id.edit_panel_lay;
            LinearLayout editPanelLay = ViewBindings.findChildViewById(rootView, id);
            if (editPanelLay == null) {
                break missingId;
            }
            id = R.id.feed_input;
            EditText feedInput = ViewBindings.findChildViewById(rootView, id);
            if (feedInput == null) {
                break missingId;
            }
            id = R.id.include_toolbar;
            // The include root is located first and then bound by the toolbar binding; an absent
            // include is reported under include_toolbar.
            View viewinclude_toolbar = ViewBindings.findChildViewById(rootView, id);
            ToolbarActionbarCenterTitleBinding includeToolbar;
            if (viewinclude_toolbar != null) {
                includeToolbar = ToolbarActionbarCenterTitleBinding.bind(viewinclude_toolbar);
            } else {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.recycler_view2;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            // The final lookup returns from inside the if instead of breaking on null; when
            // scroll_view is missing, control falls out of the block with id still set to it.
            if (scrollView != null) {
                // Requires the root to be a RelativeLayout; reached only when all seven children
                // were found.
                return new ActivityPublishDynamicBinding(
                        (RelativeLayout) rootView,
                        editPanelLay,
                        feedInput,
                        includeToolbar,
                        recyclerView,
                        recyclerView2,
                        refreshLayout,
                        scrollView
                );
            }
        }
        // Converts the remembered id into its resource name for the exception message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

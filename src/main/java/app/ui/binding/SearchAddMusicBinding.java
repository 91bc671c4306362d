/*
 * Binds the activity_search_add_music layout: a RecyclerView, a ShimmerRecyclerView, a
 * MaterialToolbar and a plain View under a LinearLayout root. inflate creates the tree and
 * delegates to bind. bind resolves the children in order and creates the holder only when all four
 * are found. The field names differ from the layout ids, so the constructor maps each looked-up
 * view onto its field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SearchAddMusicBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvLoveMusic;
    @NonNull
    public final ShimmerRecyclerView rvSearchMusic;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Declared as a plain View, so callers get only base View methods without a cast.
     */
    @NonNull
    public final View viewMask;

    /**
     * The mapping is recyclerView1 to rvLoveMusic, recyclerView2 to rvSearchMusic, and
     * transparentBg to viewMask. Swapping arguments here would silently bind the wrong views.
     */
    public SearchAddMusicBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView1, @NonNull ShimmerRecyclerView recyclerView2, @NonNull MaterialToolbar toolbar, @NonNull View transparentBg) {
        this.rootView = rootView;
        this.rvLoveMusic = recyclerView1;
        this.rvSearchMusic = recyclerView2;
        this.toolbar = toolbar;
        this.viewMask = transparentBg;
    }

    @NonNull
    public static SearchAddMusicBinding bind(@NonNull View rootView) {
        // The order is recycler_view1, recycler_view2, toolbar, transparent_bg. For example, if
        // the toolbar is missing, transparent_bg is not searched and the message names toolbar.
        int missingId;
        RecyclerView recyclerView1 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view1);
        if (recyclerView1 != null) {
            ShimmerRecyclerView recyclerView2 = (ShimmerRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view2);
            if (recyclerView2 != null) {
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    // No cast is needed here, since the field type is View.
                    View transparentBg = ViewBindings.findChildViewById(rootView, R.id.transparent_bg);
                    if (transparentBg != null) {
                        // The root is cast unchecked and throws ClassCastException for any other
                        // root type.
                        return new SearchAddMusicBinding((LinearLayout) rootView, recyclerView1, recyclerView2, toolbar, transparentBg);
                    }
                    missingId = R.id.transparent_bg;
                } else {
                    missingId = R.id.toolbar;
                }
            } else {
                missingId = R.id.recycler_view2;
            }
        } else {
            missingId = R.id.recycler_view1;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static SearchAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchAddMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_add_music, parent, false);
        // Attaching with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

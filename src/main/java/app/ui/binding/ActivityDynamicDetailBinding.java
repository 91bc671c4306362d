/*
 * Binds the views of the activity_dynamic_detail layout to typed final fields so callers reach
 * them without repeated lookups. Both inflate methods end in bind, and a caller with an already
 * inflated root can call bind directly. bind looks up each required child by id in a fixed order,
 * then calls the constructor. The footer and shimmer children are included layouts, so their roots
 * are wrapped in nested binding objects instead of being stored as raw views. If a required view
 * is absent, bind throws and no partly filled binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.library.chattoolbar.CommentToolBar;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once by the constructor, so a binding always points at the views
 * that existed when bind ran.
 */
public final class ActivityDynamicDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree, cast to LinearLayout in bind; getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final RecyclerView commentRecyclerView;

    @NonNull
    public final CommentToolBar commentToolBar;

    @NonNull
    public final TextView content;

    @NonNull
    public final MaterialButton follow;

    @NonNull
    public final TagView genderTagView;

    @NonNull
    public final RecyclerView pictureRecyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rootLay;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * A nested binding rather than a view, so the footer's own children are reached through its
     * fields.
     */
    @NonNull
    public final IncludeItemDynamicFooterBinding includeFooter;

    @NonNull
    public final TextView nickname;

    /**
     * Also a nested binding, built from the root of the included shimmer layout.
     */
    @NonNull
    public final ShimmerImgBinding shimmer;

    /**
     * Stores the references as given without checking them; the non-null guarantee comes from
     * bind, which calls this only after every lookup has succeeded.
     */
    public ActivityDynamicDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull CircleImageView avatar,
            @NonNull RecyclerView commentRecyclerView,
            @NonNull CommentToolBar commentToolBar,
            @NonNull TextView content,
            @NonNull MaterialButton follow,
            @NonNull TagView genderTagView,
            @NonNull IncludeItemDynamicFooterBinding includeFooter,
            @NonNull TextView nickname,
            @NonNull RecyclerView pictureRecyclerView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout rootLay,
            @NonNull NestedScrollView scrollView,
            @NonNull ShimmerImgBinding shimmer
    ) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.commentRecyclerView = commentRecyclerView;
        this.commentToolBar = commentToolBar;
        this.content = content;
        this.follow = follow;
        this.genderTagView = genderTagView;
        this.includeFooter = includeFooter;
        this.nickname = nickname;
        this.pictureRecyclerView = pictureRecyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLay = rootLay;
        this.scrollView = scrollView;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, exactly like the three-argument form called with
     * null and false.
     */
    @NonNull
    public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDynamicDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from the
        // parent without adding the view, so inflate returns the layout's own root and not the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // Breaking out of this labeled block skips the return and reaches the throw; lookups stop
        // at the first missing view, so only that one is reported.
        missingId:
        {
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.comment_recycler_view;
            RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (commentRecyclerView == null) {
                break missingId;
            }
            id = R.id.comment_tool_lay;
            CommentToolBar commentToolBar = ViewBindings.findChildViewById(rootView, id);
            if (commentToolBar == null) {
                break missingId;
            }
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.follow;
            MaterialButton follow = ViewBindings.findChildViewById(rootView, id);
            if (follow == null) {
                break missingId;
            }
            id = R.id.gender_tagview;
            TagView genderTagView = ViewBindings.findChildViewById(rootView, id);
            if (genderTagView == null) {
                break missingId;
            }
            id = R.id.include_footer;
            // The include's root is found like any other child and then handed to the nested
            // binding's bind; if the include itself is absent, its id is the one reported.
            View viewinclude_footer = ViewBindings.findChildViewById(rootView, id);
            IncludeItemDynamicFooterBinding includeFooter;
            if (viewinclude_footer != null) {
                includeFooter = IncludeItemDynamicFooterBinding.bind(viewinclude_footer);
            } else {
                break missingId;
            }
            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }
            id = R.id.picture_recycler_view;
            RecyclerView pictureRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (pictureRecyclerView == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.root_lay;
            RelativeLayout rootLay = ViewBindings.findChildViewById(rootView, id);
            if (rootLay == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.shimmer;
            View viewshimmer = ViewBindings.findChildViewById(rootView, id);
            ShimmerImgBinding shimmer;
            if (viewshimmer != null) {
                shimmer = ShimmerImgBinding.bind(viewshimmer);
            } else {
                break missingId;
            }
            // The cast requires a LinearLayout root; it runs only after all lookups succeeded, so
            // a missing child is reported before a wrong root type could fail the cast.
            return new ActivityDynamicDetailBinding(
                    (LinearLayout) rootView,
                    avatar,
                    commentRecyclerView,
                    commentToolBar,
                    content,
                    follow,
                    genderTagView,
                    includeFooter,
                    nickname,
                    pictureRecyclerView,
                    refreshLayout,
                    rootLay,
                    scrollView,
                    shimmer
            );
        }
        // getResourceName turns the numeric id into its package:type/entry name, for example
        // ending in id/avatar, so the message says which view is absent.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

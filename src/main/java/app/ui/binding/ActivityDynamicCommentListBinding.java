/*
 * Holds typed references to the views of the dynamic comment list screen: a comment toolbar, an
 * included toolbar sub-layout, a shimmer recycler view and a refresh layout, all under a
 * RelativeLayout root. Callers either inflate the layout, which ends by calling bind on the new
 * root, or call bind on a view they already hold. bind looks up each required child by id in a
 * fixed order and constructs the binding only when all four are found, so every field of an
 * instance built by bind is non-null; otherwise it throws NullPointerException naming the missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.library.chattoolbar.CommentToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityDynamicCommentListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CommentToolBar commentToolBar;

  /**
   * Holds the binding object that ToolbarActionbarCenterTitleBinding.bind builds from the view
   * with id include_toolbar, not that raw view itself.
   */
  @NonNull
  public final ToolbarActionbarCenterTitleBinding includeToolbar;

  @NonNull
  public final ShimmerRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the given views with no lookups or null checks; bind is the path that finds each of
   * them under the same root before calling this.
   */
  public ActivityDynamicCommentListBinding(@NonNull RelativeLayout rootView,
      @NonNull CommentToolBar commentToolBar,
      @NonNull ToolbarActionbarCenterTitleBinding includeToolbar,
      @NonNull ShimmerRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.commentToolBar = commentToolBar;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicCommentListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicCommentListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and passing false keeps the
    // returned view as the layout's own root; when attachToParent is true, parent must be non-null
    // because addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_dynamic_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicCommentListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.comment_tool_lay;
      CommentToolBar commentToolBar = ViewBindings.findChildViewById(rootView, id);
      if (commentToolBar == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The included layout is bound at this point, so any exception from that nested bind
      // propagates before recycler_view and refreshLayout are checked.
      ToolbarActionbarCenterTitleBinding binding_includeToolbar = ToolbarActionbarCenterTitleBinding.bind(includeToolbar);

      id = R.id.recycler_view;
      ShimmerRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other view type fails with
      // ClassCastException even after all four lookups have succeeded.
      return new ActivityDynamicCommentListBinding((RelativeLayout) rootView, commentToolBar,
          binding_includeToolbar, recyclerView, refreshLayout);
    }
    // Example: if comment_tool_lay is found but include_toolbar is not, id still holds
    // R.id.include_toolbar, and the message ends with that id's full resource name in
    // package:type/entry form, ending in id/include_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

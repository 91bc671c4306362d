/*
 * Binds a comment-detail screen made of a comment input bar, an included toolbar, and a shimmer
 * list inside a pull-to-refresh container. The inflate overloads create the views and delegate to
 * bind. bind resolves the children in order and either builds the binding or throws a
 * NullPointerException naming the first missing ID. The included toolbar is wrapped in its own
 * ToolbarActionbarCenterTitleBinding, so this binding nests that one, and any exception from that
 * nested bind propagates out of this one.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class ActivityDynamicCommentDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CommentToolBar commentToolBar;

  /**
   * Holds a nested binding rather than a plain View; its root is the view found under
   * R.id.include_toolbar.
   */
  @NonNull
  public final ToolbarActionbarCenterTitleBinding includeToolbar;

  @NonNull
  public final ShimmerRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityDynamicCommentDetailBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityDynamicCommentDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicCommentDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached; when attachToParent is true, the root is added to parent right after.
    View root = inflater.inflate(R.layout.activity_dynamic_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicCommentDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The comment bar is looked up under comment_tool_lay, not a name matching the field, so
      // search for that ID when editing the layout.
      id = R.id.comment_tool_lay;
      CommentToolBar commentToolBar = (CommentToolBar) ViewBindings.findChildViewById(rootView, id);
      if (commentToolBar == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view. It also runs
      // before the recycler_view and refreshLayout lookups, so a failure inside it is reported
      // first.
      ToolbarActionbarCenterTitleBinding binding_includeToolbar = ToolbarActionbarCenterTitleBinding.bind(includeToolbar);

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

      return new ActivityDynamicCommentDetailBinding((RelativeLayout) rootView, commentToolBar,
          binding_includeToolbar, recyclerView, refreshLayout);
    }
    // id still holds the last ID assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

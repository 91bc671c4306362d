package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.library.chattoolbar.CommentToolBar;

import o000Oo0.OooO0O0_2;

/**
 * Binding for activity_dynamic_comment_detail. The included toolbar is held as its own binding
 * object rather than a bare View.
 */
public final class ActivityDynamicCommentDetailBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final RelativeLayout rootView;

  @OooO0Oo.o000O000_2
  public final CommentToolBar commentToolBar;

  @OooO0Oo.o000O000_2
  public final ToolbarActionbarCenterTitleBinding includeToolbar;

  @OooO0Oo.o000O000_2
  public final ShimmerRecyclerView recyclerView;

  @OooO0Oo.o000O000_2
  public final SmartRefreshLayout refreshLayout;

  public ActivityDynamicCommentDetailBinding(@OooO0Oo.o000O000_2 RelativeLayout rootView,
      @OooO0Oo.o000O000_2 CommentToolBar commentToolBar,
      @OooO0Oo.o000O000_2 ToolbarActionbarCenterTitleBinding includeToolbar,
      @OooO0Oo.o000O000_2 ShimmerRecyclerView recyclerView,
      @OooO0Oo.o000O000_2 SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.commentToolBar = commentToolBar;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @OooO0Oo.o000O000_2
  public RelativeLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static ActivityDynamicCommentDetailBinding inflate(
      @OooO0Oo.o000O000_2 LayoutInflater inflater) {
    // No parent: the RelativeLayout root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static ActivityDynamicCommentDetailBinding inflate(
      @OooO0Oo.o000O000_2 LayoutInflater inflater, @OooO0Oo.o000Oo0_2 ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_dynamic_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static ActivityDynamicCommentDetailBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    int id;
    // On the first failed lookup the block is left with id still set to that view, and the
    // exception below names it.
    missingId: {
      // The id is comment_tool_lay while the field is commentToolBar, so renaming one does not
      // rename the other.
      id = R.id.comment_tool_lay;
      CommentToolBar commentToolBar = (CommentToolBar) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (commentToolBar == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // The include tag's id locates the included layout's root. That root is then bound through
      // ToolbarActionbarCenterTitleBinding, so views inside the include are read from that
      // binding.
      View includeToolbar = o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarActionbarCenterTitleBinding binding_includeToolbar = ToolbarActionbarCenterTitleBinding.bind(includeToolbar);

      id = R.id.recycler_view;
      ShimmerRecyclerView recyclerView = (ShimmerRecyclerView) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so the layout's root must be one.
      return new ActivityDynamicCommentDetailBinding((RelativeLayout) rootView, commentToolBar,
          binding_includeToolbar, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

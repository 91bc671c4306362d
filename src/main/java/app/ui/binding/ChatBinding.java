/*
 * Gives typed access to the activity_chat layout, whose RelativeLayout root holds a ChatToolbar, a
 * plain View, a FrameLayout, a RecyclerView, a SmartRefreshLayout and an included toolbar layout.
 * bind looks up the six children in alphabetical ID order. For the include, it finds the included
 * view and wraps it in a nested ToolbarActionbarCenterTitleBinding, so that layout's children are
 * reached through includeToolbar. Any missing child at this level stops bind with a
 * NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.library.chattoolbar.ChatToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ChatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ChatToolbar toolbar;

  @NonNull
  public final View heightView;

  /**
   * Nested binding built inside bind from the view found under include_toolbar, not a view itself.
   */
  @NonNull
  public final ToolbarActionbarCenterTitleBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout toolbarContainer;

  public ChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatToolbar toolbar, @NonNull View heightView,
      @NonNull ToolbarActionbarCenterTitleBinding includeToolbar,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.heightView = heightView;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the manual addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.chat_toolbar;
      ChatToolbar toolbar = (ChatToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.height_view;
      // No cast here because the field is a plain View, so a view of any class with this ID is
      // accepted.
      View heightView = ViewBindings.findChildViewById(rootView, id);
      if (heightView == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      ToolbarActionbarCenterTitleBinding includeToolbar;
      View includeToolbar1;
      // Finds the included layout's view by the include_toolbar ID; the nested binding is built
      // from it only after the null check.
      includeToolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar1 == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and any exception it throws leaves this
      // method before recycler_view, refreshLayout or toolbar_lay are checked.
      includeToolbar = ToolbarActionbarCenterTitleBinding.bind(includeToolbar1);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_lay;
      FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root class throws ClassCastException here.
      return new ChatBinding((RelativeLayout) rootView, toolbar, heightView, includeToolbar,
          recyclerView, refreshLayout, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

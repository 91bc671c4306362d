/*
 * Gives typed access to the activity_chat_imessage_search layout: a LinearLayout root with a
 * toolbar, a search view, a tips TextView, a FrameLayout, a scroll view, a refresh layout, a
 * RecyclerView and an included empty-state layout. inflate feeds the new tree to bind, which
 * resolves these eight children in alphabetical ID order and stops at the first one absent. The
 * included empty_view is wrapped in its own nested IconTextItemBinding. Once bind returns, every
 * field is set and never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ChatImessageSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included empty_view layout; its children are reached through it, not
   * through fields here.
   */
  @NonNull
  public final IconTextItemBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout searchContentLayout;

  @NonNull
  public final TextView searchTips;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialToolbar toolbar;

  public ChatImessageSearchBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextItemBinding emptyView,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView,
      @NonNull FrameLayout searchContentLayout,
      @NonNull TextView searchTips, @NonNull SearchView searchView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.searchContentLayout = searchContentLayout;
    this.searchTips = searchTips;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatImessageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatImessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_imessage_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatImessageSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.empty_view;
      IconTextItemBinding emptyView;
      View emptyView1;
      // Finds the included layout's view by empty_view; it is checked for null before being
      // wrapped.
      emptyView1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyView1 == null) {
        break missingId;
      }
      // Built before the other seven lookups, so an exception from the nested bind escapes before
      // recycler_view or any later ID is checked.
      emptyView = IconTextItemBinding.bind(emptyView1);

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

      // If refreshLayout was found but scroll_view is missing, id still holds R.id.scroll_view at
      // the break, so that name appears in the message.
      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_content_lay;
      FrameLayout searchContentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchContentLayout == null) {
        break missingId;
      }

      id = R.id.search_tips;
      TextView searchTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchTips == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The cast expects the androidx.appcompat SearchView; a framework android.widget.SearchView
      // with this ID would throw ClassCastException.
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is the last lookup, so it is reported only when all seven earlier children were
      // found.
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; each argument has a different type, so a wrong order
      // would fail to compile.
      return new ChatImessageSearchBinding((LinearLayout) rootView, emptyView, recyclerView,
          refreshLayout, scrollView, searchContentLayout, searchTips, searchView, toolbar);
    }
    // getResourceName gives the package:id/entry form, so the message identifies the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

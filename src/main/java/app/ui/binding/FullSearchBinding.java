package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds activity_full_search: the search box, and the contact and message results with the
 * included empty view.
 */
public final class FullSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactLay;

  @NonNull
  public final IconTextItemBinding emptyView;

  @NonNull
  public final LinearLayout imessageLay;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout searchContentLay;

  @NonNull
  public final SearchView searchView;

  public FullSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactLay,
      @NonNull IconTextItemBinding emptyView,
      @NonNull LinearLayout imessageLay,
      @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout searchContentLay,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.contactLay = contactLay;
    this.emptyView = emptyView;
    this.imessageLay = imessageLay;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.searchContentLay = searchContentLay;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_full_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullSearchBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception names the first view found missing.
    int id;
    missingId: {
      id = R.id.contact_lay;
      LinearLayout contactLay = ViewBindings.findChildViewById(rootView, id);
      if (contactLay == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      IconTextItemBinding binding_emptyView = IconTextItemBinding.bind(emptyView);

      id = R.id.imessage_lay;
      LinearLayout imessageLay = ViewBindings.findChildViewById(rootView, id);
      if (imessageLay == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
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
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_content_lay;
      LinearLayout searchContentLay = ViewBindings.findChildViewById(rootView, id);
      if (searchContentLay == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new FullSearchBinding((LinearLayout) rootView, contactLay, binding_emptyView,
          imessageLay, recyclerView1, recyclerView2, refreshLayout, scrollView, searchContentLay,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

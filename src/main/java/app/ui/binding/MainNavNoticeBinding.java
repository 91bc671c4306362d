/*
 * Wraps the fragment_main_nav_03 layout: a toolbar with a title, a notice row with open and close
 * icons, an included search layout, and a refreshable recycler list. The one-argument inflate
 * calls the three-argument form, which inflates the layout, optionally attaches it and calls bind.
 * bind resolves eight required children in order, nesting a ConversationSearchBinding for the
 * include. If any child is missing, it throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MainNavNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding, not a view. It is built from the view found under R.id.include and gives
   * access to the included layout's own views.
   */
  @NonNull
  public final ConversationSearchBinding includeLayout;

  @NonNull
  public final ImageView noticeClose;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final RelativeLayout openNoticeLay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  public MainNavNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ConversationSearchBinding includeLayout,
      @NonNull ImageView noticeClose, @NonNull ImageView noticeIcon,
      @NonNull RelativeLayout openNoticeLay,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.noticeClose = noticeClose;
    this.noticeIcon = noticeIcon;
    this.openNoticeLay = openNoticeLay;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the inflater. When attachToParent is true, addView
    // below attaches the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_nav_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      // The include is fetched as a plain View and checked for null first. Only then is it passed
      // to ConversationSearchBinding.bind, which runs before the remaining seven lookups.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ConversationSearchBinding includeBinding = ConversationSearchBinding.bind(include);

      id = R.id.notice_close;
      ImageView noticeClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noticeClose == null) {
        break missingId;
      }

      id = R.id.notice_icon;
      ImageView noticeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.open_notice_lay;
      RelativeLayout openNoticeLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (openNoticeLay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike layouts whose root doubles as the refresh layout, this one is a child found by ID.
      // The ID is spelled refreshLayout, not in the underscore style of its neighbours.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all eight lookups succeed. A wrong root
      // type therefore surfaces as ClassCastException rather than the missing-view error.
      return new MainNavNoticeBinding((LinearLayout) rootView, includeBinding, noticeClose, noticeIcon, openNoticeLay, recyclerView, refreshLayout, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

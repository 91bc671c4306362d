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

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Binding for fragment_main_nav_03. The included layout is exposed as a nested
 * ConversationSearchBinding, not as a raw view.
 */
public final class MainNavNoticeBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final ConversationSearchBinding includeLayout;

  @OooO0Oo.o000O000_2
  public final ImageView noticeClose;

  @OooO0Oo.o000O000_2
  public final ImageView noticeIcon;

  @OooO0Oo.o000O000_2
  public final RelativeLayout openNoticeLay;

  @OooO0Oo.o000O000_2
  public final RecyclerView recyclerView;

  @OooO0Oo.o000O000_2
  public final SmartRefreshLayout refreshLayout;

  @OooO0Oo.o000O000_2
  public final MaterialToolbar toolbar;

  @OooO0Oo.o000O000_2
  public final TextView toolbarTitle;

  public MainNavNoticeBinding(@OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 ConversationSearchBinding includeLayout,
      @OooO0Oo.o000O000_2 ImageView noticeClose, @OooO0Oo.o000O000_2 ImageView noticeIcon,
      @OooO0Oo.o000O000_2 RelativeLayout openNoticeLay,
      @OooO0Oo.o000O000_2 RecyclerView recyclerView,
      @OooO0Oo.o000O000_2 SmartRefreshLayout refreshLayout,
      @OooO0Oo.o000O000_2 MaterialToolbar toolbar, @OooO0Oo.o000O000_2 TextView toolbarTitle) {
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
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static MainNavNoticeBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static MainNavNoticeBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Same inflation rule as the other bindings: the inflater never attaches, and attachToParent
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_main_nav_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static MainNavNoticeBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    // Reassigned before each lookup. The first absent view in this order is the one reported.
    int id;
    missingId: {
      id = R.id.include;
      // The include is looked up as a plain View and null-checked here. It is then handed to
      // ConversationSearchBinding.bind before any of the remaining views are checked, so anything
      // that call throws leaves this method before noticeClose is looked up.
      View include = OooO0OO_2.OooO00o(rootView, id);
      if (include == null) {
        break missingId;
      }
      ConversationSearchBinding includeBinding = ConversationSearchBinding.bind(include);

      id = R.id.notice_close;
      ImageView noticeClose = (ImageView) OooO0OO_2.OooO00o(rootView, id);
      if (noticeClose == null) {
        break missingId;
      }

      id = R.id.notice_icon;
      ImageView noticeIcon = (ImageView) OooO0OO_2.OooO00o(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.open_notice_lay;
      RelativeLayout openNoticeLay = (RelativeLayout) OooO0OO_2.OooO00o(rootView, id);
      if (openNoticeLay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // This is a plain RecyclerView, unlike the ShimmerRecyclerView in the list bindings. A view
      // of another type under this id throws ClassCastException.
      RecyclerView recyclerView = (RecyclerView) OooO0OO_2.OooO00o(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) OooO0OO_2.OooO00o(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) OooO0OO_2.OooO00o(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a check. includeBinding is passed in place of the
      // include view itself.
      return new MainNavNoticeBinding((LinearLayout) rootView, includeBinding, noticeClose, noticeIcon, openNoticeLay, recyclerView, refreshLayout, toolbar, toolbarTitle);
    }
    // Reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.kekstudio.dachshundtablayout.DachshundTabLayout;
import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Binds activity_my_home. userInfo is a nested binding for an included layout, not a view, so that
 * layout's views are reached through it.
 */
public final class MyHomeBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final CoordinatorLayout rootView;

  @OooO0Oo.o000O000_2
  public final AppBarLayout appBar;

  @OooO0Oo.o000O000_2
  public final CoordinatorLayout coordinatorLayout;

  @OooO0Oo.o000O000_2
  public final ImageView cover;

  @OooO0Oo.o000O000_2
  public final HomeUserBasicInfoBinding userInfo;

  @OooO0Oo.o000O000_2
  public final DachshundTabLayout tabs;

  @OooO0Oo.o000O000_2
  public final MaterialToolbar toolbar;

  @OooO0Oo.o000O000_2
  public final CircleImageView toolbarAvatar;

  @OooO0Oo.o000O000_2
  public final CollapsingToolbarLayout toolbarLayout;

  @OooO0Oo.o000O000_2
  public final TextView toolbarTitle;

  @OooO0Oo.o000O000_2
  public final ViewPager viewPager;

  /**
   * bind passes the same root object as both rootView and coordinatorLayout.
   */
  public MyHomeBinding(@OooO0Oo.o000O000_2 CoordinatorLayout rootView,
      @OooO0Oo.o000O000_2 AppBarLayout appBar,
      @OooO0Oo.o000O000_2 CoordinatorLayout coordinatorLayout, @OooO0Oo.o000O000_2 ImageView cover,
      @OooO0Oo.o000O000_2 HomeUserBasicInfoBinding userInfo,
      @OooO0Oo.o000O000_2 DachshundTabLayout tabs, @OooO0Oo.o000O000_2 MaterialToolbar toolbar,
      @OooO0Oo.o000O000_2 CircleImageView toolbarAvatar,
      @OooO0Oo.o000O000_2 CollapsingToolbarLayout toolbarLayout,
      @OooO0Oo.o000O000_2 TextView toolbarTitle, @OooO0Oo.o000O000_2 ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.cover = cover;
    this.userInfo = userInfo;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarAvatar = toolbarAvatar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @OooO0Oo.o000O000_2
  public CoordinatorLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static MyHomeBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static MyHomeBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the view is added to parent below only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static MyHomeBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null, so only that id is named in the exception.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) OooO0OO_2.OooO00o(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Taken from the root by cast, so id is not updated. A root of another type fails with
      // ClassCastException, not the missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.cover;
      ImageView cover = (ImageView) OooO0OO_2.OooO00o(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The field is userInfo but the id is include_user_info. The included root is fetched as a
      // plain View and handed to HomeUserBasicInfoBinding.bind.
      id = R.id.include_user_info;
      View userInfo = OooO0OO_2.OooO00o(rootView, id);
      if (userInfo == null) {
        break missingId;
      }
      // This nested bind runs before tabs and the later ids are checked, so any exception it
      // raises surfaces ahead of theirs.
      HomeUserBasicInfoBinding binding_userInfo = HomeUserBasicInfoBinding.bind(userInfo);

      id = R.id.tabs;
      DachshundTabLayout tabs = (DachshundTabLayout) OooO0OO_2.OooO00o(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) OooO0OO_2.OooO00o(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_avatar;
      CircleImageView toolbarAvatar = (CircleImageView) OooO0OO_2.OooO00o(rootView, id);
      if (toolbarAvatar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) OooO0OO_2.OooO00o(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = (ViewPager) OooO0OO_2.OooO00o(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MyHomeBinding((CoordinatorLayout) rootView, appBar, coordinatorLayout, cover,
          binding_userInfo, tabs, toolbar, toolbarAvatar, toolbarLayout, toolbarTitle, viewPager);
    }
    // id still holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

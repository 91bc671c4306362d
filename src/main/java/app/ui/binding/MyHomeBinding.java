/*
 * Binds the activity_my_home layout, a CoordinatorLayout root with an app bar, a collapsing
 * toolbar, tabs and a ViewPager, into a holder of final fields. One child is an included layout:
 * bind finds its root by the include_user_info id, hands it to HomeUserBasicInfoBinding.bind, and
 * stores the nested holder as userInfo. inflate creates the tree and calls bind, which walks the
 * ids in a fixed order and throws at the first one that is absent, naming that id.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MyHomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Refers to the same object as rootView, since bind stores the cast root in both.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView cover;

  /**
   * Holder for the included user-info layout. It is built by a nested bind call rather than a
   * direct cast, so that layout's own child views are reached through this object.
   */
  @NonNull
  public final HomeUserBasicInfoBinding userInfo;

  @NonNull
  public final DachshundTabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CircleImageView toolbarAvatar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager viewPager;

  public MyHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView cover,
      @NonNull HomeUserBasicInfoBinding userInfo,
      @NonNull DachshundTabLayout tabs, @NonNull MaterialToolbar toolbar,
      @NonNull CircleImageView toolbarAvatar,
      @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView toolbarTitle, @NonNull ViewPager viewPager) {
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
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent shapes only the layout parameters. The following branch
    // is the single attach point and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // This step casts instead of looking up, so id still holds R.id.app_bar. A root of another
      // type throws ClassCastException here, before cover and the later ids are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.cover;
      ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.include_user_info;
      // Fetched as a plain View because the field holds the nested holder, not a widget. The null
      // check runs before the nested bind, so an absent include is reported under
      // include_user_info.
      View userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }
      // An exception thrown by the nested bind propagates unchanged, bypassing this method's
      // missing-id message.
      HomeUserBasicInfoBinding binding_userInfo = HomeUserBasicInfoBinding.bind(userInfo);

      id = R.id.tabs;
      DachshundTabLayout tabs = (DachshundTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_avatar;
      CircleImageView toolbarAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarAvatar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The id is viewpager in one word while the field is viewPager, so a missing pager is
      // reported under viewpager.
      id = R.id.viewpager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MyHomeBinding((CoordinatorLayout) rootView, appBar, coordinatorLayout, cover,
          binding_userInfo, tabs, toolbar, toolbarAvatar, toolbarLayout, toolbarTitle, viewPager);
    }
    // Example: with app_bar, cover and the include present but tabs missing, id is R.id.tabs at
    // the break, and toolbar, toolbar_avatar, toolbar_layout, toolbar_title and viewpager are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.HackyViewPager;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import o000Oo0.OooO0O0_2;

/**
 * Binding for activity_cover_pager_preview. The root is a FrameLayout holding the pager, the
 * toolbar with its title, and a bottom bar with the set-cover button.
 */
public final class ActivityCoverPagerPreviewBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final FrameLayout rootView;

  @OooO0Oo.o000O000_2
  public final LinearLayout bottomLay;

  @OooO0Oo.o000O000_2
  public final MaterialButton settingCover;

  @OooO0Oo.o000O000_2
  public final MaterialToolbar toolbar;

  @OooO0Oo.o000O000_2
  public final TextView toolbarTitle;

  @OooO0Oo.o000O000_2
  public final HackyViewPager viewPager;

  public ActivityCoverPagerPreviewBinding(@OooO0Oo.o000O000_2 FrameLayout rootView,
      @OooO0Oo.o000O000_2 LinearLayout bottomLay,
      @OooO0Oo.o000O000_2 MaterialButton settingCover,
      @OooO0Oo.o000O000_2 MaterialToolbar toolbar, @OooO0Oo.o000O000_2 TextView toolbarTitle,
      @OooO0Oo.o000O000_2 HackyViewPager viewPager) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.settingCover = settingCover;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @OooO0Oo.o000O000_2
  public FrameLayout OooOoOO() {
    // Returns the FrameLayout root, typed as such, rather than a plain View.
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static ActivityCoverPagerPreviewBinding inflate(
      @OooO0Oo.o000O000_2 LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_* attributes unresolved; the caller
    // attaches the view itself.
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static ActivityCoverPagerPreviewBinding inflate(
      @OooO0Oo.o000O000_2 LayoutInflater inflater, @OooO0Oo.o000Oo0_2 ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only, and attaching is done afterwards by addView. Set
    // attachToParent only when parent is non-null.
    View root = inflater.inflate(R.layout.activity_cover_pager_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static ActivityCoverPagerPreviewBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    int id;
    // All five views are required. The check order sets which id is reported when several are
    // missing, since only the first is named.
    missingId: {
      id = R.id.bottom_lay;
      LinearLayout bottomLay = (LinearLayout) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.setting_cover;
      MaterialButton settingCover = (MaterialButton) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (settingCover == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbar_title is looked up from the root rather than from the toolbar, so it only needs to
      // exist somewhere in the layout.
      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      HackyViewPager viewPager = (HackyViewPager) o000Oo0.OooO0OO_2.OooO00o(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw.
      return new ActivityCoverPagerPreviewBinding((FrameLayout) rootView, bottomLay, settingCover,
          toolbar, toolbarTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

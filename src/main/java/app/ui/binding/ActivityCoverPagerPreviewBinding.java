/*
 * Holds typed references to the views of a full-screen image preview screen: a paging image
 * viewer, a toolbar with its own title text, and a bottom bar with a cover-setting button. Both
 * inflate overloads build the view tree from the layout and hand its root to bind. bind looks up
 * each required child by ID, in a fixed order, and returns a binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException that names the first ID it could not find,
 * so a binding returned by bind never carries a null view.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class ActivityCoverPagerPreviewBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the given root to FrameLayout
   * only after every child lookup has succeeded.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final MaterialButton settingCover;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final HackyViewPager viewPager;

  public ActivityCoverPagerPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLay,
      @NonNull MaterialButton settingCover,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.settingCover = settingCover;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoverPagerPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns a detached tree that the caller attaches itself, for
    // example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoverPagerPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates without attaching and adds the root by hand afterwards; passing parent here
    // still lets the inflater build layout params that suit that parent.
    View root = inflater.inflate(R.layout.activity_cover_pager_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoverPagerPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that failed.
    // For example, if the toolbar is absent, id equals R.id.toolbar when the code reaches the
    // throw below.
    missingId: {
      id = R.id.bottom_lay;
      LinearLayout bottomLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.setting_cover;
      MaterialButton settingCover = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (settingCover == null) {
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

      id = R.id.view_pager;
      HackyViewPager viewPager = (HackyViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCoverPagerPreviewBinding((FrameLayout) rootView, bottomLay, settingCover,
          toolbar, toolbarTitle, viewPager);
    }
    // Turns the integer ID into its full resource name, so the exception message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

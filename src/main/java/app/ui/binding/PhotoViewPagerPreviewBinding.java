/*
 * Gives typed access to the activity_photo_view_pager_preview layout. That layout holds a
 * HackyViewPager under a FrameLayout root, a MaterialToolbar with a separate title TextView, a
 * content TextView, and a bottom row with three LikeButton views. inflate creates the tree and
 * delegates to bind. bind looks up all eight required children in a fixed order and returns the
 * instance, or throws NullPointerException naming the first id it could not find.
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
import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.LikeButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PhotoViewPagerPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLay;

  /**
   * collectBtn, commentBtn and praiseBtn share the LikeButton type and differ only by the id each
   * was found under.
   */
  @NonNull
  public final LikeButton collectBtn;

  @NonNull
  public final LikeButton commentBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final LikeButton praiseBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * All nine references are stored without checks; only bind makes sure each one is present.
   */
  public PhotoViewPagerPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLay, @NonNull LikeButton collectBtn,
      @NonNull LikeButton commentBtn, @NonNull TextView content,
      @NonNull LikeButton praiseBtn, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.collectBtn = collectBtn;
    this.commentBtn = commentBtn;
    this.content = content;
    this.praiseBtn = praiseBtn;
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
  public static PhotoViewPagerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoViewPagerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation; addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_photo_view_pager_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewPagerPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // There are eight lookups in this order, and the first null ends the block. For example, if
      // bottom_lay is present but collect_btn is absent, the message names collect_btn, whatever
      // is true of the later ids.
      id = R.id.bottom_lay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.collect_btn;
      LikeButton collectBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      LikeButton commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.praise_btn;
      LikeButton praiseBtn = ViewBindings.findChildViewById(rootView, id);
      if (praiseBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The title is looked up under its own id rather than taken from the toolbar, so it must
      // exist as a separate view in the layout.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and runs only when all eight views were found.
      return new PhotoViewPagerPreviewBinding((FrameLayout) rootView, bottomLay, collectBtn,
          commentBtn, content, praiseBtn, toolbar, toolbarTitle, viewPager);
    }
    // Maps the id held at the break to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

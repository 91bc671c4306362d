/*
 * Gives typed access to the activity_chat_image_preview layout, a FrameLayout root holding one
 * HackyViewPager, either by inflating that layout or by binding an existing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.chrisbanes.photoview.HackyViewPager;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ChatImagePreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HackyViewPager viewPager;

  public ChatImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // view_pager is the only required child; if it is absent the block is left and the
    // NullPointerException below names it by resource name.
    missingId: {
      id = R.id.view_pager;
      HackyViewPager viewPager = (HackyViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new ChatImagePreviewBinding((FrameLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

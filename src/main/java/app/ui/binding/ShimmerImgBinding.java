/*
 * Binds the shimmer_03 layout: a ShimmerFrameLayout root containing a child with ID img. inflate
 * creates the tree and optionally attaches it, then bind finds img and stores the root as both
 * rootView and shimmerView, so the two fields are one object. A missing img throws an error
 * carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.netc.ayhjy.R;

public final class ShimmerImgBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View img;

  /**
   * This is an alias of rootView, set from the cast root in bind rather than found by ID.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  public ShimmerImgBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View img, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.img = img;
    this.shimmerView = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false; attaching happens only through addView, so
    // passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      View img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      return new ShimmerImgBinding((ShimmerFrameLayout) rootView, img, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

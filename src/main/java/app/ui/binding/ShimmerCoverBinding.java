/*
 * Binds the shimmer_02 layout, whose root is a ShimmerFrameLayout with a cover_bg child. bind
 * looks up cover_bg and, if found, stores the root twice, as rootView and as animTag, so both
 * fields point at the same layout. A missing cover_bg throws an error naming its ID.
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

public final class ShimmerCoverBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View coverBg;

  /**
   * This is the same object as rootView; it is not looked up by ID but taken from the root cast in
   * bind.
   */
  @NonNull
  public final ShimmerFrameLayout animTag;

  /**
   * The third argument is stored in animTag, despite its parameter name.
   */
  public ShimmerCoverBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View coverBg, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.coverBg = coverBg;
    this.animTag = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover_bg;
      View coverBg = ViewBindings.findChildViewById(rootView, id);
      if (coverBg == null) {
        break missingId;
      }

      // The root itself serves as the shimmer layout, and this cast throws ClassCastException if
      // the root is any other type.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      return new ShimmerCoverBinding((ShimmerFrameLayout) rootView, coverBg, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose root is itself a ShimmerFrameLayout with no required children, so bind
 * performs no id lookups and never reports a missing view. When the binding is built by bind, both
 * fields refer to the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Shimmer01Binding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * bind passes the root for shimmerLayout too, but a direct caller of this constructor may pass
   * two different layouts.
   */
  public Shimmer01Binding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerView = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Shimmer01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Shimmer01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Shimmer01Binding bind(@NonNull View rootView) {
    // This explicit check fails early with a NullPointerException labelled rootView, because
    // casting null succeeds silently and would yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root that is not a ShimmerFrameLayout. The same
    // reference then fills both fields.
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

    return new Shimmer01Binding((ShimmerFrameLayout) rootView, shimmerLayout);
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.netc.ayhjy.R;

import o000Oo0.OooO0O0_2;

/**
 * Binding for shimmer_01, whose root is the shimmer view itself. rootView and shimmerLayout are
 * the same object.
 */
public final class Shimmer01Binding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final ShimmerFrameLayout rootView;

  @OooO0Oo.o000O000_2
  public final ShimmerFrameLayout shimmerLayout;

  public Shimmer01Binding(@OooO0Oo.o000O000_2 ShimmerFrameLayout rootView,
      @OooO0Oo.o000O000_2 ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @OooO0Oo.o000O000_2
  public ShimmerFrameLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static Shimmer01Binding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static Shimmer01Binding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static Shimmer01Binding bind(@OooO0Oo.o000O000_2 View rootView) {
    // Checked by hand because, with no child lookups, nothing else dereferences rootView before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup because the root is the only view. A root of another type throws
    // ClassCastException here.
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

    return new Shimmer01Binding((ShimmerFrameLayout) rootView, shimmerLayout);
  }
}

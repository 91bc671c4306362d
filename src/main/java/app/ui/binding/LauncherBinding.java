package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.netc.ayhjy.R;

import o000Oo0.OooO0O0_2;

/**
 * Binds activity_launcher, which has no child views to hold; only the root is kept.
 */
public final class LauncherBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final RelativeLayout rootView;

  public LauncherBinding(@OooO0Oo.o000O000_2 RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @OooO0Oo.o000O000_2
  public RelativeLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static LauncherBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static LauncherBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching with a null parent throws.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static LauncherBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    // With no id lookup to fail first, a null root is rejected here by name. A non-null root that
    // is not a RelativeLayout fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LauncherBinding((RelativeLayout) rootView);
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.netc.ayhjy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Binding for fragment_main_nav_02. It pairs an indicator with a plain ViewPager under a
 * LinearLayout root.
 */
public final class MainNavPagerBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final MagicIndicator magicIndicator;

  @OooO0Oo.o000O000_2
  public final ViewPager viewPager;

  public MainNavPagerBinding(@OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 MagicIndicator magicIndicator, @OooO0Oo.o000O000_2 ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static MainNavPagerBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static MainNavPagerBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take the parent's layout params.
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_main_nav_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static MainNavPagerBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    // Tracks the id being looked up, so the error names magic_indicator_02 or view_pager_02,
    // whichever is absent first.
    int id;
    missingId: {
      id = R.id.magic_indicator_02;
      MagicIndicator magicIndicator = (MagicIndicator) OooO0OO_2.OooO00o(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager_02;
      ViewPager viewPager = (ViewPager) OooO0OO_2.OooO00o(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MainNavPagerBinding((LinearLayout) rootView, magicIndicator, viewPager);
    }
    // Reached only on a break. An id with no resource entry would make getResourceName throw
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

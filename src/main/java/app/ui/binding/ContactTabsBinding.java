package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.netc.ayhjy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binds the contact tabs screen: an indicator, a toolbar and a ViewPager under a LinearLayout
 * root.
 */
public final class ContactTabsBinding implements ViewBinding {
  @Nullability.NonNull
  public final LinearLayout rootLayout;

  @Nullability.NonNull
  public final MagicIndicator magicIndicator;

  @Nullability.NonNull
  public final MaterialToolbar toolbar;

  @Nullability.NonNull
  public final ViewPager viewPager;

  public ContactTabsBinding(@Nullability.NonNull LinearLayout rootLayout,
      @Nullability.NonNull MagicIndicator magicIndicator,
      @Nullability.NonNull MaterialToolbar toolbar, @Nullability.NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @Nullability.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @Nullability.NonNull
  public static ContactTabsBinding inflate(@Nullability.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullability.NonNull
  public static ContactTabsBinding inflate(@Nullability.NonNull LayoutInflater inflater,
      @Nullability.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullability.NonNull
  public static ContactTabsBinding bind(@Nullability.NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name
    int id;
    missingId: {
      // Each id is assigned just before its lookup. The error therefore names the first absent
      // view, checked in the order indicator, toolbar, pager.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.view_pager;
      // The cast expects androidx.viewpager's ViewPager; any other pager class in the layout
      // throws ClassCastException.
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws here.
      return new ContactTabsBinding((LinearLayout) rootView, magicIndicator, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the contact tabs screen's views to typed fields. inflate expands the layout and hands its
 * root to bind. bind looks up the tab indicator, toolbar and pager by id, and throws a
 * NullPointerException naming the first id it cannot find. The returned object only holds
 * references to the views the layout created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.netc.ayhjy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ContactTabsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the root view to LinearLayout, so a layout with
   * another root type fails at that cast.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  public ContactTabsBinding(@NonNull LinearLayout rootLayout,
      @NonNull MagicIndicator magicIndicator,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ContactTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactTabsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name
    int id;
    // Any missing view breaks out to the throw with id still holding that view's id; for example,
    // if the toolbar lookup returns null, the message ends with the toolbar's resource name and
    // the pager is never looked up.
    missingId: {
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
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      return new ContactTabsBinding((LinearLayout) rootView, magicIndicator, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

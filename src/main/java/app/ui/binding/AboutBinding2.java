/*
 * Gives typed, final references to the views of R.layout.channel_activity_about so callers need no
 * repeated lookups. The references cover the RelativeLayout root, three ItemView rows, two text
 * views, the logo and a nested toolbar binding. inflate builds the tree and hands its root to
 * bind. bind resolves every child once, then either returns a complete instance or throws. The
 * constructor only stores what bind found, so each instance stays tied to one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;
import com.belvinex.itemview.ItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AboutBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ItemView agreementView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView contactPrimary;

  /**
   * Holds a nested binding built from the included toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarActionbarBinding includeToolbar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ItemView privacyPolicyView;

  @NonNull
  public final ItemView versionView;

  public AboutBinding2(@NonNull RelativeLayout rootView,
      @NonNull ItemView agreementView, @NonNull TextView companyName,
      @NonNull TextView contactPrimary,
      @NonNull ToolbarActionbarBinding includeToolbar, @NonNull ImageView logo,
      @NonNull ItemView privacyPolicyView, @NonNull ItemView versionView) {
    this.rootView = rootView;
    this.agreementView = agreementView;
    this.companyName = companyName;
    this.contactPrimary = contactPrimary;
    this.includeToolbar = includeToolbar;
    this.logo = logo;
    this.privacyPolicyView = privacyPolicyView;
    this.versionView = versionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, and attaching is done by hand afterwards, so bind receives
    // the layout root and not the parent. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.channel_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding2 bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first one missing.
    int id;
    // Any failed lookup breaks out to the error code below and skips the constructor, so reaching
    // the return means every required view was found.
    missingId: {
      id = R.id.agreement_iv;
      ItemView agreementView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.contact_01;
      TextView contactPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactPrimary == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // The include is found as a plain View and bound through ToolbarActionbarBinding before the
      // logo lookup runs.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarActionbarBinding binding_includeToolbar = ToolbarActionbarBinding.bind(includeToolbar);

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.privacy_policy_iv;
      ItemView privacyPolicyView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = R.id.version_iv;
      ItemView versionView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new AboutBinding2((RelativeLayout) rootView, agreementView, companyName, contactPrimary,
          binding_includeToolbar, logo, privacyPolicyView, versionView);
    }
    // Example: if agreement_iv is found but company_name is not, id still equals
    // R.id.company_name, so the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_about layout: a RelativeLayout root, several
 * TextView and ImageView children, and a nested toolbar binding. The inflate overloads create the
 * view tree and pass it to bind. bind looks up each child by resource ID in a fixed order and
 * stops at the first one that is absent; if all are found it builds the instance, whose final
 * fields never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netc.ayhjy.R;

public final class AboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView contact01;

  @NonNull
  public final TextView contact02;

  /**
   * This field is a nested binding over the included toolbar layout rather than a single view, so
   * the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarActionbarBinding toolbar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView version;

  public AboutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agreement, @NonNull TextView companyName,
      @NonNull TextView contact01, @NonNull TextView contact02,
      @NonNull ToolbarActionbarBinding toolbar, @NonNull ImageView logo,
      @NonNull TextView privacyPolicy, @NonNull TextView version) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.companyName = companyName;
    this.contact01 = contact01;
    this.contact02 = contact02;
    this.toolbar = toolbar;
    this.logo = logo;
    this.privacyPolicy = privacyPolicy;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout parameters and the
    // explicit addView does the attaching. Passing attachToParent as true with a null parent
    // reaches addView on null.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a break leaves the block, id still names the
    // absent view. For example, if agreement and company_name exist but contact_01 does not, the
    // break after contact_01 skips the remaining lookups and the message names contact_01.
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.contact_01;
      TextView contact01 = ViewBindings.findChildViewById(rootView, id);
      if (contact01 == null) {
        break missingId;
      }

      id = R.id.contact_02;
      TextView contact02 = ViewBindings.findChildViewById(rootView, id);
      if (contact02 == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View include_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (include_toolbar == null) {
        break missingId;
      }
      // The include is found by its own ID and then handed to ToolbarActionbarBinding.bind, which
      // wraps its inner views.
      ToolbarActionbarBinding toolbar = ToolbarActionbarBinding.bind(include_toolbar);

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new AboutBinding((RelativeLayout) rootView, agreement, companyName, contact01,
          contact02, toolbar, logo, privacyPolicy, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

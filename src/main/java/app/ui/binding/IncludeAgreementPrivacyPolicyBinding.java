/*
 * Binds include_agreement_privacy_policy, a LinearLayout row with an agreement text view and a
 * checkbox image. bind looks up the two children in order, agreement first and then checkbox. The
 * first one missing ends the lookup and becomes the id named in the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeAgreementPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view with id agreement, passed in through the constructor's agreement
   * parameter.
   */
  @NonNull
  public final TextView policyView;

  /**
   * bind sets this by casting the root, so through bind it is the same object as rootView, not a
   * separate child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView checkbox;

  public IncludeAgreementPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreement, @NonNull LinearLayout container, @NonNull ImageView checkbox) {
    this.rootView = rootView;
    this.policyView = agreement;
    this.container = container;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAgreementPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAgreementPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_agreement_privacy_policy, parent, false);
    // A true attachToParent with a null parent would fail here, so callers passing true must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAgreementPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      // The root doubles as the container; if the root is not a LinearLayout, this cast throws
      // ClassCastException before checkbox is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      return new IncludeAgreementPrivacyPolicyBinding((LinearLayout) rootView, agreement, container,
          checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of layout dialog_view_18: two buttons plus an included layout that gets a nested
 * binding of its own. inflate builds the layout and passes its root to bind. bind resolves back,
 * then the include, then next, and stops at the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Views of dialog_view_18; agreementView wraps the included layout in a binding of its own.
 */
public final class AgreementPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final IncludeAgreementPrivacyPolicyBinding agreementView;

  @NonNull
  public final MaterialButton nextButton;

  public AgreementPageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton back,
      @NonNull IncludeAgreementPrivacyPolicyBinding includeAgreement,
      @NonNull MaterialButton next) {
    this.rootView = rootView;
    this.backButton = back;
    this.agreementView = includeAgreement;
    this.nextButton = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attaching happens in the
    // addView below. So attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.dialog_view_18, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      MaterialButton back = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.include_agreement;
      // Kept as a plain View here; the typed wrapping is left to
      // IncludeAgreementPrivacyPolicyBinding.bind.
      View includeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (includeAgreement == null) {
        break missingId;
      }
      // The nested bind runs before next is looked up, so anything it raises about the included
      // layout comes out ahead of a missing next.
      IncludeAgreementPrivacyPolicyBinding binding_includeAgreement = IncludeAgreementPrivacyPolicyBinding.bind(includeAgreement);

      id = R.id.next;
      MaterialButton next = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type fails with ClassCastException
      // even after all three lookups succeed.
      return new AgreementPageBinding((LinearLayout) rootView, back, binding_includeAgreement, next);
    }
    // Names the first missing id. If back is absent, neither the include nor next is ever
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_mobile_auth layout, a RelativeLayout root with an included sub-layout under id
 * include_third_account. bind finds that included view and hands it to ThirdLoginBinding.bind. The
 * nested binding is stored instead of the raw view, so the include's children are reached through
 * includeThirdAccount.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewMobileAuthBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the included layout rather than a View. Any failure while binding the
   * include comes from ThirdLoginBinding.bind, not from this class.
   */
  @NonNull
  public final ThirdLoginBinding includeThirdAccount;

  public ViewMobileAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull ThirdLoginBinding includeThirdAccount) {
    this.rootView = rootView;
    this.includeThirdAccount = includeThirdAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMobileAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMobileAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mobile_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMobileAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_third_account;
      View includeThirdAccount = ViewBindings.findChildViewById(rootView, id);
      if (includeThirdAccount == null) {
        break missingId;
      }
      // Runs only after the include's root was found. A null from the lookup breaks out first and
      // reports include_third_account.
      ThirdLoginBinding binding_includeThirdAccount = ThirdLoginBinding.bind(includeThirdAccount);

      return new ViewMobileAuthBinding((RelativeLayout) rootView, binding_includeThirdAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

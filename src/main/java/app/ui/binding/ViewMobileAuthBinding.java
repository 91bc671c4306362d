package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.netc.ayhjy.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binding for R.layout.view_mobile_auth, which contains one included layout exposed as a nested
 * binding.
 */
public final class ViewMobileAuthBinding implements ViewBinding {

  @Nullability.NonNull
  public final RelativeLayout rootView;

  /**
   * This is a nested binding for the included layout, not a View. Its root is the view with id
   * include_third_account.
   */
  @Nullability.NonNull
  public final ThirdLoginBinding includeThirdAccount;

  public ViewMobileAuthBinding(@Nullability.NonNull RelativeLayout rootView,
      @Nullability.NonNull ThirdLoginBinding includeThirdAccount) {
    this.rootView = rootView;
    this.includeThirdAccount = includeThirdAccount;
  }

  @Override
  @Nullability.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @Nullability.NonNull
  public static ViewMobileAuthBinding inflate(@Nullability.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullability.NonNull
  public static ViewMobileAuthBinding inflate(@Nullability.NonNull LayoutInflater inflater,
      @Nullability.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mobile_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullability.NonNull
  public static ViewMobileAuthBinding bind(@Nullability.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_third_account;
      // Only the included root is checked here. Its own children are left to
      // ThirdLoginBinding.bind.
      View includeThirdAccount = ViewBindings.findChildViewById(rootView, id);
      if (includeThirdAccount == null) {
        break missingId;
      }
      ThirdLoginBinding binding_includeThirdAccount = ThirdLoginBinding.bind(includeThirdAccount);

      // The RelativeLayout cast comes after the nested bind, so a wrongly typed root is detected
      // last.
      return new ViewMobileAuthBinding((RelativeLayout) rootView, binding_includeThirdAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

/**
 * Binds activity_login: the phone form, the one-key login link, the loading animation shown
 * while one-key login starts, and the included agreement and third-party login layouts.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeAgreementPrivacyPolicyBinding includeAgreement;

  @NonNull
  public final ThirdLoginBinding includeThirdAccount;

  @NonNull
  public final SpinKitView loadingAnimationView;

  @NonNull
  public final LinearLayout loginContentLay;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final TextView phoneAuthLogin;

  public LoginBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAgreementPrivacyPolicyBinding includeAgreement,
      @NonNull ThirdLoginBinding includeThirdAccount,
      @NonNull SpinKitView loadingAnimationView,
      @NonNull LinearLayout loginContentLay,
      @NonNull MaterialButton next,
      @NonNull AppCompatEditText phone,
      @NonNull TextView phoneAuthLogin) {
    this.rootView = rootView;
    this.includeAgreement = includeAgreement;
    this.includeThirdAccount = includeThirdAccount;
    this.loadingAnimationView = loadingAnimationView;
    this.loginContentLay = loginContentLay;
    this.next = next;
    this.phone = phone;
    this.phoneAuthLogin = phoneAuthLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception names the first view found missing.
    int id;
    missingId: {
      id = R.id.include_agreement;
      View includeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (includeAgreement == null) {
        break missingId;
      }
      IncludeAgreementPrivacyPolicyBinding binding_includeAgreement =
          IncludeAgreementPrivacyPolicyBinding.bind(includeAgreement);

      id = R.id.include_third_account;
      View includeThirdAccount = ViewBindings.findChildViewById(rootView, id);
      if (includeThirdAccount == null) {
        break missingId;
      }
      ThirdLoginBinding binding_includeThirdAccount =
          ThirdLoginBinding.bind(includeThirdAccount);

      id = R.id.loading_animation_view;
      SpinKitView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      id = R.id.login_content_lay;
      LinearLayout loginContentLay = ViewBindings.findChildViewById(rootView, id);
      if (loginContentLay == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_auth_login;
      TextView phoneAuthLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneAuthLogin == null) {
        break missingId;
      }

      return new LoginBinding((LinearLayout) rootView, binding_includeAgreement,
          binding_includeThirdAccount, loadingAnimationView, loginContentLay, next, phone,
          phoneAuthLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

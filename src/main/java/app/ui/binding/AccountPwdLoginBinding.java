/*
 * Binds the activity_account_pwd_login layout: the LinearLayout root, a foget_pwd text view, a
 * login button, a password edit field and a phone_number text view. inflate inflates the tree,
 * optionally attaches it, and then calls bind. bind resolves the four children in the same order
 * as the fields and builds the instance, or throws an error naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

public final class AccountPwdLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView fogetPwd;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final TextView phoneNumber;

  public AccountPwdLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fogetPwd, @NonNull MaterialButton login,
      @NonNull AppCompatEditText password, @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.fogetPwd = fogetPwd;
    this.login = login;
    this.password = password;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. Attaching is done by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPwdLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id still set to the lookup that failed. If foget_pwd, login and
    // password are found but phone_number is not, id is R.id.phone_number when the error is built.
    missingId: {
      id = R.id.foget_pwd;
      TextView fogetPwd = ViewBindings.findChildViewById(rootView, id);
      if (fogetPwd == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
      return new AccountPwdLoginBinding((LinearLayout) rootView, fogetPwd, login, password,
          phoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_phone_login layout: an input container, a phone
 * AppCompatEditText, a next MaterialButton, and a nested ThirdLoginBinding for an included layout.
 * inflate builds the tree and calls bind. bind resolves the include first, wraps it, then finds
 * the remaining three views, and throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PhoneLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a nested binding over the layout included under include_third_account; the field name
   * does not match that id.
   */
  @NonNull
  public final ThirdLoginBinding thirdAccount;

  @NonNull
  public final LinearLayout inputLay;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final AppCompatEditText phone;

  public PhoneLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ThirdLoginBinding thirdAccount,
      @NonNull LinearLayout inputLay, @NonNull MaterialButton next,
      @NonNull AppCompatEditText phone) {
    this.rootView = rootView;
    this.thirdAccount = thirdAccount;
    this.inputLay = inputLay;
    this.next = next;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that any attaching happens only through the addView
    // call below.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The include is checked first. A layout missing it is reported as include_third_account,
      // even if the later views are missing too.
      id = R.id.include_third_account;
      View thirdAccount = ViewBindings.findChildViewById(rootView, id);
      if (thirdAccount == null) {
        break missingId;
      }
      // The nested bind runs immediately, before input_lay, next and phone are looked up.
      ThirdLoginBinding binding_thirdAccount = ThirdLoginBinding.bind(thirdAccount);

      id = R.id.input_lay;
      LinearLayout inputLay = ViewBindings.findChildViewById(rootView, id);
      if (inputLay == null) {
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

      // The cast requires a LinearLayout root and is reached only after all four lookups succeed.
      return new PhoneLoginBinding((LinearLayout) rootView, binding_thirdAccount, inputLay, next,
          phone);
    }
    // Resolves the recorded id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

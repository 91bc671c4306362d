package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binds activity_phone_login, holding the included third-login layout as its own nested binding.
 */
public final class PhoneLoginBinding implements ViewBinding {
  @Nullability.NonNull
  public final LinearLayout rootView;

  @Nullability.NonNull
  public final ThirdLoginBinding thirdAccount;

  @Nullability.NonNull
  public final LinearLayout inputLay;

  @Nullability.NonNull
  public final MaterialButton next;

  @Nullability.NonNull
  public final AppCompatEditText phone;

  public PhoneLoginBinding(@Nullability.NonNull LinearLayout rootView,
      @Nullability.NonNull ThirdLoginBinding thirdAccount,
      @Nullability.NonNull LinearLayout inputLay, @Nullability.NonNull MaterialButton next,
      @Nullability.NonNull AppCompatEditText phone) {
    this.rootView = rootView;
    this.thirdAccount = thirdAccount;
    this.inputLay = inputLay;
    this.next = next;
    this.phone = phone;
  }

  @Override
  @Nullability.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullability.NonNull
  public static PhoneLoginBinding inflate(@Nullability.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullability.NonNull
  public static PhoneLoginBinding inflate(@Nullability.NonNull LayoutInflater inflater,
      @Nullability.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the step below; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullability.NonNull
  public static PhoneLoginBinding bind(@Nullability.NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The include is found by its include id and then bound as a whole.
      id = R.id.include_third_account;
      View thirdAccount = ViewBindings.findChildViewById(rootView, id);
      if (thirdAccount == null) {
        break missingId;
      }
      // Runs before input_lay and the later ids are checked, so a view missing inside the include
      // fails in ThirdLoginBinding.bind with that layout's id, not one of these.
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

      // The root must be a LinearLayout or this cast throws.
      return new PhoneLoginBinding((LinearLayout) rootView, binding_thirdAccount, inputLay, next,
          phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_account_destroy layout: its LinearLayout root, one
 * MaterialButton and one TextInputEditText. Both inflate overloads end in bind, which finds each
 * child by ID and builds the binding. bind either returns an instance with every field set or
 * throws, so callers never see a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AccountDestroyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton destroy;

  @NonNull
  public final TextInputEditText password;

  public AccountDestroyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton destroy,
      @NonNull TextInputEditText password) {
    this.rootView = rootView;
    this.destroy = destroy;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDestroyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_destroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDestroyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id keeps the last ID tried; if destroy is found but password is not, the break leaves id at
    // R.id.password and the message names password.
    missingId: {
      id = R.id.destroy;
      MaterialButton destroy = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (destroy == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new AccountDestroyBinding((LinearLayout) rootView, destroy, password);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.netc.ayhjy.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Holds the views of the activity_account_destroy layout. Both children are required, so neither
 * field is null.
 */
public final class AccountDestroyBinding implements ViewBinding {
  @Nullability.NonNull
  public final LinearLayout rootView;

  @Nullability.NonNull
  public final MaterialButton destroy;

  @Nullability.NonNull
  public final TextInputEditText password;

  public AccountDestroyBinding(@Nullability.NonNull LinearLayout rootView,
      @Nullability.NonNull MaterialButton destroy,
      @Nullability.NonNull TextInputEditText password) {
    this.rootView = rootView;
    this.destroy = destroy;
    this.password = password;
  }

  @Override
  @Nullability.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullability.NonNull
  public static AccountDestroyBinding inflate(@Nullability.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullability.NonNull
  public static AccountDestroyBinding inflate(@Nullability.NonNull LayoutInflater inflater,
      @Nullability.Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the branch below; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_account_destroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullability.NonNull
  public static AccountDestroyBinding bind(@Nullability.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.destroy;
      MaterialButton destroy = (MaterialButton) ViewBindings.bind(rootView, id);
      if (destroy == null) {
        break missingId;
      }

      id = R.id.password;
      // The password field must be a TextInputEditText; another view type with this id throws
      // ClassCastException.
      TextInputEditText password = (TextInputEditText) ViewBindings.bind(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after both children were found.
      return new AccountDestroyBinding((LinearLayout) rootView, destroy, password);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_account_phone_bind_status layout to final fields: the LinearLayout root plus
 * a button, an icon and an info text view. inflate creates the view tree, optionally adds it to a
 * parent, and passes it to bind. bind either finds all three children or throws an error naming
 * the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

public final class AccountPhoneBindStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton bindPhoneBtn;

  @NonNull
  public final ImageView bindPhoneIcon;

  @NonNull
  public final TextView bindPhoneInfo;

  public AccountPhoneBindStatusBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bindPhoneBtn,
      @NonNull ImageView bindPhoneIcon, @NonNull TextView bindPhoneInfo) {
    this.rootView = rootView;
    this.bindPhoneBtn = bindPhoneBtn;
    this.bindPhoneIcon = bindPhoneIcon;
    this.bindPhoneInfo = bindPhoneInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPhoneBindStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPhoneBindStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_phone_bind_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPhoneBindStatusBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip straight to the error path. Because id is
    // updated just before each lookup, it always holds the ID whose view was null.
    missingId: {
      id = R.id.bind_phone_btn;
      MaterialButton bindPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneBtn == null) {
        break missingId;
      }

      id = R.id.bind_phone_icon;
      ImageView bindPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneIcon == null) {
        break missingId;
      }

      id = R.id.bind_phone_info;
      TextView bindPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneInfo == null) {
        break missingId;
      }

      return new AccountPhoneBindStatusBinding((LinearLayout) rootView, bindPhoneBtn,
          bindPhoneIcon, bindPhoneInfo);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

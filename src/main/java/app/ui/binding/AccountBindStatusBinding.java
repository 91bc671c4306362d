/*
 * Binds the activity_account_bind_status layout, a LinearLayout root with a button, an icon and
 * two text views, to final typed fields. inflate builds the view tree and calls bind. bind looks
 * up the four children in order and throws on the first missing one, reporting its resource name.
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

public final class AccountBindStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton bindBtn;

  @NonNull
  public final ImageView bindIcon;

  @NonNull
  public final TextView tips01;

  @NonNull
  public final TextView tips02;

  public AccountBindStatusBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bindBtn, @NonNull ImageView bindIcon,
      @NonNull TextView tips01, @NonNull TextView tips02) {
    this.rootView = rootView;
    this.bindBtn = bindBtn;
    this.bindIcon = bindIcon;
    this.tips01 = tips01;
    this.tips02 = tips02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBindStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBindStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand only when asked, so passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_account_bind_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBindStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after any break, it names the missing view. For
    // example, if bind_btn is found but bind_icon is not, the message names bind_icon and the tips
    // views are never searched.
    missingId: {
      id = R.id.bind_btn;
      MaterialButton bindBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.bind_icon;
      ImageView bindIcon = ViewBindings.findChildViewById(rootView, id);
      if (bindIcon == null) {
        break missingId;
      }

      id = R.id.tips_01;
      TextView tips01 = ViewBindings.findChildViewById(rootView, id);
      if (tips01 == null) {
        break missingId;
      }

      id = R.id.tips_02;
      TextView tips02 = ViewBindings.findChildViewById(rootView, id);
      if (tips02 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new AccountBindStatusBinding((LinearLayout) rootView, bindBtn, bindIcon, tips01,
          tips02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

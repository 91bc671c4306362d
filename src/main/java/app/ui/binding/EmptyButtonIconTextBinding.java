/*
 * Wraps layout empty_view_01 in typed fields for a button, an image and a text view; the view with
 * id tv1 is stored under the name textView. inflate creates the root and passes it to bind. bind
 * resolves the three children in order and fails on the first it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EmptyButtonIconTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textView;

  public EmptyButtonIconTextBinding(@NonNull LinearLayout rootView,
      @NonNull Button button, @NonNull ImageView icon,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    // The constructor parameter tv1 and the field textView are the same view; callers reach it
    // only as textView.
    this.textView = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyButtonIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyButtonIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here, and attaching happens in the addView
    // below. So attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_view_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyButtonIconTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Read from another package's R class, unlike button and tv1, so the icon in the layout must
      // carry that id.
      id = com.alipay.sdk.R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new EmptyButtonIconTextBinding((LinearLayout) rootView, button, icon, tv1);
    }
    // getResourceName turns the failing id into package:type/entry text for the message. If button
    // is the missing one, icon and tv1 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

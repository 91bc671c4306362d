/*
 * Wraps layout dialog_view_14, a LinearLayout holding two buttons and a view named point, in typed
 * fields. inflate creates the root and passes it to bind. bind resolves cancel, point and selected
 * in that order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SelectionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final View point;

  @NonNull
  public final MaterialButton selected;

  public SelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancel, @NonNull View point,
      @NonNull MaterialButton selected) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.point = point;
    this.selected = selected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the addView below does the attaching. So
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view_14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.point;
      // Kept as a plain View with no cast, so point may be any view class in the layout; only its
      // presence is checked.
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.selected;
      // Like cancel, this lookup is cast to MaterialButton, so a view of another class under this
      // id fails with ClassCastException.
      MaterialButton selected = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here after all three
      // lookups succeed.
      return new SelectionDialogBinding((LinearLayout) rootView, cancel, point, selected);
    }
    // For example, if point is absent, selected is never looked up and the message names the point
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the widget_dialog_input layout, a LinearLayout root with an EditText under id input.
 * inflate expands the layout and calls bind. bind finds the EditText or throws a
 * NullPointerException naming R.id.input, and the finished binding exposes the EditText as input.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WidgetDialogInputBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText input;

  public WidgetDialogInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null. With false the parent may be null
    // and, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.widget_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root is cast only after input is found, so a missing id is reported before a wrong
      // root type would be.
      return new WidgetDialogInputBinding((LinearLayout) rootView, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package ui.binding;

import Nullability.NonNullable;
import Nullability.NullAllowed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.belvinex.library.ui.R;

import viewbind.Binding;
import viewbind.BindingViews;

/**
 * View binding for the OK dialog layout. bind returns an instance only after all four child views
 * are found.
 */
public final class DialogOkBinding implements Binding {
  @NonNullable
  public final ConstraintLayout rootView;

  @NonNullable
  public final MaterialButton cancelButton;

  @NonNullable
  public final TextView contentView;

  @NonNullable
  public final MaterialButton okButton;

  @NonNullable
  public final TextView titleView;

  public DialogOkBinding(@NonNullable ConstraintLayout rootView, @NonNullable MaterialButton cancelButton,
      @NonNullable TextView contentView, @NonNullable MaterialButton okButton,
      @NonNullable TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentView = contentView;
    this.okButton = okButton;
    this.titleView = titleView;
  }

  @Override
  @NonNullable
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNullable
  public static DialogOkBinding inflate(@NonNullable LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNullable
  public static DialogOkBinding inflate(@NonNullable LayoutInflater inflater,
      @NullAllowed ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand, so the binding's root is
    // always the inflated view itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tui_dialog_view_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNullable
  public static DialogOkBinding bind(@NonNullable View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break skips the return, leaving id set to the view that was not found. That id is what
    // the exception message reports.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancelButton = (MaterialButton) BindingViews.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentView = (TextView) BindingViews.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton okButton = (MaterialButton) BindingViews.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = (TextView) BindingViews.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new DialogOkBinding((ConstraintLayout) rootView, cancelButton, contentView, okButton,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for a dialog layout with a title, content text, and OK and cancel buttons. inflate
 * creates the layout view, optionally adds it to a parent, and hands it to bind. bind looks up the
 * four children by id and builds an immutable holder; a missing child makes it throw a
 * NullPointerException that names the missing id.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.belvinex.library.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogOkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView titleView;

  public DialogOkBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancelButton,
      @NonNull TextView contentView, @NonNull MaterialButton okButton,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentView = contentView;
    this.okButton = okButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout itself
    // rather than the parent, and the parent only supplies layout parameters. Attachment, when
    // requested, is done by addView below. The one-argument overload passes a null parent and
    // attaches nothing.
    View root = inflater.inflate(R.layout.tui_dialog_view_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block: each lookup stores its id before searching, so a break leaves id holding the
    // first child not found, checked in the order cancel, content, ok, title.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type fails here with
      // a ClassCastException.
      return new DialogOkBinding((ConstraintLayout) rootView, cancelButton, contentView, okButton,
          titleView);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

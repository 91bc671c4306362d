/*
 * Wraps the activity_edit_signature layout so callers reach its root LinearLayout, the inputLength
 * text view and the signature edit text through final fields instead of repeated lookups. Callers
 * either inflate a fresh tree with one of the inflate overloads, which both end in bind, or call
 * bind on a tree they already have. bind fails fast with an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.netc.ayhjy.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditSignatureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView inputLength;

  @NonNull
  public final AppCompatEditText signature;

  public EditSignatureBinding(@NonNull LinearLayout rootView, @NonNull TextView inputLength,
      @NonNull AppCompatEditText signature) {
    this.rootView = rootView;
    this.inputLength = inputLength;
    this.signature = signature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root from a container, and
    // the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, though a non-null parent is still used to
    // build the root's layout params; attaching is done by hand below only when asked.
    View root = inflater.inflate(R.layout.activity_edit_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSignatureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.input_length;
      TextView inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.signature;
      AppCompatEditText signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new EditSignatureBinding((LinearLayout) rootView, inputLength, signature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

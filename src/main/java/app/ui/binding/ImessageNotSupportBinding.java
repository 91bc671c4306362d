/*
 * Wraps the item_imessage_not_support layout, a LinearLayout containing one TextView with id
 * recall. Inflating runs bind, and bind either returns the holder or throws if recall is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImessageNotSupportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView recall;

  public ImessageNotSupportBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView recall) {
    this.rootView = rootView;
    this.recall = recall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImessageNotSupportBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImessageNotSupportBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is left false so the inflater returns the root itself. Adding to parent happens next
    // and requires a non-null parent.
    final View root = inflater.inflate(R.layout.item_imessage_not_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImessageNotSupportBinding bind(@NonNull final View rootView) {
    // With a single required child a plain null check is enough. A missing recall view raises
    // NullPointerException naming the id in package:type/entry form.
    final int id = R.id.recall;
    final TextView recall = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (recall == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ImessageNotSupportBinding((LinearLayout) rootView, recall);
  }
}

/*
 * Wraps the item_job layout, a LinearLayout root with a single TextView named by id name. The
 * inflate overloads hand the new tree to bind, which checks for that child and builds the holder.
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

public final class JobItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView name;

  public JobItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates detached: no parent to take layout params from, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false so the inflater returns the layout root, not the parent. The manual add that
    // follows needs parent to be non-null.
    final View root = inflater.inflate(R.layout.item_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemBinding bind(@NonNull final View rootView) {
    // If no child has this id, the exception message names it by full resource name instead of its
    // integer value.
    final int id = R.id.name;
    final TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (name == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout or this cast throws.
    return new JobItemBinding((LinearLayout) rootView, name);
  }
}

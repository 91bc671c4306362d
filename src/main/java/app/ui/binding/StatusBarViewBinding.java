/*
 * Wraps the status_bar_view layout, which exposes only its LinearLayout root. inflate expands the
 * layout and delegates to bind, which rejects a null root and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class StatusBarViewBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  public StatusBarViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. The view is attached by the explicit addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.status_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBarViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and produce a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StatusBarViewBinding((LinearLayout) rootView);
  }
}

/*
 * Gives typed access to empty_view_07, whose holder keeps only the RelativeLayout root because no
 * child view is looked up. inflate builds the tree and passes it to bind, which just checks and
 * casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EmptyView07Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public EmptyView07Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyView07Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyView07Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step.
    View root = inflater.inflate(R.layout.empty_view_07, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyView07Binding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView before the cast. A cast of null
    // succeeds in Java, so without this check bind would return a holder whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a RelativeLayout fails here with ClassCastException.
    return new EmptyView07Binding((RelativeLayout) rootView);
  }
}

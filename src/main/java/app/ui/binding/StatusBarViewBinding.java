package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netc.ayhjy.R;

import viewbinding.ViewBinding;

/**
 * R.layout.status_bar_view has no bound children, so only the LinearLayout root is kept.
 */
public final class StatusBarViewBinding implements ViewBinding {

  @Nullability.NonNull
  public final LinearLayout rootView;

  public StatusBarViewBinding(@Nullability.NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @Nullability.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullability.NonNull
  public static StatusBarViewBinding inflate(@Nullability.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullability.NonNull
  public static StatusBarViewBinding inflate(@Nullability.NonNull LayoutInflater inflater,
      @Nullability.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.status_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullability.NonNull
  public static StatusBarViewBinding bind(@Nullability.NonNull View rootView) {
    // Null is checked explicitly despite the annotation, so callers get a NullPointerException
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StatusBarViewBinding((LinearLayout) rootView);
  }
}

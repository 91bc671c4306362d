package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netc.ayhjy.R;

import viewbinding.ViewBinding;

/**
 * R.layout.shimmer_item_04 exposes no child ids, so the binding holds only the root.
 */
public final class ShimmerItem04Binding implements ViewBinding {

  @Nullability.NonNull
  public final LinearLayout rootView;

  public ShimmerItem04Binding(@Nullability.NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @Nullability.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullability.NonNull
  public static ShimmerItem04Binding inflate(@Nullability.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullability.NonNull
  public static ShimmerItem04Binding inflate(@Nullability.NonNull LayoutInflater inflater,
      @Nullability.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_item_04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullability.NonNull
  public static ShimmerItem04Binding bind(@Nullability.NonNull View rootView) {
    // The argument is annotated non-null, yet a null is still rejected here with a message naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new ShimmerItem04Binding((LinearLayout) rootView);
  }
}

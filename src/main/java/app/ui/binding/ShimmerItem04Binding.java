/*
 * Wraps the shimmer_item_04 layout, which exposes only its LinearLayout root. There are no child
 * ids to look up, so bind does no search and only checks and casts the root.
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

public final class ShimmerItem04Binding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  public ShimmerItem04Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItem04Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItem04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_item_04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItem04Binding bind(@NonNull View rootView) {
    // This check makes a null argument fail with the message rootView. Without it, null would pass
    // the cast and end up stored in the binding. A root that is not a LinearLayout still fails at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerItem04Binding((LinearLayout) rootView);
  }
}

/*
 * Wraps the shimmer_item_03 layout, whose root must be a LinearLayout containing a view with id
 * img. inflate expands the layout and delegates to bind. bind finds img, or throws a
 * NullPointerException carrying img's resource name when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ShimmerItem03Binding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View img;

  public ShimmerItem03Binding(@NonNull LinearLayout rootView, @NonNull View img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItem03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItem03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null; otherwise parent may be null and only
    // affects layout params.
    View root = inflater.inflate(R.layout.shimmer_item_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItem03Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      // img is kept as a plain View, so callers get no widget-specific methods without a cast.
      View img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new ShimmerItem03Binding((LinearLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

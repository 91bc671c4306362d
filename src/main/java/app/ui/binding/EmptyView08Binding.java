/*
 * Gives typed access to the empty_view_08 layout, a LinearLayout root holding an ImageView and a
 * TextView. The imported R is the SDK's, so the layout name and the tv1 id are written with the
 * app's R fully qualified, while the icon id comes from the imported one. inflate builds the tree
 * and hands it to bind. bind returns a holder with both children, or throws with the name of the
 * first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EmptyView08Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tv1;

  public EmptyView08Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.icon = icon;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyView08Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyView08Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The full qualification is required: the plain name R here points at the SDK's class, not the
    // app's.
    View root = inflater.inflate(com.netc.ayhjy.R.layout.empty_view_08, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyView08Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon id comes from the SDK's resources, the text id from the app's.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Resolved from the app's R class, unlike the icon id above.
      id = com.netc.ayhjy.R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new EmptyView08Binding((LinearLayout) rootView, icon, tv1);
    }
    // Whichever of the two ids failed is still in id, so the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds include_open_location_permissions, a ConstraintLayout holding a MaterialButton, an image,
 * a tips text and a title text. bind resolves button, img, tips and title in that order, and the
 * first missing one ends the block with its id. locationTipsLayout is taken from the root without
 * a lookup. Both inflate overloads end in bind, and the second adds the root to parent by hand
 * only when attachToParent is true.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds include_open_location_permissions. locationTipsLayout is the root ConstraintLayout itself.
 */
public final class IncludeOpenLocationPermissionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the MaterialButton with id button.
   */
  @NonNull
  public final MaterialButton openLocationButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout locationTipsLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  /**
   * button fills openLocationButton and container fills locationTipsLayout; callers using bind get
   * the root passed as both rootView and container.
   */
  public IncludeOpenLocationPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ImageView image,
      @NonNull ConstraintLayout container, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.openLocationButton = button;
    this.image = image;
    this.locationTipsLayout = container;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOpenLocationPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOpenLocationPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_open_location_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOpenLocationPermissionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast sits between the img and tips lookups and leaves id unchanged; it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // This id comes from com.alipay.sdk.R rather than the app's R, so the layout's title view
      // must carry the id that constant holds. If that view is missing, the exception names this
      // id's resource.
      id = com.alipay.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IncludeOpenLocationPermissionsBinding((ConstraintLayout) rootView, button, image,
          container, tips, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

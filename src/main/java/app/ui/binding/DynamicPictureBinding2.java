/*
 * Binds a four-image layout rooted in a LinearLayout and exposes img1 through img4 as fields.
 * inflate passes a null parent to inflateWithParent, which inflates the layout, optionally adds it
 * to the parent and hands it to bind. bind looks up the images in order and throws on the first
 * one missing, so a returned binding always holds all four views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DynamicPictureBinding2 implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView img1;

  @NonNull public final ImageView img2;

  @NonNull public final ImageView img3;

  @NonNull public final ImageView img4;

  public DynamicPictureBinding2(
      @NonNull LinearLayout rootView,
      @NonNull ImageView img1,
      @NonNull ImageView img2,
      @NonNull ImageView img3,
      @NonNull ImageView img4) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPictureBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static DynamicPictureBinding2 inflateWithParent(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still supplies the layout params, while
    // addView does the attaching, which needs parent to be non-null.
    View view = inflater.inflate(R.layout.item_dynamic_picture_04_03, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DynamicPictureBinding2 bind(@NonNull View view) {
    // id holds the view looked up last, so a missing one can be reported below.
    int id;
    // Each failed lookup breaks out of this block to the throw below and skips the constructor;
    // the return inside runs only when all four lookups succeed.
    missingId: {
      id = R.id.img1;
      ImageView img1 = (ImageView) ViewBindings.findChildViewById(view, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) ViewBindings.findChildViewById(view, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = (ImageView) ViewBindings.findChildViewById(view, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = (ImageView) ViewBindings.findChildViewById(view, id);
      if (img4 == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new DynamicPictureBinding2((LinearLayout) view, img1, img2, img3, img4);
    }
    // For example, if img1 and img2 are found but img3 is not, id still holds R.id.img3, so the
    // message reports that resource's name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

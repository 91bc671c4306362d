/*
 * Binds item_dynamic_picture_02_02, a LinearLayout root with ImageViews img1 and img2. The lookups
 * are the same as in the other two-image binding; only the inflated layout differs. bind checks
 * img1 and then img2 and throws NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netc.ayhjy.R;

public final class DynamicPicture0202Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  public DynamicPicture0202Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView img1, @NonNull ImageView img2) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPicture0202Binding bind(@NonNull View rootView) {

    // Set before each lookup so that a break leaves the failing id here; for example, with img1
    // found and img2 absent, the error names img2.
    int id;
    missingId: {
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the root must be a LinearLayout or the cast throws.
      return new DynamicPicture0202Binding((LinearLayout) rootView, img1, img2);
    }
    // Resource-name lookup happens only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DynamicPicture0202Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPicture0202Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the row root, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.item_dynamic_picture_02_02, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}

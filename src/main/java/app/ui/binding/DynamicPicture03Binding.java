/*
 * Binds item_dynamic_picture_03_01, a LinearLayout root holding three ImageViews, img1 to img3.
 * inflate builds the row and hands its root to bind. bind looks the images up in order and stops
 * at the first one missing, throwing NullPointerException with that view's resource name;
 * otherwise all three go into the binding.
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

public final class DynamicPicture03Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  public DynamicPicture03Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPicture03Binding bind(@NonNull View rootView) {

    // Tracks the id currently being looked up; if img1 and img2 resolve but img3 does not, the
    // break leaves R.id.img3 here, so the message names img3.
    int id;
    // A break from any of the three checks skips the constructor and goes to the throw.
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

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      // All three images were found; the cast requires a LinearLayout root.
      return new DynamicPicture03Binding((LinearLayout) rootView, img1, img2, img3);
    }
    // Resolved only after a break, to put the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DynamicPicture03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPicture03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row root, which bind needs.
    View root = inflater.inflate(R.layout.item_dynamic_picture_03_01, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}

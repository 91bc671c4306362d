/*
 * Binds item_dynamic_picture_02_01, a LinearLayout root with two ImageViews, img1 and img2.
 * inflate builds the row and passes it to bind, which looks up img1 and then img2 and stops at the
 * first that is missing. On failure it throws NullPointerException naming that id; otherwise it
 * returns the binding with both images.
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

public final class DynamicPicture0201Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  public DynamicPicture0201Binding(@NonNull LinearLayout rootView,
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
  public static DynamicPicture0201Binding bind(@NonNull View rootView) {

    // Updated before each lookup, so it always names the view that failed; if img1 resolves but
    // img2 does not, id is still R.id.img2 at the break.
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

      // Both images were found; the cast requires a LinearLayout root.
      return new DynamicPicture0201Binding((LinearLayout) rootView, img1, img2);
    }
    // Resolved only on failure, to give the message a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DynamicPicture0201Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPicture0201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root comes back for binding.
    View root = inflater.inflate(R.layout.item_dynamic_picture_02_01, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Gives typed access to the three ImageView children of the item_dynamic_picture_03_02 layout,
 * whose root must be a LinearLayout. Both inflate overloads end in bind. Bind also works on a view
 * inflated elsewhere: it looks up each child by id in a fixed order and builds a holder whose
 * fields never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netc.ayhjy.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DynamicPicture3x2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  public DynamicPicture3x2Binding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView img1, @NonNull final ImageView img2,
      @NonNull final ImageView img3) {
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
  public static DynamicPicture3x2Binding inflate(
      @NonNull final LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes only take effect once some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPicture3x2Binding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is never asked to attach, because attaching makes it return the parent rather
    // than the layout root that bind needs. Attaching is done by hand just below, so
    // attachToParent set to true needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_dynamic_picture_03_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPicture3x2Binding bind(@NonNull final View rootView) {
    // id always holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.img1;
      final ImageView img1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      final ImageView img2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      final ImageView img3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DynamicPicture3x2Binding((LinearLayout) rootView, img1, img2, img3);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

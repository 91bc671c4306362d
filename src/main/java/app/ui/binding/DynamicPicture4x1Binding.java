/*
 * Holds the four ImageView children of the item_dynamic_picture_04_01 layout under a LinearLayout
 * root. A caller inflates the layout with one of the inflate overloads, or passes an existing view
 * to bind. Both routes run the same ordered id lookups and either return a filled holder or throw
 * on the first child that is absent.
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

public final class DynamicPicture4x1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  public DynamicPicture4x1Binding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView img1, @NonNull final ImageView img2,
      @NonNull final ImageView img3, @NonNull final ImageView img4) {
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
  public static DynamicPicture4x1Binding inflate(
      @NonNull final LayoutInflater inflater) {
    // Shortcut for a detached view: no parent, no attaching, so the returned root has no parent
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPicture4x1Binding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false here keeps the returned view the layout root even when a parent is given. Only
    // after that is the root added to parent, and that step throws if parent is null while
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.item_dynamic_picture_04_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPicture4x1Binding bind(@NonNull final View rootView) {
    // id always holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.img1;
      // Suppose img1 to img3 are found but img4 is not. The break skips the return, and the thrown
      // message carries img4's full resource name in package:type/entry form.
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

      id = R.id.img4;
      final ImageView img4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      // All four lookups succeeded here, so every field gets a non-null view. The cast fails if
      // the root is not a LinearLayout.
      return new DynamicPicture4x1Binding((LinearLayout) rootView, img1, img2, img3, img4);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

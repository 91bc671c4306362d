/*
 * Wraps layout dialog_view_13, a LinearLayout holding a button and a circular image view, in typed
 * fields. inflate builds the root and hands it to bind. bind looks up go, then img, and throws
 * naming the first id it does not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ImageActionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton goButton;

  @NonNull
  public final CircleImageView imageView;

  public ImageActionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton go, @NonNull CircleImageView img) {
    this.rootView = rootView;
    // The ids go and img are stored under the field names goButton and imageView.
    this.goButton = go;
    this.imageView = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides only layout params during inflation, and attaching happens in the addView
    // below. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view_13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageActionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.go;
      MaterialButton go = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.img;
      // The found view is cast to CircleImageView, so the layout's img must be that class or a
      // subclass, or a ClassCastException follows.
      CircleImageView img = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root cast to LinearLayout fails with ClassCastException for any other root type.
      return new ImageActionDialogBinding((LinearLayout) rootView, go, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With go missing, img is never searched and the message names go in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Views of dialog_view_13; built only once both go and img are found.
 */
public final class ImageActionDialogBinding implements ViewBinding {
  @Nullability.NonNull
  public final LinearLayout rootView;

  @Nullability.NonNull
  public final MaterialButton go;

  @Nullability.NonNull
  public final CircleImageView img;

  public ImageActionDialogBinding(@Nullability.NonNull LinearLayout rootView,
      @Nullability.NonNull MaterialButton go, @Nullability.NonNull CircleImageView img) {
    this.rootView = rootView;
    this.go = go;
    this.img = img;
  }

  @Override
  @Nullability.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullability.NonNull
  public static ImageActionDialogBinding inflate(@Nullability.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent but without attaching, so the root gets parent's layout params, then adds
   * it by hand. A true attachToParent with a null parent fails at addView.
   */
  @Nullability.NonNull
  public static ImageActionDialogBinding inflate(@Nullability.NonNull LayoutInflater inflater,
      @Nullability.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_view_13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both ids are missing, only go is reported, since it is checked first. A root that is not a
   * LinearLayout throws ClassCastException.
   */
  @Nullability.NonNull
  public static ImageActionDialogBinding bind(@Nullability.NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.go;
      MaterialButton go = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView img = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new ImageActionDialogBinding((LinearLayout) rootView, go, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

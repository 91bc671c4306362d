/*
 * Binds the sticker dialog: an add button, a close image, the sticker image and the root layout.
 * The root is exposed twice, as the root and as the container. inflate expands the dialog layout
 * and passes its root to bind. bind finds the three children by id and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class StickerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialButton addSticker;

  @NonNull
  public final ImageView closeButton;

  /**
   * Same object as rootLayout; bind passes the root for both constructor parameters.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView stickerImage;

  public StickerDialogBinding(@NonNull LinearLayout rootLayout,
      @NonNull MaterialButton addSticker, @NonNull ImageView closeButton,
      @NonNull LinearLayout container, @NonNull ImageView stickerImage) {
    this.rootLayout = rootLayout;
    this.addSticker = addSticker;
    this.closeButton = closeButton;
    this.container = container;
    this.stickerImage = stickerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_view_07, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name
    int id;
    missingId: {
      id = R.id.add_sticker;
      MaterialButton addSticker = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addSticker == null) {
        break missingId;
      }
      // The close control is an ImageView found under the close id, not a button type.
      id = R.id.close;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // The root layout doubles as the container
      LinearLayout container = (LinearLayout) rootView;
      // The root is cast before the sticker image lookup, so a root of another type throws
      // ClassCastException even when the image is missing.
      id = R.id.sticker_img;
      ImageView stickerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stickerImage == null) {
        break missingId;
      }
      // Passing container twice means getRoot and container return the same view, so changes made
      // through either field affect the whole dialog.
      return new StickerDialogBinding(container, addSticker, closeButton, container, stickerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

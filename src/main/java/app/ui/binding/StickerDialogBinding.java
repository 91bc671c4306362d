package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binds the sticker dialog. rootLayout and container always hold the same LinearLayout instance.
 */
public final class StickerDialogBinding implements ViewBinding {
  @Nullability.NonNull
  public final LinearLayout rootLayout;

  @Nullability.NonNull
  public final MaterialButton addSticker;

  @Nullability.NonNull
  public final ImageView closeButton;

  @Nullability.NonNull
  public final LinearLayout container;

  @Nullability.NonNull
  public final ImageView stickerImage;

  public StickerDialogBinding(@Nullability.NonNull LinearLayout rootLayout,
      @Nullability.NonNull MaterialButton addSticker, @Nullability.NonNull ImageView closeButton,
      @Nullability.NonNull LinearLayout container, @Nullability.NonNull ImageView stickerImage) {
    this.rootLayout = rootLayout;
    this.addSticker = addSticker;
    this.closeButton = closeButton;
    this.container = container;
    this.stickerImage = stickerImage;
  }

  @Override
  @Nullability.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @Nullability.NonNull
  public static StickerDialogBinding inflate(@Nullability.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullability.NonNull
  public static StickerDialogBinding inflate(@Nullability.NonNull LayoutInflater inflater,
      @Nullability.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_view_07, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullability.NonNull
  public static StickerDialogBinding bind(@Nullability.NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name
    int id;
    missingId: {
      id = R.id.add_sticker;
      MaterialButton addSticker = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addSticker == null) {
        break missingId;
      }
      // The layout id close is exposed as closeButton.
      id = R.id.close;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // The root layout doubles as the container
      LinearLayout container = (LinearLayout) rootView;
      // The root is cast before this lookup. A non-LinearLayout root therefore throws
      // ClassCastException only after add_sticker and close have been found.
      id = R.id.sticker_img;
      ImageView stickerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stickerImage == null) {
        break missingId;
      }
      // container is passed twice. rootLayout and container are one view, so a change made through
      // either field shows through both.
      return new StickerDialogBinding(container, addSticker, closeButton, container, stickerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

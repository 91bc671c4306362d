/*
 * Binds item_sticker_store_toptic, whose whole layout is a single ImageView with no children to
 * look up. bind casts the root and passes that same object as both root and image, so the two
 * fields always refer to one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class StickerStoreTopticBinding implements ViewBinding {
  @NonNull
  public final ImageView root;

  @NonNull
  public final ImageView image;

  public StickerStoreTopticBinding(@NonNull ImageView root,
      @NonNull ImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static StickerStoreTopticBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerStoreTopticBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_sticker_store_toptic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerStoreTopticBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is what rejects a null root before the cast; a root that
    // is not an ImageView throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView image = (ImageView) rootView;
    return new StickerStoreTopticBinding(image, image);
  }
}

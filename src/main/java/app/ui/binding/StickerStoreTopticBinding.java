package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.netc.ayhjy.R;

import binding.RootBinding;
import nullness.MayBeNull;
import nullness.NeverNull;

/**
 * The layout is a lone ImageView, so root and image refer to the same view.
 */
public final class StickerStoreTopticBinding implements RootBinding {
  @NeverNull
  public final ImageView root;

  @NeverNull
  public final ImageView image;

  public StickerStoreTopticBinding(@NeverNull ImageView root,
      @NeverNull ImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NeverNull
  public ImageView getRoot() {
    return root;
  }

  @NeverNull
  public static StickerStoreTopticBinding inflate(
      @NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static StickerStoreTopticBinding inflate(
      @NeverNull LayoutInflater inflater,
      @MayBeNull ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_sticker_store_toptic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static StickerStoreTopticBinding bind(@NeverNull View rootView) {
    // Casting null succeeds, so without this check a null argument would yield a binding holding
    // null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView image = (ImageView) rootView;
    return new StickerStoreTopticBinding(image, image);
  }
}

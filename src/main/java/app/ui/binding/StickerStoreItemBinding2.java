package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import binding.RootBinding;
import binding.ViewFinder;
import nullness.MayBeNull;
import nullness.NeverNull;

/**
 * Holds the views of item_sticker_store_02. Every field is set once from bind, and bind never
 * passes a null view.
 */
public final class StickerStoreItemBinding2 implements RootBinding {
  @NeverNull
  public final RelativeLayout root;

  @NeverNull
  public final MaterialButton addSticker;

  @NeverNull
  public final TextView artist;

  @NeverNull
  public final TextView price;

  @NeverNull
  public final ImageView stickerImg;

  @NeverNull
  public final TextView title;

  public StickerStoreItemBinding2(@NeverNull RelativeLayout root,
      @NeverNull MaterialButton addSticker,
      @NeverNull TextView artist, @NeverNull TextView price,
      @NeverNull ImageView stickerImg,
      @NeverNull TextView title) {
    this.root = root;
    this.addSticker = addSticker;
    this.artist = artist;
    this.price = price;
    this.stickerImg = stickerImg;
    this.title = title;
  }

  @Override
  @NeverNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NeverNull
  public static StickerStoreItemBinding2 inflate(
      @NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static StickerStoreItemBinding2 inflate(
      @NeverNull LayoutInflater inflater,
      @MayBeNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params without adding the
    // view. Attaching is done below. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_sticker_store_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static StickerStoreItemBinding2 bind(@NeverNull View rootView) {
    int id;
    // id always holds the ID last looked up, so after a break it names the first view not found.
    // Reordering the lookups changes which ID a layout with several missing views reports.
    missingId: {
      id = R.id.add_sticker;
      MaterialButton addSticker = (MaterialButton) ViewFinder.findChildById(rootView, id);
      if (addSticker == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = (TextView) ViewFinder.findChildById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewFinder.findChildById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sticker_img;
      ImageView stickerImg = (ImageView) ViewFinder.findChildById(rootView, id);
      if (stickerImg == null) {
        break missingId;
      }

      id = com.alipay.sdk.R.id.title;
      TextView title = (TextView) ViewFinder.findChildById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A root of the wrong type therefore
      // fails with ClassCastException, not with the missing-view message.
      return new StickerStoreItemBinding2((RelativeLayout) rootView, addSticker, artist, price,
          stickerImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

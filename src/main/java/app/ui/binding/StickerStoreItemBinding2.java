/*
 * Binds the item_sticker_store_02 layout: a RelativeLayout root with an add button, artist, price
 * and title text, and a sticker image. Both inflate overloads end in bind, which finds the five
 * children in a fixed order and throws on the first one absent. The binding is built only when
 * every lookup succeeds, so no field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class StickerStoreItemBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MaterialButton addSticker;

  @NonNull
  public final TextView artist;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView stickerImg;

  @NonNull
  public final TextView title;

  public StickerStoreItemBinding2(@NonNull RelativeLayout root,
      @NonNull MaterialButton addSticker,
      @NonNull TextView artist, @NonNull TextView price,
      @NonNull ImageView stickerImg,
      @NonNull TextView title) {
    this.root = root;
    this.addSticker = addSticker;
    this.artist = artist;
    this.price = price;
    this.stickerImg = stickerImg;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static StickerStoreItemBinding2 inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerStoreItemBinding2 inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when attachToParent is
    // true, and then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_sticker_store_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerStoreItemBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming exactly the missing
    // view. For example, if price is absent, add_sticker and artist have already succeeded and the
    // message names price; artist, sticker_img and title are never reached or reported together.
    missingId: {
      id = R.id.add_sticker;
      MaterialButton addSticker = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addSticker == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sticker_img;
      ImageView stickerImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stickerImg == null) {
        break missingId;
      }

      // The title id is read from com.alipay.sdk.R rather than the app's own R, so the lookup
      // searches for that class's title id.
      id = com.alipay.sdk.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type throws
      // ClassCastException here; each child cast above fails the same way on a type mismatch.
      return new StickerStoreItemBinding2((RelativeLayout) rootView, addSticker, artist, price,
          stickerImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

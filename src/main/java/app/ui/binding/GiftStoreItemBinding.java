/*
 * Binds a gift-store item layout: an image, a price text, a TagView and a title text under a
 * LinearLayout root. Inflation goes through inflateWithParent into bind, which finds the four
 * children in order and throws on the first absent one. The title lookup uses an ID from the
 * com.alipay.sdk R class, not the app's own R.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.TagView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GiftStoreItemBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView img;

  @NonNull public final TextView price;

  /**
   * The cast in bind requires the view with ID tag to be a TagView or a subclass of it.
   */
  @NonNull public final TagView tag;

  @NonNull public final TextView title;

  public GiftStoreItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView img,
      @NonNull TextView price,
      @NonNull TagView tag,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.price = price;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static GiftStoreItemBinding inflateWithParent(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false with a non-null parent gives the view the parent's layout params. The
    // view is added only through the addView call, which needs parent to be non-null.
    View view = inflater.inflate(R.layout.item_gift_store, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static GiftStoreItemBinding bind(@NonNull View view) {
    // id holds the view looked up last, so a missing one can be reported below.
    int id;
    // A failed lookup breaks out of this block to the throw, with id holding the resource that was
    // not found.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(view, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(view, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tag;
      TagView tag = (TagView) ViewBindings.findChildViewById(view, id);
      if (tag == null) {
        break missingId;
      }

      // findChildViewById matches by integer ID, so the layout's title view must carry the same
      // value as this library ID.
      id = com.alipay.sdk.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      return new GiftStoreItemBinding((LinearLayout) view, img, price, tag, title);
    }
    // For example, if only title is missing, id holds the library title ID and the message names
    // that resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_sticker_store_detail layout so callers reach its views through typed fields. Both
 * inflate overloads end in bind, which looks up the one required child, sticker_img, and builds
 * the binding. The root LinearLayout is exposed twice, as root and as content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class StickerStoreDetailBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView stickerImg;

  public StickerStoreDetailBinding2(@NonNull LinearLayout root,
      @NonNull LinearLayout content,
      @NonNull ImageView stickerImg) {
    this.root = root;
    this.content = content;
    this.stickerImg = stickerImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StickerStoreDetailBinding2 inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerStoreDetailBinding2 inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can size layout params for it
    // while attaching stays under attachToParent's control; when attachToParent is true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_sticker_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerStoreDetailBinding2 bind(@NonNull View rootView) {
    // The root layout also serves as the content container.
    LinearLayout content = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.sticker_img;
      // A null result breaks out of the labelled block with id still holding sticker_img, so the
      // exception below names that view.
      ImageView stickerImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stickerImg == null) {
        break missingId;
      }

      return new StickerStoreDetailBinding2((LinearLayout) rootView, content, stickerImg);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

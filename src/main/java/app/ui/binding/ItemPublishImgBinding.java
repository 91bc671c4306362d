/*
 * Binds the item_publish_img layout, whose root is a SquareToWidthRelativeLayout holding one
 * RoundedImageView. inflate creates the tree and bind locates the image by id, then builds the
 * binding; if the image is absent it throws a NullPointerException carrying the id's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.SquareToWidthRelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemPublishImgBinding implements ViewBinding {
  /**
   * Set by casting the view given to bind, so that view must be a SquareToWidthRelativeLayout or
   * binding fails with ClassCastException.
   */
  @NonNull
  public final SquareToWidthRelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  public ItemPublishImgBinding(@NonNull SquareToWidthRelativeLayout rootView,
      @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public SquareToWidthRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; addView below attaches only on request and then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_publish_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishImgBinding bind(@NonNull View rootView) {
    // image is the only id looked up, so the message can only name image.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemPublishImgBinding((SquareToWidthRelativeLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

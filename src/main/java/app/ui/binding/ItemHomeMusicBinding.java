/*
 * Binds the home music item layout: a rounded image, a title, and the LinearLayout root, which
 * doubles as container. inflate builds the row and passes it to bind, which checks img and then
 * title. bind either returns a fully filled instance or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemHomeMusicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  public ItemHomeMusicBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView img, @NonNull LinearLayout container,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-style LayoutParams but still returns
    // the root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_home_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMusicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.img;
      // If the view with this id is not a RoundedImageView, the generic assignment throws
      // ClassCastException and does not break to the error below.
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // container is simply the root cast to LinearLayout, so it needs no null check.
      LinearLayout container = (LinearLayout) rootView;

      // This id comes from an R class outside this app's package, not the app's own R.
      id = com.alipay.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHomeMusicBinding((LinearLayout) rootView, img, container, title);
    }
    // getResourceName gives the full package:type/name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home gift item layout, a LinearLayout root holding a gift image. Both inflate paths
 * reach bind, which looks up only gift_img and throws naming that id when it is absent.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemHomeGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final LinearLayout container;

  public ItemHomeGiftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView giftImg, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.giftImg = giftImg;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so the root view, not the parent, comes back and can be passed
    // to bind.
    View root = inflater.inflate(R.layout.item_home_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGiftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This is the only child lookup, so it is the only id the error below can name.
      id = R.id.gift_img;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      // container is not searched for: it is the root itself, so container and rootView refer to
      // the same LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemHomeGiftBinding((LinearLayout) rootView, giftImg, container);
    }
    // Reached only when gift_img was not found, so id is always R.id.gift_img at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_poi layout, a RelativeLayout root with address and title texts and a checkmark
 * image, to an object exposing those three views. inflate creates the tree and passes it to bind,
 * which looks up address, checkmark and title in that order and builds the binding only when none
 * is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemPoiBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView title;

  /**
   * Takes the views as they are; only bind guarantees they were found.
   */
  public ItemPoiBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address, @NonNull ImageView checkmark,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.checkmark = checkmark;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; attachment, if asked for, happens through
    // addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoiBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds the resource reported in the exception.
    int id;
    // A missing checkmark, for example, leaves id at checkmark, skips the title lookup and
    // produces an exception naming checkmark.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = com.alipay.sdk.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here, so a root of another type raises ClassCastException.
      return new ItemPoiBinding((RelativeLayout) rootView, address, checkmark, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

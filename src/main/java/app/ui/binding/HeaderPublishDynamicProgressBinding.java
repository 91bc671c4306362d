/*
 * Binds the header_publish_dynamic_progress layout, exposing its LinearLayout root and a
 * RoundedImageView. inflate creates the tree without letting the inflater attach it, adds it to
 * the parent by hand when asked, and passes it to bind, which resolves the image and throws if it
 * is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderPublishDynamicProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view found under id img, so the layout must keep that id for bind to succeed.
   */
  @NonNull
  public final RoundedImageView image;

  public HeaderPublishDynamicProgressBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPublishDynamicProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPublishDynamicProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_publish_dynamic_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPublishDynamicProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.img;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new HeaderPublishDynamicProgressBinding((LinearLayout) rootView, image);
    }
    // Reached only after a break; getResourceName turns the int id into a readable resource name
    // for the exception message, so a missing img view yields a message ending in the full
    // resource name of img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

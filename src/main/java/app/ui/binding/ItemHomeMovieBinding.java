/*
 * Binds the home movie item layout: a rounded image, a title, and the LinearLayout root, which is
 * exposed both as rootView and as container. inflate creates the row and calls bind. bind checks
 * img, then title, and throws naming the first id it cannot find, so the instance always has all
 * fields set.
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

public final class ItemHomeMovieBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  public ItemHomeMovieBinding(@NonNull LinearLayout rootView,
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
  public static ItemHomeMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this row's root; attaching happens only
    // below, if requested.
    View root = inflater.inflate(R.layout.item_home_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMovieBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // img is checked before title, so when both are missing, img is the one named in the error.
      id = R.id.img;
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root itself serves as container, so no lookup or error is possible for it; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      // The title id is taken from an R class outside this app's package, and the layout's title
      // view must carry that id.
      id = com.alipay.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHomeMovieBinding((LinearLayout) rootView, img, container, title);
    }
    // id still holds the step that broke out, either img or title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

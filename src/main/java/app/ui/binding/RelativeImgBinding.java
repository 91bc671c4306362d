/*
 * Wraps the shimmer_item_01 layout, a RelativeLayout root holding one child with ID img, in a
 * binding. inflate builds the tree and optionally attaches it, and bind looks up img or throws an
 * error naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netc.ayhjy.R;

public final class RelativeImgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This field is typed only as View, so callers must cast it before using any subclass methods.
   */
  @NonNull
  public final View img;

  public RelativeImgBinding(@NonNull RelativeLayout rootView,
      @NonNull View img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_item_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      // With a single lookup, a break here always reports R.id.img. The cast below also requires a
      // RelativeLayout root.
      View img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new RelativeImgBinding((RelativeLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

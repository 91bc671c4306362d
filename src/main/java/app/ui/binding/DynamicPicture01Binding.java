/*
 * Binds item_dynamic_picture_01, a LinearLayout root with one ImageView, img1. inflate creates the
 * row and passes it to bind, which looks up img1 and either returns the binding or throws
 * NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netc.ayhjy.R;

public final class DynamicPicture01Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  public DynamicPicture01Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView img1) {
    this.rootView = rootView;
    this.img1 = img1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPicture01Binding bind(@NonNull View rootView) {

    // Records the id of the current lookup for the error message below.
    int id;
    missingId: {
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      // Reached only when img1 was found; the cast requires a LinearLayout root.
      return new DynamicPicture01Binding((LinearLayout) rootView, img1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DynamicPicture01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPicture01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the row root; the parent, if any, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.item_dynamic_picture_01, parent, false);
    if (attachToParent) {
      // A null parent here would fail, so attaching needs one.
      parent.addView(root);
    }
    return bind(root);
  }
}

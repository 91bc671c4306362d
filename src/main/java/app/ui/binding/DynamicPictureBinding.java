/*
 * Binds item_dynamic_picture, exposing only its LinearLayout root and no child views. inflate
 * builds the layout and passes the root to bind, which only checks it for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netc.ayhjy.R;

public final class DynamicPictureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DynamicPictureBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPictureBinding bind(@NonNull View rootView) {

    // bind has no child lookups to fail, so this check is its only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new DynamicPictureBinding((LinearLayout) rootView);
  }

  @NonNull
  public static DynamicPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the root itself.
    View root = inflater.inflate(R.layout.item_dynamic_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Wraps layout empty_view_02, a LinearLayout holding an image and a text view, and exposes that
 * root a second time as emptyLayout. inflate builds the root and hands it to bind. bind resolves
 * the icon, reuses the root, then resolves tv1.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class IconTextItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView tv1;

  public IconTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout rootLayout,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.icon = icon;
    // When built by bind, emptyLayout receives the same object as rootView; the constructor itself
    // does not require that.
    this.emptyLayout = rootLayout;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.netc.ayhjy.R.layout.empty_view_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // R here is the imported R of another package, so the icon id comes from it. The layout and
      // tv1 are named through the app's fully qualified R.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root layout is exposed as a view of its own.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The root was already cast above, so a root that is not a LinearLayout fails with
      // ClassCastException before tv1 is ever checked.
      id = com.netc.ayhjy.R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new IconTextItemBinding((LinearLayout) rootView, icon, rootLayout, tv1);
    }
    // If icon is missing, the root cast and the tv1 lookup are both skipped and the message names
    // the icon id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

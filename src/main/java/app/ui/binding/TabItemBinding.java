/*
 * Binds the item_tab layout: a LinearLayout root that holds one required title TextView. The
 * layout resource is taken from the app's R, written out in full. The unqualified R is the
 * imported com.alipay.sdk.R, so the title id comes from that class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  public TabItemBinding(@NonNull LinearLayout root,
      @NonNull TextView title) {
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the plain R in this file refers to the other
    // imported class.
    View root = inflater.inflate(com.netc.ayhjy.R.layout.item_tab, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because of the imports, this resolves to com.alipay.sdk.R.id.title.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TabItemBinding((LinearLayout) rootView, title);
    }
    // The message names the title resource, the only view this bind can report as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

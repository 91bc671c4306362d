/*
 * Binds the item_no_type_lay layout, which has no child views to look up. inflate builds the tree
 * detached, adds it to the parent when asked, and passes it to bind, which only rejects null and
 * casts the root to LinearLayout.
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

/**
 * {@code item_no_type_lay.xml} 布局的视图绑定。
 *
 * @see ViewBinding
 */
public final class NoTypeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NoTypeItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_type_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoTypeItemBinding bind(@NonNull View rootView) {
    // There are no child lookups here that would fail first on a null root, so this explicit check
    // is what reports it, naming the parameter in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException at this cast.
    return new NoTypeItemBinding((LinearLayout) rootView);
  }
}

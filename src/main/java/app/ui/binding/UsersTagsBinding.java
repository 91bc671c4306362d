package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netc.ayhjy.R;

import binding.RootBinding;
import nullness.MayBeNull;
import nullness.NeverNull;

/**
 * The layout is a single TextView, so root and label are the same view.
 */
public final class UsersTagsBinding implements RootBinding {
  @NeverNull
  public final TextView root;

  @NeverNull
  public final TextView label;

  public UsersTagsBinding(@NeverNull TextView root,
      @NeverNull TextView label) {
    this.root = root;
    this.label = label;
  }

  @Override
  @NeverNull
  public TextView getRoot() {
    return root;
  }

  @NeverNull
  public static UsersTagsBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static UsersTagsBinding inflate(@NeverNull LayoutInflater inflater,
      @MayBeNull ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_users_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static UsersTagsBinding bind(@NeverNull View rootView) {
    // Casting null succeeds, so without this check a null argument would produce a binding with
    // null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView label = (TextView) rootView;
    return new UsersTagsBinding(label, label);
  }
}

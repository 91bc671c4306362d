/*
 * Binds the toolbar_actionbar layout, whose root is an AppBarLayout holding a MaterialToolbar with
 * id toolbar. inflate expands the layout and passes it to bind. bind casts the root, then looks up
 * the toolbar and throws naming R.id.toolbar if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ToolbarActionbarBinding implements ViewBinding {

  @NonNull
  public final AppBarLayout rootView;

  /**
   * Same object as rootView, because bind passes the root view for both fields; appBar offers the
   * root under its own name.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialToolbar toolbar;

  public ToolbarActionbarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarActionbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not an AppBarLayout throws
      // ClassCastException before the toolbar is checked.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.toolbar;
      // Only one id is looked up here, so a break always reports R.id.toolbar.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarActionbarBinding((AppBarLayout) rootView, appBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_search_add_movie layout, using the same four required children and field
 * types as SearchAddBooksBinding: recycler_view1, recycler_view2, toolbar and transparent_bg under
 * a LinearLayout root. The two classes share view ids but inflate different layouts, so each
 * instance points only into the tree it bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchAddMovieBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final ShimmerRecyclerView recyclerView2;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View transparentBg;

  public SearchAddMovieBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView1,
      @NonNull ShimmerRecyclerView recyclerView2,
      @NonNull MaterialToolbar toolbar, @NonNull View transparentBg) {
    this.rootView = rootView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.toolbar = toolbar;
    this.transparentBg = transparentBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAddMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent-derived layout params, which the caller must place in
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAddMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the inflated root as the value
    // passed to bind, rather than the parent. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_search_add_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAddMovieBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      // The declared ShimmerRecyclerView type is checked on assignment, so a plain RecyclerView
      // under recycler_view2 throws ClassCastException.
      ShimmerRecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transparent_bg;
      View transparentBg = ViewBindings.findChildViewById(rootView, id);
      if (transparentBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new SearchAddMovieBinding((LinearLayout) rootView, recyclerView1, recyclerView2,
          toolbar, transparentBg);
    }
    // id holds the first missing id in lookup order. For example, a missing transparent_bg means
    // the three earlier views were found and then discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_search_add_books layout, which holds a plain RecyclerView, a
 * ShimmerRecyclerView, a MaterialToolbar and a plain View under transparent_bg. inflate produces
 * the tree and passes its root to bind, which requires all four children and stores them beside
 * the LinearLayout root.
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

public final class SearchAddBooksBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView1;

  /**
   * recyclerView2 is a ShimmerRecyclerView while recyclerView1 is a plain RecyclerView; bind
   * checks each type when it assigns the lookup result.
   */
  @NonNull
  public final ShimmerRecyclerView recyclerView2;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Declared as plain View, so any view class under transparent_bg is accepted.
   */
  @NonNull
  public final View transparentBg;

  public SearchAddBooksBinding(@NonNull LinearLayout rootView,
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
  public static SearchAddBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAddBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching happens below and throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_search_add_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAddBooksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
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

      return new SearchAddBooksBinding((LinearLayout) rootView, recyclerView1, recyclerView2,
          toolbar, transparentBg);
    }
    // For example, with recycler_view1 and recycler_view2 present but toolbar missing, id is
    // R.id.toolbar and transparent_bg is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

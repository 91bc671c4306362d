/*
 * Binds the share_poi_sel layout, which holds two shimmer recycler lists and a toolbar under a
 * LinearLayout root. Instances come either from inflate, which inflates the layout detached and
 * passes its root to bind, or from bind called on an existing root. bind resolves the three ids in
 * order and throws, naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SharePoiSelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * recyclerView1 and recyclerView2 have the same type, so the order in which bind passes them to
   * the constructor decides which view each field gets.
   */
  @NonNull
  public final ShimmerRecyclerView recyclerView1;

  @NonNull
  public final ShimmerRecyclerView recyclerView2;

  @NonNull
  public final MaterialToolbar toolbar;

  public SharePoiSelBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerRecyclerView recyclerView1,
      @NonNull ShimmerRecyclerView recyclerView2,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePoiSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePoiSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout root rather than the
    // parent. Attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_poi_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePoiSelBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    // If recycler_view1 is found but recycler_view2 is not, id is R.id.recycler_view2 at the break
    // and toolbar is never looked up.
    missingId: {
      id = R.id.recycler_view1;
      ShimmerRecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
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

      return new SharePoiSelBinding((LinearLayout) rootView, recyclerView1, recyclerView2, toolbar);
    }
    // Turns the failed id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.netc.ayhjy.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Typed handles to the two shimmer lists and the toolbar of activity_share_poi_sel. bind either
 * sets all three or throws.
 */
public final class SharePoiSelBinding implements ViewBinding {
  @Nullability.NonNull
  public final LinearLayout rootView;

  @Nullability.NonNull
  public final ShimmerRecyclerView recyclerView1;

  @Nullability.NonNull
  public final ShimmerRecyclerView recyclerView2;

  @Nullability.NonNull
  public final MaterialToolbar toolbar;

  public SharePoiSelBinding(@Nullability.NonNull LinearLayout rootView,
      @Nullability.NonNull ShimmerRecyclerView recyclerView1,
      @Nullability.NonNull ShimmerRecyclerView recyclerView2,
      @Nullability.NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.toolbar = toolbar;
  }

  @Override
  @Nullability.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullability.NonNull
  public static SharePoiSelBinding inflate(@Nullability.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullability.NonNull
  public static SharePoiSelBinding inflate(@Nullability.NonNull LayoutInflater inflater,
      @Nullability.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root gets parent-derived layout params while the method still
    // returns the layout root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_share_poi_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullability.NonNull
  public static SharePoiSelBinding bind(@Nullability.NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    // Lookups run in field order, so the error always names the first of recycler_view1,
    // recycler_view2 and toolbar that is absent.
    missingId: {
      id = R.id.recycler_view1;
      ShimmerRecyclerView recyclerView1 = ViewBindings.bind(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      ShimmerRecyclerView recyclerView2 = ViewBindings.bind(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.bind(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout. Any other root type throws a
      // ClassCastException.
      return new SharePoiSelBinding((LinearLayout) rootView, recyclerView1, recyclerView2, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

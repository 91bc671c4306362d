/*
 * Gives typed access to the location-sharing layout: an image for the current location, a map
 * view, two shimmer recycler lists and a toolbar. inflate creates the layout detached, adds it to
 * the given parent when asked, and hands the root to bind. bind checks the five ids in a fixed
 * order and returns a binding only when all of them are found. The first absent id ends the search
 * and is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.maps.MapView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ShareLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView currentLocation;

  /**
   * Only a reference to the map view is stored; nothing in this class calls any method on it.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ShimmerRecyclerView recyclerView;

  @NonNull
  public final ShimmerRecyclerView searchRecyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  public ShareLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView currentLocation, @NonNull MapView map,
      @NonNull ShimmerRecyclerView recyclerView,
      @NonNull ShimmerRecyclerView searchRecyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.currentLocation = currentLocation;
    this.map = map;
    this.recyclerView = recyclerView;
    this.searchRecyclerView = searchRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_share_location, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLocationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    // Lookups run in the order current_location, map, recycler_view, search_recycler_view,
    // toolbar. If several views are absent, only the earliest one in this order is reported.
    missingId: {
      id = R.id.current_location;
      ImageView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ShimmerRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_recycler_view;
      ShimmerRecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All five views were found. The cast to LinearLayout assumes that is the type of the layout
      // root.
      return new ShareLocationBinding((LinearLayout) rootView, currentLocation, map, recyclerView,
          searchRecyclerView, toolbar);
    }
    // The message carries the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

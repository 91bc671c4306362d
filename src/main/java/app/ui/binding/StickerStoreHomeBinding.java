/*
 * Binds activity_sticker_store_home, a FrameLayout screen with a banner, an included shimmer
 * cover, a new-products text, a RecyclerView, a refresh layout and an inner root_lay container.
 * inflate builds the tree detached, attaches it when asked, and calls bind. bind looks up each
 * child in order, and for the include it finds the included root by the include's id and wraps it
 * with ShimmerCoverBinding.bind. The first missing id stops binding with a NullPointerException
 * naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * {@code activity_sticker_store_home.xml} 布局的视图绑定。
 *
 * @see ViewBinding
 */
public final class StickerStoreHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * This field holds the nested binding object returned by ShimmerCoverBinding.bind, not the
   * included view itself.
   */
  @NonNull
  public final ShimmerCoverBinding includeShimmer;

  @NonNull
  public final TextView newProducts;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rootLay;

  public StickerStoreHomeBinding(@NonNull FrameLayout rootView,
      @NonNull Banner banner, @NonNull ShimmerCoverBinding includeShimmer,
      @NonNull TextView newProducts, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootLay) {
    this.rootView = rootView;
    this.banner = banner;
    this.includeShimmer = includeShimmer;
    this.newProducts = newProducts;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLay = rootLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerStoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerStoreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under the flag below. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_sticker_store_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerStoreHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // An id set on an include tag replaces the included layout's root id, so the included root
      // is found under include_shimmer.
      id = R.id.include_shimmer;
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, that exception propagates
      // and new_products, recycler_view, refreshLayout and root_lay are never checked.
      ShimmerCoverBinding includeShimmer_ = ShimmerCoverBinding.bind(includeShimmer);

      id = R.id.new_products;
      TextView newProducts = ViewBindings.findChildViewById(rootView, id);
      if (newProducts == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.root_lay;
      LinearLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the other views are passed in the same order the fields
      // are declared.
      return new StickerStoreHomeBinding((FrameLayout) rootView, banner, includeShimmer_,
          newProducts, recyclerView, refreshLayout, rootLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

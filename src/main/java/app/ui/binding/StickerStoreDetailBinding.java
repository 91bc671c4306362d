/*
 * Binds the sticker store detail layout, whose FrameLayout root holds an add button, text fields,
 * images, a RecyclerView, an inner LinearLayout and an included shimmer section. inflate creates
 * the layout detached and passes its root to bind. bind looks up ten ids in order. The included
 * section's view is handed to ShimmerCoverBinding.bind, so that nested binding is built before the
 * remaining lookups run. A missing id ends the search and is reported by its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class StickerStoreDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton addSticker;

  @NonNull
  public final TextView animTag;

  @NonNull
  public final ImageView coverBg;

  @NonNull
  public final TextView description;

  /**
   * Holds a nested binding rather than a view, and the included layout's views are reached through
   * it.
   */
  @NonNull
  public final ShimmerCoverBinding includeShimmer;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * An inner LinearLayout found by id root_lay. It is a separate view from rootView, the
   * FrameLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLay;

  @NonNull
  public final ImageView stickerImg;

  @NonNull
  public final TextView title;

  public StickerStoreDetailBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton addSticker, @NonNull TextView animTag,
      @NonNull ImageView coverBg, @NonNull TextView description,
      @NonNull ShimmerCoverBinding includeShimmer, @NonNull TextView price,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLay,
      @NonNull ImageView stickerImg, @NonNull TextView title) {
    this.rootView = rootView;
    this.addSticker = addSticker;
    this.animTag = animTag;
    this.coverBg = coverBg;
    this.description = description;
    this.includeShimmer = includeShimmer;
    this.price = price;
    this.recyclerView = recyclerView;
    this.rootLay = rootLay;
    this.stickerImg = stickerImg;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sticker_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerStoreDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    // id tracks the lookup in progress. For example, if price is missing, the exception names
    // price even though include_shimmer was already found and bound.
    missingId: {
      id = R.id.add_sticker;
      MaterialButton addSticker = ViewBindings.findChildViewById(rootView, id);
      if (addSticker == null) {
        break missingId;
      }

      id = R.id.anim_tag;
      TextView animTag = ViewBindings.findChildViewById(rootView, id);
      if (animTag == null) {
        break missingId;
      }

      id = R.id.cover_bg;
      ImageView coverBg = ViewBindings.findChildViewById(rootView, id);
      if (coverBg == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.include_shimmer;
      // Found as a plain View and then handed to ShimmerCoverBinding.bind, instead of being stored
      // directly.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates straight out and skips the throw
      // below. In that case the ids from price onward are never checked.
      ShimmerCoverBinding binding_includeShimmer = ShimmerCoverBinding.bind(includeShimmer);

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_lay;
      LinearLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      id = R.id.sticker_img;
      ImageView stickerImg = ViewBindings.findChildViewById(rootView, id);
      if (stickerImg == null) {
        break missingId;
      }

      // This id is taken from the com.alipay.sdk R class rather than the app's R, so the title
      // view is matched by that resource id.
      id = com.alipay.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast assumes the layout root is a
      // FrameLayout.
      return new StickerStoreDetailBinding((FrameLayout) rootView, addSticker, animTag, coverBg,
          description, binding_includeShimmer, price, recyclerView, rootLay, stickerImg, title);
    }
    // Converts the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

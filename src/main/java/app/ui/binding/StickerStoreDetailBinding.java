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

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Typed handles to activity_sticker_store_detail, including a nested binding for the included
 * shimmer layout. bind sets every field or throws.
 */
public final class StickerStoreDetailBinding implements ViewBinding {
  @Nullability.NonNull
  public final FrameLayout rootView;

  @Nullability.NonNull
  public final MaterialButton addSticker;

  @Nullability.NonNull
  public final TextView animTag;

  @Nullability.NonNull
  public final ImageView coverBg;

  @Nullability.NonNull
  public final TextView description;

  @Nullability.NonNull
  public final ShimmerCoverBinding includeShimmer;

  @Nullability.NonNull
  public final TextView price;

  @Nullability.NonNull
  public final RecyclerView recyclerView;

  @Nullability.NonNull
  public final LinearLayout rootLay;

  @Nullability.NonNull
  public final ImageView stickerImg;

  @Nullability.NonNull
  public final TextView title;

  public StickerStoreDetailBinding(@Nullability.NonNull FrameLayout rootView,
      @Nullability.NonNull MaterialButton addSticker, @Nullability.NonNull TextView animTag,
      @Nullability.NonNull ImageView coverBg, @Nullability.NonNull TextView description,
      @Nullability.NonNull ShimmerCoverBinding includeShimmer, @Nullability.NonNull TextView price,
      @Nullability.NonNull RecyclerView recyclerView, @Nullability.NonNull LinearLayout rootLay,
      @Nullability.NonNull ImageView stickerImg, @Nullability.NonNull TextView title) {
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
  @Nullability.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullability.NonNull
  public static StickerStoreDetailBinding inflate(@Nullability.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullability.NonNull
  public static StickerStoreDetailBinding inflate(@Nullability.NonNull LayoutInflater inflater,
      @Nullability.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is always the layout root. A null parent with
    // attachToParent true throws at addView below.
    View root = inflater.inflate(R.layout.activity_sticker_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullability.NonNull
  public static StickerStoreDetailBinding bind(@Nullability.NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.add_sticker;
      MaterialButton addSticker = ViewBindings.bind(rootView, id);
      if (addSticker == null) {
        break missingId;
      }

      id = R.id.anim_tag;
      TextView animTag = ViewBindings.bind(rootView, id);
      if (animTag == null) {
        break missingId;
      }

      id = R.id.cover_bg;
      ImageView coverBg = ViewBindings.bind(rootView, id);
      if (coverBg == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.bind(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.include_shimmer;
      // The include is looked up as a plain View and then wrapped in its own binding, so the field
      // holds a binding rather than a view.
      View includeShimmer = ViewBindings.bind(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so anything ShimmerCoverBinding.bind throws
      // comes ahead of the checks for price and later views.
      ShimmerCoverBinding binding_includeShimmer = ShimmerCoverBinding.bind(includeShimmer);

      id = R.id.price;
      TextView price = ViewBindings.bind(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.bind(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_lay;
      LinearLayout rootLay = ViewBindings.bind(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      id = R.id.sticker_img;
      ImageView stickerImg = ViewBindings.bind(rootView, id);
      if (stickerImg == null) {
        break missingId;
      }

      // This id comes from com.alipay.sdk.R rather than the app's R. The title view in the layout
      // must carry that id for this lookup to find it.
      id = com.alipay.sdk.R.id.title;
      TextView title = ViewBindings.bind(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout. rootLay is a separate LinearLayout found under it, not the
      // root itself.
      return new StickerStoreDetailBinding((FrameLayout) rootView, addSticker, animTag, coverBg,
          description, binding_includeShimmer, price, recyclerView, rootLay, stickerImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

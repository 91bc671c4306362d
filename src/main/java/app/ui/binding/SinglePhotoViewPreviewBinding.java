package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bm.library.PhotoView;
import com.netc.ayhjy.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Typed handle to the single PhotoView of activity_single_photo_view_preview, whose root must be a
 * FrameLayout.
 */
public final class SinglePhotoViewPreviewBinding implements ViewBinding {
  @Nullability.NonNull
  public final FrameLayout rootView;

  @Nullability.NonNull
  public final PhotoView photo;

  public SinglePhotoViewPreviewBinding(@Nullability.NonNull FrameLayout rootView,
      @Nullability.NonNull PhotoView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @Nullability.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullability.NonNull
  public static SinglePhotoViewPreviewBinding inflate(@Nullability.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullability.NonNull
  public static SinglePhotoViewPreviewBinding inflate(@Nullability.NonNull LayoutInflater inflater,
      @Nullability.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single_photo_view_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullability.NonNull
  public static SinglePhotoViewPreviewBinding bind(@Nullability.NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      // The field photo is bound to the id iv_photo, so the layout must keep that id.
      id = R.id.iv_photo;
      PhotoView photo = ViewBindings.bind(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException here, even though the photo
      // was found.
      return new SinglePhotoViewPreviewBinding((FrameLayout) rootView, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

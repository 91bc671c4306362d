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
 * Binds item_photo_view: a FrameLayout root holding one PhotoView.
 */
public final class PhotoViewItemBinding implements ViewBinding {
    @Nullability.NonNull
    public final FrameLayout rootView;
    @Nullability.NonNull
    public final PhotoView photoView;

    public PhotoViewItemBinding(@Nullability.NonNull FrameLayout rootView, @Nullability.NonNull PhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Nullability.NonNull
    public static PhotoViewItemBinding bind(@Nullability.NonNull View rootView) {
        // The field is photoView but the id looked up is iv_photo, so the layout must use that id.
        PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, R.id.iv_photo);
        if (photoView != null) {
            return new PhotoViewItemBinding((FrameLayout) rootView, photoView);
        }
        // Only one child is required, so the message always names iv_photo.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_photo)));
    }

    @Nullability.NonNull
    public static PhotoViewItemBinding inflate(@Nullability.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Nullability.NonNull
    public static PhotoViewItemBinding inflate(@Nullability.NonNull LayoutInflater inflater, @Nullability.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photo_view, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // viewbinding.ViewBinding
    @Nullability.NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

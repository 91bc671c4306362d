/*
 * Binds the item_photo_view layout, a FrameLayout root with one PhotoView. inflate creates the
 * tree and hands it to bind. bind returns the holder or throws if the child cannot be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bm.library.PhotoView;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PhotoViewItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final PhotoView photoView;

    public PhotoViewItemBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @NonNull
    public static PhotoViewItemBinding bind(@NonNull View rootView) {
        // The child is looked up under iv_photo even though the field is named photoView. Renaming
        // either one does not affect the other.
        PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, R.id.iv_photo);
        if (photoView != null) {
            // The root cast is unchecked, so a root other than a FrameLayout throws
            // ClassCastException.
            return new PhotoViewItemBinding((FrameLayout) rootView, photoView);
        }
        // getResourceName supplies the readable id name and throws Resources.NotFoundException if
        // the id is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_photo)));
    }

    @NonNull
    public static PhotoViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photo_view, parent, false);
        // parent may be null only when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the item_my_sticker layout: two TextViews, a MaterialButton and an ImageView under a
 * RelativeLayout root. Both inflate overloads build the tree without attaching it, add it to a
 * parent only when asked, and delegate to bind. bind resolves the children one at a time and
 * creates the holder only if all four exist. Otherwise it throws a NullPointerException that names
 * the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MyStickerItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView artist;
    @NonNull
    public final MaterialButton removeSticker;
    @NonNull
    public final ImageView stickerImg;
    @NonNull
    public final TextView title;

    /**
     * The constructor does not check its arguments. Views passed here directly are assumed to
     * belong to rootView.
     */
    public MyStickerItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView artist, @NonNull MaterialButton removeSticker, @NonNull ImageView stickerImg, @NonNull TextView title) {
        this.rootView = rootView;
        this.artist = artist;
        this.removeSticker = removeSticker;
        this.stickerImg = stickerImg;
        this.title = title;
    }

    @NonNull
    public static MyStickerItemBinding bind(@NonNull View rootView) {
        // The lookup order is artist, removeSticker, stickerImg, title. For example, if stickerImg
        // is missing, title is never searched and the message names sticker_img.
        int missingId;
        TextView artist = (TextView) ViewBindings.findChildViewById(rootView, R.id.artist);
        if (artist != null) {
            MaterialButton removeSticker = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.remove_sticker);
            if (removeSticker != null) {
                ImageView stickerImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sticker_img);
                if (stickerImg != null) {
                    // The title id comes from a second imported R class, while the other ids come
                    // from the app R class. It matches only if that id equals the one in the
                    // inflated layout.
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, com.alipay.sdk.R.id.title);
                    if (title != null) {
                        // The unchecked cast throws ClassCastException if the root is not a
                        // RelativeLayout.
                        return new MyStickerItemBinding((RelativeLayout) rootView, artist, removeSticker, stickerImg, title);
                    }
                    missingId = com.alipay.sdk.R.id.title;
                } else {
                    missingId = R.id.sticker_img;
                }
            } else {
                missingId = R.id.remove_sticker;
            }
        } else {
            missingId = R.id.artist;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static MyStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyStickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_sticker, parent, false);
        // A null parent with attachToParent true throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Wraps the item_edit_users_movie row layout and holds typed references to its root LinearLayout,
 * an ImageView, a RoundedImageView and a TextView. Each inflate overload creates the views and
 * hands the root to bind. bind resolves every child by ID and returns the binding, or throws
 * naming the first view that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEditUsersMovieBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView add;

    @NonNull
    public final RoundedImageView img;

    /**
     * Holds the root itself: bind casts rootView to LinearLayout and passes that one reference as
     * both rootView and layout.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView title;

    public ItemEditUsersMovieBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
            @NonNull RoundedImageView img, @NonNull LinearLayout layout,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.add = add;
        this.img = img;
        this.layout = layout;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflated root receives no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static ItemEditUsersMovieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here, so the parent only supplies layout params and attaching
     * happens through addView. Because of that, attachToParent true with a null parent is not
     * allowed.
     */
    @NonNull
    public static ItemEditUsersMovieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_edit_users_movie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditUsersMovieBinding bind(@NonNull View rootView) {
        int id;
        // id is updated just before each lookup, so when one returns null the message names that
        // view, checking add, then img, then title, and it stops at the first miss.
        missingId: {
            id = R.id.add;
            ImageView add = (ImageView) ViewBindings.findChildViewById(rootView, R.id.add);
            if (add != null) {
                id = R.id.img;
                RoundedImageView img = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.img);
                if (img != null) {
                    LinearLayout layout = (LinearLayout) rootView;
                    // This ID comes from another package's R class, not from the app R used for
                    // add and img.
                    id = com.alipay.sdk.R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, com.alipay.sdk.R.id.title);
                    if (title != null) {
                        return new ItemEditUsersMovieBinding(layout, add, img, layout, title);
                    }
                }
            }
            break missingId;
        }
        // The integer ID is resolved to its package:type/name string through the root's resources
        // to build the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

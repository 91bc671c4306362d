/*
 * Binds the item_my_movie layout: a RoundedImageView and five TextViews under a RelativeLayout
 * root. Both inflate overloads build the tree, optionally add it to a parent, and delegate to
 * bind. bind resolves the six children in a fixed order and creates the immutable holder only if
 * every lookup succeeds. Otherwise it throws a NullPointerException that names the first child it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MyMovieItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RoundedImageView img;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;

    /**
     * The constructor only stores its arguments. It does not check that the views are non-null or
     * are children of rootView.
     */
    public MyMovieItemBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView img, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5) {
        this.rootView = rootView;
        this.img = img;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
    }

    @NonNull
    public static MyMovieItemBinding bind(@NonNull View rootView) {
        // The order is img, tv1, tv2, tv3, tv4, tv5, and each step runs only if the previous one
        // found its view. For example, if tv1 and tv4 are both absent, only tv1 is reported.
        int missingId;
        RoundedImageView img = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.img);
        if (img != null) {
            TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv1);
            if (tv1 != null) {
                TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv2);
                if (tv2 != null) {
                    TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv3);
                    if (tv3 != null) {
                        TextView tv4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv4);
                        if (tv4 != null) {
                            TextView tv5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv5);
                            if (tv5 != null) {
                                // The unchecked cast throws ClassCastException if the root is not
                                // a RelativeLayout, even when all six children exist.
                                return new MyMovieItemBinding((RelativeLayout) rootView, img, tv1, tv2, tv3, tv4, tv5);
                            }
                            missingId = R.id.tv5;
                        } else {
                            missingId = R.id.tv4;
                        }
                    } else {
                        missingId = R.id.tv3;
                    }
                } else {
                    missingId = R.id.tv2;
                }
            } else {
                missingId = R.id.tv1;
            }
        } else {
            missingId = R.id.img;
        }
        // The resource name in the message comes from the root's own resources, and an unknown id
        // throws Resources.NotFoundException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static MyMovieItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyMovieItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root itself and any
        // attaching is left to the branch below.
        View root = inflater.inflate(R.layout.item_my_movie, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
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

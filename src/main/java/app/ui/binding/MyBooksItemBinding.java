/*
 * Holds typed references to the children of the item_my_books layout: a RoundedImageView, an
 * AppCompatRatingBar and three TextViews under a RelativeLayout root. inflate builds the tree
 * without attaching it, optionally adds it to a parent, then passes it to bind. bind looks up each
 * child by id in a fixed order and creates the holder only when all five are found. Every field is
 * final and set once in the constructor, so a binding always points at the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MyBooksItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RoundedImageView img;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;

    /**
     * The constructor does no lookups or checks. Any caller other than bind must pass views that
     * already belong to rootView.
     */
    public MyBooksItemBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView img, @NonNull AppCompatRatingBar ratingBar, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
        this.rootView = rootView;
        this.img = img;
        this.ratingBar = ratingBar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    @NonNull
    public static MyBooksItemBinding bind(@NonNull View rootView) {
        // Lookups run in the order img, ratingBar, tv1, tv2, tv3, and the first null ends the
        // chain with its id stored here. For example, if tv2 is absent, tv3 is never searched and
        // the message names tv2.
        int missingId;
        RoundedImageView img = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.img);
        if (img != null) {
            AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, R.id.ratingBar);
            if (ratingBar != null) {
                TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv1);
                if (tv1 != null) {
                    TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv2);
                    if (tv2 != null) {
                        TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv3);
                        if (tv3 != null) {
                            return new MyBooksItemBinding((RelativeLayout) rootView, img, ratingBar, tv1, tv2, tv3);
                        }
                        missingId = R.id.tv3;
                    } else {
                        missingId = R.id.tv2;
                    }
                } else {
                    missingId = R.id.tv1;
                }
            } else {
                missingId = R.id.ratingBar;
            }
        } else {
            missingId = R.id.img;
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException itself if the root's resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static MyBooksItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with no attach, so the root receives no parent layout
        // params during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyBooksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_books, parent, false);
        // Attaching happens here, after an inflate with attachToRoot false, so the inflater still
        // returns the layout root. A true flag with a null parent throws a NullPointerException at
        // addView.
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

/*
 * Wraps the item_edit_users_books row layout and holds typed references to its root LinearLayout,
 * an ImageView, a RoundedImageView and a TextView. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by ID and either returns a filled binding or
 * throws with the name of the first view it could not find.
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

public final class ItemEditUsersBooksBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView add;

    @NonNull
    public final RoundedImageView img;

    /**
     * This is the same object as rootView, because bind casts the root once and passes it for both
     * parameters, so this field needs no lookup and can never be the reported missing view.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView title;

    public ItemEditUsersBooksBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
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
     * Passes a null parent, so the root gets no layout params from any container and is left
     * unattached.
     */
    @NonNull
    public static ItemEditUsersBooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false so the parent only supplies layout params,
     * and it is attached afterwards with addView. A true attachToParent therefore requires a
     * non-null parent.
     */
    @NonNull
    public static ItemEditUsersBooksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_edit_users_books, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditUsersBooksBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID before the lookup, so after a null result id names the first
        // missing view in the order add, img, title, and no later view is looked up.
        missingId: {
            id = R.id.add;
            ImageView add = (ImageView) ViewBindings.findChildViewById(rootView, R.id.add);
            if (add != null) {
                id = R.id.img;
                RoundedImageView img = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.img);
                if (img != null) {
                    LinearLayout layout = (LinearLayout) rootView;
                    // Unlike add and img, this title ID is read from the R class of a different
                    // package.
                    id = com.alipay.sdk.R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, com.alipay.sdk.R.id.title);
                    if (title != null) {
                        return new ItemEditUsersBooksBinding(layout, add, img, layout, title);
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the integer ID into its package:type/name text for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the item_edit_users_music row layout and holds typed references to its root LinearLayout,
 * an ImageView, a RoundedImageView and a TextView. The inflate overloads inflate the layout and
 * forward its root to bind. bind finds the children by ID in a fixed order, then returns the
 * binding or throws with the first absent view's resource name.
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

public final class ItemEditUsersMusicBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView add;

    @NonNull
    public final RoundedImageView img;

    /**
     * Not a separate child view: bind passes the cast root for both rootView and layout, so the
     * two fields always refer to one object.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView title;

    public ItemEditUsersMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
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
     * A null parent leaves the root detached and without layout params from a container.
     */
    @NonNull
    public static ItemEditUsersMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly and the parent only provides layout params, so a caller
     * asking to attach must pass a non-null parent for addView.
     */
    @NonNull
    public static ItemEditUsersMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_edit_users_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditUsersMusicBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup fall through to the throw, with id already set
        // to the view that was not found, in the order add, img, title.
        missingId: {
            id = R.id.add;
            ImageView add = (ImageView) ViewBindings.findChildViewById(rootView, R.id.add);
            if (add != null) {
                id = R.id.img;
                RoundedImageView img = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.img);
                if (img != null) {
                    LinearLayout layout = (LinearLayout) rootView;
                    // The title ID is taken from a different package's R class than the other two
                    // lookups.
                    id = com.alipay.sdk.R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, com.alipay.sdk.R.id.title);
                    if (title != null) {
                        return new ItemEditUsersMusicBinding(layout, add, img, layout, title);
                    }
                }
            }
            break missingId;
        }
        // getResourceName converts the numeric ID into readable package:type/name text for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

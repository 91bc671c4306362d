/*
 * Holds direct references to the icon image and title text of the item_member_privilege layout,
 * whose root is a LinearLayout, so callers avoid repeated view lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves the two children and creates the holder.
 * bind can also be called on its own for a view that was inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MemberPrivilegeItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    public MemberPrivilegeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static MemberPrivilegeItemBinding bind(@NonNull View rootView) {
        // missingId records the first child that could not be found, so the exception names
        // exactly one resource. icon is checked before title.
        int missingId;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon != null) {
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title != null) {
                // The root is cast without a check, so a root that is not a LinearLayout throws
                // ClassCastException instead of the missing-view exception.
                return new MemberPrivilegeItemBinding((LinearLayout) rootView, icon, title);
            }
            missingId = R.id.title;
        } else {
            missingId = R.id.icon;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static MemberPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id comes from the app's R class, while the child ids come from the R class
        // imported above. Inflating with attachToRoot false still gives the root its parent's
        // layout params; the attach itself happens below only on request.
        View root = inflater.inflate(com.netc.ayhjy.R.layout.item_member_privilege, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Gives typed access to fragment_id_card_verified_success, a LinearLayout root holding one
 * required TextView. The inflate overloads create the layout and call bind, which finds the
 * TextView and casts the root. It fails with a NullPointerException if the TextView is missing and
 * a ClassCastException if the root is not a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netc.ayhjy.R;

public final class FragmentIdCardVerifiedSuccessBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView message;

    public FragmentIdCardVerifiedSuccessBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView message
    ) {
        this.rootLayout = rootLayout;
        this.message = message;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentIdCardVerifiedSuccessBinding bind(@NonNull View view) {
        // Searches only below the root. If no descendant has the message id, this throws with the
        // entry name from getResourceName.
        TextView message = ViewBindings.findChildViewById(view, R.id.message);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.message));
        }
        // The root is cast, not looked up. It must be a LinearLayout or a subclass.
        return new FragmentIdCardVerifiedSuccessBinding((LinearLayout) view, message);
    }

    @NonNull
    public static FragmentIdCardVerifiedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIdCardVerifiedSuccessBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params here. Attaching is a separate addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_id_card_verified_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

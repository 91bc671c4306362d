/*
 * Binds the three required children of the activity_recover_pwd layout (a button, an editable text
 * field and a text view) to final fields under a LinearLayout root. Inflation always ends in bind,
 * which looks each child up by id and throws naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

public final class ActivityRecoverPwdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton next;

    @NonNull
    public final AppCompatEditText password;

    @NonNull
    public final TextView phoneNumber;

    public ActivityRecoverPwdBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton next,
            @NonNull AppCompatEditText password,
            @NonNull TextView phoneNumber
    ) {
        this.rootView = rootView;
        this.next = next;
        this.password = password;
        this.phoneNumber = phoneNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecoverPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecoverPwdBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used only for layout params here; attachment, if requested, happens below
        // with addView.
        View root = inflater.inflate(R.layout.activity_recover_pwd, parent, false);
        // parent must be non-null when this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecoverPwdBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so a missing view can be named after leaving the
        // block.
        int id;
        missingId:
        {
            id = R.id.next;
            MaterialButton next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }
            id = R.id.password;
            AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }
            id = R.id.phone_number;
            TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
            // The last lookup returns from inside the if, so a missing phone_number falls through
            // to the throw with id still pointing at it.
            if (phoneNumber != null) {
                // Requires a LinearLayout root; a different root type fails this cast after all
                // lookups succeeded.
                return new ActivityRecoverPwdBinding(
                        (LinearLayout) rootView,
                        next,
                        password,
                        phoneNumber
                );
            }
        }
        // Builds the message from the resource name of the first id whose view was not found.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

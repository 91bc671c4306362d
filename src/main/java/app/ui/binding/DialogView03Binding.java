/*
 * Exposes the views of an inflated dialog layout, rooted in a LinearLayout, as final fields. Both
 * inflate overloads end in bind. bind looks up each child ID in a fixed order and either builds
 * the binding or throws naming the first ID it could not find, so a returned binding never holds a
 * missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View binding wrapper for the dialog view layout.
 */
public final class DialogView03Binding implements ViewBinding {
    /**
     * Also what getRoot returns. bind casts its argument to LinearLayout, so any other root type
     * fails there with a ClassCastException.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final View point;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    /**
     * Stores the given views without checking them; bind is the path that guarantees each one was
     * found.
     */
    public DialogView03Binding(@NonNull LinearLayout root,
                               @NonNull MaterialButton cancelButton,
                               @NonNull View point,
                               @NonNull RecyclerView recyclerView,
                               @NonNull TextView title) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.point = point;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @NonNull
    public static DialogView03Binding bind(@NonNull View rootView) {
        // Set only on a failed lookup. Each break leaves the labeled block, skipping the return,
        // and lands on the shared error path below.
        int missingId;
        missingId: {
            // Lookups search the root's children and their descendants, not the root itself. Once
            // one lookup fails, the later IDs are never checked.
            MaterialButton cancel = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.cancel);
            if (cancel == null) {
                missingId = R.id.cancel;
                break missingId;
            }
            View point = ViewBindings.findChildViewById(rootView, R.id.point);
            if (point == null) {
                missingId = R.id.point;
                break missingId;
            }
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                missingId = R.id.recycler_view;
                break missingId;
            }
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, com.alipay.sdk.R.id.title);
            if (title == null) {
                missingId = com.alipay.sdk.R.id.title;
                break missingId;
            }
            return new DialogView03Binding((LinearLayout) rootView, cancel, point, recyclerView,
                    title);
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogView03Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogView03Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout root instead of the
        // parent, which is what bind needs, while parent still supplies layout params. When
        // attachToParent is true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_view_03, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}

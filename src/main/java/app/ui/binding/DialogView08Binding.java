/*
 * Binds the children of the dialog_view_08 layout (a text view, a button, a plain View and a
 * RecyclerView) to final fields. bind finds the four children by id in that order, then builds the
 * binding with the root exposed twice, as rootView and as contentRoot. The first missing child
 * ends the lookups with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

public final class DialogView08Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView coinBalanceTips;

    @NonNull
    public final MaterialButton pay;

    /**
     * Typed only as View, so callers need a cast to use any widget-specific method on it.
     */
    @NonNull
    public final View point;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Not looked up by id; bind sets it to the same object as rootView, so in a binding made by
     * bind the two fields are always identical.
     */
    @NonNull
    public final LinearLayout contentRoot;

    public DialogView08Binding(
            @NonNull LinearLayout rootView,
            @NonNull TextView coinBalanceTips,
            @NonNull MaterialButton pay,
            @NonNull View point,
            @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout contentRoot
    ) {
        this.rootView = rootView;
        this.coinBalanceTips = coinBalanceTips;
        this.pay = pay;
        this.point = point;
        this.recyclerView = recyclerView;
        this.contentRoot = contentRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogView08Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogView08Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params without attachment, so inflate returns the dialog's
        // own root for bind.
        View root = inflater.inflate(R.layout.dialog_view_08, parent, false);
        // Needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogView08Binding bind(@NonNull View rootView) {
        // Remembers which id was being looked up when the block is left early.
        int id;
        // A break here skips the return and reaches the throw for the first missing child.
        missingId:
        {
            id = R.id.coin_balance_tips;
            TextView coinBalanceTips = ViewBindings.findChildViewById(rootView, id);
            if (coinBalanceTips == null) {
                break missingId;
            }
            id = R.id.pay;
            MaterialButton pay = ViewBindings.findChildViewById(rootView, id);
            if (pay == null) {
                break missingId;
            }
            id = R.id.point;
            View point = ViewBindings.findChildViewById(rootView, id);
            if (point == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // The root itself is cast rather than searched for, so contentRoot and rootView
                // are one view; both casts need a LinearLayout root.
                LinearLayout contentRoot = (LinearLayout) rootView;
                return new DialogView08Binding(
                        (LinearLayout) rootView,
                        coinBalanceTips,
                        pay,
                        point,
                        recyclerView,
                        contentRoot
                );
            }
        }
        // Reports the missing child by resource name rather than by numeric id.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

/*
 * Exposes the ID-number field, name field and confirm button of an inflated layout with a
 * LinearLayout root. inflate hands the new view to bind, which resolves the three IDs in order. It
 * either returns a binding holding all of them or throws naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View binding wrapper for the ID-card verification fragment layout.
 */
public final class IdCardVerifiedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatEditText idCard;

    @NonNull
    public final AppCompatEditText name;

    @NonNull
    public final MaterialButton okButton;

    /**
     * Keeps the references as given; only bind checks that none is null.
     */
    public IdCardVerifiedBinding(@NonNull LinearLayout root,
                                 @NonNull AppCompatEditText idCard,
                                 @NonNull AppCompatEditText name,
                                 @NonNull MaterialButton okButton) {
        this.root = root;
        this.idCard = idCard;
        this.name = name;
        this.okButton = okButton;
    }

    @NonNull
    public static IdCardVerifiedBinding bind(@NonNull View rootView) {
        // Holds the ID that failed. break jumps out of the labeled block past the return, so this
        // is always assigned before the error path reads it.
        int missingId;
        missingId: {
            AppCompatEditText idCard = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.id_card);
            if (idCard == null) {
                missingId = R.id.id_card;
                break missingId;
            }
            AppCompatEditText name = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.name);
            if (name == null) {
                missingId = R.id.name;
                break missingId;
            }
            // Bound from the ok ID; because of the cast, a view of another type under that ID
            // raises ClassCastException.
            MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.ok);
            if (okButton == null) {
                missingId = R.id.ok;
                break missingId;
            }
            return new IdCardVerifiedBinding((LinearLayout) rootView, idCard, name, okButton);
        }
        // getResourceName turns the numeric ID into its full resource name, so the exception text
        // identifies which layout entry is absent.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static IdCardVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IdCardVerifiedBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that inflate returns the new root for bind. Attaching is
        // done by hand afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_id_card_verified, parent, false);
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

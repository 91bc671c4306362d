/*
 * Binds the item_my_problem_sel layout, a LinearLayout root with a single TextView. inflate
 * creates the tree and passes it to bind. bind returns the holder or throws when that one child is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MyProblemSelItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tv1;

    public MyProblemSelItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1) {
        this.rootView = rootView;
        this.tv1 = tv1;
    }

    @NonNull
    public static MyProblemSelItemBinding bind(@NonNull View rootView) {
        // With a single child there is no chain, so the id of tv1 is used directly in the
        // exception below.
        TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv1);
        if (tv1 != null) {
            // The root is cast unchecked and throws ClassCastException for any other root type.
            return new MyProblemSelItemBinding((LinearLayout) rootView, tv1);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv1)));
    }

    @NonNull
    public static MyProblemSelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyProblemSelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_problem_sel, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws.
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

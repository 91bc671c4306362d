/*
 * Binds the item_my_feedback layout: a TagView and a title TextView under a LinearLayout root.
 * inflate creates the tree and calls bind. bind finds both children and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.TagView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MyFeedbackItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TagView sequence;
    @NonNull
    public final TextView title;

    public MyFeedbackItemBinding(@NonNull LinearLayout rootView, @NonNull TagView sequence, @NonNull TextView title) {
        this.rootView = rootView;
        this.sequence = sequence;
        this.title = title;
    }

    @NonNull
    public static MyFeedbackItemBinding bind(@NonNull View rootView) {
        int missingId;
        // sequence is searched first, so if both children are missing the message names sequence.
        TagView sequence = (TagView) ViewBindings.findChildViewById(rootView, R.id.sequence);
        if (sequence != null) {
            // The title id is read from a second imported R class, not the app R class used for
            // sequence and the layout. The lookup succeeds only when that id equals the one
            // assigned in the inflated layout.
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, com.alipay.sdk.R.id.title);
            if (title != null) {
                // The root cast is unchecked, so a root of any other type throws
                // ClassCastException.
                return new MyFeedbackItemBinding((LinearLayout) rootView, sequence, title);
            }
            missingId = com.alipay.sdk.R.id.title;
        } else {
            missingId = R.id.sequence;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static MyFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyFeedbackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_feedback, parent, false);
        // attachToParent with a null parent fails at addView with a NullPointerException.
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

/*
 * Binds a screen with a tips text, an input container, a next button and a phone entry field
 * inside a LinearLayout root. Inflation goes through bind, which checks each ID in turn. It either
 * returns a binding holding all four views or throws naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View binding wrapper for the SMS-captcha request activity layout.
 */
public final class SmsCaptchaRequestBinding implements ViewBinding {
    /**
     * getRoot returns this. A root that is not a LinearLayout makes bind's cast throw.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView captchaTips;

    /**
     * Also a LinearLayout, but this is a child found by the input_lay ID, distinct from root.
     */
    @NonNull
    public final LinearLayout inputLay;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final AppCompatEditText phone;

    /**
     * Takes the views as given; bind is what guarantees each has been found.
     */
    public SmsCaptchaRequestBinding(@NonNull LinearLayout root,
                                    @NonNull TextView captchaTips,
                                    @NonNull LinearLayout inputLay,
                                    @NonNull MaterialButton nextButton,
                                    @NonNull AppCompatEditText phone) {
        this.root = root;
        this.captchaTips = captchaTips;
        this.inputLay = inputLay;
        this.nextButton = nextButton;
        this.phone = phone;
    }

    @NonNull
    public static SmsCaptchaRequestBinding bind(@NonNull View rootView) {
        // Assigned only when a lookup returns null. break then leaves the labeled block, skipping
        // the return, and control reaches the throw.
        int missingId;
        missingId: {
            TextView captchaTips = (TextView) ViewBindings.findChildViewById(rootView, R.id.captcha_tips);
            if (captchaTips == null) {
                missingId = R.id.captcha_tips;
                break missingId;
            }
            LinearLayout inputLay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.input_lay);
            if (inputLay == null) {
                missingId = R.id.input_lay;
                break missingId;
            }
            // The field name differs from the ID: the button is looked up under next.
            MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.next);
            if (nextButton == null) {
                missingId = R.id.next;
                break missingId;
            }
            AppCompatEditText phone = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.phone);
            if (phone == null) {
                missingId = R.id.phone;
                break missingId;
            }
            return new SmsCaptchaRequestBinding((LinearLayout) rootView, captchaTips, inputLay,
                    nextButton, phone);
        }
        // Example: without the phone ID, the three earlier lookups succeed and the message ends
        // with the phone ID's resource name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static SmsCaptchaRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root takes no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmsCaptchaRequestBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that inflate returns the root for bind. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_sms_captcha_request, parent, false);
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

/*
 * Wraps the item_feedback_imessage_01_01 layout, a text message row with a LinearLayout root, a
 * circular avatar, message text, a timestamp and a content container. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the four children by ID and returns
 * a binding holding them, or throws an exception naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFeedbackImessage0101Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView messageTime;

    /**
     * The LinearLayout that holds the message content, looked up by msg_content_lay. It is a
     * separate child, not the root.
     */
    @NonNull
    public final LinearLayout msgContentLay;

    /**
     * Only assigns fields. The non-null guarantee for each reference comes from bind checking
     * every lookup first.
     */
    public ItemFeedbackImessage0101Binding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView avatar, @NonNull TextView messageText,
            @NonNull TextView messageTime, @NonNull LinearLayout msgContentLay) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.messageText = messageText;
        this.messageTime = messageTime;
        this.msgContentLay = msgContentLay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root has no layout params from a container and is not attached.
     */
    @NonNull
    public static ItemFeedbackImessage0101Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Because attachToRoot is always false, the parent is used only for layout params. Attaching
     * goes through addView, so attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ItemFeedbackImessage0101Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_feedback_imessage_01_01, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbackImessage0101Binding bind(@NonNull View rootView) {
        int id;
        // Before each lookup id is set to that view's ID, so a null result leaves id pointing at
        // the first missing one of avatar, message_text, message_time, msg_content_lay, and
        // lookups stop there.
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
            if (avatar != null) {
                id = R.id.message_text;
                TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_text);
                if (messageText != null) {
                    id = R.id.message_time;
                    TextView messageTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_time);
                    if (messageTime != null) {
                        id = R.id.msg_content_lay;
                        LinearLayout msgContentLay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.msg_content_lay);
                        if (msgContentLay != null) {
                            // The root is cast to LinearLayout only here, after all four children
                            // exist. A root of another type throws ClassCastException, not the
                            // missing-view error.
                            return new ItemFeedbackImessage0101Binding((LinearLayout) rootView, avatar, messageText, messageTime, msgContentLay);
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName produces the package:type/name string that the exception message
        // reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

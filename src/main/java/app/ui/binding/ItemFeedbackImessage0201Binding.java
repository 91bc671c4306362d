/*
 * Wraps the item_feedback_imessage_02_01 layout, an image message row with a LinearLayout root, a
 * circular avatar, a rounded message image, a timestamp and a content container. The inflate
 * overloads create the views and forward the root to bind. bind resolves the four children by ID
 * in a fixed order and returns the binding, or throws with the name of the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFeedbackImessage0201Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    /**
     * The message picture, found under message_img and typed as RoundedImageView, so callers can
     * use that class's methods without casting.
     */
    @NonNull
    public final RoundedImageView messageImg;

    @NonNull
    public final TextView messageTime;

    @NonNull
    public final LinearLayout msgContentLay;

    /**
     * Stores the references as given. bind only calls it after confirming that each lookup
     * returned a view.
     */
    public ItemFeedbackImessage0201Binding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView avatar, @NonNull RoundedImageView messageImg,
            @NonNull TextView messageTime, @NonNull LinearLayout msgContentLay) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.messageImg = messageImg;
        this.messageTime = messageTime;
        this.msgContentLay = msgContentLay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing no parent leaves the root detached and without layout params taken from a container.
     */
    @NonNull
    public static ItemFeedbackImessage0201Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is never attached during inflation, since the parent only provides layout params.
     * attachToParent true adds the root with addView and so needs a non-null parent.
     */
    @NonNull
    public static ItemFeedbackImessage0201Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_feedback_imessage_02_01, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbackImessage0201Binding bind(@NonNull View rootView) {
        int id;
        // The checks run avatar, message_img, message_time, msg_content_lay. Each assigns id
        // first, so the first null lookup is the one reported and the later lookups are skipped.
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
            if (avatar != null) {
                id = R.id.message_img;
                RoundedImageView messageImg = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.message_img);
                if (messageImg != null) {
                    id = R.id.message_time;
                    TextView messageTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_time);
                    if (messageTime != null) {
                        id = R.id.msg_content_lay;
                        LinearLayout msgContentLay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.msg_content_lay);
                        if (msgContentLay != null) {
                            // The root is cast to LinearLayout after all children are found. Any
                            // other root type fails with ClassCastException at this point.
                            return new ItemFeedbackImessage0201Binding((LinearLayout) rootView, avatar, messageImg, messageTime, msgContentLay);
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the recorded numeric ID to its package:type/name text, which becomes the
        // message of the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the item_feedback_imessage_02_02 layout, an image message row whose LinearLayout root
 * holds a circular avatar, a rounded message image, a timestamp and a RelativeLayout content
 * container. Either inflate overload inflates it and passes the root to bind. bind finds the four
 * children by ID and returns the binding, or throws naming the first view not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFeedbackImessage0202Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final RoundedImageView messageImg;

    @NonNull
    public final TextView messageTime;

    /**
     * Typed as RelativeLayout. bind casts the msg_content_lay view to this class, so the layout
     * must use a RelativeLayout under that ID or binding fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout msgContentLay;

    /**
     * Plain assignment. Non-null references are guaranteed only when the instance comes from bind.
     */
    public ItemFeedbackImessage0202Binding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView avatar, @NonNull RoundedImageView messageImg,
            @NonNull TextView messageTime, @NonNull RelativeLayout msgContentLay) {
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
     * The null parent means the root has no container layout params and is not attached.
     */
    @NonNull
    public static ItemFeedbackImessage0202Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation passes attachToRoot false, so the parent contributes only layout params. When
     * attachToParent is true, addView attaches the root, which makes a null parent invalid in that
     * case.
     */
    @NonNull
    public static ItemFeedbackImessage0202Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_feedback_imessage_02_02, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbackImessage0202Binding bind(@NonNull View rootView) {
        int id;
        // Lookup order is avatar, message_img, message_time, msg_content_lay. id is set before
        // each one, so after a null result it names that first missing view and no further lookup
        // runs.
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
                        RelativeLayout msgContentLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.msg_content_lay);
                        if (msgContentLay != null) {
                            // Only the root is cast here, and only after all four children are
                            // found. A root that is not a LinearLayout raises ClassCastException
                            // instead of the missing-view exception.
                            return new ItemFeedbackImessage0202Binding((LinearLayout) rootView, avatar, messageImg, messageTime, msgContentLay);
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the stored ID into the package:type/name string used in the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

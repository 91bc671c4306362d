/*
 * Binds the feedback message row layout to typed fields. inflate builds the row and passes its
 * root to bind, which finds the avatar, message text, time and msgContent views and stores them in
 * a new instance. A caller can also bind an existing root, such as a recycled item view; both
 * paths run the same lookups. If a child is missing, binding stops with an exception that names
 * its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemFeedbackImessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final RelativeLayout msgContent;

  /**
   * Stores views that bind has already found; nothing is looked up or null-checked here.
   */
  public ItemFeedbackImessageBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView messageText,
      @NonNull TextView messageTime,
      @NonNull RelativeLayout msgContent) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.msgContent = msgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackImessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes have no parent to build LayoutParams
    // from, so use the three-argument form when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackImessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the row root and not the parent;
    // passing parent still gives the root parent-style LayoutParams, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_feedback_imessage_01_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackImessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before searching, so breaking out leaves id at the first view not found;
    // if both text views are missing, only message_text is named.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      RelativeLayout msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemFeedbackImessageBinding((LinearLayout) rootView, avatar, messageText,
          messageTime, msgContent);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

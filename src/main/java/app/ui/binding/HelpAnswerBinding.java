package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netc.ayhjy.R;

/**
 * Binds activity_help_answer: the question, its answer, and the link to feedback.
 */
public final class HelpAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView messageTextLeft;

  @NonNull
  public final TextView messageTextRight;

  public HelpAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedback,
      @NonNull TextView messageTextLeft,
      @NonNull TextView messageTextRight) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.messageTextLeft = messageTextLeft;
    this.messageTextRight = messageTextRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_help_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpAnswerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception names the first view found missing.
    int id;
    missingId: {
      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.message_text_left;
      TextView messageTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageTextLeft == null) {
        break missingId;
      }

      id = R.id.message_text_right;
      TextView messageTextRight = ViewBindings.findChildViewById(rootView, id);
      if (messageTextRight == null) {
        break missingId;
      }

      return new HelpAnswerBinding((LinearLayout) rootView, feedback, messageTextLeft,
          messageTextRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

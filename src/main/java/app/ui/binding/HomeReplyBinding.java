/*
 * Binds item_home_reply, a LinearLayout root with two TextViews, answer and problem. inflate
 * builds the row and passes its root to bind. bind looks up answer and then problem, and throws
 * NullPointerException naming the first id not found; otherwise it returns the binding with both
 * text views.
 */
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

public final class HomeReplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView problem;

  public HomeReplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answer, @NonNull TextView problem) {
    this.rootView = rootView;
    this.answer = answer;
    this.problem = problem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;

  }
  @NonNull
  public static HomeReplyBinding bind(@NonNull View rootView) {

    // Tracks the current lookup so the error names the missing view; if answer is found but
    // problem is not, the break leaves R.id.problem here.
    int id;
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.problem;
      TextView problem = ViewBindings.findChildViewById(rootView, id);
      if (problem == null) {
        break missingId;
      }

      // Reached only when both text views exist; the cast requires a LinearLayout root.
      return new HomeReplyBinding((LinearLayout) rootView, answer, problem);
    }
    // The resource-name lookup runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself, which is what bind needs;
    // attaching happens below only on request.
    View root = inflater.inflate(R.layout.item_home_reply, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}

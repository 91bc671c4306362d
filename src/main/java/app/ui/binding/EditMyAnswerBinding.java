/*
 * Gives typed access to the activity_edit_my_answer screen: an AppCompatEditText for the answer
 * and TextViews for input_length and problem, all under a LinearLayout root. bind resolves the
 * three ids in order and throws with the resource name of the first one not found. inflate creates
 * the views, attaches them if asked and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EditMyAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The editable field; the binding only stores it and sets no listeners or limits.
   */
  @NonNull
  public final AppCompatEditText answer;

  @NonNull
  public final TextView inputLength;

  @NonNull
  public final TextView problem;

  public EditMyAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText answer, @NonNull TextView inputLength,
      @NonNull TextView problem) {
    this.rootView = rootView;
    this.answer = answer;
    this.inputLength = inputLength;
    this.problem = problem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the addView below is the only attachment and happens only when
    // attachToParent is true; a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.activity_edit_my_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMyAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer;
      // findChildViewById returns null when no descendant has this id, which leads to the error
      // path; the cast assumes the found view is an AppCompatEditText.
      AppCompatEditText answer = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.input_length;
      TextView inputLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.problem;
      TextView problem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (problem == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new EditMyAnswerBinding((LinearLayout) rootView, answer, inputLength, problem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

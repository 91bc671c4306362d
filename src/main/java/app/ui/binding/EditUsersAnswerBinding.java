/*
 * Binds an answer-editing layout: a LinearLayout root holding two LinearLayouts and two TextViews,
 * reached through public final fields. Creation runs inflate, then inflateWithParent, then bind; a
 * view passed straight to bind must already carry all four IDs. bind checks add_answer_lay,
 * answer, answer_lay and problem in that order and throws NullPointerException naming the first
 * one absent, so callers never get a binding with a null field.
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

public final class EditUsersAnswerBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout addAnswerLay;

  @NonNull public final TextView answer;

  @NonNull public final LinearLayout answerLay;

  @NonNull public final TextView problem;

  /**
   * Stores the views as given with no null checks; bind is the path that makes the non-null
   * annotations hold.
   */
  public EditUsersAnswerBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout addAnswerLay,
      @NonNull TextView answer,
      @NonNull LinearLayout answerLay,
      @NonNull TextView problem) {
    this.rootView = rootView;
    this.addAnswerLay = addAnswerLay;
    this.answer = answer;
    this.answerLay = answerLay;
    this.problem = problem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUsersAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static EditUsersAnswerBinding inflateWithParent(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here because attachToRoot is false. The addView below
    // does the attaching and requires parent to be non-null when attachToParent is true.
    View view = inflater.inflate(R.layout.item_edit_users_answer, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EditUsersAnswerBinding bind(@NonNull View view) {
    // id holds the view looked up last, so a missing one can be reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error code instead of
    // repeating it four times.
    missingId: {
      id = R.id.add_answer_lay;
      LinearLayout addAnswerLay = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (addAnswerLay == null) {
        break missingId;
      }

      id = R.id.answer;
      TextView answer = (TextView) ViewBindings.findChildViewById(view, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answer_lay;
      LinearLayout answerLay = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (answerLay == null) {
        break missingId;
      }

      id = R.id.problem;
      TextView problem = (TextView) ViewBindings.findChildViewById(view, id);
      if (problem == null) {
        break missingId;
      }

      // Reached only after all four lookups have returned non-null views.
      return new EditUsersAnswerBinding((LinearLayout) view, addAnswerLay, answer, answerLay,
          problem);
    }
    // If answer_lay is the first missing view, id was last set to R.id.answer_lay, and
    // getResourceName turns it into the full package:type/name form for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

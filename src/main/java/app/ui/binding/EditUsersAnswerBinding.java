package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Binding for R.layout.item_edit_users_answer. All four children are required under a LinearLayout
 * root.
 */
public final class EditUsersAnswerBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2 public final LinearLayout rootView;

  @OooO0Oo.o000O000_2 public final LinearLayout addAnswerLay;

  @OooO0Oo.o000O000_2 public final TextView answer;

  @OooO0Oo.o000O000_2 public final LinearLayout answerLay;

  @OooO0Oo.o000O000_2 public final TextView problem;

  public EditUsersAnswerBinding(
      @OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 LinearLayout addAnswerLay,
      @OooO0Oo.o000O000_2 TextView answer,
      @OooO0Oo.o000O000_2 LinearLayout answerLay,
      @OooO0Oo.o000O000_2 TextView problem) {
    this.rootView = rootView;
    this.addAnswerLay = addAnswerLay;
    this.answer = answer;
    this.answerLay = answerLay;
    this.problem = problem;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static EditUsersAnswerBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static EditUsersAnswerBinding inflateWithParent(
      @OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here, so attachToParent true with a null parent fails at
    // addView.
    View view = inflater.inflate(R.layout.item_edit_users_answer, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @OooO0Oo.o000O000_2
  public static EditUsersAnswerBinding bind(@OooO0Oo.o000O000_2 View view) {
    // id holds the view looked up last, so a missing one can be reported below.
    int id;
    // Lookups run add_answer_lay, answer, answer_lay, problem, and the error names the first one
    // absent.
    missingId: {
      id = R.id.add_answer_lay;
      // Both addAnswerLay and answerLay must be LinearLayouts, or the cast fails before the null
      // check.
      LinearLayout addAnswerLay = (LinearLayout) OooO0OO_2.OooO00o(view, id);
      if (addAnswerLay == null) {
        break missingId;
      }

      id = R.id.answer;
      TextView answer = (TextView) OooO0OO_2.OooO00o(view, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answer_lay;
      LinearLayout answerLay = (LinearLayout) OooO0OO_2.OooO00o(view, id);
      if (answerLay == null) {
        break missingId;
      }

      id = R.id.problem;
      TextView problem = (TextView) OooO0OO_2.OooO00o(view, id);
      if (problem == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new EditUsersAnswerBinding((LinearLayout) view, addAnswerLay, answer, answerLay,
          problem);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

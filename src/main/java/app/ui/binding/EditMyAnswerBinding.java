package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.netc.ayhjy.R;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

public final class EditMyAnswerBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final AppCompatEditText answer;

  @OooO0Oo.o000O000_2
  public final TextView inputLength;

  @OooO0Oo.o000O000_2
  public final TextView problem;

  public EditMyAnswerBinding(@OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 AppCompatEditText answer, @OooO0Oo.o000O000_2 TextView inputLength,
      @OooO0Oo.o000O000_2 TextView problem) {
    this.rootView = rootView;
    this.answer = answer;
    this.inputLength = inputLength;
    this.problem = problem;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static EditMyAnswerBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static EditMyAnswerBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back instead of the parent; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_my_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static EditMyAnswerBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    // id always holds the id being looked up, so after a break it names the first missing view in
    // lookup order: answer, input_length, problem.
    int id;
    missingId: {
      id = R.id.answer;
      AppCompatEditText answer = (AppCompatEditText) OooO0OO_2.OooO00o(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.input_length;
      TextView inputLength = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.problem;
      TextView problem = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (problem == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException rather than the
      // missing-view error.
      return new EditMyAnswerBinding((LinearLayout) rootView, answer, inputLength, problem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

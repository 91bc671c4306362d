package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.TagView;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Holds the root and the two required child views of item_help_problem. Once bind returns, every
 * field is non-null.
 */
public final class ItemHelpProblemBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final TagView sequence;

  @OooO0Oo.o000O000_2
  public final TextView title;

  public ItemHelpProblemBinding(@OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 TagView sequence, @OooO0Oo.o000O000_2 TextView title) {
    this.rootView = rootView;
    this.sequence = sequence;
    this.title = title;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static ItemHelpProblemBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static ItemHelpProblemBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. Attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_help_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static ItemHelpProblemBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sequence;
      TagView sequence = OooO0OO_2.OooO00o(rootView, id);
      if (sequence == null) {
        break missingId;
      }

      // This id is taken from com.alipay.sdk.R rather than the app's R, unlike sequence above.
      id = com.alipay.sdk.R.id.title;
      TextView title = OooO0OO_2.OooO00o(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of item_help_problem is not a LinearLayout.
      return new ItemHelpProblemBinding((LinearLayout) rootView, sequence, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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
 * 意见反馈成功页面
 */
public final class FeedbackSuccessBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout root;

  @OooO0Oo.o000O000_2
  public final TextView message;

  public FeedbackSuccessBinding(@OooO0Oo.o000O000_2 LinearLayout root,
      @OooO0Oo.o000O000_2 TextView message) {
    this.root = root;
    this.message = message;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return root;
  }

  @OooO0Oo.o000O000_2
  public static FeedbackSuccessBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static FeedbackSuccessBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only message is required. The root itself must be a LinearLayout, or the cast at the return
   * throws ClassCastException.
   */
  @OooO0Oo.o000O000_2
  public static FeedbackSuccessBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      TextView message = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new FeedbackSuccessBinding((LinearLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

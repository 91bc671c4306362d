package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.netc.ayhjy.R;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Binds activity_help_problem: a LinearLayout root holding content_lay, recycler_view and
 * spin_kit, all required.
 */
public final class HelpProblemBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final LinearLayout contentLay;

  @OooO0Oo.o000O000_2
  public final RecyclerView recyclerView;

  @OooO0Oo.o000O000_2
  public final SpinKitView spinKit;

  public HelpProblemBinding(@OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 LinearLayout contentLay, @OooO0Oo.o000O000_2 RecyclerView recyclerView,
      @OooO0Oo.o000O000_2 SpinKitView spinKit) {
    this.rootView = rootView;
    this.contentLay = contentLay;
    this.recyclerView = recyclerView;
    this.spinKit = spinKit;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static HelpProblemBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static HelpProblemBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The view is attached below only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static HelpProblemBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The first null lookup jumps past the constructor to the throw, so later ids stay unchecked.
    missingId: {
      id = R.id.content_lay;
      LinearLayout contentLay = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) OooO0OO_2.OooO00o(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = (SpinKitView) OooO0OO_2.OooO00o(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so any root that is not a LinearLayout fails with
      // ClassCastException.
      return new HelpProblemBinding((LinearLayout) rootView, contentLay, recyclerView, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

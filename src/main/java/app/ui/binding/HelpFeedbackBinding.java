package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * 帮助和反馈信息列表
 */
public final class HelpFeedbackBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout root;

  @OooO0Oo.o000O000_2
  public final LinearLayout bottomLay;

  @OooO0Oo.o000O000_2
  public final LinearLayout contentLay;

  @OooO0Oo.o000O000_2
  public final MaterialButton feedback;

  @OooO0Oo.o000O000_2
  public final RecyclerView recyclerView1;

  @OooO0Oo.o000O000_2
  public final RecyclerView recyclerView2;

  @OooO0Oo.o000O000_2
  public final SmartRefreshLayout refreshLayout;

  @OooO0Oo.o000O000_2
  public final LinearLayout search;

  @OooO0Oo.o000O000_2
  public final SpinKitView spinKit;

  /**
   * Four LinearLayouts and two RecyclerViews share types, so argument order must mirror bind. A
   * swap compiles and binds the wrong views.
   */
  public HelpFeedbackBinding(@OooO0Oo.o000O000_2 LinearLayout root,
      @OooO0Oo.o000O000_2 LinearLayout bottomLay, @OooO0Oo.o000O000_2 LinearLayout contentLay,
      @OooO0Oo.o000O000_2 MaterialButton feedback,
      @OooO0Oo.o000O000_2 RecyclerView recyclerView1,
      @OooO0Oo.o000O000_2 RecyclerView recyclerView2,
      @OooO0Oo.o000O000_2 SmartRefreshLayout refreshLayout,
      @OooO0Oo.o000O000_2 LinearLayout search, @OooO0Oo.o000O000_2 SpinKitView spinKit) {
    this.root = root;
    this.bottomLay = bottomLay;
    this.contentLay = contentLay;
    this.feedback = feedback;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.spinKit = spinKit;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return root;
  }

  @OooO0Oo.o000O000_2
  public static HelpFeedbackBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static HelpFeedbackBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the binding rooted at the inflated layout.
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_help_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static HelpFeedbackBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    int id;
    // Lookups are sequential, and the first null exits with id naming that view. A layout missing
    // several views reports only the first in this order, starting with bottom_lay.
    missingId: {
      id = R.id.bottom_lay;
      LinearLayout bottomLay = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.content_lay;
      LinearLayout contentLay = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.feedback;
      MaterialButton feedback = (MaterialButton) OooO0OO_2.OooO00o(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = (RecyclerView) OooO0OO_2.OooO00o(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = (RecyclerView) OooO0OO_2.OooO00o(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // Unlike the other ids, this one is camel case, so renaming it to snake case in the layout
      // breaks this lookup.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) OooO0OO_2.OooO00o(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = (SpinKitView) OooO0OO_2.OooO00o(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root type fails this cast even when all eight
      // children were found.
      return new HelpFeedbackBinding((LinearLayout) rootView, bottomLay, contentLay, feedback,
          recyclerView1, recyclerView2, refreshLayout, search, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

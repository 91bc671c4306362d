/*
 * Binds the help and feedback list layout, a LinearLayout root with eight child views: two
 * containers, a feedback button, two RecyclerViews, a SmartRefreshLayout, a search LinearLayout
 * and a loading spinner. Callers obtain it from inflate, which builds the tree then calls bind, or
 * from bind on an existing tree. bind checks the eight IDs in a fixed order and returns a binding
 * only if all are present, otherwise throwing with the name of the first missing one.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 帮助和反馈信息列表
 */
public final class HelpFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final LinearLayout contentLay;

  @NonNull
  public final MaterialButton feedback;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final SpinKitView spinKit;

  public HelpFeedbackBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout bottomLay, @NonNull LinearLayout contentLay,
      @NonNull MaterialButton feedback,
      @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout search, @NonNull SpinKitView spinKit) {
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
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, leaving the root unattached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; when requested it is a separate addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before looking it up, which is what lets the single throw after the
    // block report the correct resource.
    missingId: {
      id = R.id.bottom_lay;
      LinearLayout bottomLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.content_lay;
      LinearLayout contentLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.feedback;
      MaterialButton feedback = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // This ID is written in camelCase, unlike the snake_case IDs around it, and is referenced by
      // that exact name.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = (SpinKitView) ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // All eight lookups returned non-null by this point; the root is cast to LinearLayout, so a
      // layout whose root type changed would throw ClassCastException here.
      return new HelpFeedbackBinding((LinearLayout) rootView, bottomLay, contentLay, feedback,
          recyclerView1, recyclerView2, refreshLayout, search, spinKit);
    }
    // getResourceName converts the integer ID into its full name so the exception identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds dialog_view_04, the report sheet: the reasons, the follow-up reasons under their question,
 * and the send button.
 */
public final class DialogViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView childAsk;

  @NonNull
  public final TagFlowLayout report1;

  @NonNull
  public final TagFlowLayout report2;

  @NonNull
  public final LinearLayout report2Lay;

  @NonNull
  public final MaterialButton send;

  public DialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView childAsk,
      @NonNull TagFlowLayout report1,
      @NonNull TagFlowLayout report2,
      @NonNull LinearLayout report2Lay,
      @NonNull MaterialButton send) {
    this.rootView = rootView;
    this.childAsk = childAsk;
    this.report1 = report1;
    this.report2 = report2;
    this.report2Lay = report2Lay;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static DialogViewBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_view_04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception names the first view found missing.
    int id;
    missingId: {
      id = R.id.child_ask;
      TextView childAsk = ViewBindings.findChildViewById(rootView, id);
      if (childAsk == null) {
        break missingId;
      }

      id = R.id.report1;
      TagFlowLayout report1 = ViewBindings.findChildViewById(rootView, id);
      if (report1 == null) {
        break missingId;
      }

      id = R.id.report2;
      TagFlowLayout report2 = ViewBindings.findChildViewById(rootView, id);
      if (report2 == null) {
        break missingId;
      }

      id = R.id.report2_lay;
      LinearLayout report2Lay = ViewBindings.findChildViewById(rootView, id);
      if (report2Lay == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      return new DialogViewBinding((LinearLayout) rootView, childAsk, report1, report2, report2Lay,
          send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

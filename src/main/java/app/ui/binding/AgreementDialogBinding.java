/*
 * Wraps the views of layout dialog_view_17 in typed fields for one button and three text views.
 * Either inflate overload builds the layout and hands its root to bind. bind looks up each
 * required child by id and builds the binding, and it can also be called on a view inflated
 * elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AgreementDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView notAgreeExit;

  @NonNull
  public final TextView title;

  public AgreementDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView content,
      @NonNull TextView notAgreeExit, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.notAgreeExit = notAgreeExit;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets the root take layout params from
    // it while staying detached. Attaching is done by the addView below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view_17, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.not_agree_exit;
      TextView notAgreeExit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notAgreeExit == null) {
        break missingId;
      }

      // This id is read from another package's R class, not the app's own R, so the layout's title
      // view must carry that id.
      id = com.alipay.sdk.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new AgreementDialogBinding((RelativeLayout) rootView, button, content, notAgreeExit,
          title);
    }
    // id still holds the lookup that returned null. For example, if content is missing,
    // not_agree_exit and title are never searched, and the message names the content id in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

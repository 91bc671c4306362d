/*
 * Binds the nickname editing screen to its text input and scroll container. inflate expands the
 * layout, and bind resolves both views by id, throwing a NullPointerException with the resource
 * name of whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EditNicknameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Editable text field that bind finds under the nickname id; it is an input, not a display
   * label.
   */
  @NonNull
  public final AppCompatEditText nicknameInput;

  @NonNull
  public final NestedScrollView scrollView;

  public EditNicknameBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatEditText nicknameInput,
      @NonNull NestedScrollView scrollView) {
    this.rootLayout = rootLayout;
    this.nicknameInput = nicknameInput;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields layout params for it while leaving attachment to
    // the flag below.
    View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNicknameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name
    int id;
    // The input is looked up before the scroll view, so if both are absent the error names only
    // the nickname id; the root is cast to LinearLayout only after both are found.
    missingId: {
      id = R.id.nickname;
      AppCompatEditText nicknameInput =
          (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (nicknameInput == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      return new EditNicknameBinding((LinearLayout) rootView, nicknameInput, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

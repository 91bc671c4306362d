/*
 * Binds a reply row whose whole layout is a single TextView, so the root and the text field are
 * the same view object. inflate builds item_dynamic_comment_reply and hands its root to bind,
 * which makes no child lookups and only casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netc.ayhjy.R;

public final class DynamicCommentReplyBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public DynamicCommentReplyBinding(@NonNull TextView rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicCommentReplyBinding bind(@NonNull View rootView) {

    // With no child lookups there is no missing-id path, so a null root is rejected here with its
    // own message instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and rootView are the same object, so changing either one changes the single view.
    TextView text = (TextView) rootView;

    return new DynamicCommentReplyBinding((TextView) rootView, text);
  }

  @NonNull
  public static DynamicCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned value is the TextView itself, because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_dynamic_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

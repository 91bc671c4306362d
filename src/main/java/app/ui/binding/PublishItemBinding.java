/*
 * Binds a layout with a LinearLayout root and a single publish TextView, inflating it through
 * inflate or inflateWithParent and finding the TextView in bind, which throws if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PublishItemBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView publish;

  /**
   * Stores both views as given; bind is what enforces a non-null publish view.
   */
  public PublishItemBinding(
      @NonNull LinearLayout rootView, @NonNull TextView publish) {
    this.rootView = rootView;
    this.publish = publish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static PublishItemBinding inflateWithParent(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false means parent only supplies layout params. addView attaches the view when
    // requested and requires a non-null parent.
    View view = inflater.inflate(R.layout.item_imessage_09, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PublishItemBinding bind(@NonNull View view) {

    // With only one required view the check is inline, so the resource name is looked up directly
    // from R.id.publish.
    TextView publish = (TextView) ViewBindings.findChildViewById(view, R.id.publish);
    if (publish == null) {
      String missingId = view.getResources().getResourceName(R.id.publish);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout.
    return new PublishItemBinding((LinearLayout) view, publish);
  }
}

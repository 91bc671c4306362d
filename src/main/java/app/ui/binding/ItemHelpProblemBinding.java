/*
 * Binds a help-problem list item: a LinearLayout root holding a TagView and a TextView, which it
 * looks up by id and exposes as final fields. inflate creates the item layout and hands its root
 * to bind. bind looks up sequence first and then title, and builds the binding only when both
 * exist; otherwise it throws NullPointerException with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.TagView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemHelpProblemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TagView sequence;

  @NonNull
  public final TextView title;

  public ItemHelpProblemBinding(@NonNull LinearLayout rootView,
      @NonNull TagView sequence, @NonNull TextView title) {
    this.rootView = rootView;
    this.sequence = sequence;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The inflater itself never attaches, so
    // the returned binding wraps the item view rather than parent.
    View root = inflater.inflate(R.layout.item_help_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpProblemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sequence;
      TagView sequence = ViewBindings.findChildViewById(rootView, id);
      if (sequence == null) {
        break missingId;
      }

      // The title id comes from the com.alipay.sdk R class rather than the app's own R, so the
      // lookup succeeds only if a view in the item layout carries that id.
      id = com.alipay.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind is given a root of another type.
      return new ItemHelpProblemBinding((LinearLayout) rootView, sequence, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

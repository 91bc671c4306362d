/*
 * Binds a help category problem row to a TagView called sequence and a title text view. inflate
 * creates the row and calls bind, which checks for sequence first and then title, and throws
 * naming the first id it cannot find.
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

public final class ItemHelpCategoryProblemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TagView sequence;

  @NonNull
  public final TextView title;

  public ItemHelpCategoryProblemBinding(@NonNull LinearLayout rootView,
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
  public static ItemHelpCategoryProblemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpCategoryProblemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies LayoutParams here; the row is attached to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_help_category_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpCategoryProblemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.sequence;
      // findChildViewById is generic, so the result is cast on assignment; if the view with this
      // id is not a TagView, this line throws ClassCastException instead of returning null.
      TagView sequence = ViewBindings.findChildViewById(rootView, id);
      if (sequence == null) {
        break missingId;
      }

      // The title id comes from an R class outside this app's package, so the layout's title view
      // must resolve to that same id, or binding fails here.
      id = com.alipay.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHelpCategoryProblemBinding((LinearLayout) rootView, sequence, title);
    }
    // The message names the id from the failed step, which is sequence or title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the empty_view_06 layout, a RelativeLayout root with one ImageView and two
 * TextViews. inflate creates the tree and hands it to bind. bind looks the three children up in
 * turn and returns a holder with final fields, or stops at the first absent one and throws with
 * its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EmptyView06Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView personalEnter;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  public EmptyView06Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView personalEnter, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.personalEnter = personalEnter;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyView06Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyView06Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent for layout params only. Adding the view is done below, and only
    // on request.
    View root = inflater.inflate(R.layout.empty_view_06, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyView06Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path.
    missingId: {
      id = R.id.personal_enter;
      ImageView personalEnter = ViewBindings.findChildViewById(rootView, id);
      if (personalEnter == null) {
        break missingId;
      }

      // If personal_enter was found but tv1 is not, id now holds tv1, so the message names tv1.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if empty_view_06's root is not a RelativeLayout.
      return new EmptyView06Binding((RelativeLayout) rootView, personalEnter, tv1, tv2);
    }
    // This is reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

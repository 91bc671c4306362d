/*
 * Wraps the item_edit_users_tags_sel layout and holds typed references to its LinearLayout root,
 * its TagFlowLayout and its name TextView. Both inflate overloads build the view tree and pass it
 * to bind. bind finds each child by id and builds the binding only when both children are present.
 * Otherwise it throws, naming the missing resource, so a binding returned by bind never holds a
 * null field.
 */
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

import com.netc.ayhjy.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemEditUsersTagsSelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView name;

  public ItemEditUsersTagsSelBinding(@NonNull LinearLayout root,
      @NonNull TagFlowLayout flowLayout, @NonNull TextView name) {
    this.root = root;
    this.flowLayout = flowLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEditUsersTagsSelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditUsersTagsSelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with false so the inflater can build the root's LayoutParams from it
    // without attaching the root. Attaching is done below, and it needs a non-null parent: if
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_edit_users_tags_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditUsersTagsSelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flowlayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; any other root type makes
      // this line throw ClassCastException.
      return new ItemEditUsersTagsSelBinding((LinearLayout) rootView, flowLayout, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

/*
 * Binds item_dynamic_recommend_users, a row with a more text and a nested RecyclerView. inflate
 * builds the row detached, attaches it when asked, and calls bind. bind finds more and then
 * recycler_view, returning an instance if both exist or throwing NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netc.ayhjy.R;

/**
 * {@code item_dynamic_recommend_users.xml} 布局的视图绑定。
 *
 * @see ViewBinding
 */
public final class RecommendUsersItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView recyclerView;

  public RecommendUsersItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView more, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.more = more;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendUsersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent supply layout parameters without adding the view. The
    // addView below attaches it only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_recommend_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendUsersItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id tracks the one being tried. If the layout lacks more, the
    // exception names more even when recycler_view is also missing.
    missingId: {
      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The generic result is cast to RecyclerView on assignment, so a different view type under
      // this id throws ClassCastException here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws ClassCastException.
      return new RecommendUsersItemBinding((LinearLayout) rootView, more, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the conversation-search row layout, holding its root and its search child, with static
 * factories that inflate or bind the view. The factories fail fast when the search child is
 * absent. inflate delegates to inflateWithParent, which delegates to bind, so every path checks
 * the same required ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The root here is a RelativeLayout, so getRoot returns RelativeLayout rather than LinearLayout.
 */
public final class ConversationSearchBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, and the same object as container.
   */
  @NonNull public final RelativeLayout rootView;

  @NonNull public final LinearLayout searchLayout;

  @NonNull public final RelativeLayout container;

  /**
   * Stores the arguments as given, with no checks; bind passes the root for both rootView and
   * container.
   */
  public ConversationSearchBinding(
      @NonNull RelativeLayout rootView,
      @NonNull LinearLayout search,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.searchLayout = search;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ConversationSearchBinding inflateWithParent(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The addView below attaches it when asked, so parent must be
    // non-null when attachToParent is true.
    View view = inflater.inflate(R.layout.item_conversation_search, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ConversationSearchBinding bind(@NonNull View view) {

    // findChildViewById searches the children of view, not view itself. A null means the layout
    // has no R.id.search child, and the exception names that resource.
    LinearLayout search = (LinearLayout) ViewBindings.findChildViewById(view, R.id.search);
    if (search == null) {
      String missingId = view.getResources().getResourceName(R.id.search);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself serves as container, so the cast throws ClassCastException if the root is
    // not a RelativeLayout.
    RelativeLayout container = (RelativeLayout) view;

    return new ConversationSearchBinding((RelativeLayout) view, search, container);
  }
}

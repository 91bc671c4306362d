/*
 * Holds typed references to the views of the activity_help_problem layout: a LinearLayout root
 * with a content LinearLayout, a RecyclerView and a SpinKitView. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout and passes the root to bind. bind
 * looks up each child by id and either builds the holder or throws, naming the first id it could
 * not find. Every field is final and set once in the constructor, so a holder refers to a single
 * inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HelpProblemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpinKitView spinKit;

  public HelpProblemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLay, @NonNull RecyclerView recyclerView,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.contentLay = contentLay;
    this.recyclerView = recyclerView;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater derive layout parameters, and attaching is done
    // separately below, so the root is added at most once. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_help_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpProblemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw with id still
    // holding the last id tried. For example, if content_lay is found but recycler_view is not,
    // the message names recycler_view and spin_kit is never looked up.
    missingId: {
      id = R.id.content_lay;
      LinearLayout contentLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = (SpinKitView) ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      return new HelpProblemBinding((LinearLayout) rootView, contentLay, recyclerView, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

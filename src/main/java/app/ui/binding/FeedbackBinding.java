/*
 * Gives typed access to the views of the activity_feedback layout: a bottom container, two
 * AppCompatEditText inputs, a MaterialButton and a RecyclerView. The inflate overloads create the
 * tree and delegate to bind. bind resolves the five required children by id and builds the
 * instance, or throws NullPointerException naming the first one it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final AppCompatEditText contact;

  @NonNull
  public final AppCompatEditText content;

  @NonNull
  public final MaterialButton feedback;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor does no checking; instances built here directly skip the guarantees that bind
   * gives.
   */
  public FeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLay, @NonNull AppCompatEditText contact,
      @NonNull AppCompatEditText content, @NonNull MaterialButton feedback,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.contact = contact;
    this.content = content;
    this.feedback = feedback;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params. Attaching happens through addView, so
    // bind always starts from the layout's own root view.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The five required views are checked in this order, and the first absent one decides which
      // id is named. For example, a layout lacking both contact and feedback reports contact,
      // because that check comes first.
      id = R.id.bottom_lay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.contact;
      AppCompatEditText contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.feedback;
      MaterialButton feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, and it is reached only after every
      // lookup succeeded.
      return new FeedbackBinding((LinearLayout) rootView, bottomLay, contact, content, feedback,
          recyclerView);
    }
    // A missing view surfaces here as a NullPointerException that names the resource, not as a
    // null field later on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

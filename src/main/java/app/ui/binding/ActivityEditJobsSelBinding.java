package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netc.ayhjy.R;

/**
 * Binds activity_edit_jobs_sel: the category list and the job list of the selected category.
 */
public final class ActivityEditJobsSelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemDetailList;

  @NonNull
  public final RecyclerView itemList;

  public ActivityEditJobsSelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemDetailList,
      @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.itemDetailList = itemDetailList;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditJobsSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditJobsSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_jobs_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditJobsSelBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception names the first view found missing.
    int id;
    missingId: {
      id = R.id.item_detail_list;
      RecyclerView itemDetailList = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailList == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      return new ActivityEditJobsSelBinding((LinearLayout) rootView, itemDetailList, itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

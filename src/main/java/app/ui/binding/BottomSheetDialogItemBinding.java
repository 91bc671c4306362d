/*
 * Wraps the item_bottom_sheet_dialog layout, whose root is itself an ItemView, so no child views
 * are looked up. inflate builds the view tree and hands the root to bind, which rejects null and
 * casts it. Callers then reach the same view through either getRoot or itemView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netc.ayhjy.R;
import com.belvinex.itemview.ItemView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BottomSheetDialogItemBinding implements ViewBinding {
  @NonNull
  public final ItemView rootView;

  /**
   * Refers to the same object as rootView, because bind uses the root itself for this field.
   */
  @NonNull
  public final ItemView itemView;

  public BottomSheetDialogItemBinding(@NonNull ItemView rootView,
      @NonNull ItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true, so a
    // null parent with true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts are of the same reference; a root that is not an ItemView throws
    // ClassCastException here.
    ItemView itemView = (ItemView) rootView;
    return new BottomSheetDialogItemBinding((ItemView) rootView, itemView);
  }
}

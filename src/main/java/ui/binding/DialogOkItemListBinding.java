package ui.binding;

import Nullability.NonNullable;
import Nullability.NullAllowed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.belvinex.library.ui.R;

import viewbind.Binding;
import viewbind.BindingViews;

/**
 * View binding for the item-list dialog layout, with a drag handle and a RecyclerView under a
 * ConstraintLayout root.
 */
public final class DialogOkItemListBinding implements Binding {
  @NonNullable
  public final ConstraintLayout rootView;

  @NonNullable
  public final BottomSheetDragHandleView dragHandle;

  @NonNullable
  public final RecyclerView recyclerView;

  public DialogOkItemListBinding(@NonNullable ConstraintLayout rootView,
      @NonNullable BottomSheetDragHandleView dragHandle, @NonNullable RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNullable
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNullable
  public static DialogOkItemListBinding inflate(@NonNullable LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNullable
  public static DialogOkItemListBinding inflate(@NonNullable LayoutInflater inflater,
      @NullAllowed ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand when requested. parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.tui_dialog_view_ok_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNullable
  public static DialogOkItemListBinding bind(@NonNullable View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves id naming the first missing view, which the exception message below reports.
    missingId: {
      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = (BottomSheetDragHandleView) BindingViews.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) BindingViews.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogOkItemListBinding((ConstraintLayout) rootView, dragHandle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

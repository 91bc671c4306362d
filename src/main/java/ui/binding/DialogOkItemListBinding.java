/*
 * View binding for a bottom-sheet list layout that holds a drag handle and a RecyclerView. inflate
 * builds the layout, attaches it to a parent only when asked, and passes it to bind. bind finds
 * both children by id and throws a NullPointerException naming the first missing one.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.belvinex.library.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogOkItemListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogOkItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is left to addView, so the
    // inflater returns the layout itself and bind receives the right root.
    View root = inflater.inflate(R.layout.tui_dialog_view_ok_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkItemListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The drag handle is looked up before the list, so when both are missing the error names the
    // drag handle's id.
    missingId: {
      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = (BottomSheetDragHandleView) ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new DialogOkItemListBinding((ConstraintLayout) rootView, dragHandle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

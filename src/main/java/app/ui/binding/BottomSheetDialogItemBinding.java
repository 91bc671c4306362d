package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netc.ayhjy.R;
import com.belvinex.itemview.ItemView;

import o000Oo0.OooO0O0_2;

/**
 * Binding for a layout whose root is itself the ItemView, so rootView and itemView always hold the
 * same object.
 */
public final class BottomSheetDialogItemBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final ItemView rootView;

  @OooO0Oo.o000O000_2
  public final ItemView itemView;

  public BottomSheetDialogItemBinding(@OooO0Oo.o000O000_2 ItemView rootView,
      @OooO0Oo.o000O000_2 ItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @OooO0Oo.o000O000_2
  public ItemView OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static BottomSheetDialogItemBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static BottomSheetDialogItemBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so the layout root is returned rather than the
    // parent. With attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static BottomSheetDialogItemBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    // Checked explicitly because no child lookup follows that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ItemView itemView = (ItemView) rootView;
    return new BottomSheetDialogItemBinding((ItemView) rootView, itemView);
  }
}

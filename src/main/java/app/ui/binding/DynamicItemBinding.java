/*
 * Binds the item_dynamic_01 layout to typed fields. inflate builds the view tree without attaching
 * it, adds it to the parent only when asked, and then passes the root to bind. bind looks up
 * content and then pictures_view among the root's children and returns an instance holding both.
 * If either is absent, it throws NullPointerException naming the first id it could not find, so a
 * layout edit that drops or renames one of them fails at bind time rather than on first use.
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
import com.belvinex.library.picturecombine.PictureCombineView;

/**
 * {@code item_dynamic_01.xml} 布局的视图绑定。
 *
 * @see ViewBinding
 */
public final class DynamicItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final PictureCombineView picturesView;

  public DynamicItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content,
      @NonNull PictureCombineView picturesView) {
    this.rootView = rootView;
    this.content = content;
    this.picturesView = picturesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; attaching happens only through the
    // addView below. A true flag with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.item_dynamic_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if content is found but pictures_view is not, the message names pictures_view.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.pictures_view;
      PictureCombineView picturesView = ViewBindings.findChildViewById(rootView, id);
      if (picturesView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new DynamicItemBinding((LinearLayout) rootView, content, picturesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

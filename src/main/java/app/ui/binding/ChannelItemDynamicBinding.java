/*
 * Binds a dynamic-feed item made of a content text view and a picture combine view under a
 * LinearLayout root. The inflate overloads inflate the layout and pass the root to bind, which
 * finds both children by ID in order. bind throws a NullPointerException naming the first missing
 * ID, or returns a binding with both fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;
import com.belvinex.library.picturecombine.PictureCombineView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class ChannelItemDynamicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Image area of the item, found under R.id.pictures_view.
   */
  @NonNull
  public final PictureCombineView picturesView;

  public ChannelItemDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull PictureCombineView picturesView) {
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
  public static ChannelItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, so the root returned by inflate is always the item
    // itself.
    View root = inflater.inflate(R.layout.channel_item_dynamic_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemDynamicBinding bind(@NonNull View rootView) {
    int id;
    // content is checked first, so if both views are missing, the message names content.
    missingId: {
      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.pictures_view;
      PictureCombineView picturesView = (PictureCombineView) ViewBindings.findChildViewById(rootView, id);
      if (picturesView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast even after both lookups
      // pass.
      return new ChannelItemDynamicBinding((LinearLayout) rootView, content, picturesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

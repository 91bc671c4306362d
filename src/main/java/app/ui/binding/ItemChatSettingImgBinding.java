/*
 * Binds item_chat_setting_img, whose root is a SquareToWidthRelativeLayout containing one
 * ImageView with id image. The inflate overloads create the tree and attach it to the parent by
 * hand only when asked. bind then resolves the image or throws, naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.SquareToWidthRelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChatSettingImgBinding implements ViewBinding {
  @NonNull
  public final SquareToWidthRelativeLayout rootView;

  @NonNull
  public final ImageView image;

  public ItemChatSettingImgBinding(@NonNull SquareToWidthRelativeLayout rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public SquareToWidthRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSettingImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSettingImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params for the
    // root, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.item_chat_setting_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSettingImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Fails with ClassCastException instead of the missing-view message if the layout's root is
      // not a SquareToWidthRelativeLayout.
      return new ItemChatSettingImgBinding((SquareToWidthRelativeLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives named access to the three children of the item_my_music layout: one RoundedImageView and
 * two TextViews under a RelativeLayout root. Inflating always goes through bind. Bind looks up the
 * ids img, tv1 and tv2 in that order and throws at the first one absent, so every field of a
 * returned holder refers to a real view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyMusicItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView rightImage;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  public MyMusicItemBinding(@NonNull final RelativeLayout rootView,
      @NonNull final RoundedImageView rightImage,
      @NonNull final TextView text1, @NonNull final TextView text2) {
    this.rootView = rootView;
    this.rightImage = rightImage;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned as RelativeLayout so callers can use its layout-specific API directly.
    return rootView;
  }

  @NonNull
  public static MyMusicItemBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Inflates without a parent or attaching, so layout params from the root's layout_ attributes
    // are not created here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMusicItemBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach stays false so the returned view is the layout root. It is attached by hand
    // afterwards only when asked, and that needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_my_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMusicItemBinding bind(@NonNull final View rootView) {
    // id always holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.img;
      // The view with id img goes into the field rightImage, so field names do not always match
      // the ids in the layout.
      final RoundedImageView rightImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.tv1;
      // Example: if img exists but tv1 does not, the break fires here and the error names tv1,
      // even when tv2 is also missing.
      final TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      final TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new MyMusicItemBinding((RelativeLayout) rootView, rightImage, text1, text2);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a book item layout whose LinearLayout root also serves as bookLay, with a RoundedImageView
 * and a title TextView found by ID. inflate and inflateWithParent both end in bind, which checks
 * img and then title and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HomeBookItemBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final RoundedImageView img;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull public final LinearLayout bookLay;

  @NonNull public final TextView title;

  public HomeBookItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull RoundedImageView img,
      @NonNull LinearLayout bookLay,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.bookLay = bookLay;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static HomeBookItemBinding inflateWithParent(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only provides layout params since attachToRoot is false. addView attaches the view
    // when asked, and parent must then be non-null.
    View view = inflater.inflate(R.layout.item_home_books, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeBookItemBinding bind(@NonNull View view) {
    // id holds the view looked up last, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.img;
      // The cast requires the img view to be a RoundedImageView.
      RoundedImageView img = (RoundedImageView) ViewBindings.findChildViewById(view, id);
      if (img == null) {
        break missingId;
      }

      // bookLay is the root itself, so it needs no lookup or null check, and id keeps R.id.img
      // until the title lookup resets it.
      LinearLayout bookLay = (LinearLayout) view;

      // The title ID comes from the com.alipay.sdk R class, so the layout's title view must use
      // that resource.
      id = com.alipay.sdk.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      return new HomeBookItemBinding((LinearLayout) view, img, bookLay, title);
    }
    // If title is the missing view, id holds the title ID here, since img has already passed.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the six children of the item_search_movie layout under a RelativeLayout
 * root: a MaterialButton, a RoundedImageView and four TextViews. Both inflate overloads end in
 * bind, which can also take a view inflated elsewhere. Bind resolves the ids add, added, img, tv1,
 * tv2 and tv3 in that order. Only when every one is found does it construct the holder; the first
 * one missing raises a NullPointerException carrying its full resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchMovieItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final TextView addedLabel;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  public SearchMovieItemBinding(@NonNull final RelativeLayout rootView,
      @NonNull final MaterialButton addButton,
      @NonNull final TextView addedLabel,
      @NonNull final RoundedImageView image, @NonNull final TextView text1,
      @NonNull final TextView text2, @NonNull final TextView text3) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addedLabel = addedLabel;
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, so callers reach layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static SearchMovieItemBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // No parent means no layout params from the root's layout_ attributes and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMovieItemBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is always false here so the result is the layout root. A requested attach is done
    // afterwards by addView, which fails if parent is null.
    final View root = inflater.inflate(R.layout.item_search_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMovieItemBinding bind(@NonNull final View rootView) {
    // id always holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      // The button with id add is stored as addButton and the text with id added as addedLabel.
      // Field names follow their own scheme, not the layout ids.
      id = R.id.add;
      final MaterialButton addButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.added;
      final TextView addedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addedLabel == null) {
        break missingId;
      }

      id = R.id.img;
      // Example: with add and added present but img absent, control breaks here and the error
      // names img; tv1 to tv3 are never looked up.
      final RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv1;
      final TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      final TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      final TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views. The cast throws if the layout root is
      // not a RelativeLayout.
      return new SearchMovieItemBinding((RelativeLayout) rootView, addButton, addedLabel, image,
          text1, text2, text3);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

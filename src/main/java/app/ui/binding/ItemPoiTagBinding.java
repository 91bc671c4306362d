/*
 * Binds the item_poi_tag layout, whose LinearLayout root is exposed twice, as rootView and as
 * tagLayout, alongside a single tag text view. inflate builds the tree and bind performs the only
 * lookup, for tag, throwing a NullPointerException with that id's name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemPoiTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tag;

  public ItemPoiTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tagLayout, @NonNull TextView tag) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoiTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoiTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poi_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoiTagBinding bind(@NonNull View rootView) {
    // Only one id is ever assigned, so the missing-view message can only name tag.
    int id;
    missingId: {
      // Casting the root first means a non-LinearLayout root fails with ClassCastException before
      // the tag lookup runs.
      LinearLayout tagLayout = (LinearLayout) rootView;
      id = R.id.tag;
      TextView tag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new ItemPoiTagBinding((LinearLayout) rootView, tagLayout, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * tagLayout and rootView are the same LinearLayout object. Only tag is looked up as a child.
 */
public final class ItemPoiTagBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final LinearLayout tagLayout;

  @OooO0Oo.o000O000_2
  public final TextView tag;

  public ItemPoiTagBinding(@OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 LinearLayout tagLayout, @OooO0Oo.o000O000_2 TextView tag) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.tag = tag;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static ItemPoiTagBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static ItemPoiTagBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poi_tag, parent, false);
    // A non-null parent is required when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static ItemPoiTagBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    int id;
    missingId: {
      // The root itself serves as tagLayout, so it has no missing-id path. A root that is not a
      // LinearLayout throws ClassCastException before tag is checked.
      LinearLayout tagLayout = (LinearLayout) rootView;
      id = R.id.tag;
      TextView tag = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new ItemPoiTagBinding((LinearLayout) rootView, tagLayout, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.netc.ayhjy.R;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * The root here is a RelativeLayout, so OooOoOO returns RelativeLayout rather than LinearLayout.
 */
public final class ConversationSearchBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2 public final RelativeLayout rootView;

  @OooO0Oo.o000O000_2 public final LinearLayout search;

  @OooO0Oo.o000O000_2 public final RelativeLayout container;

  public ConversationSearchBinding(
      @OooO0Oo.o000O000_2 RelativeLayout rootView,
      @OooO0Oo.o000O000_2 LinearLayout search,
      @OooO0Oo.o000O000_2 RelativeLayout container) {
    this.rootView = rootView;
    this.search = search;
    this.container = container;
  }

  @Override
  @OooO0Oo.o000O000_2
  public RelativeLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static ConversationSearchBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static ConversationSearchBinding inflateWithParent(
      @OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_conversation_search, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @OooO0Oo.o000O000_2
  public static ConversationSearchBinding bind(@OooO0Oo.o000O000_2 View view) {

    // Only search is looked up, so its id is reported directly without a labelled block.
    LinearLayout search = (LinearLayout) OooO0OO_2.OooO00o(view, R.id.search);
    if (search == null) {
      String missingId = view.getResources().getResourceName(R.id.search);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // container is the root view itself, the same object as rootView, so it can never be missing.
    RelativeLayout container = (RelativeLayout) view;

    return new ConversationSearchBinding((RelativeLayout) view, search, container);
  }
}

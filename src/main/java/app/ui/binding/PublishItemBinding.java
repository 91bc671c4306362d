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
 * Holds one required TextView, publish, under a LinearLayout root.
 */
public final class PublishItemBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2 public final LinearLayout rootView;

  @OooO0Oo.o000O000_2 public final TextView publish;

  public PublishItemBinding(
      @OooO0Oo.o000O000_2 LinearLayout rootView, @OooO0Oo.o000O000_2 TextView publish) {
    this.rootView = rootView;
    this.publish = publish;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static PublishItemBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static PublishItemBinding inflateWithParent(
      @OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done below, so attachToParent true requires a non-null parent.
    View view = inflater.inflate(R.layout.item_imessage_09, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @OooO0Oo.o000O000_2
  public static PublishItemBinding bind(@OooO0Oo.o000O000_2 View view) {

    // A null lookup throws at once with the publish id. A non-TextView under that id fails the
    // cast first.
    TextView publish = (TextView) OooO0OO_2.OooO00o(view, R.id.publish);
    if (publish == null) {
      String missingId = view.getResources().getResourceName(R.id.publish);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new PublishItemBinding((LinearLayout) view, publish);
  }
}

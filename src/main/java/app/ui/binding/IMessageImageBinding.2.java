package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Holds the views of R.layout.item_imessage_09_01, each looked up once in bind and kept in a final
 * field.
 */
public final class IMessageImageBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2 public final LinearLayout rootView;

  @OooO0Oo.o000O000_2 public final CircleImageView avatar;

  @OooO0Oo.o000O000_2 public final ImageView messageImg;

  @OooO0Oo.o000O000_2 public final TextView messageTime;

  @OooO0Oo.o000O000_2 public final LinearLayout msgContentLay;

  @OooO0Oo.o000O000_2 public final TextView recall;

  public IMessageImageBinding(
      @OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 CircleImageView avatar,
      @OooO0Oo.o000O000_2 ImageView messageImg,
      @OooO0Oo.o000O000_2 TextView messageTime,
      @OooO0Oo.o000O000_2 LinearLayout msgContentLay,
      @OooO0Oo.o000O000_2 TextView recall) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageImg = messageImg;
    this.messageTime = messageTime;
    this.msgContentLay = msgContentLay;
    this.recall = recall;
  }

  /**
   * Returns the same LinearLayout that bind received.
   */
  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to take layout params from, and the root is left
   * unattached.
   */
  @OooO0Oo.o000O000_2
  public static IMessageImageBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static IMessageImageBinding inflateWithParent(
      @OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here and attachToParent is applied by hand below, so parent must
    // be non-null whenever attachToParent is true.
    View view = inflater.inflate(R.layout.item_imessage_09_01, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Views are checked in the order below, and the first missing one stops the bind. The root must
   * be a LinearLayout or the cast throws ClassCastException.
   */
  @OooO0Oo.o000O000_2
  public static IMessageImageBinding bind(@OooO0Oo.o000O000_2 View view) {
    // id holds the view looked up last, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) OooO0OO_2.OooO00o(view, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_img;
      ImageView messageImg = (ImageView) OooO0OO_2.OooO00o(view, id);
      if (messageImg == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = (TextView) OooO0OO_2.OooO00o(view, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      LinearLayout msgContentLay = (LinearLayout) OooO0OO_2.OooO00o(view, id);
      if (msgContentLay == null) {
        break missingId;
      }

      id = R.id.recall;
      TextView recall = (TextView) OooO0OO_2.OooO00o(view, id);
      if (recall == null) {
        break missingId;
      }

      return new IMessageImageBinding((LinearLayout) view, avatar, messageImg, messageTime,
          msgContentLay, recall);
    }
    // Reached only through a break, with id holding the view that was missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

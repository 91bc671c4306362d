package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Binding for R.layout.item_imessage_09_02. Unlike IMessageImageBinding, msgContentLay here is a
 * RelativeLayout.
 */
public final class IMessageFailBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2 public final LinearLayout rootView;

  @OooO0Oo.o000O000_2 public final CircleImageView avatar;

  @OooO0Oo.o000O000_2 public final ImageView messageImg;

  @OooO0Oo.o000O000_2 public final ImageView messageSendFail;

  @OooO0Oo.o000O000_2 public final TextView messageTime;

  @OooO0Oo.o000O000_2 public final RelativeLayout msgContentLay;

  @OooO0Oo.o000O000_2 public final TextView readStatus;

  @OooO0Oo.o000O000_2 public final TextView recall;

  public IMessageFailBinding(
      @OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 CircleImageView avatar,
      @OooO0Oo.o000O000_2 ImageView messageImg,
      @OooO0Oo.o000O000_2 ImageView messageSendFail,
      @OooO0Oo.o000O000_2 TextView messageTime,
      @OooO0Oo.o000O000_2 RelativeLayout msgContentLay,
      @OooO0Oo.o000O000_2 TextView readStatus,
      @OooO0Oo.o000O000_2 TextView recall) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageImg = messageImg;
    this.messageSendFail = messageSendFail;
    this.messageTime = messageTime;
    this.msgContentLay = msgContentLay;
    this.readStatus = readStatus;
    this.recall = recall;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static IMessageFailBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static IMessageFailBinding inflateWithParent(
      @OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params and attaching is done below, so attachToParent true
    // requires a non-null parent.
    View view = inflater.inflate(R.layout.item_imessage_09_02, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Seven child views are required. Lookups run in field order and the first null ends the bind,
   * so a layout missing several reports only the earliest, e.g. avatar before recall.
   */
  @OooO0Oo.o000O000_2
  public static IMessageFailBinding bind(@OooO0Oo.o000O000_2 View view) {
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

      id = R.id.message_send_fail;
      ImageView messageSendFail = (ImageView) OooO0OO_2.OooO00o(view, id);
      if (messageSendFail == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = (TextView) OooO0OO_2.OooO00o(view, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      // msg_content_lay must be a RelativeLayout here. A LinearLayout, as IMessageImageBinding
      // expects, throws ClassCastException before the null check.
      RelativeLayout msgContentLay = (RelativeLayout) OooO0OO_2.OooO00o(view, id);
      if (msgContentLay == null) {
        break missingId;
      }

      id = R.id.read_status;
      TextView readStatus = (TextView) OooO0OO_2.OooO00o(view, id);
      if (readStatus == null) {
        break missingId;
      }

      id = R.id.recall;
      TextView recall = (TextView) OooO0OO_2.OooO00o(view, id);
      if (recall == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new IMessageFailBinding((LinearLayout) view, avatar, messageImg, messageSendFail,
          messageTime, msgContentLay, readStatus, recall);
    }
    // getResourceName gives the "package:type/entry" form of the id for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

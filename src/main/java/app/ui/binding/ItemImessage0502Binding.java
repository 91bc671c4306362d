package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.AudioPlayAnimView;

import de.hdodenhof.circleimageview.CircleImageView;

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

/**
 * Binding for item_imessage_05_02, with nine required child views besides the root. All fields are
 * non-null after bind.
 */
public final class ItemImessage0502Binding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final LinearLayout rootView;

  @OooO0Oo.o000O000_2
  public final CircleImageView avatar;

  @OooO0Oo.o000O000_2
  public final ImageView messageSendFail;

  @OooO0Oo.o000O000_2
  public final TextView messageTime;

  @OooO0Oo.o000O000_2
  public final TextView messageVoice;

  @OooO0Oo.o000O000_2
  public final RelativeLayout messageContentLayout;

  @OooO0Oo.o000O000_2
  public final TextView readStatus;

  @OooO0Oo.o000O000_2
  public final TextView recall;

  @OooO0Oo.o000O000_2
  public final AudioPlayAnimView voiceAnim;

  @OooO0Oo.o000O000_2
  public final LinearLayout voiceContentLayout;

  /**
   * Four parameters are TextView, so a swap between them compiles unnoticed. bind must pass them
   * in this exact order.
   */
  public ItemImessage0502Binding(@OooO0Oo.o000O000_2 LinearLayout rootView,
      @OooO0Oo.o000O000_2 CircleImageView avatar, @OooO0Oo.o000O000_2 ImageView messageSendFail,
      @OooO0Oo.o000O000_2 TextView messageTime, @OooO0Oo.o000O000_2 TextView messageVoice,
      @OooO0Oo.o000O000_2 RelativeLayout messageContentLayout,
      @OooO0Oo.o000O000_2 TextView readStatus, @OooO0Oo.o000O000_2 TextView recall,
      @OooO0Oo.o000O000_2 AudioPlayAnimView voiceAnim,
      @OooO0Oo.o000O000_2 LinearLayout voiceContentLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageSendFail = messageSendFail;
    this.messageTime = messageTime;
    this.messageVoice = messageVoice;
    this.messageContentLayout = messageContentLayout;
    this.readStatus = readStatus;
    this.recall = recall;
    this.voiceAnim = voiceAnim;
    this.voiceContentLayout = voiceContentLayout;
  }

  @Override
  @OooO0Oo.o000O000_2
  public LinearLayout OooOoOO() {
    return rootView;
  }

  @OooO0Oo.o000O000_2
  public static ItemImessage0502Binding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static ItemImessage0502Binding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets matching layout params. Attaching is done by addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_imessage_05_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static ItemImessage0502Binding bind(@OooO0Oo.o000O000_2 View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookup order decides which id is reported when more than one is missing.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = OooO0OO_2.OooO00o(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_send_fail;
      ImageView messageSendFail = OooO0OO_2.OooO00o(rootView, id);
      if (messageSendFail == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = OooO0OO_2.OooO00o(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.message_voice;
      TextView messageVoice = OooO0OO_2.OooO00o(rootView, id);
      if (messageVoice == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      RelativeLayout messageContentLayout = OooO0OO_2.OooO00o(rootView, id);
      if (messageContentLayout == null) {
        break missingId;
      }

      id = R.id.read_status;
      TextView readStatus = OooO0OO_2.OooO00o(rootView, id);
      if (readStatus == null) {
        break missingId;
      }

      id = R.id.recall;
      TextView recall = OooO0OO_2.OooO00o(rootView, id);
      if (recall == null) {
        break missingId;
      }

      id = R.id.voice_anim;
      AudioPlayAnimView voiceAnim = OooO0OO_2.OooO00o(rootView, id);
      if (voiceAnim == null) {
        break missingId;
      }

      id = R.id.voice_content_lay;
      LinearLayout voiceContentLayout = OooO0OO_2.OooO00o(rootView, id);
      if (voiceContentLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemImessage0502Binding((LinearLayout) rootView, avatar, messageSendFail,
          messageTime, messageVoice, messageContentLayout, readStatus, recall, voiceAnim,
          voiceContentLayout);
    }
    // Reached only through a break, so id always holds the constant of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

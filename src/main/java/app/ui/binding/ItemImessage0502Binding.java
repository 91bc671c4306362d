/*
 * Binds a message list item that carries a voice message: avatar, send-failure icon, timestamp,
 * voice text, content and voice containers, read status, recall text and an audio animation view,
 * all under a LinearLayout root. inflate creates item_imessage_05_02 and passes its root to bind,
 * and bind can also be called directly on an existing root. bind resolves the nine children in
 * field order and constructs the binding only when every one is present, so an instance built by
 * bind holds no null view. Otherwise it throws NullPointerException naming the first absent id.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Every field is final and is set once by the constructor, so binding a different view tree means
 * calling bind again and using the new instance.
 */
public final class ItemImessage0502Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView messageSendFail;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView messageVoice;

  @NonNull
  public final RelativeLayout messageContentLayout;

  @NonNull
  public final TextView readStatus;

  @NonNull
  public final TextView recall;

  @NonNull
  public final AudioPlayAnimView voiceAnim;

  @NonNull
  public final LinearLayout voiceContentLayout;

  /**
   * Takes the views as given without checking them; bind is what ensures each argument was found
   * under rootView.
   */
  public ItemImessage0502Binding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView messageSendFail,
      @NonNull TextView messageTime, @NonNull TextView messageVoice,
      @NonNull RelativeLayout messageContentLayout,
      @NonNull TextView readStatus, @NonNull TextView recall,
      @NonNull AudioPlayAnimView voiceAnim,
      @NonNull LinearLayout voiceContentLayout) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImessage0502Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to derive LayoutParams, so the
    // root's layout_ attributes from the XML are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImessage0502Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. addView runs only after inflation, so
    // the returned binding still wraps the item root and not parent.
    View root = inflater.inflate(R.layout.item_imessage_05_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImessage0502Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_send_fail;
      ImageView messageSendFail = ViewBindings.findChildViewById(rootView, id);
      if (messageSendFail == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.message_voice;
      TextView messageVoice = ViewBindings.findChildViewById(rootView, id);
      if (messageVoice == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      RelativeLayout messageContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageContentLayout == null) {
        break missingId;
      }

      id = R.id.read_status;
      TextView readStatus = ViewBindings.findChildViewById(rootView, id);
      if (readStatus == null) {
        break missingId;
      }

      id = R.id.recall;
      TextView recall = ViewBindings.findChildViewById(rootView, id);
      if (recall == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to AudioPlayAnimView happens at this assignment;
      // a view with id voice_anim of another type throws ClassCastException here instead of
      // breaking out.
      id = R.id.voice_anim;
      AudioPlayAnimView voiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnim == null) {
        break missingId;
      }

      id = R.id.voice_content_lay;
      LinearLayout voiceContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceContentLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups have returned non-null. The cast of the root to
      // LinearLayout can still throw ClassCastException.
      return new ItemImessage0502Binding((LinearLayout) rootView, avatar, messageSendFail,
          messageTime, messageVoice, messageContentLayout, readStatus, recall, voiceAnim,
          voiceContentLayout);
    }
    // Example: if avatar, message_send_fail and message_time resolve but message_voice does not,
    // id stays R.id.message_voice, and the message is the fixed prefix followed by that id's
    // package:id/message_voice resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

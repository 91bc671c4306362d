/*
 * Gives typed access to the item_imessage_05_01 layout under a LinearLayout root: an avatar, a
 * message time, a voice text, an AudioPlayAnimView, a content container, a recall text, an
 * unread-dot image and a voice container. Both inflate overloads create the view tree and end in
 * bind. bind finds the eight children by id in a fixed sequence and returns a binding whose fields
 * are all set. It throws at the first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.AudioPlayAnimView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemImessageVoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView messageVoice;

  @NonNull
  public final AudioPlayAnimView voiceAnim;

  @NonNull
  public final LinearLayout msgContentLay;

  @NonNull
  public final TextView recall;

  @NonNull
  public final ImageView unreadDot;

  @NonNull
  public final LinearLayout voiceContentLay;

  /**
   * The voiceAnim argument sits after unreadDot here, although the field is declared before
   * msgContentLay. Callers must match this parameter order, and the constructor accepts nulls
   * without checking.
   */
  public ItemImessageVoiceBinding(@NonNull LinearLayout root,
      @NonNull CircleImageView avatar, @NonNull TextView messageTime,
      @NonNull TextView messageVoice,
      @NonNull LinearLayout msgContentLay, @NonNull TextView recall,
      @NonNull ImageView unreadDot, @NonNull AudioPlayAnimView voiceAnim,
      @NonNull LinearLayout voiceContentLay) {
    this.root = root;
    this.avatar = avatar;
    this.messageTime = messageTime;
    this.messageVoice = messageVoice;
    this.voiceAnim = voiceAnim;
    this.msgContentLay = msgContentLay;
    this.recall = recall;
    this.unreadDot = unreadDot;
    this.voiceContentLay = voiceContentLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemImessageVoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given LayoutParams from a container, so its
    // layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImessageVoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is handed to the inflater with false, so it only shapes the LayoutParams. The
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_imessage_05_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImessageVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order below is avatar, message_time, message_voice, msg_content_lay, recall,
    // unread_dot, voice_anim, voice_content_lay. When several views are missing, the earliest one
    // in that order is the one reported.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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
      LinearLayout msgContentLay = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLay == null) {
        break missingId;
      }

      id = R.id.recall;
      TextView recall = ViewBindings.findChildViewById(rootView, id);
      if (recall == null) {
        break missingId;
      }

      id = R.id.unread_dot;
      ImageView unreadDot = ViewBindings.findChildViewById(rootView, id);
      if (unreadDot == null) {
        break missingId;
      }

      id = R.id.voice_anim;
      // The found view is assigned as an AudioPlayAnimView. If a view with this id exists but has
      // another class, the assignment throws ClassCastException rather than taking the
      // missing-view path.
      AudioPlayAnimView voiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnim == null) {
        break missingId;
      }

      id = R.id.voice_content_lay;
      LinearLayout voiceContentLay = ViewBindings.findChildViewById(rootView, id);
      if (voiceContentLay == null) {
        break missingId;
      }

      // The arguments follow the constructor signature, with unreadDot before voiceAnim. The cast
      // requires the layout's root to be a LinearLayout.
      return new ItemImessageVoiceBinding((LinearLayout) rootView, avatar, messageTime,
          messageVoice, msgContentLay, recall, unreadDot, voiceAnim, voiceContentLay);
    }
    // The exception names the qualified resource, for example the entry voice_anim under its
    // package's id type, which makes a missing view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

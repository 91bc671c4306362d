/*
 * Gives typed access to the item_imessage_04_02 layout under a LinearLayout root: an avatar,
 * content and title texts, a location container and rounded image, a send-failure icon, a time, a
 * read status, a recall text and a RelativeLayout content container. Both inflate overloads
 * produce the view tree and delegate to bind. bind resolves the ten children one by one and
 * returns a fully populated binding. If any child cannot be found, it throws an exception naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemImessageLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout locationContentLay;

  @NonNull
  public final RoundedImageView locationImg;

  @NonNull
  public final ImageView messageSendFail;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final RelativeLayout msgContentLay;

  @NonNull
  public final TextView readStatus;

  @NonNull
  public final TextView recall;

  @NonNull
  public final TextView title;

  /**
   * The constructor does not check its arguments. Only bind guarantees that every reference is
   * non-null, so direct callers must supply real views themselves.
   */
  public ItemImessageLocationBinding(@NonNull LinearLayout root,
      @NonNull CircleImageView avatar, @NonNull TextView content,
      @NonNull LinearLayout locationContentLay,
      @NonNull RoundedImageView locationImg,
      @NonNull ImageView messageSendFail, @NonNull TextView messageTime,
      @NonNull RelativeLayout msgContentLay, @NonNull TextView readStatus,
      @NonNull TextView recall, @NonNull TextView title) {
    this.root = root;
    this.avatar = avatar;
    this.content = content;
    this.locationContentLay = locationContentLay;
    this.locationImg = locationImg;
    this.messageSendFail = messageSendFail;
    this.messageTime = messageTime;
    this.msgContentLay = msgContentLay;
    this.readStatus = readStatus;
    this.recall = recall;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemImessageLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is the one-argument form for callers with no container: it passes a null parent and
    // false, so the root's layout_ attributes go unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImessageLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done manually below, which fails
    // with a NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_imessage_04_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImessageLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks stop at the first absent view, so the order of the blocks below decides which id
    // the exception reports.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.location_content_lay;
      LinearLayout locationContentLay = ViewBindings.findChildViewById(rootView, id);
      if (locationContentLay == null) {
        break missingId;
      }

      id = R.id.location_img;
      RoundedImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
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

      id = R.id.msg_content_lay;
      RelativeLayout msgContentLay = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLay == null) {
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

      // This id is read from the com.alipay.sdk.R class, not from the app's own R class. The
      // lookup succeeds only if the layout's title view carries that same id value.
      id = com.alipay.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Values are passed in constructor order, which differs from the field order at title and
      // content. The root cast throws ClassCastException unless the layout's top element is a
      // LinearLayout.
      return new ItemImessageLocationBinding((LinearLayout) rootView, avatar, content,
          locationContentLay, locationImg, messageSendFail, messageTime, msgContentLay, readStatus,
          recall, title);
    }
    // The resource name has the form "package:id/entry". For the title lookup, that name comes
    // from whatever package owns the id value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

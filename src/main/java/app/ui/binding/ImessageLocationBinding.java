/*
 * Binds the views of a location message row: an avatar, a preview image, title and content text
 * inside their own container, plus time and recall labels. inflate creates the row from a layout
 * resource and hands it to bind, which finds eight required child views and constructs the binding
 * only when all exist, otherwise throwing with the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ImessageLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView content;

  /**
   * Inner container for the location preview, separate from msgContentLay; bind requires both.
   */
  @NonNull
  public final LinearLayout locationContentLay;

  @NonNull
  public final RoundedImageView locationImg;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final LinearLayout msgContentLay;

  @NonNull
  public final TextView recall;

  @NonNull
  public final TextView title;

  /**
   * Stores the views without checks; bind is what ensures none of them is null.
   */
  public ImessageLocationBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView content, @NonNull LinearLayout locationContentLay,
      @NonNull RoundedImageView locationImg, @NonNull TextView messageTime,
      @NonNull LinearLayout msgContentLay, @NonNull TextView recall, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.locationContentLay = locationContentLay;
    this.locationImg = locationImg;
    this.messageTime = messageTime;
    this.msgContentLay = msgContentLay;
    this.recall = recall;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImessageLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because the row is then added with
   * parent.addView.
   */
  @NonNull
  public static ImessageLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself, which bind expects as its
    // root.
    View root = inflater.inflate(R.layout.item_imessage_04_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImessageLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Eight lookups run in order and stop at the first miss; if only location_img is absent,
    // avatar, content and location_content_lay succeed, the fourth lookup returns null and the
    // exception names location_img.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.location_content_lay;
      LinearLayout locationContentLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationContentLay == null) {
        break missingId;
      }

      id = R.id.location_img;
      RoundedImageView locationImg = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      LinearLayout msgContentLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (msgContentLay == null) {
        break missingId;
      }

      id = R.id.recall;
      TextView recall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recall == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID comes from another package's R class; the layout's title
      // view must carry that same ID or bind throws here.
      id = com.alipay.sdk.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eight views were found; the binding is built only now, so a failed bind leaves nothing
      // partly constructed.
      return new ImessageLocationBinding((LinearLayout) rootView, avatar, content,
          locationContentLay, locationImg, messageTime, msgContentLay, recall, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

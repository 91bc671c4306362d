/*
 * Wraps the views of an inflated message row so callers reach them through typed fields instead of
 * repeated lookups. Each binding is built by bind, which looks up the required child views once
 * and passes them to the constructor; inflate creates the row from a layout resource and then
 * hands it to bind. The outer class and the nested IMessageImageBinding follow the same path but
 * inflate different layouts, and the nested class holds its image as a plain ImageView rather than
 * a RoundedImageView. No state is shared between instances; each holds only the views it was
 * given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ImessageImageBinding implements ViewBinding {
  /**
   * Root of the row; bind casts the view it receives to LinearLayout, so a root of another type
   * fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Typed as RoundedImageView, so the view at message_img in the layout must be that class or a
   * subclass, or the cast in bind throws.
   */
  @NonNull
  public final RoundedImageView messageImg;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final LinearLayout msgContentLay;

  @NonNull
  public final TextView recall;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one was
   * found.
   */
  public ImessageImageBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull RoundedImageView messageImg, @NonNull TextView messageTime,
      @NonNull LinearLayout msgContentLay, @NonNull TextView recall) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageImg = messageImg;
    this.messageTime = messageTime;
    this.msgContentLay = msgContentLay;
    this.recall = recall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ImessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since the row is then added
   * with parent.addView.
   */
  @NonNull
  public static ImessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater still uses parent to build layout params,
    // while the add below happens only on request; either way bind receives the row's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_imessage_02_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImessageImageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw with id
    // still set to the failed lookup; for example, if avatar and message_img are found but
    // message_time is not, id equals R.id.message_time and the message ends with that ID's full
    // resource name.
    missingId: {
      id = R.id.avatar;
      // The lookup searches the views under rootView; a match of the wrong class fails at the cast
      // with ClassCastException rather than reaching the missing-view path.
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_img;
      RoundedImageView messageImg = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageImg == null) {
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

      // Reached only when all five lookups succeeded, so no field of the new binding is null.
      return new ImessageImageBinding((LinearLayout) rootView, avatar, messageImg, messageTime,
          msgContentLay, recall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same lookup and failure path as the outer class, but inflates item_imessage_09_01 and accepts
   * any ImageView for messageImg; being a static nested class, it needs no outer instance.
   */
  public static final class IMessageImageBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    @NonNull public final CircleImageView avatar;

    @NonNull public final ImageView messageImg;

    @NonNull public final TextView messageTime;

    @NonNull public final LinearLayout msgContentLay;

    @NonNull public final TextView recall;

    public IMessageImageBinding(
        @NonNull LinearLayout rootView,
        @NonNull CircleImageView avatar,
        @NonNull ImageView messageImg,
        @NonNull TextView messageTime,
        @NonNull LinearLayout msgContentLay,
        @NonNull TextView recall) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.messageImg = messageImg;
      this.messageTime = messageTime;
      this.msgContentLay = msgContentLay;
      this.recall = recall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static IMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with a null parent and no attach, matching the outer class's one-argument
      // inflate.
      return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static IMessageImageBinding inflateWithParent(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
      // attachToRoot stays false so bind gets the row root itself; the parent, if given, only
      // supplies layout params until the optional add.
      View view = inflater.inflate(R.layout.item_imessage_09_01, parent, false);
      if (attachToParent) {
        parent.addView(view);
      }
      return bind(view);
    }

    @NonNull
    public static IMessageImageBinding bind(@NonNull View view) {
      // id holds the view looked up last, so a missing one can be reported below.
      int id;
      // As in the outer bind, five views are checked in the same order, so the first missing one
      // in that order is the one reported.
      missingId: {
        id = R.id.avatar;
        CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(view, id);
        if (avatar == null) {
          break missingId;
        }

        id = R.id.message_img;
        // Only ImageView is required here, so the layout may use any ImageView subclass for
        // message_img.
        ImageView messageImg = (ImageView) ViewBindings.findChildViewById(view, id);
        if (messageImg == null) {
          break missingId;
        }

        id = R.id.message_time;
        TextView messageTime = (TextView) ViewBindings.findChildViewById(view, id);
        if (messageTime == null) {
          break missingId;
        }

        id = R.id.msg_content_lay;
        LinearLayout msgContentLay = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (msgContentLay == null) {
          break missingId;
        }

        id = R.id.recall;
        TextView recall = (TextView) ViewBindings.findChildViewById(view, id);
        if (recall == null) {
          break missingId;
        }

        // All five views were found by this point, and the root cast requires a LinearLayout.
        return new IMessageImageBinding((LinearLayout) view, avatar, messageImg, messageTime,
            msgContentLay, recall);
      }
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}

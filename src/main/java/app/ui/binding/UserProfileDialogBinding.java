/*
 * Wraps layout dialog_view_16 in typed fields. The layout is a LinearLayout with a circular
 * avatar, a ripple widget, a button, a close image and a nickname text. inflate builds the root
 * and hands it to bind. bind resolves the five children in a fixed order and returns the binding
 * only when all are present; otherwise it throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.RippleBackground;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UserProfileDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RippleBackground avatarRipple;

  @NonNull
  public final MaterialButton chatBtn;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView nickname;

  public UserProfileDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull RippleBackground avatarRipple,
      @NonNull MaterialButton chatBtn, @NonNull ImageView close,
      @NonNull TextView nickname) {
    // The constructor stores the views as given; the @NonNull annotations are not checked at
    // runtime here, so only bind guarantees non-null fields.
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarRipple = avatarRipple;
    this.chatBtn = chatBtn;
    this.close = close;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attaching is left to the
    // addView below. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_ripple;
      // The view under avatar_ripple must be a RippleBackground from the widget package imported
      // above, or this cast throws ClassCastException.
      RippleBackground avatarRipple = (RippleBackground) ViewBindings.findChildViewById(rootView, id);
      if (avatarRipple == null) {
        break missingId;
      }

      id = R.id.chat_btn;
      MaterialButton chatBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here even when all five
      // children were found.
      return new UserProfileDialogBinding((LinearLayout) rootView, avatar, avatarRipple, chatBtn,
          close, nickname);
    }
    // Only the first gap is reported. If both close and nickname are missing, the message names
    // close, because nickname is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Views of dialog_view_16; built only once all five required views are found.
 */
public final class UserProfileDialogBinding implements ViewBinding {
  @Nullability.NonNull
  public final LinearLayout rootView;

  @Nullability.NonNull
  public final CircleImageView avatar;

  @Nullability.NonNull
  public final RippleBackground avatarRipple;

  @Nullability.NonNull
  public final MaterialButton chatBtn;

  @Nullability.NonNull
  public final ImageView close;

  @Nullability.NonNull
  public final TextView nickname;

  public UserProfileDialogBinding(@Nullability.NonNull LinearLayout rootView,
      @Nullability.NonNull CircleImageView avatar, @Nullability.NonNull RippleBackground avatarRipple,
      @Nullability.NonNull MaterialButton chatBtn, @Nullability.NonNull ImageView close,
      @Nullability.NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarRipple = avatarRipple;
    this.chatBtn = chatBtn;
    this.close = close;
    this.nickname = nickname;
  }

  @Override
  @Nullability.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullability.NonNull
  public static UserProfileDialogBinding inflate(@Nullability.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent but without attaching, so the root gets parent's layout params, then adds
   * it by hand. A true attachToParent with a null parent fails at addView.
   */
  @Nullability.NonNull
  public static UserProfileDialogBinding inflate(@Nullability.NonNull LayoutInflater inflater,
      @Nullability.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_view_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in the order avatar, avatar_ripple, chat_btn, close, nickname, and only
   * the first missing one is named. A root that is not a LinearLayout, or a view of another class,
   * throws ClassCastException instead.
   */
  @Nullability.NonNull
  public static UserProfileDialogBinding bind(@Nullability.NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_ripple;
      // The view with this id must be a RippleBackground; a plain view with the same id fails the
      // cast.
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

      return new UserProfileDialogBinding((LinearLayout) rootView, avatar, avatarRipple, chatBtn,
          close, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

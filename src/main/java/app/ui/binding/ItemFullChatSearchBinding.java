package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Holds the views of the item_full_chat_imessage_search layout: the LinearLayout root plus avatar,
 * imessage and nickname.
 */
public final class ItemFullChatSearchBinding implements ViewBinding {
  @Nullability.NonNull
  public final LinearLayout rootView;

  @Nullability.NonNull
  public final CircleImageView avatar;

  @Nullability.NonNull
  public final TextView imessage;

  @Nullability.NonNull
  public final TextView nickname;

  public ItemFullChatSearchBinding(@Nullability.NonNull LinearLayout rootView,
      @Nullability.NonNull CircleImageView avatar, @Nullability.NonNull TextView imessage,
      @Nullability.NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.imessage = imessage;
    this.nickname = nickname;
  }

  @Override
  @Nullability.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullability.NonNull
  public static ItemFullChatSearchBinding inflate(@Nullability.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullability.NonNull
  public static ItemFullChatSearchBinding inflate(@Nullability.NonNull LayoutInflater inflater,
      @Nullability.Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view stays the layout root while still taking layout
    // params from parent. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_full_chat_imessage_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullability.NonNull
  public static ItemFullChatSearchBinding bind(@Nullability.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out with id still set to that view. If several are missing, avatar is
    // reported before imessage, and imessage before nickname.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.imessage;
      TextView imessage = ViewBindings.findChildViewById(rootView, id);
      if (imessage == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemFullChatSearchBinding((LinearLayout) rootView, avatar, imessage, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chat search result row, holding an avatar, the imessage text and a nickname, to typed
 * fields. Both inflate overloads end in bind, which looks up each child in a fixed order and
 * builds the instance only when all three are found; otherwise it throws, naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemFullChatSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView imessage;

  @NonNull
  public final TextView nickname;

  public ItemFullChatSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView imessage,
      @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.imessage = imessage;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This form leaves the row detached and unparented; the caller must add it to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the row root that bind expects,
    // even when attachToParent is true.
    View root = inflater.inflate(R.layout.item_full_chat_imessage_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullChatSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this block skips the constructor, and id then still holds the view that was
    // not found.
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

      // Reached only when avatar, imessage and nickname were all found; the root is cast to
      // LinearLayout and fails on any other root type.
      return new ItemFullChatSearchBinding((LinearLayout) rootView, avatar, imessage, nickname);
    }
    // The thrown NullPointerException carries the resource name, for example ending in id/nickname
    // when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

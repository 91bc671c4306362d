/*
 * Holds references to the views of the item_receive_gift layout: a RelativeLayout root with an
 * avatar, a LinearLayout content area, gift-name, income, nickname and time texts, and two TagView
 * badges. Both inflate overloads create the tree and send it to bind, which resolves the eight
 * children in a fixed order and calls the constructor only when every lookup succeeded. The first
 * child that cannot be found stops binding with a NullPointerException carrying its resource name,
 * so callers either get a fully populated binding or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemReceiveGiftBinding implements ViewBinding {
  /**
   * bind fills this by casting the inflated root, which must therefore be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Bound as a LinearLayout, so the content_lay element must be that type or a subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final LinearLayout contentLay;

  @NonNull
  public final TagView genderAgeTagView;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView time;

  @NonNull
  public final TagView vipTagView;

  /**
   * Performs no checks of its own; bind supplies only views it has found.
   */
  public ItemReceiveGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull LinearLayout contentLay,
      @NonNull TagView genderAgeTagView, @NonNull TextView giftName,
      @NonNull TextView income, @NonNull TextView nickname,
      @NonNull TextView time, @NonNull TagView vipTagView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentLay = contentLay;
    this.genderAgeTagView = genderAgeTagView;
    this.giftName = giftName;
    this.income = income;
    this.nickname = nickname;
    this.time = time;
    this.vipTagView = vipTagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveGiftBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveGiftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of inflate so it can be done by addView below, which throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_receive_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveGiftBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds the resource reported in the exception.
    int id;
    // If avatar, content_lay and gender_age_tagview are found but gift_name is not, id stays at
    // gift_name, the remaining four lookups are skipped and only gift_name appears in the message.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content_lay;
      LinearLayout contentLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.gender_age_tagview;
      TagView genderAgeTagView = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (genderAgeTagView == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = com.alipay.sdk.R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vip_tagview;
      TagView vipTagView = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (vipTagView == null) {
        break missingId;
      }

      return new ItemReceiveGiftBinding((RelativeLayout) rootView, avatar, contentLay,
          genderAgeTagView, giftName, income, nickname, time, vipTagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

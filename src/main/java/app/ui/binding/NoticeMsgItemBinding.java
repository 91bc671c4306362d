/*
 * Binds the item_notice_msg_list_01 layout, a RelativeLayout whose eight required children are
 * three TagViews, a CircleImageView, a RoundedImageView and three TextViews. The inflate overloads
 * create the tree and pass it to bind. Bind looks the children up one by one in the same order as
 * the constructor's parameters. The first child it cannot find ends the lookup with a
 * NullPointerException naming that id. Otherwise it builds a holder whose final fields keep those
 * views for as long as the holder lives.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoticeMsgItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TagView astroTagView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TagView genderAgeTagView;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RoundedImageView rightImg;

  @NonNull
  public final TextView time;

  @NonNull
  public final TagView vipTagView;

  public NoticeMsgItemBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TagView astroTagView,
      @NonNull final CircleImageView avatar, @NonNull final TextView content,
      @NonNull final TagView genderAgeTagView,
      @NonNull final TextView nickname,
      @NonNull final RoundedImageView rightImg, @NonNull final TextView time,
      @NonNull final TagView vipTagView) {
    this.rootView = rootView;
    this.astroTagView = astroTagView;
    this.avatar = avatar;
    this.content = content;
    this.genderAgeTagView = genderAgeTagView;
    this.nickname = nickname;
    this.rightImg = rightImg;
    this.time = time;
    this.vipTagView = vipTagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Exposes the RelativeLayout type, not just View.
    return rootView;
  }

  @NonNull
  public static NoticeMsgItemBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout_ attributes produce no layout params
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeMsgItemBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // False is passed so the inflater hands back the layout root; when attachToParent is true that
    // root is then added to parent, which must be non-null.
    final View root = inflater.inflate(R.layout.item_notice_msg_list_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeMsgItemBinding bind(@NonNull final View rootView) {
    // id always holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      // The checks run in declaration order. With both content and vip_tagview missing, bind stops
      // at content and reports only that one.
      id = R.id.astro_tagview;
      final TagView astroTagView = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (astroTagView == null) {
        break missingId;
      }

      id = R.id.avatar;
      // Each cast assumes the view with this id has the declared type; a view of another class
      // under the same id throws ClassCastException instead of reaching the null check.
      final CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      final TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gender_age_tagview;
      final TagView genderAgeTagView = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (genderAgeTagView == null) {
        break missingId;
      }

      id = R.id.nickname;
      final TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.right_img;
      final RoundedImageView rightImg = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from a library's R class rather than the app's.
      // getResourceName still resolves it through the root's resources when reporting it missing.
      id = com.alipay.sdk.R.id.time;
      final TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vip_tagview;
      final TagView vipTagView = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (vipTagView == null) {
        break missingId;
      }

      // All eight lookups returned views, so every field of the holder is non-null. The root must
      // be a RelativeLayout for the cast to succeed.
      return new NoticeMsgItemBinding((RelativeLayout) rootView, astroTagView, avatar, content,
          genderAgeTagView, nickname, rightImg, time, vipTagView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

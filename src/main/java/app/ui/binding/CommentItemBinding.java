/*
 * Turns the comment list item layout into an object whose final fields point at its root
 * RelativeLayout and nine child views. inflate builds the view tree and passes it to bind, and
 * bind can also wrap a tree that already exists. bind looks each child up by ID and constructs the
 * binding only after every lookup has succeeded; otherwise it throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.LikeButton;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TagView genderAgeTag;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LikeButton praise;

  @NonNull
  public final LinearLayout replyLay;

  @NonNull
  public final TextView replyNum;

  @NonNull
  public final LinearLayout replyRootLay;

  @NonNull
  public final TextView time;

  /**
   * Parameter order is not field order: replyNum and replyRootLay come right after avatar, so
   * positional callers such as bind must follow this list.
   */
  public CommentItemBinding(@NonNull RelativeLayout root,
      @NonNull CircleImageView avatar, @NonNull TextView replyNum,
      @NonNull LinearLayout replyRootLay, @NonNull TextView content,
      @NonNull TagView genderAgeTag, @NonNull TextView nickname,
      @NonNull LikeButton praise, @NonNull LinearLayout replyLay,
      @NonNull TextView time) {
    this.root = root;
    this.avatar = avatar;
    this.replyNum = replyNum;
    this.replyRootLay = replyRootLay;
    this.content = content;
    this.genderAgeTag = genderAgeTag;
    this.nickname = nickname;
    this.praise = praise;
    this.replyLay = replyLay;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, since the third argument is always false, and parent only
    // supplies layout params. Attachment happens through addView, so attachToParent true with a
    // null parent throws a NullPointerException at that call.
    View root = inflater.inflate(R.layout.item_dynamic_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a null result breaks out of this block it still
    // holds the ID of the view that was missing.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment_reply_num;
      TextView replyNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyNum == null) {
        break missingId;
      }

      id = R.id.comment_reply_root_lay;
      LinearLayout replyRootLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (replyRootLay == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gender_age_tagview;
      TagView genderAgeTag = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (genderAgeTag == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.praise_btn;
      LikeButton praise = (LikeButton) ViewBindings.findChildViewById(rootView, id);
      if (praise == null) {
        break missingId;
      }

      id = R.id.reply_lay;
      LinearLayout replyLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (replyLay == null) {
        break missingId;
      }

      // This ID comes from com.alipay.sdk.R, not the app's R class, so the lookup matches
      // whichever child carries that integer ID.
      id = com.alipay.sdk.R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the cast throws ClassCastException
      // if the root view is not a RelativeLayout.
      return new CommentItemBinding((RelativeLayout) rootView, avatar, replyNum, replyRootLay,
          content, genderAgeTag, nickname, praise, replyLay, time);
    }
    // Because lookups run in a fixed order, only the first missing view is reported;
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

import o000Oo0.OooO0O0_2;
import o000Oo0.OooO0OO_2;

public final class CommentItemBinding implements OooO0O0_2 {
  @OooO0Oo.o000O000_2
  public final RelativeLayout root;

  @OooO0Oo.o000O000_2
  public final CircleImageView avatar;

  @OooO0Oo.o000O000_2
  public final TextView content;

  @OooO0Oo.o000O000_2
  public final TagView genderAgeTag;

  @OooO0Oo.o000O000_2
  public final TextView nickname;

  @OooO0Oo.o000O000_2
  public final LikeButton praise;

  @OooO0Oo.o000O000_2
  public final LinearLayout replyLay;

  @OooO0Oo.o000O000_2
  public final TextView replyNum;

  @OooO0Oo.o000O000_2
  public final LinearLayout replyRootLay;

  @OooO0Oo.o000O000_2
  public final TextView time;

  /**
   * Argument order follows the lookup order in bind, not the field order. Several arguments share
   * a type, so a swapped TextView or LinearLayout still compiles.
   */
  public CommentItemBinding(@OooO0Oo.o000O000_2 RelativeLayout root,
      @OooO0Oo.o000O000_2 CircleImageView avatar, @OooO0Oo.o000O000_2 TextView replyNum,
      @OooO0Oo.o000O000_2 LinearLayout replyRootLay, @OooO0Oo.o000O000_2 TextView content,
      @OooO0Oo.o000O000_2 TagView genderAgeTag, @OooO0Oo.o000O000_2 TextView nickname,
      @OooO0Oo.o000O000_2 LikeButton praise, @OooO0Oo.o000O000_2 LinearLayout replyLay,
      @OooO0Oo.o000O000_2 TextView time) {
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
  @OooO0Oo.o000O000_2
  public RelativeLayout OooOoOO() {
    return root;
  }

  @OooO0Oo.o000O000_2
  public static CommentItemBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0Oo.o000O000_2
  public static CommentItemBinding inflate(@OooO0Oo.o000O000_2 LayoutInflater inflater,
      @OooO0Oo.o000Oo0_2 ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, because attaching happens through addView.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dynamic_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0Oo.o000O000_2
  public static CommentItemBinding bind(@OooO0Oo.o000O000_2 View rootView) {
    int id;
    // Checks run in order and stop at the first null, so only one missing id is reported even if
    // several views are absent. A view present under the wrong type fails at its cast instead.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) OooO0OO_2.OooO00o(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment_reply_num;
      TextView replyNum = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (replyNum == null) {
        break missingId;
      }

      id = R.id.comment_reply_root_lay;
      LinearLayout replyRootLay = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (replyRootLay == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gender_age_tagview;
      TagView genderAgeTag = (TagView) OooO0OO_2.OooO00o(rootView, id);
      if (genderAgeTag == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.praise_btn;
      LikeButton praise = (LikeButton) OooO0OO_2.OooO00o(rootView, id);
      if (praise == null) {
        break missingId;
      }

      id = R.id.reply_lay;
      LinearLayout replyLay = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
      if (replyLay == null) {
        break missingId;
      }

      // This id comes from com.alipay.sdk.R, not the app's R. The layout's time view must carry
      // that resource id for this lookup to succeed.
      id = com.alipay.sdk.R.id.time;
      TextView time = (TextView) OooO0OO_2.OooO00o(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new CommentItemBinding((RelativeLayout) rootView, avatar, replyNum, replyRootLay,
          content, genderAgeTag, nickname, praise, replyLay, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

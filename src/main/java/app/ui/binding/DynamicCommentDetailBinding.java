/*
 * Wraps a comment-detail row and gives typed, non-null references to its avatar, content,
 * gender/age tag, nickname, like button and time views. A caller either calls inflate, which
 * builds the view tree from item_dynamic_comment_detail and passes its root to bind, or calls bind
 * directly on an existing root. bind looks up each child by id, in a fixed order, and throws on
 * the first one that is absent. The root is cast to LinearLayout, so the layout's top element must
 * be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.LikeButton;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DynamicCommentDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TagView genderAgeTagview;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LikeButton praiseBtn;

  @NonNull
  public final TextView time;

  public DynamicCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView content,
      @NonNull TagView genderAgeTagview, @NonNull TextView nickname,
      @NonNull LikeButton praiseBtn, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.genderAgeTagview = genderAgeTagview;
    this.nickname = nickname;
    this.praiseBtn = praiseBtn;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicCommentDetailBinding bind(@NonNull View rootView) {

    // Holds the id of the last lookup tried, so after a break the error names exactly the view
    // that was not found; for example, if avatar and content resolve but the tag view does not,
    // the message names gender_age_tagview.
    int id;
    // Any missing child breaks out of this labeled block to the throw below and skips the
    // constructor call, so no partly filled binding is ever returned.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gender_age_tagview;
      TagView genderAgeTagview = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeTagview == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.praise_btn;
      LikeButton praiseBtn = ViewBindings.findChildViewById(rootView, id);
      if (praiseBtn == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from com.alipay.sdk.R rather than the app's own R
      // class; the lookup still searches rootView's children for it.
      id = com.alipay.sdk.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new DynamicCommentDetailBinding((LinearLayout) rootView, avatar, content,
          genderAgeTagview, nickname, praiseBtn, time);
    }
    // Reached only after a break; turns the numeric id into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DynamicCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params and the call returns
    // the row itself; attaching is done separately below, so bind always receives the row and not
    // the parent.
    View root = inflater.inflate(R.layout.item_dynamic_comment_detail, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

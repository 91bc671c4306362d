/*
 * Binds include_item_dynamic_footer, a LinearLayout row holding three LikeButton views, a TagView
 * and a TextView. bind looks up five child ids in a fixed order: collect_btn, comment_btn,
 * location, praise_btn, tags_view. id keeps the last one tried, so the first absent view is the
 * one named in the exception. The binding is built only when all five are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.LikeButton;
import com.belvinex.shejiao.ui.widget.TagView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeItemDynamicFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LikeButton collectButton;

  /**
   * Holds the LikeButton with id comment_btn, passed as the constructor's commentBtn parameter.
   */
  @NonNull
  public final LikeButton commentEdit;

  /**
   * Holds the TagView with id location.
   */
  @NonNull
  public final TagView locationView;

  @NonNull
  public final LikeButton praiseButton;

  /**
   * Holds the TextView with id tags_view, passed as the constructor's tagsView parameter; code
   * that needs that view reads this field.
   */
  @NonNull
  public final TextView headerTip;

  /**
   * Parameter order matches the field order and the lookup order in bind. Swapping two LikeButton
   * arguments would still compile, since three parameters share that type.
   */
  public IncludeItemDynamicFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LikeButton collectBtn, @NonNull LikeButton commentBtn, @NonNull TagView location,
      @NonNull LikeButton praiseBtn, @NonNull TextView tagsView) {
    this.rootView = rootView;
    this.collectButton = collectBtn;
    this.commentEdit = commentBtn;
    this.locationView = location;
    this.praiseButton = praiseBtn;
    this.headerTip = tagsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemDynamicFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemDynamicFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_item_dynamic_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemDynamicFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // For example, if praise_btn is missing, id already holds praise_btn when the break runs, and
    // tags_view is never looked up.
    missingId: {
      id = R.id.collect_btn;
      LikeButton collectBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      LikeButton commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.location;
      TagView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.praise_btn;
      LikeButton praiseBtn = ViewBindings.findChildViewById(rootView, id);
      if (praiseBtn == null) {
        break missingId;
      }

      id = R.id.tags_view;
      TextView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      return new IncludeItemDynamicFooterBinding((LinearLayout) rootView, collectBtn, commentBtn,
          location, praiseBtn, tagsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

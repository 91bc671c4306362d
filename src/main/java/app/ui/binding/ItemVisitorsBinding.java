/*
 * Binds the visitor list row, whose root is a RelativeLayout, to seven child views: three
 * TagViews, an avatar, a content layout and nickname and signature text. inflate builds the row
 * and calls bind. bind looks up the seven children one by one in a fixed order and stops at the
 * first one missing, throwing with that id's name. The instance is built only when every view
 * exists, so all fields are non-null.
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

public final class ItemVisitorsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TagView astroTagView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout contentLay;

  @NonNull
  public final TagView genderAgeTagView;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TagView vipTagView;

  /**
   * The argument order differs from the lookup order in bind, so check the positions when adding
   * or moving views.
   */
  public ItemVisitorsBinding(@NonNull RelativeLayout rootView,
      @NonNull TagView astroTagView, @NonNull CircleImageView avatar,
      @NonNull LinearLayout contentLay, @NonNull TagView genderAgeTagView,
      @NonNull TextView nickname, @NonNull TextView signature,
      @NonNull TagView vipTagView) {
    this.rootView = rootView;
    this.astroTagView = astroTagView;
    this.avatar = avatar;
    this.contentLay = contentLay;
    this.genderAgeTagView = genderAgeTagView;
    this.nickname = nickname;
    this.signature = signature;
    this.vipTagView = vipTagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout_ attributes have no parent to produce LayoutParams until
    // the row is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row root because attach is false; the parent is only used for
    // LayoutParams unless attachToParent adds the row below.
    View root = inflater.inflate(R.layout.item_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run in this order: astro, avatar, content, gender-age, nickname, signature, vip.
    // For example, a layout missing both signature and vip_tagview reports only signature.
    missingId: {
      id = R.id.astro_tagview;
      TagView astroTagView = ViewBindings.findChildViewById(rootView, id);
      if (astroTagView == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content_lay;
      // content_lay must be a LinearLayout; another view type with this id throws
      // ClassCastException on assignment instead of reaching the error below.
      LinearLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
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

      id = R.id.signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.vip_tagview;
      TagView vipTagview = ViewBindings.findChildViewById(rootView, id);
      if (vipTagview == null) {
        break missingId;
      }

      // Each local is passed in constructor order, and the root is cast to RelativeLayout, so a
      // layout with a different root type fails here.
      return new ItemVisitorsBinding((RelativeLayout) rootView, astroTagView, avatar, contentLay,
          genderAgeTagview, nickname, signature, vipTagview);
    }
    // id is left at the failed step, and its resource name completes the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Holds the root and child views of the item_visitors layout. Each view is found once in bind, so
 * callers read fields instead of searching by id.
 */
public final class ItemVisitorsBinding implements ViewBinding {
  @Nullability.NonNull
  public final RelativeLayout rootView;

  @Nullability.NonNull
  public final TagView astroTagView;

  @Nullability.NonNull
  public final CircleImageView avatar;

  @Nullability.NonNull
  public final LinearLayout contentLay;

  @Nullability.NonNull
  public final TagView genderAgeTagView;

  @Nullability.NonNull
  public final TextView nickname;

  @Nullability.NonNull
  public final TextView signature;

  @Nullability.NonNull
  public final TagView vipTagView;

  public ItemVisitorsBinding(@Nullability.NonNull RelativeLayout rootView,
      @Nullability.NonNull TagView astroTagView, @Nullability.NonNull CircleImageView avatar,
      @Nullability.NonNull LinearLayout contentLay, @Nullability.NonNull TagView genderAgeTagView,
      @Nullability.NonNull TextView nickname, @Nullability.NonNull TextView signature,
      @Nullability.NonNull TagView vipTagView) {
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
  @Nullability.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @Nullability.NonNull
  public static ItemVisitorsBinding inflate(@Nullability.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullability.NonNull
  public static ItemVisitorsBinding inflate(@Nullability.NonNull LayoutInflater inflater,
      @Nullability.Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for its layout params. Attaching inside inflate would return the
    // parent instead of the layout root, which bind needs. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullability.NonNull
  public static ItemVisitorsBinding bind(@Nullability.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order, and the first missing view is the one reported. On success the
    // block returns, so the throw below is reached only through a break.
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

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemVisitorsBinding((RelativeLayout) rootView, astroTagView, avatar, contentLay,
          genderAgeTagview, nickname, signature, vipTagview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

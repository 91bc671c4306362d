/*
 * Binds the header of a dynamic item to typed fields: a rounded avatar, a nickname and two tag
 * views. inflate expands the header layout and passes its root to bind. bind finds each child by
 * id and returns a holder of those same view instances. A missing child ends binding with a
 * NullPointerException carrying that child's resource name.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DynamicHeaderItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Both tag fields share the TagView type and are told apart only by the ids astro_tagview and
   * gender_age_tagview used in bind.
   */
  @NonNull
  public final TagView astroTagView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TagView genderAgeTagView;

  @NonNull
  public final TextView nickname;

  public DynamicHeaderItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TagView astroTagView, @NonNull RoundedImageView avatar,
      @NonNull TagView genderAgeTagView, @NonNull TextView nickname) {
    this.rootLayout = rootLayout;
    this.astroTagView = astroTagView;
    this.avatar = avatar;
    this.genderAgeTagView = genderAgeTagView;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DynamicHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, addView is called
    // on it, so it must then be non-null.
    View root = inflater.inflate(R.layout.channel_include_item_dynamic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name
    int id;
    // id is reassigned before each lookup so that after a break it names the view that was
    // missing; for example, if the nickname is absent, the first three lookups pass and the
    // message names the nickname id.
    missingId: {
      id = R.id.astro_tagview;
      TagView astroTagView = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (astroTagView == null) {
        break missingId;
      }
      id = R.id.avatar;
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.gender_age_tagview;
      TagView genderAgeTagView = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (genderAgeTagView == null) {
        break missingId;
      }
      id = R.id.nickname;
      TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }
      return new DynamicHeaderItemBinding((RelativeLayout) rootView, astroTagView, avatar,
          genderAgeTagView, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

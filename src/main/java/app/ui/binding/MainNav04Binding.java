/*
 * Binds R.layout.channel_fragment_main_nav_04 and exposes typed, final references to thirteen
 * children of its LinearLayout root. Those are eight ItemView rows, a CircleImageView, two
 * TextViews, the lay01 RelativeLayout and a SmartRefreshLayout. inflate builds the tree and passes
 * its root to bind. bind resolves the children one by one in a fixed order. It constructs the
 * instance only when all thirteen are found, and otherwise throws with the id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.itemview.ItemView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MainNav04Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemView aboutView;

  @NonNull
  public final ItemView accountSecurityView;

  @NonNull
  public final CircleImageView avatarImg;

  /**
   * Looked up by R.id.help_feedback, an id that differs from this field's name, so a layout rename
   * must be matched in bind.
   */
  @NonNull
  public final ItemView helpFeedbackView;

  @NonNull
  public final RelativeLayout lay01;

  @NonNull
  public final ItemView myCollectView;

  @NonNull
  public final TextView nickname;

  /**
   * Filled from R.id.online_kefu.
   */
  @NonNull
  public final ItemView onlineKefu;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ItemView settingView;

  @NonNull
  public final ItemView stickerStoreView;

  @NonNull
  public final TextView vipTag;

  @NonNull
  public final ItemView visitorsView;

  public MainNav04Binding(@NonNull LinearLayout rootView,
      @NonNull ItemView aboutView, @NonNull ItemView accountSecurityView,
      @NonNull CircleImageView avatarImg,
      @NonNull ItemView helpFeedbackView, @NonNull RelativeLayout lay01,
      @NonNull ItemView myCollectView, @NonNull TextView nickname,
      @NonNull ItemView onlineKefu,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ItemView settingView, @NonNull ItemView stickerStoreView,
      @NonNull TextView vipTag, @NonNull ItemView visitorsView) {
    this.rootView = rootView;
    this.aboutView = aboutView;
    this.accountSecurityView = accountSecurityView;
    this.avatarImg = avatarImg;
    this.helpFeedbackView = helpFeedbackView;
    this.lay01 = lay01;
    this.myCollectView = myCollectView;
    this.nickname = nickname;
    this.onlineKefu = onlineKefu;
    this.refreshLayout = refreshLayout;
    this.settingView = settingView;
    this.stickerStoreView = stickerStoreView;
    this.vipTag = vipTag;
    this.visitorsView = visitorsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNav04Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNav04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root that bind expects. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.channel_fragment_main_nav_04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNav04Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, if
      // both nickname and vip_tag are absent, the block breaks at nickname, and vip_tag is never
      // tried.
      id = R.id.about_view;
      ItemView aboutView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (aboutView == null) {
        break missingId;
      }

      id = R.id.account_security_view;
      ItemView accountSecurityView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityView == null) {
        break missingId;
      }

      // The cast assumes the avatarImg view is a CircleImageView. A different view type with this
      // id throws ClassCastException instead of reaching the missing-view error.
      id = R.id.avatarImg;
      CircleImageView avatarImg = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.help_feedback;
      ItemView helpFeedbackView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (helpFeedbackView == null) {
        break missingId;
      }

      id = R.id.lay_01;
      RelativeLayout lay01 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lay01 == null) {
        break missingId;
      }

      id = R.id.my_collect_view;
      ItemView myCollectView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (myCollectView == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.online_kefu;
      ItemView onlineKefu = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (onlineKefu == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.setting_view;
      ItemView settingView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.sticker_store_view;
      ItemView stickerStoreView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (stickerStoreView == null) {
        break missingId;
      }

      id = R.id.vip_tag;
      TextView vipTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      id = R.id.visitors_view;
      ItemView visitorsView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (visitorsView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. Reaching this
      // line means all thirteen lookups returned non-null views.
      return new MainNav04Binding((LinearLayout) rootView, aboutView, accountSecurityView,
          avatarImg, helpFeedbackView, lay01, myCollectView, nickname, onlineKefu, refreshLayout,
          settingView, stickerStoreView, vipTag, visitorsView);
    }
    // Example: if every view up to my_collect_view is found but nickname is missing, id equals
    // R.id.nickname here, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.activity_visitors, giving typed, final access to ten children of its LinearLayout
 * root. These are three CircleImageView avatars, avatarLay, a MaterialButton, two TextViews,
 * notVipLay, a ShimmerRecyclerView and a SmartRefreshLayout. inflate builds the tree and hands its
 * root to bind. bind resolves each child in a fixed order and either returns a complete instance
 * or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VisitorsActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * avatar1, avatar2 and avatar3 each have their own id and null check, so the layout must contain
   * all three.
   */
  @NonNull
  public final CircleImageView avatar1;

  @NonNull
  public final CircleImageView avatar2;

  @NonNull
  public final CircleImageView avatar3;

  @NonNull
  public final LinearLayout avatarLay;

  @NonNull
  public final MaterialButton buyMember;

  @NonNull
  public final TextView greetUserName;

  @NonNull
  public final RelativeLayout notVipLay;

  @NonNull
  public final ShimmerRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView visitorsNum;

  public VisitorsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar1, @NonNull CircleImageView avatar2,
      @NonNull CircleImageView avatar3, @NonNull LinearLayout avatarLay,
      @NonNull MaterialButton buyMember, @NonNull TextView greetUserName,
      @NonNull RelativeLayout notVipLay,
      @NonNull ShimmerRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView visitorsNum) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatarLay = avatarLay;
    this.buyMember = buyMember;
    this.greetUserName = greetUserName;
    this.notVipLay = notVipLay;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.visitorsNum = visitorsNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root must be placed in a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps inflate returning the layout root that bind needs. attachToParent
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorsActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      // Lookup order matters only for error reporting. If avatar2 and visitors_num are both
      // missing, the block stops at avatar2, and that is the id reported.
      id = R.id.avatar1;
      CircleImageView avatar1 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      CircleImageView avatar2 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      CircleImageView avatar3 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatar_lay;
      LinearLayout avatarLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarLay == null) {
        break missingId;
      }

      id = R.id.buy_member;
      MaterialButton buyMember = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buyMember == null) {
        break missingId;
      }

      id = R.id.greet_user_name;
      TextView greetUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (greetUserName == null) {
        break missingId;
      }

      id = R.id.not_vip_lay;
      RelativeLayout notVipLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (notVipLay == null) {
        break missingId;
      }

      // recycler_view and refreshLayout are the same ids the nav bindings use. Lookups search only
      // under the given root, so each layout resolves them to its own views.
      id = R.id.recycler_view;
      ShimmerRecyclerView recyclerView = (ShimmerRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.visitors_num;
      TextView visitorsNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (visitorsNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout. Reaching here
      // means all ten lookups succeeded.
      return new VisitorsActivityBinding((LinearLayout) rootView, avatar1, avatar2, avatar3,
          avatarLay, buyMember, greetUserName, notVipLay, recyclerView, refreshLayout, visitorsNum);
    }
    // Example: with all views present except buy_member, id holds R.id.buy_member, so the
    // exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

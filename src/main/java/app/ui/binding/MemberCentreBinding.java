/*
 * Collects the views of the activity_member_centre layout, which is rooted in a CoordinatorLayout,
 * into one holder covering its app bar, profile area, purchase button and two lists. inflate
 * produces the tree and passes it to bind, which fetches each child by id in a fixed order and
 * builds the holder only when every lookup succeeds. The holder keeps the root twice, as rootView
 * and as coordinatorLayout, and both point to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MemberCentreBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final MaterialButton buyButton;

  /**
   * Same object as rootView, because bind assigns the cast root to both; no separate child view
   * fills this role.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout memberContentLay;

  @NonNull
  public final TextView memberInfo;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second list, looked up under recycler_view2 and independent of recyclerView; both must be
   * present for bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  public MemberCentreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CircleImageView avatar,
      @NonNull MaterialButton buyButton,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout memberContentLay, @NonNull TextView memberInfo,
      @NonNull TextView nickname, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull MaterialToolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatar = avatar;
    this.buyButton = buyButton;
    this.coordinatorLayout = coordinatorLayout;
    this.memberContentLay = memberContentLay;
    this.memberInfo = memberInfo;
    this.nickname = nickname;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only contributes layout parameters. The conditional
    // addView below is the single attach point, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCentreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Ten ids are checked in turn: app_bar, avatar, buy, member_content_lay, member_info,
    // nickname, recycler_view, recycler_view2, toolbar, toolbar_layout. A null at any step breaks
    // out with id still holding that step's id.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The field is named buyButton but its id is buy, so the exception for a missing button
      // names buy.
      id = R.id.buy;
      MaterialButton buyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.buy. If the root is not a CoordinatorLayout, this
      // cast throws ClassCastException rather than the missing-view exception, and it does so
      // before the remaining seven lookups.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.member_content_lay;
      RelativeLayout memberContentLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (memberContentLay == null) {
        break missingId;
      }

      id = R.id.member_info;
      TextView memberInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberInfo == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new MemberCentreBinding((CoordinatorLayout) rootView, appBar, avatar, buyButton,
          coordinatorLayout, memberContentLay, memberInfo, nickname, recyclerView, recyclerView2, toolbar,
          toolbarLayout);
    }
    // Example: if nickname is absent, the five lookups before it succeed, id equals R.id.nickname
    // at the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

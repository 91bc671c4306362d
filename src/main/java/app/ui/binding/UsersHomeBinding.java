/*
 * Wraps the activity_users_home layout, a FrameLayout root with an app bar, collapsing toolbar,
 * cover image, tabs, a pager and two included sub-layouts, in a single holder. inflate creates the
 * root and passes it to bind, which finds each view by ID in field order. For each of the two
 * includes, bind finds the included view and hands it to that sub-layout's own bind, storing the
 * resulting holder. bind either returns a holder with every field set or throws naming the first
 * ID it could not resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.kekstudio.dachshundtablayout.DachshundTabLayout;
import com.netc.ayhjy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UsersHomeBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinatorLay;

    @NonNull
    public final ImageView cover;

    /**
     * Holds the nested binding built from the view with ID include_shimmer, rather than that view
     * itself.
     */
    @NonNull
    public final Shimmer01Binding includeShimmer;

    @NonNull
    public final HomeUserBasicInfoBinding includeUserInfo;

    @NonNull
    public final DachshundTabLayout tabs;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final CircleImageView toolbarAvatar;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Bound from the ID viewpager, without the underscore that TransactionHistoryBinding's
     * view_pager uses. Renaming the ID in the layout means changing this lookup to match.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * rootView is declared after the other fields but set first in the constructor; it is the view
     * given to bind, cast to FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    public UsersHomeBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull CoordinatorLayout coordinatorLay,
            @NonNull ImageView cover,
            @NonNull Shimmer01Binding includeShimmer,
            @NonNull HomeUserBasicInfoBinding includeUserInfo,
            @NonNull DachshundTabLayout tabs,
            @NonNull MaterialToolbar toolbar,
            @NonNull CircleImageView toolbarAvatar,
            @NonNull CollapsingToolbarLayout toolbarLayout,
            @NonNull TextView toolbarTitle,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.coordinatorLay = coordinatorLay;
        this.cover = cover;
        this.includeShimmer = includeShimmer;
        this.includeUserInfo = includeUserInfo;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.toolbarAvatar = toolbarAvatar;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UsersHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UsersHomeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so bind gets the layout's own root, with parent only supplying layout
        // params. A true attachToParent needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.activity_users_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UsersHomeBinding bind(@NonNull View rootView) {
        // Each step stores the ID in id before the lookup, so a break leaves it naming the missing
        // view. For example, with cover absent, app_bar and coordinator_lay resolve and the
        // exception names cover.
        int id;
        missingId:
        {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.coordinator_lay;
            CoordinatorLayout coordinatorLay = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLay == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.include_shimmer;
            // Kept as a plain View because only the nested binding is stored. A missing include
            // breaks out before Shimmer01Binding.bind is called.
            View includeShimmer = ViewBindings.findChildViewById(rootView, id);
            if (includeShimmer == null) {
                break missingId;
            }
            // The nested bind runs inside the labeled block, before the remaining lookups. Nothing
            // here catches whatever it throws.
            Shimmer01Binding binding_includeShimmer = Shimmer01Binding.bind(includeShimmer);

            id = R.id.include_user_info;
            View includeUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (includeUserInfo == null) {
                break missingId;
            }
            // Same pattern for the user info include: the holder built from the found view is
            // stored in place of the view.
            HomeUserBasicInfoBinding binding_includeUserInfo = HomeUserBasicInfoBinding.bind(includeUserInfo);

            id = R.id.tabs;
            DachshundTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_avatar;
            CircleImageView toolbarAvatar = ViewBindings.findChildViewById(rootView, id);
            if (toolbarAvatar == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches field declaration
            // order except that rootView comes first.
            return new UsersHomeBinding(
                    (FrameLayout) rootView,
                    appBar,
                    coordinatorLay,
                    cover,
                    binding_includeShimmer,
                    binding_includeUserInfo,
                    tabs,
                    toolbar,
                    toolbarAvatar,
                    toolbarLayout,
                    toolbarTitle,
                    viewPager);
        }
        // getResourceName expands the numeric id into its full resource name, so the message
        // identifies the missing element by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

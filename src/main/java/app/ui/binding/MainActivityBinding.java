/*
 * Binds the main screen layout, a RelativeLayout holding a bottom navigation bar, a floating
 * action button and a NoSlideViewPager. inflate creates the view and passes it to bind, which
 * checks the three IDs in sequence. The first missing one aborts with an exception; otherwise all
 * references land in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.ui.widget.NoSlideViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View binding wrapper for the main activity layout.
 */
public final class MainActivityBinding implements ViewBinding {
    /**
     * getRoot returns this. Because bind casts its argument, a root that is not a RelativeLayout
     * fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final NoSlideViewPager viewPager;

    public MainActivityBinding(@NonNull RelativeLayout root,
                               @NonNull BottomNavigationView bottomNavigation,
                               @NonNull FloatingActionButton fab,
                               @NonNull NoSlideViewPager viewPager) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.fab = fab;
        this.viewPager = viewPager;
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        // A failed lookup records its ID here and breaks out of the labeled block, bypassing the
        // constructor, so only a fully resolved binding is ever returned.
        int missingId;
        missingId: {
            BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.bottom_navigation);
            if (bottomNavigation == null) {
                missingId = R.id.bottom_navigation;
                break missingId;
            }
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fab);
            if (fab == null) {
                missingId = R.id.fab;
                break missingId;
            }
            // Cast to NoSlideViewPager, so any other view type under this ID fails the cast.
            NoSlideViewPager viewPager = (NoSlideViewPager) ViewBindings.findChildViewById(rootView, R.id.viewPager);
            if (viewPager == null) {
                missingId = R.id.viewPager;
                break missingId;
            }
            return new MainActivityBinding((RelativeLayout) rootView, bottomNavigation, fab, viewPager);
        }
        // Example: if fab is absent, the message ends with the fab ID's resource name, and
        // viewPager is never looked up.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflate keeps the returned view the layout root. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.channel_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}

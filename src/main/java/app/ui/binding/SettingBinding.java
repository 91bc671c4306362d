/*
 * Binds the settings screen: a LinearLayout root holding seven ItemView rows, a quit container and
 * a SmartRefreshLayout. bind resolves the nine child IDs one after another, so the order of the
 * checks decides which ID an error reports. Only when all nine resolve does it construct the
 * binding. Both inflate overloads create the view and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.netc.ayhjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.itemview.ItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View binding wrapper for the settings screen layout.
 */
public final class SettingBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout, so another root type fails
     * with ClassCastException.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ItemView aboutView;

    @NonNull
    public final ItemView accountSecurityView;

    @NonNull
    public final ItemView blacklistView;

    @NonNull
    public final ItemView clearCacheView;

    @NonNull
    public final ItemView helpView;

    @NonNull
    public final ItemView notifyView;

    @NonNull
    public final ItemView privacySettingView;

    /**
     * A container rather than an ItemView, bound under the quit_lay ID.
     */
    @NonNull
    public final RelativeLayout quitLay;

    /**
     * Bound from refreshLayout, the last ID checked, so it is looked up only after every earlier
     * lookup has succeeded.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores the ten references unchanged, with no checks. Callers that use it directly instead of
     * bind must ensure every argument is non-null.
     */
    public SettingBinding(@NonNull LinearLayout root,
                          @NonNull ItemView aboutView,
                          @NonNull ItemView accountSecurityView,
                          @NonNull ItemView blacklistView,
                          @NonNull ItemView clearCacheView,
                          @NonNull ItemView helpView,
                          @NonNull ItemView notifyView,
                          @NonNull ItemView privacySettingView,
                          @NonNull RelativeLayout quitLay,
                          @NonNull SmartRefreshLayout refreshLayout) {
        this.root = root;
        this.aboutView = aboutView;
        this.accountSecurityView = accountSecurityView;
        this.blacklistView = blacklistView;
        this.clearCacheView = clearCacheView;
        this.helpView = helpView;
        this.notifyView = notifyView;
        this.privacySettingView = privacySettingView;
        this.quitLay = quitLay;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        // Records whichever lookup failed. Each break exits the labeled block before the
        // constructor call, so execution reaches the error lines only with this assigned.
        int missingId;
        missingId: {
            // Lookups search beneath the root, not the root itself. Example: if help_view is
            // absent, the about, account security, blacklist and clear cache lookups resolve, the
            // fifth lookup fails, and the remaining four IDs are never tried.
            ItemView aboutView = (ItemView) ViewBindings.findChildViewById(rootView, R.id.about_view);
            if (aboutView == null) {
                missingId = R.id.about_view;
                break missingId;
            }
            ItemView accountSecurityView = (ItemView) ViewBindings.findChildViewById(rootView, R.id.account_security_view);
            if (accountSecurityView == null) {
                missingId = R.id.account_security_view;
                break missingId;
            }
            ItemView blacklistView = (ItemView) ViewBindings.findChildViewById(rootView, R.id.blacklist_view);
            if (blacklistView == null) {
                missingId = R.id.blacklist_view;
                break missingId;
            }
            ItemView clearCacheView = (ItemView) ViewBindings.findChildViewById(rootView, R.id.clear_cache_view);
            if (clearCacheView == null) {
                missingId = R.id.clear_cache_view;
                break missingId;
            }
            ItemView helpView = (ItemView) ViewBindings.findChildViewById(rootView, R.id.help_view);
            if (helpView == null) {
                missingId = R.id.help_view;
                break missingId;
            }
            ItemView notifyView = (ItemView) ViewBindings.findChildViewById(rootView, R.id.notify_view);
            if (notifyView == null) {
                missingId = R.id.notify_view;
                break missingId;
            }
            ItemView privacySettingView = (ItemView) ViewBindings.findChildViewById(rootView, R.id.privacy_setting_view);
            if (privacySettingView == null) {
                missingId = R.id.privacy_setting_view;
                break missingId;
            }
            RelativeLayout quitLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.quit_lay);
            if (quitLay == null) {
                missingId = R.id.quit_lay;
                break missingId;
            }
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
            if (refreshLayout == null) {
                missingId = R.id.refreshLayout;
                break missingId;
            }
            return new SettingBinding((LinearLayout) rootView, aboutView, accountSecurityView,
                    blacklistView, clearCacheView, helpView, notifyView, privacySettingView, quitLay,
                    refreshLayout);
        }
        // The numeric ID becomes its resource name, so the thrown message names the missing entry
        // of the layout.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, so the root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value the layout root for bind, while parent still
        // provides layout params. Attaching happens afterwards and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}

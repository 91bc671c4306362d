/*
 * Builds the profile tab: it shows the logged-in user's avatar and nickname, reveals extra rows
 * depending on review state, and sends each row's click to its screen. The view is created once in
 * onCreateView and cached in rootView. A CategoryEvent of type USERS reloads the user info, and
 * the member tag is re-checked on every onResume.
 */
package com.belvinex.channel.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import account.LocationCache;
import account.LoginManager;

import app.ui.binding.MainNav04Binding;
import app.event.CategoryEvent;
import app.util2.ActivityLauncher;
import app.util2.ImageLoaderHelper;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.activity.ChatActivity;
import com.belvinex.shejiao.activity.HelpFeedbackActivity;
import com.belvinex.shejiao.activity.MyCollectActivity;
import com.belvinex.shejiao.activity.MyHomeActivity;
import com.belvinex.shejiao.activity.SecurityCenterActivity;
import com.belvinex.shejiao.activity.SettingActivity;
import com.belvinex.shejiao.activity.StickerStoreHomeActivity;
import com.belvinex.shejiao.activity.VisitorsActivity;
import com.belvinex.shejiao.fragment.base.BaseNavFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainNavFragment_04 extends BaseNavFragment {
    public MainNav04Binding binding;

    /**
     * 打开设置
     */
    private void openSettings(View v) {
        startActivity(new Intent(requireContext(), SettingActivity.class));
    }

    /**
     * 打开我的主页
     */
    private void openMyHome(View v) {
        startActivity(new Intent(requireContext(), MyHomeActivity.class));
    }

    /**
     * Bound to aboutView; opens the about screen through ActivityLauncher.
     */
    private void openQrCode(View v) {
        ActivityLauncher.openAboutActivity(requireContext());
    }

    /**
     * 打开访客
     */
    private void openVisitors(View v) {
        startActivity(new Intent(requireContext(), VisitorsActivity.class));
    }

    /**
     * 打开收藏
     */
    private void openMyCollect(View v) {
        startActivity(new Intent(requireContext(), MyCollectActivity.class));
    }

    /**
     * 打开帮助与反馈
     */
    private void openHelpFeedback(View v) {
        startActivity(new Intent(requireContext(), HelpFeedbackActivity.class));
    }

    /**
     * 打开帐号安全
     */
    private void openSecurityCenter(View v) {
        startActivity(new Intent(requireContext(), SecurityCenterActivity.class));
    }

    /**
     * 打开表情商店
     */
    private void openStickerStore(View v) {
        startActivity(new Intent(requireContext(), StickerStoreHomeActivity.class));
    }

    /**
     * 打开与账号 10002 的聊天
     */
    private void openAssistantChat(View v) {
        Intent intent = new Intent(requireActivity(), ChatActivity.class);
        // Same "to_account" extra key that the conversation list uses when opening ChatActivity.
        intent.putExtra("to_account", 10002);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The avatar is loaded only for a non-empty URL, otherwise the layout's image stays; any
     * exception, such as from a null login user, is printed and the remaining views are left
     * unset.
     */
    public final void loadUserInfo() {
        try {
            String avatarUrl = LoginManager.getInstance().getLoginUser().avatarUrl;
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoaderHelper.loadWebpImageWithError(getContext(), binding.avatarImg, avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            }
            binding.nickname.setText(LoginManager.getInstance().getLoginUser().nickname);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showMemberViews() {
        // Only an approved review changes anything here; otherwise the layout's default
        // visibilities stand. vipTag's visibility set here is overwritten by onResume, which runs
        // after the view is created.
        if (LocationCache.getInstance().isReviewApproved()) {
            binding.vipTag.setVisibility(View.GONE);
            binding.aboutView.setVisibility(View.VISIBLE);
            binding.accountSecurityView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called once per cached view, so each row keeps a single listener.
     */
    public final void bindClickListeners() {
        binding.lay01.setOnClickListener(this::openMyHome);
        binding.aboutView.setOnClickListener(this::openQrCode);
        binding.settingView.setOnClickListener(this::openSettings);
        binding.myCollectView.setOnClickListener(this::openMyCollect);
        binding.visitorsView.setOnClickListener(this::openVisitors);
        binding.helpFeedbackView.setOnClickListener(this::openHelpFeedback);
        binding.stickerStoreView.setOnClickListener(this::openStickerStore);
        binding.accountSecurityView.setOnClickListener(this::openSecurityCenter);
        binding.onlineKefu.setOnClickListener(this::openAssistantChat);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup runs only when the view is first built; later calls reuse rootView, and it is
        // detached from any old parent below before being returned.
        if (rootView == null) {
            binding = MainNav04Binding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            initToolbar(R.string.bottom_navigation_title_04, R.id.toolbar);
            showMemberViews();
            bindClickListeners();
            loadUserInfo();
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guards against registering twice, since onStart repeats on every return to the
        // foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersInfoChangeEvent(CategoryEvent event) {
        // Other categories are ignored.
        if (event.category == CategoryEvent.CategoryType.USERS) {
            loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null-checked first; vipTag is visible only when a user is logged in and isMember is
        // true.
        if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().isMember) {
            binding.vipTag.setVisibility(View.VISIBLE);
        } else {
            binding.vipTag.setVisibility(View.GONE);
        }
    }
}

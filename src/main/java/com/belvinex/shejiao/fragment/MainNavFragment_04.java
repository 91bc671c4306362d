/*
 * Shows the user's profile tab: avatar, nickname, friend, follow and follower counts, and a set of
 * entries that each open another screen. Entry visibility depends on the review flag from
 * LocationCache, the login user's member and identity-verification flags, and ConfigManager's
 * config. The VIP tag is re-checked on every resume. Counts come from ContactRepository, FollowDao
 * and the login user. A CategoryEvent of type USERS refreshes the whole profile, and a SignalEvent
 * refreshes only the counts. Views are built once and reused with rootView, and the EventBus
 * registration runs from onStart to onDestroy.
 */
package com.belvinex.shejiao.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.ChatActivity;
import com.belvinex.shejiao.activity.CoinTopupActivity;
import com.belvinex.shejiao.activity.HelpFeedbackActivity;
import com.belvinex.shejiao.activity.IdentityVerifiedCenterActivity;
import com.belvinex.shejiao.activity.MemberCentreActivity;
import com.belvinex.shejiao.activity.MyCollectActivity;
import com.belvinex.shejiao.activity.MyGiftActivity;
import com.belvinex.shejiao.activity.MyHomeActivity;
import com.belvinex.shejiao.activity.MyWalletActivity;
import com.belvinex.shejiao.activity.SecurityCenterActivity;
import com.belvinex.shejiao.activity.SettingActivity;
import com.belvinex.shejiao.activity.StickerStoreHomeActivity;
import com.belvinex.shejiao.activity.VisitorsActivity;
import com.belvinex.shejiao.fragment.base.BaseNavFragment;

import app.contacts.FollowDao;
import app.contacts.ContactRepository;

import app.event.CategoryEvent;
import app.event.SignalEvent;

import account.LocationCache;
import account.ConfigManager;
import account.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.binding.MainNav04Binding2;

import app.util2.ActivityLauncher;
import app.util2.ImageLoaderHelper;

import org.greenrobot.eventbus.ThreadMode;

public class MainNavFragment_04 extends BaseNavFragment {
    public MainNav04Binding2 binding;

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume, so a membership change shows when the user comes back; a null
        // login user hides the tag.
        if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().isMember) {
            binding.vipTag.setVisibility(View.VISIBLE);
        } else {
            binding.vipTag.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are built once; later calls return the cached rootView after detaching it from any
        // previous parent, which a view cannot have two of.
        if (rootView == null) {
            binding = MainNav04Binding2.inflate(inflater, container, false);
            rootView = binding.getRoot();
            initToolbar(R.string.bottom_navigation_title_04, R.id.toolbar);
            updateMemberVisibility();
            setupClickListeners();
            refreshProfile();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    public final void updateMemberVisibility() {
        // in review mode the paid entries are hidden and about/security are shown
        if (LocationCache.getInstance().isReviewApproved()) {
            binding.myWalletView.setVisibility(View.GONE);
            binding.memberCenterView.setVisibility(View.GONE);
            binding.myCoinView.setVisibility(View.GONE);
            binding.vipTag.setVisibility(View.GONE);
            binding.aboutView.setVisibility(View.VISIBLE);
            binding.accountSecurityView.setVisibility(View.VISIBLE);
            binding.myGiftView.setVisibility(View.GONE);
        }
        // The identity entry shows if either source asks for it. For example, a user not forced to
        // verify still sees it when the config enables verification.
        if ((LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().forciblyIdentityVerified) || ConfigManager.getInstance().getConfig().getEnableIdentityVerified()) {
            binding.idcardVerifiedView.setVisibility(View.VISIBLE);
        } else {
            binding.idcardVerifiedView.setVisibility(View.GONE);
        }
        // The online support entry follows the config flag alone.
        binding.onlineKefu.setVisibility(ConfigManager.getInstance().getConfig().getEnableOnlineKefu() ? View.VISIBLE : View.GONE);
    }

    public final void setupClickListeners() {
        binding.lay01.setOnClickListener(v -> openMyHome(v));
        binding.friendNumLay.setOnClickListener(v -> openContactsPage(v));
        binding.fansNumLay.setOnClickListener(v -> openFollowersPage(v));
        binding.followNumLay.setOnClickListener(v -> openFollowingPage(v));
        binding.aboutView.setOnClickListener(v -> openAbout(v));
        binding.settingView.setOnClickListener(v -> openSettings(v));
        binding.myCollectView.setOnClickListener(v -> openMyCollect(v));
        binding.visitorsView.setOnClickListener(v -> openVisitors(v));
        binding.myWalletView.setOnClickListener(v -> openMyWallet(v));
        binding.memberCenterView.setOnClickListener(v -> openMemberCentre(v));
        binding.myGiftView.setOnClickListener(v -> openMyGift(v));
        binding.helpFeedback.setOnClickListener(v -> openHelpFeedback(v));
        binding.stickerStoreView.setOnClickListener(v -> openStickerStore(v));
        binding.accountSecurityView.setOnClickListener(v -> openSecurityCenter(v));
        binding.myCoinView.setOnClickListener(v -> openCoinTopup(v));
        binding.idcardVerifiedView.setOnClickListener(v -> openIdentityVerification(v));
        binding.onlineKefu.setOnClickListener(v -> openCustomerService(v));
    }

    private void openCustomerService(View view) {
        // Opens a chat with the fixed account 10002, using the same task flags as chats opened
        // from the conversation list.
        Intent intent = new Intent(requireActivity(), ChatActivity.class);
        intent.putExtra("to_account", 10002);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openMemberCentre(View view) {
        startActivity(new Intent(requireContext(), MemberCentreActivity.class));
    }

    private void openMyGift(View view) {
        startActivity(new Intent(requireContext(), MyGiftActivity.class));
    }

    private void openHelpFeedback(View view) {
        startActivity(new Intent(requireContext(), HelpFeedbackActivity.class));
    }

    private void openStickerStore(View view) {
        startActivity(new Intent(requireContext(), StickerStoreHomeActivity.class));
    }

    private void openMyWallet(View view) {
        startActivity(new Intent(requireContext(), MyWalletActivity.class));
    }

    private void openMyCollect(View view) {
        Intent intent = new Intent(requireContext(), MyCollectActivity.class);
        startActivity(intent);
    }

    private void openVisitors(View view) {
        Intent intent = new Intent(requireContext(), VisitorsActivity.class);
        startActivity(intent);
    }

    private void openMyHome(View view) {
        Intent intent = new Intent(requireContext(), MyHomeActivity.class);
        startActivity(intent);
    }

    private void openContactsPage(View view) {
        // The contact tabs open at index 0 here, index 2 for followers and index 1 for following.
        ActivityLauncher.openContactTabs(requireContext(), 0);
    }

    private void openFollowersPage(View view) {
        ActivityLauncher.openContactTabs(requireContext(), 2);
    }

    private void openFollowingPage(View view) {
        ActivityLauncher.openContactTabs(requireContext(), 1);
    }

    private void openAbout(View view) {
        ActivityLauncher.openAboutActivity(requireContext());
    }

    private void openSettings(View view) {
        Intent intent = new Intent(requireContext(), SettingActivity.class);
        startActivity(intent);
    }

    private void openSecurityCenter(View view) {
        Intent intent = new Intent(requireContext(), SecurityCenterActivity.class);
        startActivity(intent);
    }

    private void openCoinTopup(View view) {
        startActivity(new Intent(requireContext(), CoinTopupActivity.class));
    }

    private void openIdentityVerification(View view) {
        startActivity(new Intent(requireContext(), IdentityVerifiedCenterActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersInfoChangeEvent(CategoryEvent usersInfoChangeEvent) {
        // Only the USERS category refreshes the profile; other categories are ignored.
        if (usersInfoChangeEvent.category == CategoryEvent.CategoryType.USERS) {
            refreshProfile();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendFollowNumUpdateEvent(SignalEvent signalEvent) {
        // Only the counts are refreshed; avatar and nickname stay as they are.
        refreshCounts();
    }

    public final void refreshProfile() {
        try {
            // With no logged-in user the NullPointerException is caught and the views keep their
            // previous values. An empty avatar URL leaves the current image in place.
            String avatarUrl = LoginManager.getInstance().getLoginUser().avatarUrl;
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoaderHelper.loadImageWithError(getContext(), binding.avatarImg, avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            }
            binding.nickname.setText(LoginManager.getInstance().getLoginUser().nickname);
            refreshCounts();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Friend and follow counts are read from local storage, while the follower count comes from
     * the login user object. If one lookup throws, the counts after it are not updated.
     */
    public final void refreshCounts() {
        try {
            long friendNum = ContactRepository.countContacts();
            binding.friendNum.setText(String.valueOf(friendNum));
            long followNum = FollowDao.getFollowCount();
            binding.followNum.setText(String.valueOf(followNum));
            binding.followedNum.setText(String.valueOf(LoginManager.getInstance().getLoginUser().followedNum));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and EventBus throws on a second registration, so the check
        // keeps registration to one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy pairs with the single registration made in onStart.
        EventBus.getDefault().unregister(this);
    }
}

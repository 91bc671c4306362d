/*
 * Shows another user's profile page. It reads a uid from the launching intent, redirects to
 * MyHomeActivity when that uid is the logged-in user, and otherwise fetches the profile with
 * UsersInfoTask, binding it into the views that setupTabs hands to BaseHomeActivity. The loaded
 * UsersModel is kept in the user field, which the chat, follow, avatar, blacklist, visitor and
 * report actions all read. Request results come back as toasts or as EventBus events. Follow
 * changes and report choices return through the bus to the @Subscribe methods, which run on the
 * main thread while the activity is registered.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseHomeActivity;
import com.belvinex.shejiao.dialog.MemberBottomSheetDialog;
import com.belvinex.shejiao.fragment.BottomSheetDialogListFragment;
import com.belvinex.shejiao.fragment.ReportBottomSheetDialogFragment;
import com.belvinex.shejiao.fragment.UsersHomeFragment_01;
import com.belvinex.shejiao.fragment.UsersHomeFragment_02;
import com.belvinex.shejiao.model.BlacklistModel;
import com.belvinex.shejiao.model.BottomSheetItemModel;
import com.belvinex.shejiao.model.FollowModel;
import com.belvinex.shejiao.model.MemberPriceModel;
import com.belvinex.shejiao.model.ReportModel;
import com.belvinex.shejiao.model.UsersModel;
import com.belvinex.shejiao.net.AddBlacklistRequest;
import com.belvinex.shejiao.net.AddVisitorsRequest;
import com.belvinex.shejiao.net.DeleteVisitorsRequest;
import com.belvinex.shejiao.net.FollowRequest;
import com.belvinex.shejiao.net.ReportRequest;
import com.belvinex.shejiao.net.ReportUsersRequest;
import com.belvinex.shejiao.net.UsersInfoRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PagerFragmentAdapter;

import app.constants.ImageUrlUtils;

import app.event.UserEvent;
import app.event.PayResultEvent;
import app.event.FollowEvent;
import app.event.ReportEvent;

import app.payment.PayManager;

import account.LocationCache;
import account.ConfigManager;
import account.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.binding.UsersHomeBinding;

import app.contacts.FollowDao;

import util.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

public class UsersHomeActivity extends BaseHomeActivity implements BottomSheetDialogListFragment.ItemSelectListener {

    /**
     * Tag passed to ReportBottomSheetDialogFragment and checked in onReportSelectEvent, so only
     * ReportEvents carrying 1008 lead to a report request from this screen.
     */
    public final int reportRequestCode = 1008;
    /**
     * Null until UsersInfoTask receives a non-null model; it is also set for frozen or destroyed
     * accounts before their tip dialog appears.
     */
    public UsersModel user;
    public UsersHomeBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = UsersHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadUserFromIntent();
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.menu_users_home, menu);
        // Stores the overflow item in the base-class actionItem field; returning true lets the
        // menu be shown.
        actionItem = menu.findItem(R.id.more);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.more) {
            showMoreMenu();
        }
        // The superclass result is returned even after the more item is handled, so the base class
        // still sees every selection.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so PayManager is notified each time this screen returns to the
        // foreground.
        PayManager.getInstance().onReturnFromPay();
    }

    /**
     * 更新关注按钮状态
     */
    public final void updateFollowButton(boolean isFollow) {
        // Changes the label only: true picks R.string.is_follow, false picks R.string.follow.
        binding.includeUserInfo.followBtn.setText(getString(isFollow ? R.string.is_follow : R.string.follow));
    }

    @Override
    public void setupAppBarListener() {
        super.setupAppBarListener();
        // Each handler reads user, which is set only once UsersInfoTask has received a profile.
        binding.includeUserInfo.chatBtn.setOnClickListener(this::onChatClick);
        binding.includeUserInfo.followBtn.setOnClickListener(this::onFollowClick);
        binding.includeUserInfo.avatar.setOnClickListener(this::onAvatarClick);
    }

    private void onChatClick(View view) {
        Intent intent = new Intent(UsersHomeActivity.this, ChatActivity.class);
        intent.putExtra("to_account", user.uid);
        // With CLEAR_TOP plus SINGLE_TOP, an existing ChatActivity in the task is reused and the
        // activities above it are closed, so a second chat screen is not stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void onFollowClick(View view) {
        // The button is not changed here; FollowTask posts a FollowEvent that onFollowChangeEvent
        // turns into the new label.
        new FollowTask().request(user.uid);
    }

    private void onAvatarClick(View view) {
        Intent intent = new Intent(UsersHomeActivity.this, SinglePhotoViewPreviewActivity.class);
        // The avatar URL passes through ImageUrlUtils.appendWebpFormatCopy before the preview
        // screen receives it as the "url" extra.
        intent.putExtra("url", ImageUrlUtils.appendWebpFormatCopy(user.avatarUrl));
        startActivity(intent);
    }

    private void onBlacklistClick(View view) {
        // Reached only from the confirm button of the blacklist dialog built in onItemSelected
        // case 1003.
        new AddBlacklistTask().request(user.uid);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onItemSelected(int itemId) {
        // The ids match those given to the bottom-sheet items in showMoreMenu: 1002 clears
        // visitors, 1003 asks before blacklisting, 1004 loads report reasons.
        switch (itemId) {
            case 1002:
                try {
                    // Clearing is allowed when the logged-in user is a member or LocationCache
                    // reports review approval; anyone else gets the member sheet, where choosing a
                    // plan opens PayManager's pay dialog with that plan's payInfo.
                    if (LoginManager.getInstance().getLoginUser().isMember || LocationCache.getInstance().isReviewApproved()) {
                        new ClearVisitorsTask().request(user.uid);
                    } else {
                        MemberBottomSheetDialog dialog = new MemberBottomSheetDialog(this, getString(R.string.member_tips_02));
                        dialog.setListener(new MemberBottomSheetDialog.MemberDialogListener() {
                            // Only onMemberSelected acts; the shown, height and dismissal
                            // callbacks are left empty.
                            @Override
                            public void onShown(Dialog dialog) {

                            }

                            @Override
                            public void onHeightMeasured(Dialog dialog, int maxHeight) {

                            }

                            @Override
                            public void onDismissed(Dialog dialog) {

                            }

                            @Override
                            public void onMemberSelected(MemberPriceModel item) {
                                PayManager.getInstance().showPayDialog(UsersHomeActivity.this, item.payInfo, 0);
                            }
                        });
                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1003:
                try {
                    new OKBottomDialog(this)
                            .setMessage(getString(R.string.add_blacklist_tips))
                            .setCancelText(getString(R.string.cancel))
                            .setConfirmText(getString(R.string.blacklist))
                            .setOnConfirmClickListener(view -> onBlacklistClick(view)).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1004:
                try {
                    // Passes 1 to ReportRequest; ReportListTask hands the returned list to
                    // showReportSheet.
                    new ReportListTask().request(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Static, so it holds no reference to the activity; success and failure are reported only by
     * toast.
     */
    public static class ClearVisitorsTask extends DeleteVisitorsRequest {
        @Override
        public void onPostExecute(Boolean b) {
            ToastUtils2.showToastResId(R.string.clear_success);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    public static class AddBlacklistTask extends AddBlacklistRequest {
        @Override
        public void onPostExecute(BlacklistModel blacklistModel) {
            ToastUtils2.showToastResId(R.string.add_blacklist_success);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(FollowEvent event) {
        try {
            FollowModel model = event.follow;
            // Events for other users are ignored; while user is still null the comparison throws
            // and the catch drops the event.
            if (model.uid == user.uid) {
                updateFollowButton(model.isFollow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayEvent(PayResultEvent event) {
        // Forwards pay results posted on the bus to PayManager while this screen is registered.
        PayManager.getInstance().onWxPayResponse(event);
    }

    @Override
    public void setupTabs() {
        // The binding's views are copied into the BaseHomeActivity fields before super.setupTabs()
        // runs, so the base setup works with this layout's views.
        appBarLayout = binding.appBar;
        collapsingToolbar = binding.toolbarLayout;
        viewPager = binding.viewPager;
        tabLayout = binding.tabs;
        avatarView = binding.includeUserInfo.avatar;
        headerAvatar = binding.toolbarAvatar;
        coordinatorLayout = binding.coordinatorLay;
        headerLayout = binding.includeUserInfo.basicInfoLay;
        genderTag = binding.includeUserInfo.genderAgeTagView;
        timeTag = binding.includeUserInfo.astroTagView;
        verifiedTag = binding.includeUserInfo.vipTagView;
        subtitleView = binding.includeUserInfo.signature;
        infoLayout = binding.includeUserInfo.btnLay;
        fansCountView = binding.includeUserInfo.fanNum;
        nameView = binding.includeUserInfo.nickname;
        followCountView = binding.includeUserInfo.followNum;
        coverImage = binding.cover;
        titleView = binding.includeUserInfo.distance;
        super.setupTabs();

        // Distance visibility starts from the remote config flag, and UsersInfoTask sets it again
        // from the loaded distance. The fans and follow counts are hidden on this screen.
        titleView.setVisibility(ConfigManager.getInstance().getConfig().getIsOpenDistance() ? View.VISIBLE : View.GONE);
        binding.includeUserInfo.fansAndFollowLay.setVisibility(View.GONE);
    }

    @Override
    public void bindUserInfo(int sex, long birthday, boolean member, String username, String avatarUrl,
            String frontCover, String signature, int fans, int follows) {
        super.bindUserInfo(sex, birthday, member, username, avatarUrl, frontCover, signature, fans, follows);
        // Runs after the base binding, so the pre-draw listener is set up once the views hold this
        // user's data.
        setupPreDrawListener();
    }

    @Override
    public void setupPagerAdapter() {
        // Tab order is fixed: index 0 is UsersHomeFragment_01 and index 1 is UsersHomeFragment_02,
        // titled from R.string.ziliao and R.string.dynamic.
        PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new UsersHomeFragment_01(), getString(R.string.ziliao));
        pagerAdapter.addFragment(new UsersHomeFragment_02(), getString(R.string.dynamic));
        viewPager.setAdapter(pagerAdapter);
    }

    public static class FollowTask extends FollowRequest {
        @Override
        public void onPostExecute(FollowModel follow) {
            // A null result is ignored. Otherwise the follow state is saved through FollowDao
            // before the FollowEvent is posted, so later FollowDao.isFollowing calls see it.
            if (follow != null) {
                FollowDao.saveFollow(follow);
                EventBus.getDefault().post(new FollowEvent(follow));
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    /**
     * Inner rather than static because it writes user and the activity's views when the profile
     * arrives.
     */
    public class UsersInfoTask extends UsersInfoRequest {

        @Override
        public void onPostExecute(UsersModel model) {
            if (model != null) {
                try {
                    user = model;
                    // For frozen and destroyed accounts the shimmer stops and a tip dialog appears
                    // whose confirm closes the screen; the profile is not bound and no visit is
                    // recorded.
                    if (user.isFreeze) {
                        binding.includeShimmer.shimmerView.stopShimmer();
                        showTipDialog(R.string.account_freeze_tips);
                        return;
                    }

                    if (user.destroyStatus != 0) {
                        binding.includeShimmer.shimmerView.stopShimmer();
                        showTipDialog(R.string.account_destroy_tips);
                        return;
                    }

                    // The label shows only for a positive distance, and the value is divided by
                    // 1000 before formatting: 2500 becomes 2.5 for R.string.distance_km_format.
                    UsersHomeActivity.this.titleView.setVisibility(model.distance > 0 ? View.VISIBLE : View.GONE);
                    UsersHomeActivity.this.titleView.setText(getString(R.string.distance_km_format, (model.distance / 1000d)));
                    UsersHomeActivity.this.bindUserInfo(user.sex, user.birthday, user.isMember, user.nickname, user.avatarUrl, user.frontCover, user.signature, user.followedNum, user.followNum);
                    // Posts the loaded user on the bus for any subscribers.
                    EventBus.getDefault().post(new UserEvent(user));

                    // The shimmer placeholder is hidden and the coordinator layout fades in over
                    // 400 ms, replacing the loading view with the profile.
                    binding.includeShimmer.shimmerView.stopShimmer();
                    binding.includeShimmer.shimmerView.setVisibility(View.GONE);
                    Animation a_1 = new AlphaAnimation(1.0f, 0.0f);
                    a_1.setDuration(400);
                    binding.includeShimmer.shimmerView.startAnimation(a_1);

                    UsersHomeActivity.this.coordinatorLayout.setVisibility(View.VISIBLE);
                    Animation a_2 = new AlphaAnimation(0.0f, 1.0f);
                    a_2.setDuration(400);
                    UsersHomeActivity.this.coordinatorLayout.startAnimation(a_2);

                    // Records the visit only after a successful load of an active account; no
                    // result handling is attached to this request.
                    new AddVisitorsRequest().request(user.uid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    public final void showTipDialog(int resId) {
        OKBottomDialog dialog = new OKBottomDialog(this)
                .setMessage(getString(resId))
                .setConfirmText(getString(R.string.ok))
                .setOnConfirmClickListener(view -> onBackClick(view));
        dialog.show();
        // Made non-cancelable after show, so back presses do not dismiss it, and only confirm,
        // which finishes the activity, closes it.
        dialog.setCancelable(false);
    }

    public final void showMoreMenu() {
        try {
            List<BottomSheetItemModel> items = new ArrayList<>();
            // Item ids must stay in step with the cases in onItemSelected. If user has not loaded
            // yet, reading user.nickname throws and the catch leaves the sheet unshown.
            items.add(new BottomSheetItemModel(1002, R.mipmap.user_home_more_icon_02, "清除访问记录", Color.parseColor("#687684")));
            items.add(new BottomSheetItemModel(1003, R.mipmap.user_home_more_icon_03, "拉黑@" + user.nickname, Color.parseColor("#687684")));
            items.add(new BottomSheetItemModel(1004, R.mipmap.user_home_more_icon_04, "举报@" + user.nickname, Color.parseColor("#687684")));
            BottomSheetDialogListFragment.newInstance(items, null).show(getSupportFragmentManager(), "dialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ReportListTask extends ReportRequest {
        @Override
        public void onPostExecute(List<ReportModel> models) {
            // Passes the list straight to showReportSheet, which ignores a null or empty list.
            UsersHomeActivity.this.showReportSheet(models);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    public static class ReportUserTask extends ReportUsersRequest {
        @Override
        public void onPostExecute(Boolean aBoolean) {
            // Only a true result is confirmed; false produces no message.
            if (aBoolean) {
                ToastUtils2.showToastResId(R.string.report_success);
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    public final void showReportSheet(List<ReportModel> models) {
        try {
            if (models != null && models.size() > 0) {
                // Shares the "dialog" tag with the more-menu sheet and carries reportRequestCode,
                // so the chosen reason comes back through onReportSelectEvent.
                ReportBottomSheetDialogFragment.newInstance(models, reportRequestCode).show(getSupportFragmentManager(), "dialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadUserFromIntent() {
        try {
            // -1 marks a missing extra, and in that case nothing is loaded.
            int uid = getIntent().getIntExtra("uid", -1);
            if (uid != -1) {
                if (uid != LoginManager.getInstance().getLoginUser().uid) {
                    // The label is set from local follow data first, so it shows before the
                    // network profile arrives.
                    updateFollowButton(FollowDao.isFollowing(uid));
                    new UsersInfoTask().request(uid);
                } else {
                    // Opening one's own uid redirects to MyHomeActivity and closes this screen.
                    startActivity(new Intent(UsersHomeActivity.this, MyHomeActivity.class));
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelectEvent(ReportEvent event) {
        if (event.requestCode == reportRequestCode) {
            if (user != null) {
                if (event.report != null) {
                    // A report is sent only when the code matches, the profile has loaded and a
                    // reason was chosen; it carries the reason id and the profile's uid.
                    new ReportUserTask().request(event.report.id, user.uid);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after every stop, so the check avoids a second registration, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only here, so events are still delivered while the activity is stopped but
        // not yet destroyed.
        EventBus.getDefault().unregister(this);
    }
}

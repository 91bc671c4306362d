/*
 * Hosts the main screen: a bottom navigation bar switches a non-swipeable pager of four fragments,
 * and a separate publish button opens the post editor. onCreate must set up the pager first,
 * because bindListeners and the badge code use the bottomNavigation and publishView fields that
 * setupViewPager assigns. It then runs startup work: data sync, unread badge, location, the
 * notification permission request, push registration, the heartbeat, the avatar review dialog and
 * the password or phone prompt. From onStart until onDestroy, EventBus events drive message
 * notifications, the publish lock and the unread badge.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvinex.shejiao.MyApplication;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.fragment.MainNavFragment_01;
import com.belvinex.shejiao.fragment.MainNavFragment_02;
import com.belvinex.shejiao.fragment.MainNavFragment_03;
import com.belvinex.shejiao.fragment.MainNavFragment_04;
import com.belvinex.shejiao.ui.widget.NoSlideViewPager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.permission.MainNotificationPermissions;

import app.adapter.FragmentTabAdapter;

import app.contacts.ConversationDao;
import app.contacts.NoticeMessageDao;

import app.event.MarkerEvent;
import app.event.DynamicEvent;
import app.event.MessageListEvent;

import app.im.IMClientManager;

import account.LocationCache;
import account.HeartbeatManager;
import account.LocationHelper;
import account.PushTokenManager;
import account.LoginManager;
import account.MessageNotifier2;
import account.SyncManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import app.ui.binding.ActivityMainBinding;
import app.ui.binding.ImageActionDialogBinding;

import app.util2.ImageLoaderHelper;
import app.util2.PrefsHelper;
import util.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The annotated callbacks below all handle POST_NOTIFICATIONS. The request and its result are
 * routed through MainNotificationPermissions.
 */
@RuntimePermissions
public class MainActivity extends BaseActivity {

    public ActivityMainBinding binding;

    public NoSlideViewPager viewPager;

    public BottomNavigationView bottomNavigation;
    /**
     * 底部导航信息的索引
     */
    public int messageItemIndex = 3;
    /**
     * 动态发布状态，为 0 时不能再次发布
     */
    public int dynamicPublishState = 2;

    public View publishView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before bindListeners and completeFirstLogin, since both use bottomNavigation,
        // which stays null until setupViewPager assigns it.
        setupViewPager();
        bindListeners();
        completeFirstLogin();
        requestLocationIfPermitted();
        checkNotificationPermission();
        MyApplication.getInstance().registerPush();
        PushTokenManager.getInstance().fetchTokens();
        // Only shows the dialog when the review status calls for it, and at most once while
        // LocationCache.isLoaded stays true.
        showAvatarReviewDialog();
        HeartbeatManager.getInstance().start();
        showPasswordPromptIfNeeded();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the check stops a second
        // registration. Unregistering waits until onDestroy, so events still arrive while the
        // activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks the IM client to log in.
        checkPendingDialogs();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing this activity.
        // Returning true consumes the key, so the default finish never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                moveTaskToBack(false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the location updates that requestLocationIfPermitted may have started.
        LocationHelper.getInstance().stopLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable final String[] permissions, @Nullable final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw grant results to MainNotificationPermissions so it can act on the
        // notification request.
        MainNotificationPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddIMessageEvent(MessageListEvent event) {
        try {
            // Pager index 2 holds MainNavFragment_03, which is reached by bottom_navigation_03.
            // While it is visible, new messages raise no system notification.
            if (binding.viewPager.getCurrentItem() != 2) {
                MessageNotifier2.getInstance().showNotification(event.messages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 动态发表状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishDynamicEvent(DynamicEvent event) {
        try {
            dynamicPublishState = event.type;
            // State 0 marks a publish in progress. Selecting bottom_navigation_02 fires
            // onBottomNavItemSelected, which moves the pager to index 1 (MainNavFragment_01).
            if (dynamicPublishState == 0) {
                bottomNavigation.setSelectedItemId(R.id.bottom_navigation_02);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 会话改变事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationChangeEvent(MarkerEvent event) {
        try {
            // Recounts unread items from the local stores rather than using anything carried by
            // the event.
            refreshMessageBadge();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void checkPendingDialogs() {
        IMClientManager.getInstance().login();
    }

    public final void checkNotificationPermission() {
        // The runtime notification permission exists only from API 33. Older devices skip the
        // whole request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 用户已拒绝过通知权限则不再请求
            if (SPUtils.getInstance().getBoolean("notifications_permission_never_ask_again", false)) {
                return;
            }

            // A single denial is also persisted, so after one refusal the app stops asking on
            // launch, the same as for never-ask-again.
            if (SPUtils.getInstance().getBoolean("notifications_permission_denied", false)) {
                return;
            }

            final MainActivity activity = this;
            // Posts the request to the main looper 600 ms later instead of asking during onCreate.
            new Handler(Looper.getMainLooper()).postDelayed(activity::promptPermissions, 600);
        }
    }

    /**
     * 展示权限说明时直接继续请求
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnShowRationale(Manifest.permission.POST_NOTIFICATIONS)
    public void onNotificationPermissionRequest(PermissionRequest request) {
        // No rationale is shown; the request simply continues.
        request.proceed();
    }

    @OnNeverAskAgain(Manifest.permission.POST_NOTIFICATIONS)
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public void onNotificationPermissionNeverAsk() {
        // checkNotificationPermission reads this flag and skips future requests.
        SPUtils.getInstance().put("notifications_permission_never_ask_again", true);
    }

    @NeedsPermission(Manifest.permission.POST_NOTIFICATIONS)
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public void onNotificationPermissionGranted() {
    }

    @OnPermissionDenied(Manifest.permission.POST_NOTIFICATIONS)
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public void onNotificationPermissionDenied() {
        // Read by checkNotificationPermission to stop further prompts.
        SPUtils.getInstance().put("notifications_permission_denied", true);
    }

    /**
     * 提示用户打开通知权限
     */
    private void promptPermissions() {
        MainNotificationPermissions.requestNotificationPermission(this);
    }

    /**
     * 刷新消息角标
     */
    public final void refreshMessageBadge() {
        try {
            // 通知
            int noticeCount = (int) NoticeMessageDao.countUnreadMessages();
            int conversationCount = (int) ConversationDao.getUnreadCount();
            // 更新消息未读角标
            updateMessageBadge(noticeCount + conversationCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新底部消息未读数
     */
    public final void updateMessageBadge(int next) {
        try {
            // The item is picked by position, and its id is looked up because getOrCreateBadge
            // takes a menu id.
            MenuItem navigationMenuItem = bottomNavigation.getMenu().getItem(messageItemIndex);
            int navigationId = navigationMenuItem.getItemId();
            // 添加一个角标View，并绑定到 NavigationBar，消息图标
            BadgeDrawable badgeDrawable = bottomNavigation.getOrCreateBadge(navigationId);
            // 将 BadgeDrawable 显示到屏幕上
            if (next != 0) {
                badgeDrawable.setVisible(true);
                badgeDrawable.setNumber(next);
                badgeDrawable.setBackgroundColor(Color.parseColor("#E74E3F"));
            } else {
                badgeDrawable.setVisible(false);
                badgeDrawable.clearNumber();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void completeFirstLogin() {
        try {
            // 开始同步
            SyncManager.getInstance().syncAllData();
            // 刷新消息未读数
            refreshMessageBadge();
            // 结束第一次登录
            PrefsHelper.putBoolean2(this, "is_first_login", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定监听
     */
    public void bindListeners() {
        final MainActivity activity = this;
        // 底部导航的监听
        bottomNavigation.setOnItemSelectedListener(activity::onBottomNavItemSelected);
        publishView.setOnClickListener(activity::openPublishDynamic);
    }

    /**
     * 底部导航的监听
     */
    private boolean onBottomNavItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Maps item ids to pager indexes: 01→0, 02→1, 03→2, 04→3. Returning true marks the item
        // selected; an unknown id returns false and the selection stays unchanged.
        if (itemId == R.id.bottom_navigation_01) {
            viewPager.setCurrentItem(0);
            return true;
        } else if (itemId == R.id.bottom_navigation_02) {
            viewPager.setCurrentItem(1);
            return true;
        } else if (itemId == R.id.bottom_navigation_03) {
            viewPager.setCurrentItem(2);
            return true;
        } else if (itemId == R.id.bottom_navigation_04) {
            viewPager.setCurrentItem(3);
            return true;
        }
        return false;
    }

    /**
     * 使用 ViewPager(Fragment) 加载整个页面
     */
    public void setupViewPager() {
        bottomNavigation = binding.bottomNavigation;
        viewPager = binding.viewPager;
        publishView = binding.fab;
        // 设置viewPager不可以滑动
        viewPager.setScanScroll(false);

        final FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Adapter order sets the pager index: 0 is MainNavFragment_02 and 1 is MainNavFragment_01,
        // so bottom_navigation_01 shows MainNavFragment_02 and bottom_navigation_02 shows
        // MainNavFragment_01.
        adapter.addFragment(new MainNavFragment_02());
        adapter.addFragment(new MainNavFragment_01());
        adapter.addFragment(new MainNavFragment_03());
        adapter.addFragment(new MainNavFragment_04());
        viewPager.setAdapter(adapter);
    }

    /**
     * 已有定位权限时开始定位
     */
    public final void requestLocationIfPermitted() {
        // No permission is requested here; location starts only if both location permissions are
        // already granted.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            LocationHelper.getInstance().startLocation();
        }
    }

    /**
     * 需要时跳转到设置密码或绑定手机号
     */
    public final void showPasswordPromptIfNeeded() {
        try {
            // Password setup takes priority: if both flags are set, only ModifyPasswordActivity
            // opens. from_type 1 puts that screen in its prompted mode, with no up arrow, back
            // ignored and a skip menu.
            if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().isToSettingPwd) {
                // 修改密码
                final Intent intent = new Intent(this, ModifyPasswordActivity.class);
                intent.putExtra("from_type", 1);
                startActivity(intent);
            } else if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().isToBindPhone) {
                // 绑定手机号
                final Intent intent = new Intent();
                intent.setClass(this, SmsCaptchaRequestActivity.class);
                intent.putExtra("captcha_type", 4);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示头像审核提示
     */
    public final void showAvatarReviewDialog() {
        try {
            if (LoginManager.getInstance().getLoginUser() != null && LoginManager.getInstance().getLoginUser().usersInfoReview != null) {
                int avatarStatus = LoginManager.getInstance().getLoginUser().usersInfoReview.avatarStatus;
                // isLoaded acts as a shown-once flag. It is set just below as soon as the dialog
                // is scheduled, not when it actually appears.
                if (((avatarStatus == 2) || (avatarStatus == 3))
                        && !LocationCache.getInstance().isLoaded) {
                    // The dialog is built on whichever activity is on top, which may not be this
                    // one. Without a top activity nothing is shown and the flag stays false.
                    final Activity topActivity = ActivityUtils.getTopActivity();
                    if (null == topActivity) {
                        return;
                    }

                    final ImageActionDialogBinding dialogBinding = ImageActionDialogBinding.inflate(LayoutInflater.from(topActivity));
                    final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(topActivity);

                    String avatarUrl = "";
                    if (LoginManager.getInstance().getLoginUser() != null) {
                        avatarUrl = LoginManager.getInstance().getLoginUser().avatarUrl;
                    }

                    // The default avatar serves as both placeholder and error image, including
                    // when the URL is empty.
                    ImageLoaderHelper.loadWebpImageWithError(this, dialogBinding.imageView, avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);

                    builder.setView(dialogBinding.getRoot());
                    final AlertDialog dialog = builder.create();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(R.drawable.inset_round_dialog_bg_01);
                    }

                    final MainActivity activity = this;
                    dialogBinding.goButton.setOnClickListener(view -> activity.onAvatarDialogConfirm(dialog, view));
                    // 延迟弹出
                    new Handler().postDelayed(dialog::show, 3000);
                    LocationCache.getInstance().isLoaded = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 头像审核提示的"去完善"
     */
    private void onAvatarDialogConfirm(AlertDialog dialog, View view) {
        // Closes the dialog before opening the profile editor, so it is not left behind the new
        // screen.
        dialog.dismiss();
        final Intent intent = new Intent(this, EditUsersInfoActivity.class);
        startActivity(intent);
    }

    // 点击发布
    private void openPublishDynamic(View v) {
        // The editor opens with NEW_TASK and CLEAR_TOP flags. During a publish (state 0) a toast
        // is shown instead.
        if (dynamicPublishState != 0) {
            // 跳转到发布页面
            final Intent intent = new Intent(this, PublishDynamicActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            ToastUtils2.showToastResId(R.string.publish_dynamic_in_tips);
        }
    }
}

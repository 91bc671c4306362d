package com.belvinex.channel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvinex.channel.fragment.MainNavFragment_01;
import com.belvinex.channel.fragment.MainNavFragment_02;
import com.belvinex.channel.fragment.MainNavFragment_03;
import com.belvinex.channel.fragment.MainNavFragment_04;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.PublishDynamicActivity;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.ui.widget.NoSlideViewPager;

import app.adapter.FragmentTabAdapter;

import app.contacts.ConversationDao;
import app.contacts.NoticeMessageDao;

import app.event.DynamicEvent;
import app.event.MarkerEvent;

import app.im.IMClientManager;

import account.SyncManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.binding.MainActivityBinding;

import app.util2.PrefsHelper;
import util.ToastUtils2;

/**
 * Review-mode home, opened by LoginManager instead of the regular home when the account is under
 * review. Four pages under a bottom navigation bar: recommended users, dynamics, conversations
 * and the user's own page; the button publishes a dynamic.
 */
public class MainActivity extends BaseActivity {

    public MainActivityBinding binding;

    public NoSlideViewPager viewPager;

    public BottomNavigationView bottomNavigation;
    /**
     * 底部导航信息的索引
     */
    public int messageItemIndex = 2;
    /**
     * 动态发布状态，为 0 时不能再次发布
     */
    public int dynamicPublishState = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViewPager();
        bottomNavigation.setOnItemSelectedListener(this::onBottomNavItemSelected);
        binding.fab.setOnClickListener(this::openPublishDynamic);
        completeFirstLogin();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IMClientManager.getInstance().login();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the task to the background, so the home and its pages stay alive.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 动态发表状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishDynamicEvent(DynamicEvent event) {
        dynamicPublishState = event.type;
        // A publish that has just started shows its progress on the dynamics page.
        if (dynamicPublishState == 0) {
            bottomNavigation.setSelectedItemId(R.id.bottom_navigation_02);
        }
    }

    /**
     * 会话改变事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationChangeEvent(MarkerEvent event) {
        refreshMessageBadge();
    }

    public final void completeFirstLogin() {
        try {
            SyncManager.getInstance().syncAllData();
            refreshMessageBadge();
            PrefsHelper.putBoolean2(this, "is_first_login", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新消息角标：未读通知与未读会话之和
     */
    public final void refreshMessageBadge() {
        try {
            int count = (int) NoticeMessageDao.countUnreadMessages() + (int) ConversationDao.getUnreadCount();
            MenuItem item = bottomNavigation.getMenu().getItem(messageItemIndex);
            BadgeDrawable badgeDrawable = bottomNavigation.getOrCreateBadge(item.getItemId());
            if (count != 0) {
                badgeDrawable.setVisible(true);
                badgeDrawable.setNumber(count);
                badgeDrawable.setBackgroundColor(Color.parseColor("#E74E3F"));
            } else {
                badgeDrawable.setVisible(false);
                badgeDrawable.clearNumber();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean onBottomNavItemSelected(MenuItem item) {
        int itemId = item.getItemId();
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

    public void setupViewPager() {
        bottomNavigation = binding.bottomNavigation;
        viewPager = binding.viewPager;
        viewPager.setScanScroll(false);

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(new MainNavFragment_01());
        adapter.addFragment(new MainNavFragment_02());
        adapter.addFragment(new MainNavFragment_03());
        adapter.addFragment(new MainNavFragment_04());
        viewPager.setAdapter(adapter);
    }

    private void openPublishDynamic(View v) {
        if (dynamicPublishState != 0) {
            Intent intent = new Intent(this, PublishDynamicActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            ToastUtils2.showToastResId(R.string.publish_dynamic_in_tips);
        }
    }
}

/*
 * Fills the profile tab of the user's own home page from the logged-in user model and keeps it
 * current through EventBus events. The layout is inflated once and cached in the base-class field
 * emptyView. setupRecyclers copies the binding's views into base-class fields, and loadUserInfo
 * then passes each section of the user to the base setters. Each CategoryEvent later refreshes
 * only the section it names. If no user is logged in, the app is sent back to the login screen
 * instead.
 */
package com.belvinex.shejiao.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.LoginActivity;
import com.belvinex.shejiao.activity.MyGiftActivity;
import com.belvinex.shejiao.fragment.base.BaseHomeFragment01;
import com.belvinex.shejiao.model.GiftRecordModel;
import com.belvinex.shejiao.model.UsersLoginModel;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.event.CategoryEvent;

import account.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.binding.FragmentHome01Binding;

import util.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * "我的" 主页 -> 资料
 */
public class MyHomeFragment_01 extends BaseHomeFragment01 {
    public FragmentHome01Binding binding;
    // 用户信息，用于 UI 展示
    public UsersLoginModel user;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only on the first call. Later calls reuse it, keeping its scroll
        // position and loaded data.
        if (emptyView == null) {
            binding = FragmentHome01Binding.inflate(inflater, container, false);
            emptyView = binding.getRoot();

            // 初始化各个区域布局
            setupRecyclers();
            // 初始化用户个人信息
            loadUserInfo();
            // 初始化点击事件
            resetScrollOnPreDraw();
        }

        ViewGroup parentView = (ViewGroup) emptyView.getParent();
        // A view can have only one parent, so a reused view is detached from its old container
        // before being returned.
        if (parentView != null) {
            parentView.removeView(emptyView);
        }
        return emptyView;
    }

    @Override
    public void setupRecyclers() {
        // Every view is assigned to its base-class field before super.setupRecyclers() runs, so
        // the base setup works with these views.
        giftRecycler = binding.giftRecyclerView;
        movieRecycler = binding.movieRecyclerView;
        musicRecycler = binding.musicRecyclerView;
        bookRecycler = binding.booksRecyclerView;
        answerRecycler = binding.replyRecyclerView;

        tagLayout = binding.tagGroup;
        scrollView = binding.scrollView;
        movieSection = binding.loveMovieLay;
        musicSection = binding.loveMusicLay;
        emptyTagsText = binding.notTagTips;
        bookSection = binding.loveBooksLay;

        uidItemView = binding.uidItemView;
        hometownItemView = binding.hometownItemView;
        jobItemView = binding.jobItemView;
        emotionItemView = binding.emotionItemView;
        eduItemView = binding.eduItemView;
        giftSection = binding.giftLay;
        // 读手机号
        divider = binding.readPhoneNumberDivider;
        section = binding.readPhoneLay;
        answerSection = binding.readPhoneNumberButtonLay;
        subtitleText = binding.phoneNumber;
        super.setupRecyclers();
        // 默认本页隐藏
        divider.setVisibility(View.GONE);
    }

    @Override
    public void setGiftRecords(List<GiftRecordModel> records) {
        // giftAdapter is used only after super.setGiftRecords, which is where the records are
        // handed to the base class.
        super.setGiftRecords(records);
        // 空列表
        giftAdapter.setEmptyView(createEmptyViewWithTips(R.string.my_home_not_gift_01, R.string.my_home_not_gift_02));
        giftAdapter.setOnItemClickListener((adapter, view, position) -> onGiftItemClick(adapter, view, position));
    }

    /**
     * 点击了礼物列表
     */
    private void onGiftItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Any gift item, whatever its position, opens the same MyGiftActivity screen as the gift
        // section itself.
        startActivity(new Intent(getContext(), MyGiftActivity.class));
    }

    /**
     * 初始化用户个人信息（个人信息、标签、爱好、礼物、回答）
     */
    public final void loadUserInfo() {
        if (LoginManager.getInstance().getLoginUser() != null) {
            // Nested fields are null-checked and replaced with "", so a user without a hometown,
            // job, education or emotion value still fills the personal info rows.
            user = LoginManager.getInstance().getLoginUser();
            // 个人信息
            setPersonalInfo(user.uid,
                    user.hometownProvince != null ? user.hometownProvince.name : "",
                    user.hometownCity != null ? user.hometownCity.name : "",
                    user.job != null ? user.job.name : "",
                    user.edu != null ? user.edu.name : "",
                    user.emotion != null ? user.emotion.name : "");
            // 标签
            setTags(user.usersTags);
            // 爱好
            setLoveSections(user.booksLoves, user.movieLoves, user.musicLoves);
            // 礼物
            setGiftRecords(user.giftRecords);
            // 回答
            setAnswers(user.myAnswers);
        } else {
            // With no logged-in user, all activities are closed and the login screen is started,
            // so the user cannot stay on a profile with no data.
            ActivityUtils.finishAllActivities();
            startActivity(new Intent(getContext(), LoginActivity.class));
            ToastUtils2.showToastResId(R.string.login_invalid_tips);
        }
    }

    @Override
    public void resetScrollOnPreDraw() {
        // The super call runs first, then the gift section gets its click handler on top of the
        // base setup.
        super.resetScrollOnPreDraw();
        // “我的礼物”
        binding.giftLay.setOnClickListener(v -> onMoreGiftClick(v));
    }

    /**
     * 点击了“我的礼物”
     */
    private void onMoreGiftClick(View view) {
        startActivity(new Intent(getContext(), MyGiftActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment returns to the foreground, and EventBus rejects a
        // second registration of the same subscriber, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is paired with onDestroy, not onStop, so events keep refreshing the cached
        // view while it is off screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 某些编辑修改时刷新个人信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersInfoChangeEvent(CategoryEvent event) {
        try {
            // The user is read again from LoginManager, so the refresh shows the latest model the
            // editing screens left there.
            user = LoginManager.getInstance().getLoginUser();
            if (user != null) {

                // 影视
                if (event.category == CategoryEvent.CategoryType.MOVIE) {
                    // Only the section named by the event category is rebuilt. The other sections
                    // keep what they already show.
                    setMovies(user.movieLoves);
                } else if (event.category == CategoryEvent.CategoryType.MUSIC) {
                    // 音乐
                    setMusic(user.musicLoves);
                } else if (event.category == CategoryEvent.CategoryType.BOOKS) {
                    // 书籍
                    setBooks(user.booksLoves);
                } else if (event.category == CategoryEvent.CategoryType.ANSWER) {
                    // 回答
                    setAnswers(user.myAnswers);
                } else if (event.category == CategoryEvent.CategoryType.TAGS) {
                    // 标签
                    setTags(user.usersTags);
                } else if (event.category == CategoryEvent.CategoryType.USERS) {
                    // 个人信息
                    setPersonalInfo(user.uid, user.hometownProvince.name, user.hometownCity.name, user.job.name, user.edu.name, user.emotion.name);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

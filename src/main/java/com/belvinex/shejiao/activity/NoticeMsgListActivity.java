/*
 * Lists locally stored notice messages ten at a time from NoticeMessageDao, adding each page to
 * the adapter as the user pulls to load more. Opening the screen loads page 0 and then marks every
 * notice read, posting a MarkerEvent for other listeners. Tapping a row opens the sender's profile
 * or a dynamic post. The follow button sends a FollowUserRequest; on success it saves the follow
 * and posts a FollowEvent, which this activity itself receives to redraw the matching row.
 * EventBus registration runs from onStart to onDestroy.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.db.table.NoticeMessageTable;
import com.belvinex.shejiao.model.FollowModel;
import com.belvinex.shejiao.net.FollowRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import adapters.NoticeMessageAdapter;

import app.event.MarkerEvent;
import app.event.FollowEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.ActivityNoticeMsgListBinding;

import util.ToastUtils2;

import app.contacts.FollowDao;
import app.contacts.NoticeMessageDao;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 通知消息列表
 */
public class NoticeMsgListActivity extends BaseActivity {

    public ActivityNoticeMsgListBinding binding;

    /**
     * Handed to the adapter in setupList; item positions from adapter callbacks are used as
     * indexes into it.
     */
    public List<NoticeMessageTable> messages;
    public NoticeMessageAdapter adapter;

    public final int pageSize = 10;        //每页数
    /**
     * Zero-based page index passed to loadPage; onLoadMore increments it before each further load.
     */
    public int page = 0;                   //当前页

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            Intent intent = new Intent();
            NoticeMessageTable msg = messages.get(position);
            if (msg != null) {
                // Type 3 messages open the sender's home page; others open the dynamic only when
                // dynamicId is positive, so a message with neither does nothing on tap.
                if (msg.msgType == 3) {
                    intent.setClass(this, UsersHomeActivity.class);
                    intent.putExtra("uid", msg.fromUid);
                    startActivity(intent);
                } else if (msg.dynamicId > 0) {
                    intent.setClass(this, DynamicDetailActivity.class);
                    intent.putExtra("dynamic_id", msg.dynamicId);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 关注用户请求
    public static class FollowUserRequest extends FollowRequest {
        /**
         * Runs as a callback apart from the activity; the FollowEvent it posts reaches
         * onFollowChangeEvent here and any other subscriber.
         */
        @Override
        public void onPostExecute(FollowModel follow) {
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

    private void onFollowButtonClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            NoticeMessageTable msg = messages.get(position);
            // Child clicks from views other than follow_btn are ignored.
            if (view.getId() == R.id.follow_btn) {
                // 关注用户
                if (msg != null) {
                    new FollowUserRequest().request(msg.fromUid);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadMessages() {
        List<NoticeMessageTable> list = NoticeMessageDao.loadPage(page, pageSize);
        // Ends the load-more spinner before the results are checked, so it stops even when the
        // page is empty.
        binding.refreshLayout.finishLoadMore();
        if (list != null && list.size() > 0) {
            adapter.addData(list);
        }
        // A short page means the end was reached. Example: 23 stored notices give pages of 10, 10
        // and 3, and the third disables load more; with exactly 20, the third load returns none
        // and disables it then.
        if (list == null || list.size() < pageSize) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
    }

    public void markNoticesRead() {
        try {
            // Runs after the first page has been read, and marks every stored notice read, not
            // just those shown.
            NoticeMessageDao.markAllRead();
            EventBus.getDefault().post(new MarkerEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final View createEmptyView() {
        // Inflated against the list's parent to get layout params but not attached; the adapter
        // shows it when it has no items.
        View v = getLayoutInflater().inflate(R.layout.empty_view_08, (ViewGroup) binding.recyclerView.getParent(), false);
        ((TextView)v.findViewById(R.id.tv1)).setText(R.string.no_notice);
        return v;
    }

    public final void setupList() {
        adapter = new NoticeMessageAdapter(messages);
        adapter.setEmptyView(createEmptyView());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onFollowButtonClick);
    }

    public final void initData() {
        // Created before setupList, which hands it to the adapter; setupList must run before
        // loadMessages, which adds to that adapter.
        messages = new ArrayList<>();

        setupList();
        loadMessages();
        markNoticesRead();
    }

    private void onLoadMore(RefreshLayout r) {
        page++;
        loadMessages();
    }

    public final void setupLoadMore() {
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNoticeMsgListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        setupLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //-------------Event start-------------
    //follow event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(FollowEvent event) {
        try {
            if (messages != null) {
                for (int i = 0; i < messages.size(); i++) {
                    NoticeMessageTable msg = messages.get(i);
                    // Only type 3 rows from the followed user depend on follow state; the loop
                    // redraws the first such row and stops.
                    if (event.follow.uid == msg.fromUid && msg.msgType == 3) {
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //-------------Event end-------------
}

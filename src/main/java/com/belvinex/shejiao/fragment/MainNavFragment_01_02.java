/*
 * Shows a paged feed of DynamicModel items in a RecyclerView, with pull-to-refresh, load-more, a
 * shimmer placeholder while loading, and an empty view that retries when tapped. onCreateView
 * builds the view once, then calls reloadDynamicList, which creates the adapter and requests the
 * first page; DynamicListRequest callbacks either replace the adapter data (page 0) or append to
 * it. EventBus subscribers registered in onStart keep on-screen items in sync with deletions,
 * collects, praises, follows, new posts and report choices made elsewhere. Most handlers find an
 * item's index in dynamicList and apply it to adapter.getData(), so both lists must stay in the
 * same order.
 */
package com.belvinex.shejiao.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.db.table.PublishDynamicPictureTable;
import com.belvinex.shejiao.db.table.PublishDynamicTable;
import com.belvinex.shejiao.fragment.base.BaseNavFragment;
import com.belvinex.shejiao.model.DynamicModel;
import com.belvinex.shejiao.model.UsersRecommendFollowModel;
import com.belvinex.shejiao.net.MainRecommendDynamicListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.ui.widget.LikeButton;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DynamicAdapter;

import app.dynamic.ui.DynamicListHandler;

import app.contacts.PublishDynamicDao;
import app.contacts.PublishDynamicPictureDao;

import app.event.CollectEvent;
import app.event.DynamicEvent;
import app.event.DynamicItem;
import app.event.FollowEvent;
import app.event.PositionEvent;
import app.event.ReportEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.FragmentMainNav0103Binding;

import app.util2.ImageLoaderHelper;
import util.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

public class MainNavFragment_01_02 extends BaseNavFragment {

    /**
     * Created in setupRecyclerView; it receives item and child clicks and submits reports chosen
     * through onReportSelectEvent.
     */
    public DynamicListHandler reportHelper;
    public FragmentMainNav0103Binding binding;

    /**
     * Zero means the next successful response replaces the adapter data; any higher value means it
     * is appended.
     */
    public int page = 0;
    /**
     * Handed to the adapter and searched by item id in every event handler; replaced by a new
     * empty list on each reloadDynamicList.
     */
    public List<DynamicModel> dynamicList;
    public DynamicAdapter adapter;
    /**
     * This must match the moduleId of ReportEvent for this screen's reports to be submitted.
     */
    public final int reportModuleId = 1009;

    /**
     * Resets to page 0 and sends cursor 0, so the response clears and refills the list.
     */
    private void onPullRefresh(RefreshLayout refreshLayout) {
        page = 0;
        new DynamicListRequest().request(0);
    }

    /**
     * Shows the shimmer again before refetching, because onPostExecute hides it only while the
     * list is still empty.
     */
    private void onEmptyViewClick(View v) {
        binding.recyclerView.showShimmerAdapter();
        page = 0;
        new DynamicListRequest().request(0);
    }

    /**
     * The cursor is the id of the last loaded item. For example, if 10 items are loaded and the
     * last has id 4321, page becomes 1 and request(4321) appends the results. On an empty list the
     * cursor stays 0 but the results are still appended.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        int lastDynamicId = 0;
        if (dynamicList != null && dynamicList.size() > 0) {
            lastDynamicId = dynamicList.get(dynamicList.size() - 1).id;
        }
        new DynamicListRequest().request(lastDynamicId);
    }

    public final View createEmptyView() {
        // Inflated against the RecyclerView's parent without attaching, so its layout params
        // resolve correctly while the adapter decides where to show it.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_09, (ViewGroup) binding.recyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv1)).setText(R.string.empty_tips_17);
        ((TextView) emptyView.findViewById(R.id.tv2)).setText(R.string.empty_tips_18);
        emptyView.setOnClickListener(this::onEmptyViewClick);
        return emptyView;
    }

    public final void setupRecyclerView() {
        adapter = new DynamicAdapter(dynamicList);
        //设置空列表填充布局
        adapter.setEmptyView(createEmptyView());
        binding.recyclerView.setAdapter(adapter);

        // Load-more stays off until onPostExecute receives a non-empty first page, so an empty
        // feed cannot trigger page 1.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recyclerView.showShimmerAdapter();

        reportHelper = new DynamicListHandler(getActivity(), binding.recyclerView, adapter, reportModuleId);
        adapter.setOnItemChildClickListener(reportHelper);
        adapter.setOnItemClickListener(reportHelper);

    }

    /**
     * Builds the header shown while a post is being published. It uses the first locally stored
     * picture of the saved draft as a thumbnail. A missing draft or missing pictures leave the
     * image unset, and any lookup failure is logged so the header is still returned.
     */
    public final View createPublishProgressView(long dynamicId) {
        View view = getLayoutInflater().inflate(R.layout.header_publish_dynamic_progress, (ViewGroup) binding.recyclerView.getParent(), false);
        try {
            RoundedImageView img = view.findViewById(R.id.img);
            PublishDynamicTable dynamicTable = PublishDynamicDao.findById(dynamicId);
            if (dynamicTable != null) {
                List<PublishDynamicPictureTable> pics = PublishDynamicPictureDao.getPicturesByDynamicId(dynamicTable.id);
                if (pics != null && pics.size() > 0) {
                    ImageLoaderHelper.loadImage(getContext(), img, pics.get(0).localPath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * A new instance is created for every fetch. Its callbacks update the outer fragment's adapter
     * and refresh layout according to the current page value.
     */
    public class DynamicListRequest extends MainRecommendDynamicListRequest {
        @Override
        public void onPostExecute(List<DynamicModel> dynamicModels) {
            // The shimmer is hidden 300 ms later, and only while nothing is loaded yet; later
            // pages leave it alone.
            if (dynamicList == null || dynamicList.size() == 0) {
                binding.recyclerView.postDelayed(this::hideLoading, 300L);
            }
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            if (dynamicModels != null && dynamicModels.size() > 0) {
                // Refresh and load-more are turned on only after the first page returns items. The
                // old data is cleared before the new page is added. An empty or null result adds
                // nothing and leaves both switches as they were.
                if (page == 0) {
                    binding.refreshLayout.setEnableRefresh(true);
                    binding.refreshLayout.setEnableLoadMore(true);
                    adapter.getData().clear();
                }
                adapter.addData(dynamicModels);
            }
        }

        /**
         * On failure the shimmer is hidden only when the adapter is still empty. Refresh is
         * re-enabled but load-more is not, and the server message is shown as a toast. Any
         * exception here is only logged.
         */
        @Override
        public void onErrorResult(ErrorResult errorResult) {
            try {
                if (adapter.getData().size() == 0) {
                    binding.recyclerView.postDelayed(this::hideLoadingDelayed, 300L);
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.setEnableRefresh(true);
                ToastUtils2.showToast(errorResult.msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void hideLoading() {
            binding.recyclerView.hideShimmerAdapter();
        }

        private void hideLoadingDelayed() {
            binding.recyclerView.hideShimmerAdapter();
        }
    }

    /**
     * setupRecyclerView must run before the request so the adapter exists when onPostExecute uses
     * it.
     */
    public void reloadDynamicList() {
        dynamicList = new ArrayList<>();
        setupRecyclerView();
        page = 0;
        new DynamicListRequest().request(0);
    }

    public void disableRefreshAndLoadMore() {
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
    }

    /**
     * Bound after the first reload, so neither listener can fire before the adapter exists.
     */
    public void bindLoadListeners() {
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.refreshLayout.setOnRefreshListener(this::onPullRefresh);
    }

    /**
     * Updates the model at the position and, if that row is currently laid out, its praise button.
     * Rows off screen pick up the new state from the model when they are rebound. A bad position
     * is caught and logged.
     */
    public final void updatePraiseState(int position, boolean isPraise, int praiseNum) {
        try {
            adapter.getData().get(position).isPraise = isPraise;
            // 点赞计数增减
            adapter.getData().get(position).praiseNum = praiseNum;
            LikeButton likeBtn = (LikeButton) adapter.getViewByPosition(position, R.id.praise_btn);
            if (likeBtn != null) {
                likeBtn.setLiked(isPraise);
                likeBtn.setRightTextNum(praiseNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only once per fragment instance. Later calls reuse rootView and detach
        // it from any previous parent, because a view can have only one parent.
        if (rootView == null) {
            binding = FragmentMainNav0103Binding.inflate(layoutInflater, container, false);
            rootView = binding.getRoot();

            //禁用加载和刷新
            disableRefreshAndLoadMore();
            //重新加载动态列表
            reloadDynamicList();
            //设置View监听
            bindLoadListeners();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Removes the first item whose id equals the event's position field. The adapter is indexed
     * with dynamicList's index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamicEvent(PositionEvent event) {
        try {
            if (dynamicList != null && dynamicList.size() > 0) {
                for (int i = 0; i < dynamicList.size(); i++) {
                    if (dynamicList.get(i).id == event.position) {
                        adapter.removeAt(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unlike the other handlers, this loop does not stop at the first match, so every item with
     * the collected dynamic id is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicCollectEvent(CollectEvent event) {
        if (dynamicList != null && dynamicList.size() > 0) {
            for (int i = 0; i < dynamicList.size(); i++) {
                if (event.collect.dynamic_id == dynamicList.get(i).id) {
                    adapter.getData().get(i).isCollect = event.collect.isCollect;
                    LikeButton likeBtn = (LikeButton) adapter.getViewByPosition(i, R.id.collect_btn);
                    if (likeBtn != null) {
                        likeBtn.setLiked(event.collect.isCollect);
                    }
                }
            }
        }
    }

    /**
     * 点赞事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPraiseEvent(DynamicItem event) {
        // Only DYNAMIC-type events are handled. The event's enabled flag and commentCount are
        // passed to updatePraiseState as the praise state and count.
        if (event.type == DynamicItem.DynamicType.DYNAMIC) {
            if (dynamicList != null && dynamicList.size() > 0) {
                for (int i = 0; i < dynamicList.size(); i++) {
                    if (dynamicList.get(i).id == event.dynamicId) {
                        updatePraiseState(i, event.enabled, event.commentCount);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 关注、取消关注用户通知事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(FollowEvent event) {
        // For each feed item carrying recommended users, finds the followed uid and refreshes that
        // entry in the row's nested list, if the row is laid out. Only the inner loop stops at a
        // match, so every item listing that user is refreshed.
        try {
            if (dynamicList != null) {
                for (int i = 0; i < dynamicList.size(); i++) {
                    DynamicModel model = dynamicList.get(i);
                    if (model != null) {
                        List<UsersRecommendFollowModel> recommendUsers = model.recommendUsers;
                        if (recommendUsers != null && recommendUsers.size() > 0) {
                            for (int j = 0; j < model.recommendUsers.size(); j++) {
                                if (event.follow.uid == model.recommendUsers.get(j).uid) {
                                    RecyclerView recyclerView = (RecyclerView) adapter.getViewByPosition(i, R.id.recycler_view);
                                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                                        recyclerView.getAdapter().notifyItemChanged(j);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发布动态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishDynamicEvent(DynamicEvent event) {
        try {
            // Any existing header is removed on every event. Type 0 shows the progress header,
            // type 2 inserts the published item at the top, and any other type just removes the
            // header.
            adapter.removeAllHeaderView();
            if (event.type == 0) {
                // 0 开始执行发布
                adapter.setHeaderView(createPublishProgressView(event.dynamicId));
                binding.recyclerView.scrollToPosition(0);
            } else if (event.type == 2) {
                // 2 已发布完成动态  加入动态列表
                if (event.dynamic != null) {
                    adapter.addData(0, event.dynamic);
                    binding.recyclerView.scrollToPosition(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择举报原因事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelectEvent(ReportEvent event) {
        // Only reports whose request code matches this screen's module id are submitted; the rest
        // belong to other screens.
        if (event.requestCode == reportModuleId) {
            reportHelper.submitReport(event.report);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while unregistering happens only in onDestroy, so the check
        // prevents a duplicate registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }
}

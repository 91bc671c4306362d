/*
 * Shows a paged feed of recommended posts in a bottom-navigation tab and keeps the visible rows in
 * step with events posted on the EventBus. onCreateView builds the view once, disables refresh,
 * creates the field list and adapter, hands row and child clicks to a DynamicListHandler and
 * requests the first page with id 0. RecommendDynamicRequest answers replace the rows when page is
 * 0 and append them otherwise, and load-more pages by the id of the last post. While registered
 * between onStart and onDestroy, the subscriber methods find rows by post id or user uid and
 * update the model, the bound view when it is on screen, or a header showing a post being
 * published.
 */
package com.belvinex.channel.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.db.table.PublishDynamicPictureTable;
import com.belvinex.shejiao.db.table.PublishDynamicTable;
import com.belvinex.shejiao.fragment.base.BaseNavFragment;
import com.belvinex.shejiao.model.DynamicModel;
import com.belvinex.shejiao.net.MainRecommendDynamicListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.ui.widget.LikeButton;

import java.util.ArrayList;
import java.util.List;

import app.recommend.DynamicAdapter;

import app.dynamic.ui.DynamicListHandler;

import app.contacts.PublishDynamicPictureDao;
import app.contacts.PublishDynamicDao;

import app.event.DynamicItem;
import app.event.PositionEvent;
import app.event.CollectEvent;
import app.event.FollowEvent;
import app.event.ReportEvent;
import app.event.DynamicEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.MainNav02Binding;
import app.ui.binding.EmptyView09Binding;

import app.util2.ImageLoaderHelper;
import util.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

public class MainNavFragment_02 extends BaseNavFragment {

    /**
     * Passed to DynamicListHandler and compared with ReportEvent.requestCode, so this fragment
     * submits only report events that carry this code.
     */
    public final int reportSourceType = 1009;
    /**
     * 0 makes the next successful response replace the rows and higher values make it append; the
     * value is checked when the response arrives.
     */
    public int page = 0;
    public MainNav02Binding binding;
    public List<DynamicModel> dynamics;

    public DynamicAdapter adapter;
    /**
     * Created in initAdapter, it handles both item and child clicks and later submits matching
     * reports, so onReportSelectEvent relies on initAdapter having run.
     */
    public DynamicListHandler reportHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates, disables refresh and requests data; later calls reuse
        // rootView with its loaded rows.
        if (rootView == null) {
            // 加载布局文件
            binding = MainNav02Binding.inflate(inflater, container, false);
            // 获取View
            rootView = binding.getRoot();
            // 设置Toolbar标题
            initToolbar(R.string.channel_bottom_navigation_title_02, R.id.toolbar);
            // 设置刷新不可用
            disableRefreshAndLoadMore();
            // 加载数据
            loadData();
            // 设置监听事件
            setListeners();
        }

        // 从旧的父布局中移除，避免重复添加
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        // The reused root may still be attached to a previous container, and Android refuses a
        // view that already has a parent.
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }

        return rootView;
    }

    /**
     * Order matters: the list must exist before initAdapter hands it to DynamicAdapter, and the
     * adapter must exist before a response arrives and adds rows.
     */
    public void loadData() {
        // 构建列表数据集
        dynamics = new ArrayList<>();
        // 构建列表适配器
        initAdapter();
        // 初始化
        page = 0;
        //刷新数据
        new RecommendDynamicRequest().request(0);
    }

    public void disableRefreshAndLoadMore() {
        // 禁止刷新和加载更多
        binding.refreshLayout.setEnableRefresh(false);
        // They stay off until a first page with at least one post arrives; onErrorResult also
        // turns load-more on.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    public void setListeners() {
        // 加载更多
        binding.refreshLayout.setOnLoadMoreListener(this::loadMore);
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * 构建列表适配器
     */
    public final void initAdapter() {
        // The adapter is given the list created in loadData.
        adapter = new DynamicAdapter(dynamics);
        adapter.setEmptyView(createEmptyView());
        binding.recyclerView.setAdapter(adapter);
        // 禁止下拉刷新
        binding.refreshLayout.setEnableRefresh(false);
        // 显示加载视图
        binding.recyclerView.showShimmerAdapter();

        // 列表事件处理器
        reportHelper = new DynamicListHandler(getActivity(), binding.recyclerView, adapter, reportSourceType);
        // 列表项子控件点击事件
        adapter.setOnItemChildClickListener(reportHelper);
        // 列表项点击事件
        adapter.setOnItemClickListener(reportHelper);
    }

    /**
     * 更新点赞按钮
     *
     * @param position   列表行
     * @param isPraise   是否为点赞
     * @param praise_num 点赞数量
     */
    public final void updatePraise(int position, boolean isPraise, int praise_num) {
        try {
            //更新标记
            final DynamicModel m = adapter.getData().get(position);
            m.isPraise = isPraise;

            //更新点赞按钮
            final LikeButton button = (LikeButton) adapter.getViewByPosition(position, R.id.praise_btn);
            //更新点赞数
            m.praiseNum = praise_num;
            // The button is null when the row is not currently laid out. isPraise and praiseNum on
            // the model are set either way.
            if (button != null) {
                button.setLiked(isPraise);
                button.setRightTextNum(praise_num);
            }
        } catch (Exception e) {
            // An out-of-range position throws from get before any model field is set; the
            // exception is only printed and the row stays unchanged.
            e.printStackTrace();
        }
    }

    /***
     * 构建"列表数据为空时"的布局
     * @return 空布局View
     */
    public final View createEmptyView() {
        // 加载视图
        EmptyView09Binding emptyView = EmptyView09Binding.inflate(getLayoutInflater());
        // tv1
        emptyView.tv1.setText(R.string.empty_tips_17);
        // tv2
        emptyView.tv2.setText(R.string.empty_tips_18);
        // 添加事件，点击刷新
        emptyView.getRoot().setOnClickListener(this::onEmptyViewClick);
        return emptyView.getRoot();
    }

    /**
     * "列表数据为空时"的布局上点击事件
     *
     * @param v 布局View
     */
    private void onEmptyViewClick(View v) {
        // 显示加载视图
        binding.recyclerView.showShimmerAdapter();
        // 初始化
        page = 0;
        // 刷新数据
        new RecommendDynamicRequest().request(0);
    }

    /**
     * 加载更多
     *
     * @param refreshLayout 刷新布局对象
     */
    private void loadMore(RefreshLayout refreshLayout) {
        //页码+1
        page += 1;
        //获得列表最后一条数据的id
        int dynamic_id = 0;
        if (dynamics != null && dynamics.size() > 0) {
            // The id of the last post is the cursor: with a last id of 3307 the call is
            // request(3307); an empty list sends 0, yet page is already above 0, so the result is
            // appended.
            dynamic_id = dynamics.get(dynamics.size() - 1).id;
        }
        //刷新数据
        new RecommendDynamicRequest().request(dynamic_id);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout 刷新布局对象
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // 初始化
        page = 0;
        //刷新数据
        new RecommendDynamicRequest().request(0);
    }

    /**
     * 用户动态网络请求
     */
    public class RecommendDynamicRequest extends MainRecommendDynamicListRequest {

        @Override
        public void onPostExecute(List<DynamicModel> models) {
            //如果原列表无数据，则延迟隐藏加载视图
            if (MainNavFragment_02.this.dynamics == null || MainNavFragment_02.this.dynamics.size() == 0) {
                // The shimmer is hidden after 300 ms only while the field list is empty.
                binding.recyclerView.postDelayed(() -> {
                    binding.recyclerView.hideShimmerAdapter();
                }, 300);
            }

            // 刷新结束
            binding.refreshLayout.finishRefresh();
            // 加载更多结束
            binding.refreshLayout.finishLoadMore();

            // A null or empty result leaves the rows untouched, and on the first page refresh and
            // load-more then stay disabled.
            if (models != null && models.size() > 0) {
                //靠前的页面，则刷新整个列表
                if (page == 0) {
                    // 开启加载更多
                    binding.refreshLayout.setEnableLoadMore(true);
                    // 开启下拉刷新
                    binding.refreshLayout.setEnableRefresh(true);
                    //清空数据
                    adapter.getData().clear();
                }
                //刷新数据
                adapter.addData(models);
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            // Spinners finish as if the request had succeeded and load-more is turned on even
            // after a failed first page, while pull-to-refresh stays off; the shimmer check reads
            // the adapter's data, not the field list, and exceptions are printed and swallowed.
            try {
                if (MainNavFragment_02.this.adapter.getData().size() == 0) {
                    binding.recyclerView.postDelayed(() -> {
                        binding.recyclerView.hideShimmerAdapter();
                    }, 300);
                }
                // 刷新结束
                binding.refreshLayout.finishRefresh();
                // 加载更多结束
                binding.refreshLayout.finishLoadMore();
                // 开启加载更多
                binding.refreshLayout.setEnableLoadMore(true);
                //提示失败消息
                ToastUtils2.showToast(errorResult.msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 构建"发布动态等待视图"的布局
     *
     * @param publish_id 发布的动态id
     * @return 发布进度视图
     */
    public final View createPublishProgressView(final long publish_id) {
        // 加载视图
        View view = getLayoutInflater().inflate(R.layout.header_publish_dynamic_progress, (ViewGroup) binding.recyclerView.getParent(), false);
        // The local publish record is found by publish_id and its first picture's local path is
        // shown; a missing record, no pictures or an exception leaves the image empty, and the
        // view is returned either way.
        try {
            //图片
            RoundedImageView img = view.findViewById(R.id.img);

            //从本地数据库中读取数据
            PublishDynamicTable dynamic = PublishDynamicDao.findById(publish_id);

            //显示图片
            if (dynamic != null) {
                //获得图片列表
                List<PublishDynamicPictureTable> pictures = PublishDynamicPictureDao.getPicturesByDynamicId(dynamic.id);
                //显示图片
                if (pictures != null && pictures.size() > 0)
                    ImageLoaderHelper.loadImage(getContext(), img, pictures.get(0).localPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Unregistering here rather than in onStop keeps the subscribers receiving events while the
     * fragment is stopped, so rows that are off screen stay current.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消事件监听
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        // onStart can run many times, and EventBus throws when the same subscriber is registered
        // twice, so registration is checked first.
        super.onStart();
        // 注册事件监听
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 关注事件（用户事件）
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(FollowEvent event) {
        try {
            // Every post is scanned; the break only ends the search within one post's
            // recommendUsers, so a uid listed in several posts is refreshed in each of them.
            if (dynamics != null) {
                //循环列表，找到相匹配的
                for (int p = 0; p < dynamics.size(); p++) {
                    final DynamicModel d = dynamics.get(p);
                    //判断数据不为空
                    if (d != null) {
                        //判断是否有推荐用户列表
                        if (d.recommendUsers != null && d.recommendUsers.size() > 0) {
                            for (int i = 0; i < d.recommendUsers.size(); i++) {
                                if (event.follow.uid == d.recommendUsers.get(i).uid) {
                                    //刷新指定列表的数据
                                    final RecyclerView innerMReView = (RecyclerView) adapter.getViewByPosition(p, R.id.recycler_view);
                                    // The nested list is notified only when its row is laid out;
                                    // other rows are not redrawn here.
                                    if (innerMReView != null && innerMReView.getAdapter() != null) {
                                        innerMReView.getAdapter().notifyItemChanged(i);
                                    }
                                    //找到就跳出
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

    /********************************* 动态事件 开始 ************************************/

    /**
     * 删除动态成功事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamicEvent(PositionEvent event) {
        try {
            if (dynamics != null && dynamics.size() > 0) {
                //循环列表，找到相匹配的
                for (int i = 0; i < dynamics.size(); i++) {
                    // event.position is compared with the post id rather than used as an index,
                    // and only the first match is removed, through the adapter.
                    if (dynamics.get(i).id == event.position) {
                        //删除指定列表的数据
                        adapter.removeAt(i);
                        //找到就跳出
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 动态收藏事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicCollectEvent(CollectEvent event) {
        // There is no break, so every row with a matching id gets the new isCollect value, and the
        // button is updated only for rows that are on screen.
        if (dynamics != null && dynamics.size() > 0) {
            //循环列表，找到相匹配的
            for (int i = 0; i < dynamics.size(); i++) {
                if (event.collect.dynamic_id == dynamics.get(i).id) {
                    //更新标记
                    adapter.getData().get(i).isCollect = event.collect.isCollect;
                    //更新收藏按钮
                    LikeButton button = (LikeButton) adapter.getViewByPosition(i, R.id.collect_btn);
                    if (button != null) {
                        button.setLiked(event.collect.isCollect);
                    }
                }
            }
        }
    }

    /**
     * 动态点赞事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPraiseEvent(DynamicItem event) {
        // Only DYNAMIC events are handled; the first post with a matching id has event.enabled and
        // event.commentCount passed to updatePraise.
        if (event.type == DynamicItem.DynamicType.DYNAMIC) {
            if (dynamics != null && dynamics.size() > 0) {
                //循环列表，找到相匹配的
                for (int i = 0; i < dynamics.size(); i++) {
                    if (dynamics.get(i).id == event.dynamicId) {
                        //更新点赞按钮
                        updatePraise(i, event.enabled, event.commentCount);
                        //找到就跳出
                        break;
                    }
                }
            }
        }
    }

    /**
     * 发布动态生成事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishDynamicEvent(DynamicEvent event) {
        // Removing all headers first means at most one progress header is shown and any event type
        // clears it; type 0 then adds a header for event.dynamicId and scrolls to the top.
        try {
            //先删除列表中的等待生成UI
            adapter.removeAllHeaderView();

            //如果是开始发布动态，则把发布进度UI显示到动态列表中
            if (event.type == 0) {
                //添加UI到列表中
                adapter.addHeaderView(createPublishProgressView(event.dynamicId));
                //滚动到顶部
                binding.recyclerView.scrollToPosition(0);
            }
            //如果是发布动态成功，则把新动态插入到列表顶部
            else if (event.type == 2) {
                // Type 2 inserts the published post at index 0; a null dynamic, or a type other
                // than 0 and 2, only removes the header.
                if (event.dynamic != null) {
                    adapter.addData(0, event.dynamic);
                    //滚动到顶部
                    binding.recyclerView.scrollToPosition(0);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /********************************* 动态事件 结束 ************************************/

    /**
     * 举报事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelectEvent(ReportEvent event) {
        // Reports whose requestCode differs from reportSourceType are ignored here.
        if (event.requestCode == reportSourceType) {
            reportHelper.submitReport(event.report);
        }
    }
}

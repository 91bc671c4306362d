/*
 * Lists the signed-in user's collected posts in pages of PAGE_SIZE, with a shimmer placeholder
 * while the first page loads. loadFirstPage builds the adapter and requests page 0. Each pull-up
 * calls loadNextPage, which advances page and requests again, and CollectListTask appends the
 * results and decides whether more pages exist. EventBus events on the main thread keep the list
 * in step with deletions, collect and praise changes, and report choices. DynamicListHandler,
 * created with REPORT_TYPE, handles row clicks and submits the reports whose event carries that
 * same code.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapter.DynamicAdapter;
import app.dynamic.ui.DynamicListHandler;
import app.event.CollectEvent;
import app.event.DynamicItem;
import app.event.PositionEvent;
import app.event.ReportEvent;
import app.ui.binding.MyCollectBinding;
import util.ToastUtils2;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.DynamicModel;
import com.belvinex.shejiao.net.DynamicCollectListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.ui.widget.LikeButton;

import java.util.ArrayList;
import java.util.List;

import account.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.ThreadMode;

public class MyCollectActivity extends BaseActivity {

    public MyCollectBinding binding;
    public final int PAGE_SIZE = 20;
    public List<DynamicModel> dynamics;
    public DynamicAdapter adapter;
    /**
     * Zero-based index of the last requested page. It is advanced before each load-more request
     * and stepped back if that request fails.
     */
    public int page = 0;
    
    /**
     * Request code that ties report-dialog results to this screen. onReportSelectEvent ignores
     * events that carry any other code.
     */
    public final int REPORT_TYPE = 1006;
    public DynamicListHandler reportHelper;
    
    /**
     *  获取动态列表
     */
    public class CollectListTask extends DynamicCollectListRequest {

        @Override
        public void onPostExecute(List<DynamicModel> result) {
            binding.refreshLayout.finishLoadMore();
            // A full page keeps load-more on and a short page ends it. With PAGE_SIZE 20, a page
            // of 20 leaves loading enabled, while a page of 15 or an empty result turns it off.
            if (result != null && result.size() > 0) { // 列表有内容
                binding.refreshLayout.setEnableLoadMore(true);
                adapter.addData(result);
                if (result.size() < PAGE_SIZE) { // 最后一页
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            } else { // 最后一页，没有更多内容
                binding.refreshLayout.setEnableLoadMore(false);
            }
	        // Hides the placeholder after a 300 ms delay once the first page has answered or while
	        // the list is still empty.
	        if (dynamics == null || dynamics.size() == 0 || page == 0) {
                binding.recyclerView.postDelayed(this::hideShimmer, 300);
	        }
        }

        private void hideShimmer() {
            binding.recyclerView.hideShimmerAdapter();
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            // Stepping page back after a failed load-more makes the next pull-up ask for the same
            // page again. For example, a failure at page 2 resets it to 1, and the retry requests
            // 2. A failure on page 0 only hides the shimmer.
            if (page > 0) {
            	binding.refreshLayout.finishLoadMore(false);
            	page--;
            } else {
            	binding.recyclerView.hideShimmerAdapter();
            }
            ToastUtils2.showToast(error.msg);
        }

    }
    
    /**
     *  加载下一页动态
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
    	page++;
    	new CollectListTask().request(LoginManager.getInstance().getLoginUser().uid, page, PAGE_SIZE);
    }
    
    /**
     *  初始化列表适配器
     */
    public final void initAdapter() {
        adapter = new DynamicAdapter(dynamics);
        adapter.setEmptyView(createEmptyView());
        adapter.setAnimationEnable(true);
        adapter.setAnimationFirstOnly(false);
        binding.recyclerView.setAdapter(adapter);
        // Load-more stays off until the first page returns and CollectListTask decides whether
        // more exist.
        binding.refreshLayout.setEnableLoadMore(false); // 先关闭上拉加载更多
        binding.recyclerView.showShimmerAdapter();
        // 添加举报事件处理
        reportHelper = new DynamicListHandler(this, binding.recyclerView, adapter, REPORT_TYPE);
        adapter.setOnItemChildClickListener(reportHelper);
        adapter.setOnItemClickListener(reportHelper);
    }

    /**
     *  创建空视图
     */
    public final View createEmptyView() {
        // Inflated against the list's parent without attaching it, so its layout parameters
        // resolve while the adapter decides when to show it.
        View v = getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView.getParent(), false);
        TextView tv1 = (TextView) v.findViewById(R.id.tv1);
        TextView button = (TextView) v.findViewById(R.id.button);
        tv1.setText(R.string.empty_tips_05);
        button.setVisibility(View.GONE);
        return v;
    }

    /**
     *  获取首页动态列表
     */
    public final void loadFirstPage() {
        dynamics = new ArrayList<>();
        initAdapter();
        // 读取动态列表
        new CollectListTask().request(LoginManager.getInstance().getLoginUser().uid, page, PAGE_SIZE);
    }
    
    /**
     * 绑定上拉加载监听器
     */
    public final void bindLoadMore() {
    	binding.refreshLayout.setOnLoadMoreListener(this::loadNextPage);
    }

    /**
     * 更新点赞状态
     * @param position
     * @param praise
     * @param num
     */
    public final void updatePraise(int position, boolean praise, int num) {
    	// Updates the row's data first so that a row bound later shows the new state, then updates
    	// the visible button. Any exception, such as an out-of-range position, is printed and
    	// dropped.
    	try {
    		// 更新list
            adapter.getData().get(position).isPraise = praise;
            adapter.getData().get(position).praiseNum = num;
            // 更新ui
            LikeButton lb = (LikeButton)adapter.getViewByPosition(position, R.id.praise_btn);
            // The button is updated only when the row is currently laid out.
            if (lb != null) {
                lb.setLiked(praise);
                lb.setRightTextNum(num);
            }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyCollectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 获取动态列表
        loadFirstPage();
        // 绑定上拉加载监听器
        bindLoadMore();
    }

    /**
     * 删除动态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamicEvent(PositionEvent event) {
    	try {
	        if (dynamics != null && dynamics.size() > 0) {
	        	for (int i = 0; i < dynamics.size(); i++) {
	        		// Compares each post id with the event's position field and removes only the
	        		// first match.
	        		if (dynamics.get(i).id == event.position) {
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
     * 更新动态的收藏回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicCollectEvent(CollectEvent event) {
    	// 更新对应动态的收藏状态
        if (dynamics != null && dynamics.size() > 0) {
        	for (int i = 0; i < dynamics.size(); i++) {
        		// Every post whose id matches is updated. Unlike the praise handler, this loop
        		// does not stop at the first match.
        		if (event.collect.dynamic_id == dynamics.get(i).id) {
        			// 更新list
                    adapter.getData().get(i).isCollect = event.collect.isCollect;
                    // 更新ui
                    LikeButton lb = (LikeButton)adapter.getViewByPosition(i, R.id.collect_btn);
                    if (lb != null) {
	                    lb.setLiked(event.collect.isCollect);
                    }
        		}
        	}
        }
    }

    /**
     * 更新动态的点赞回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPraiseEvent(DynamicItem event) {
    	// Only DYNAMIC-type events apply to this list. The event's commentCount is passed on as
    	// the new count.
    	if (event.type == DynamicItem.DynamicType.DYNAMIC) {
	        if (dynamics != null && dynamics.size() > 0) {
	        	for (int i = 0; i < dynamics.size(); i++) {
	        		if (dynamics.get(i).id == event.dynamicId) {
	        			updatePraise(i, event.enabled, event.commentCount);
	        			break;
	        		}
	        	}
	        }
    	}
    }

    /**
     * 举报对话框的选择回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelectEvent(ReportEvent event) {
    	if (event.requestCode == REPORT_TYPE) {
    		reportHelper.submitReport(event.report);
    	}
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // The guard avoids a duplicate EventBus registration when onStart runs again after the
        // activity returns to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

}

/*
 * Lists the newest sticker packs page by page and lets each row add its pack to local storage.
 * loadInitial creates packs, attaches StickerStoreAdapter with a shimmer placeholder and requests
 * page 0. Each NewPacksLoader result is marked by local existence and appended, and a page shorter
 * than pageSize ends paging. Tapping a row opens StickerStoreDetailActivity, while the row's add
 * button goes through the member check and AddPackRequester. Each pack's downloadStatus holds 0
 * for not added, 1 for added and 2 for in progress, and updateAddButton draws it.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.db.table.StickerPacksTable;
import com.belvinex.shejiao.net.AddStickerPacksRequest;
import com.belvinex.shejiao.net.NewStickerPacksListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.StickerStoreAdapter;

import app.contacts.StickerPacksDao;

import account.LocationCache;
import account.LoginManager;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.ActivityStickerStoreListBinding;

import app.db.store.BoxStoreHolder;

import app.event.StickerPacksEvent;

import util.ToastUtils2;

public class StickerStoreListActivity extends BaseActivity {

    public ActivityStickerStoreListBinding binding;
    public StickerStoreAdapter packAdapter;
    /**
     * Given to the adapter and used to find clicked packs and the rows of finished downloads.
     */
    public List<StickerPacksTable> packs;
    /**
     * A page of 20 keeps paging on; fewer items end it.
     */
    public final int pageSize = 20;
    /**
     * The first request asks for page 0, and load more raises it before each later request.
     */
    public int page = 0;

    /**
     * 加载更多列表
     */
    public class NewPacksLoader extends NewStickerPacksListRequest {
        @Override
        public void onPostExecute(List<StickerPacksTable> result) {
            try {
                //隐藏刷新
                binding.refreshLayout.finishLoadMore();

                if (result != null && result.size() > 0) {
                    binding.refreshLayout.setEnableLoadMore(true);

                    //更新下载状态
                    for (StickerPacksTable table : result) {
                        // Status comes from local storage, so packs added earlier show as added.
                        boolean isExists = StickerPacksDao.existsStickerPack(table.id);
                        table.downloadStatus = isExists ? 1 : 0;
                    }

                    //刷新列表
                    packAdapter.addData(result);

                    // For example, 20 items keep load more enabled, 12 disable it, and an empty or
                    // null page disables it too.
                    if (result.size() < pageSize) {
                        //已经到底了
                        binding.refreshLayout.setEnableLoadMore(false);
                    }

                } else {
                    //已经全部加载完毕
                    binding.refreshLayout.setEnableLoadMore(false);
                }

                // The shimmer is removed after 300 ms for the first page, or while packs is null
                // or empty.
                if (packs == null || packs.size() == 0 || page == 0) {
                    binding.recyclerView.postDelayed(this::hideShimmer, 300);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void hideShimmer() {
            binding.recyclerView.hideShimmerAdapter();
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            // Errors after page 0 call finishLoadMore(false). An error on page 0 hides the
            // placeholder. Every error shows the toast.
            if (page > 0) {
                // Undoes loadMore's increment so a retry asks for the same page.
                page--;
                //已经全部加载完毕
                binding.refreshLayout.finishLoadMore(false);
            } else {
                hideShimmer();
            }

            ToastUtils2.showToast(error.msg);
        }
    }

    /**
     * 添加数据
     */
    public class AddPackRequester extends AddStickerPacksRequest {
        @Override
        public void onPostExecute(StickerPacksTable result) {
            // The pack is saved and the event posted before the row update, so an exception while
            // updating a row still leaves the pack stored.
            try {
                //先把表情包存到本地
                BoxStoreHolder.getStore().boxFor(StickerPacksTable.class).attach(result);

                //保存所有表情
                result.sticker.addAll(result.stickers);

                StickerPacksDao.saveStickerPack(result);

                //通知表情列表更新
                EventBus.getDefault().post(new StickerPacksEvent(result));

                //更新下载状态
                for (int i = 0; i < packs.size(); i++) {
                    // Every row with a matching id is updated, not only the first.
                    if (packs.get(i).id == result.id) {
                        // The row's add button is looked up through the adapter by position.
                        Button button = (Button) packAdapter.getViewByPosition(i, R.id.add_sticker);
                        StickerPacksTable model = packs.get(i);
                        model.downloadStatus = 1;
                        packAdapter.updateAddButton(button, model);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            ToastUtils2.showToast(error.msg);
        }
    }

    /**
     * 显示表情包数据
     */
    public final void setupAdapter() {
        // Load more stays off until the first page arrives and turns it on; the shimmer covers the
        // list until then.
        packAdapter = new StickerStoreAdapter(packs);
        binding.recyclerView.setAdapter(packAdapter);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recyclerView.showShimmerAdapter();
    }

    /**
     * 加载初始数据
     */
    public final void loadInitial() {
        packs = new ArrayList<>();
        //设置适配器
        setupAdapter();

        //加载更多
        NewPacksLoader loader = new NewPacksLoader();
        // page is still 0 here, so this asks for the first page.
        loader.request(page, pageSize);
    }

    /**
     * 监听事件
     */
    public final void bindListeners() {
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //加载更多
            loadMore(refreshLayout);
        });

        //点击
        packAdapter.setOnItemClickListener((adapter, view, position) -> {
            //显示详情
            onPackClick(adapter, view, position);
        });

        //下载点击
        packAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //下载
            onDownloadClick(adapter, view, position);
        });

    }

    /**
     * 加载更多
     */
    private void loadMore(RefreshLayout refreshLayout) {
        // Raised before the request; NewPacksLoader.onErrorResult lowers it again on failure.
        page++;

        NewPacksLoader loader = new NewPacksLoader();
        loader.request(page, pageSize);
    }

    /**
     * 点击了整个表情包，显示详情
     */
    private void onPackClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, StickerStoreDetailActivity.class);
        intent.putExtra("sticker_packs_id", packs.get(position).id);
        startActivity(intent);
    }

    /**
     * 下载按钮点击
     */
    private void onDownloadClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Child clicks on any view other than add_sticker do nothing.
            if (view.getId() == R.id.add_sticker) {
                StickerPacksTable pack = packs.get(position);
                if (pack != null) {
                    // A member pack needs a logged-in member unless LocationCache reports the
                    // review as approved; otherwise the member centre opens and nothing is
                    // requested.
                    if (pack.isMember && (LoginManager.getInstance().getLoginUser() == null || !LoginManager.getInstance().getLoginUser().isMember) && !LocationCache.getInstance().isReviewApproved()) {
                        //会员才能使用
                        startActivity(new Intent(this, MemberCentreActivity.class));

                    } else {
                        Button button = (Button) view;
                        AddPackRequester requester = new AddPackRequester();
                        requester.request(pack.id);

                        //更新状态
                        packs.get(position).downloadStatus = 2;
                        packAdapter.updateAddButton(button, packs.get(position));
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        // loadInitial must run before bindListeners, which registers listeners on the packAdapter
        // that loadInitial creates.
        super.onCreate(savedInstanceState);

        binding = ActivityStickerStoreListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //加载初始数据
        loadInitial();

        //绑定监听器
        bindListeners();
    }

}

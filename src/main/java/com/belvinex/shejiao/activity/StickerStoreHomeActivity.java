/*
 * Shows the sticker store's front page: a looping banner of featured packs and a paged list of
 * popular packs. loadData creates topPacks and hotPacks, attaches HotStickerPacksAdapter and
 * starts HomeLoader, whose result refills both lists and builds the banner. Scrolling to the end
 * calls loadMore, which advances page and appends the next HotPacksLoader result. The page counter
 * is stepped back when that request fails. Banner and list taps open StickerStoreDetailActivity
 * with the tapped pack's id.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.blankj.utilcode.util.ScreenUtils;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.db.table.StickerPacksTable;
import com.belvinex.shejiao.model.StickeStoreHomeModel;
import com.belvinex.shejiao.net.HotStickerPacksListRequest;
import com.belvinex.shejiao.net.StickeStoreHomeRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.StickerBannerAdapter;
import adapter.HotStickerPacksAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.StickerStoreHomeBinding;

import util.ToastUtils2;

public class StickerStoreHomeActivity extends BaseActivity {

    public StickerStoreHomeBinding binding;
    /**
     * Featured packs shown in the banner; banner clicks index it by position.
     */
    public List<StickerPacksTable> topPacks;
    /**
     * Popular packs given to the list adapter; row clicks index it by adapter position.
     */
    public List<StickerPacksTable> hotPacks;
    public HotStickerPacksAdapter adapter;

    /**
     * Size of a full page; a shorter load-more page ends paging. HomeLoader is sent the same
     * value.
     */
    public int pageSize = 21;
    /**
     * Starts at 0 and is raised before each load-more request, so the first one asks for page 1; a
     * failed request lowers it again.
     */
    public int page = 0;

    /**
     * 加载封面和热点列表
     */
    public class HomeLoader extends StickeStoreHomeRequest {

        @Override
        public void onPostExecute(StickeStoreHomeModel result) {
            // Both lists are cleared before refilling, so a repeated home load replaces their
            // contents instead of duplicating them.
            if (result != null) {
                hotPacks.clear();
                hotPacks.addAll(result.hot);

                adapter.notifyDataSetChanged();

                topPacks.clear();
                topPacks.addAll(result.toptic);

                //显示封面
                showBanner();
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            ToastUtils2.showToast(error.msg);
        }
    }

    /**
     * 加载热门更多数据
     */
    public class HotPacksLoader extends HotStickerPacksListRequest {

        @Override
        public void onPostExecute(List<StickerPacksTable> result) {
            // Ends the footer spinner before deciding whether more pages may follow.
            binding.refreshLayout.finishLoadMore();

            if (result != null && result.size() > 0) {
                binding.refreshLayout.setEnableLoadMore(true);

                //刷新列表
                adapter.addData(result);

                // With pageSize 21, a page of 21 keeps load more on, while a page of 15 turns it
                // off, as does an empty or null page.
                if (result.size() < pageSize) {
                    //已经到底了
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            } else {
                //已经全部加载完毕
                binding.refreshLayout.setEnableLoadMore(false);
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            // Undoes the increment from loadMore so the next pull asks for the same page again;
            // finishLoadMore(false) reports the failure to the refresh layout.
            page--;
            binding.refreshLayout.finishLoadMore(false);
            ToastUtils2.showToast(error.msg);
        }
    }

    /**
     * 显示封面
     */
    public final void showBanner() {
        try {
            //隐藏动画
            binding.includeShimmer.animTag.stopShimmer();
            binding.includeShimmer.animTag.setVisibility(View.GONE);
            // The shimmer placeholder fades out and the content fades in, both over 500 ms.
            AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
            animation1.setDuration(500);
            binding.includeShimmer.animTag.startAnimation(animation1);

            //显示轮播图内容
            binding.rootLay.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(500);
            binding.rootLay.startAnimation(animation);

            // The banner adapter reads topPacks, which HomeLoader has just refilled.
            binding.banner.setAdapter(new StickerBannerAdapter(StickerStoreHomeActivity.this, topPacks));
            binding.banner.addBannerLifecycleObserver(StickerStoreHomeActivity.this);
            binding.banner.isAutoLoop(true);
            // The banner auto-loops, moving on every 5000 ms.
            binding.banner.setLoopTime(5000);
            binding.banner.setOnBannerListener((data, position) -> onBannerClick(data, position));

            binding.banner.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 点击了轮播图
     */
    private void onBannerClick(Object data, int position) {
        //显示详情
        Intent intent = new Intent(StickerStoreHomeActivity.this, StickerStoreDetailActivity.class);
        // Position is the banner item's index into topPacks.
        intent.putExtra("sticker_packs_id", topPacks.get(position).id);
        startActivity(intent);
    }

    /**
     * 点击了更多
     */
    private void onMoreClick(View v) {
        startActivity(new Intent(this, StickerStoreListActivity.class));
    }

    /**
     * 显示热门列表
     */
    public final void setupHotList() {
        adapter = new HotStickerPacksAdapter(hotPacks);
        adapter.setAnimationEnable(true);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            //显示详情
            onHotPackClick(adapter, view, position);
        });
    }

    /**
     * 点击了热点列表
     */
    private void onHotPackClick(BaseQuickAdapter adapter, View view, int position) {
        //显示详情
        Intent intent = new Intent(StickerStoreHomeActivity.this, StickerStoreDetailActivity.class);
        intent.putExtra("sticker_packs_id", hotPacks.get(position).id);
        startActivity(intent);
    }

    /**
     * 加载数据
     */
    public final void loadData() {
        topPacks = new ArrayList<>();
        hotPacks = new ArrayList<>();

        //设置列表适配器
        setupHotList();

        //加载封面和热点列表
        HomeLoader loader = new HomeLoader();
        // Only pageSize is sent; the home response supplies both the banner packs and the first
        // hot packs.
        loader.request(pageSize);
    }

    /**
     * 监听事件
     */
    public final void bindListeners() {
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //加载更多
            loadMore(refreshLayout);
        });

        binding.newProducts.setOnClickListener(this::onMoreClick);

    }

    /**
     * 加载更多
     */
    private void loadMore(RefreshLayout refreshLayout) {
        page++;

        HotPacksLoader loader = new HotPacksLoader();
        loader.request(page, pageSize);
    }

    /**
     * 设置图片的高度
     */
    public final void setBannerHeight() {
        // 0.53 of ScreenUtils.getScreenWidth(), truncated. For example, 1000 gives 530.
        int width = (int) (ScreenUtils.getScreenWidth() * 0.53);
        // Set in onCreate before loadData, so the banner has its height before any content
        // arrives.
        binding.banner.getLayoutParams().height = width;

    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = StickerStoreHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //设置图片的高度
        setBannerHeight();

        //加载数据
        loadData();

        //绑定监听
        bindListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sticker_store_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the setting item is handled here; every item is still passed to the superclass.
        if (itemId == R.id.setting) {
            startActivity(new Intent(this, MyStickerActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

}

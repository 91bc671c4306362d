/*
 * Shows a paged list of covers and returns the one the user picks to the activity that started it.
 * CoverPageLoader fetches pages of PAGE_SIZE items: page 0 on create, then the next page on each
 * load-more pull. The shared page field records the last page asked for and is rolled back when a
 * later page fails. Tapping an item opens CoverViewPagerPreviewActivity with all loaded covers;
 * when that screen sends back a cover with RESULT_OK, this activity passes it on as its own result
 * and finishes.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.CoverModel;
import com.belvinex.shejiao.net.CoverListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.CoverAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.CoverListBinding;

import util.ToastUtils2;

/**
 * Cover selection list.
 */
public class CoverListActivity extends BaseActivity {
    /**
     * Matched in onActivityResult to pick out the reply from the preview screen.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    public final int PAGE_SIZE = 20;
    /**
     * Index of the page most recently requested, starting at 0; each request sends page together
     * with PAGE_SIZE.
     */
    public int page = 0;

    public CoverListBinding binding;
    public CoverAdapter adapter;
    public List<CoverModel> covers;

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoverListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadFirstPage();
        initRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed preview that carries a non-null cover closes this screen; backing out
        // of the preview leaves the list open.
        if (requestCode == REQUEST_CODE_PREVIEW && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                CoverModel cover = data.getParcelableExtra("cover");
                if (cover != null) {
                    Intent result = new Intent();
                    result.putExtra("cover", cover);
                    // The same "cover" key is used in both directions, so the caller reads the
                    // picked cover under that name.
                    setResult(Activity.RESULT_OK, result);
                    finish();
                }
            }
        }
    }

    public final void loadFirstPage() {
        covers = new ArrayList<>();
        setupRecyclerView();
        new CoverPageLoader().request(page, PAGE_SIZE);
    }

    public final void setupRecyclerView() {
        try {
            adapter = new CoverAdapter(covers);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.showShimmerAdapter();
            // Load-more stays off until the first page arrives with data.
            binding.refreshLayout.setEnableLoadMore(false);
            adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public class CoverPageLoader extends CoverListRequest {
        @Override
        public void onErrorResult(ErrorResult resultBean) {
            ToastUtils2.showToast(resultBean.msg);

            // A failed first page stops the refresh spinner and hides the shimmer. A failed later
            // page undoes the increment from onLoadMore: if page 3 fails, page goes back to 2, so
            // the next pull asks for 3 again.
            if (CoverListActivity.this.page == 0) {
                binding.refreshLayout.finishRefresh(false);
                binding.recyclerView.hideShimmerAdapter();
            } else {
                CoverListActivity.this.page -= 1;
                binding.refreshLayout.finishLoadMore(false);
            }
        }

        @Override
        public void onPostExecute(List<CoverModel> data) {
            try {
                // Both finish calls run whichever kind of request this was, so neither spinner is
                // left running.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                if (data != null && data.size() > 0) {
                    if (CoverListActivity.this.page == 0) {
                        binding.refreshLayout.setEnableLoadMore(true);
                        // Page 0 replaces what the adapter shows, and later pages are appended.
                        CoverListActivity.this.adapter.getData().clear();
                    }

                    CoverListActivity.this.adapter.addData(data);
                }

                // A short page marks the end: with PAGE_SIZE 20, a reply of 12 items turns
                // load-more off, while exactly 20 leaves it on for another pull.
                if (data == null || data.size() <= 0 || data.size() < PAGE_SIZE) {
                    binding.refreshLayout.setEnableLoadMore(false);
                }

                if (CoverListActivity.this.covers == null || CoverListActivity.this.covers.size() == 0
                        || CoverListActivity.this.page == 0) {
                    // The shimmer is hidden 300 ms after a page-0 reply, or after any reply while
                    // the covers list is empty.
                    binding.recyclerView.postDelayed(() -> hideShimmer(), 300);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        private void hideShimmer() {
            binding.recyclerView.hideShimmerAdapter();
        }
    }

    public final void initRefresh() {
        binding.refreshLayout.setOnLoadMoreListener(
                refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onLoadMore(RefreshLayout layout) {
        // The page number goes up before the request, and onErrorResult steps it back if this page
        // fails.
        page += 1;
        new CoverPageLoader().request(page, PAGE_SIZE);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, CoverViewPagerPreviewActivity.class);
        Bundle bundle = new Bundle();
        // The adapter's data is cast to ArrayList for the bundle; the preview gets every loaded
        // cover plus the tapped index so it can open on that item.
        bundle.putParcelableArrayList("cover", (ArrayList<CoverModel>) this.adapter.getData());
        intent.putExtras(bundle);
        intent.putExtra("position", position);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

}

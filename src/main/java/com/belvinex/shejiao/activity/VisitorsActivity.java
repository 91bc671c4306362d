/*
 * Shows a paged list of the people who visited the user's profile, fetched through
 * VisitorsListCallback. onCreate builds the layout, then loadData creates the adapter with a
 * shimmer placeholder and requests page 0. Pull-to-refresh resets the shared `page` field to 0,
 * and load-more increments it. The callback reads `page` to decide whether to clear the old rows
 * or append the new ones, and it rolls `page` back when a load-more fails. Members and users whose
 * review in LocationCache is approved see the full list; everyone else sees only a header with the
 * visitor count and up to three avatars.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.VisitorsDataModel;
import com.belvinex.shejiao.model.VisitorsModel;
import com.belvinex.shejiao.net.VisitorsListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.VisitorsAdapter;

import account.LocationCache;
import account.LoginManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.VisitorsActivityBinding;

import app.util2.ImageLoaderHelper;
import util.ToastUtils2;

public class VisitorsActivity extends BaseActivity {
    public VisitorsActivityBinding binding;
    /**
     * Sent with every request; a response with fewer visitors than this is taken as the last page.
     */
    public final int pageSize = 20;
    /**
     * Zero-based page index shared with the callback, which uses it to tell a first load or
     * refresh apart from a load-more.
     */
    public int page = 0;

    public VisitorsAdapter adapter;
    /**
     * Backing list handed to the adapter; a new one is created on each loadData call.
     */
    public List<VisitorsModel> visitors;

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VisitorsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Has to come after setContentView because initAdapter reads views from `binding`.
        loadData();

        initListeners();
    }

    public final void initListeners() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.buyMember.setOnClickListener(this::onMemberClick);
    }

    private void onMemberClick(View view) {
        startActivity(new Intent(this, MemberCentreActivity.class));
    }


    public final void loadData() {
        visitors = new ArrayList<>();
        initAdapter();
        // Requests whatever `page` holds, which is 0 on first creation.
        new VisitorsListCallback().request(page, pageSize);
    }

    public final View createEmptyView() {
        // The recycler's parent supplies layout params, but attachToRoot is false so the adapter
        // decides where the view goes.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView.getParent(), false);
        TextView tv1 = emptyView.findViewById(R.id.tv1);
        TextView button = emptyView.findViewById(R.id.button);
        tv1.setText(R.string.empty_tips_07);
        button.setVisibility(View.GONE);
        return emptyView;
    }

    public final void initAdapter() {
        adapter = new VisitorsAdapter(visitors);
        adapter.setEmptyView(createEmptyView());
        binding.recyclerView.setAdapter(adapter);
        // 加载时取消刷新
        binding.refreshLayout.setEnableLoadMore(false);
        // Both gestures stay off until the callback re-enables them after page 0 returns rows or
        // after an error.
        binding.refreshLayout.setEnableRefresh(false);

        // The placeholder stays visible until the callback hides it.
        binding.recyclerView.showShimmerAdapter();

        adapter.setOnItemClickListener((adapter, view, position) -> onVisitorItemClick(adapter, view, position));
    }

    private void onVisitorItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItemOrNull yields null for a position that has no item, and such clicks are ignored.
        VisitorsModel visitorsModel = (VisitorsModel) adapter.getItemOrNull(position);
        if (visitorsModel != null) {
            Intent intent = new Intent(this, UsersHomeActivity.class);
            intent.putExtra("uid", visitorsModel.uid);
            startActivity(intent);
        }
    }

    // 加载更多
    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onErrorResult decrements it again if this page fails.
        page++;
        new VisitorsListCallback().request(page, pageSize);
    }

    // 刷新
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        new VisitorsListCallback().request(page, pageSize);
    }

    /**
     * Each refresh or load-more creates a new instance; onPostExecute handles a result and
     * onErrorResult handles a failure.
     */
    public class VisitorsListCallback extends VisitorsListRequest {

        @Override
        public void onPostExecute(VisitorsDataModel result) {
            try {
                // Both indicators are finished whichever gesture started the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // With a null result nothing is shown, but refresh is enabled so the user can
                // retry.
                if (result == null) {
                    binding.recyclerView.hideShimmerAdapter();
                    binding.refreshLayout.setEnableRefresh(true);
                    return;
                }
                if (result.isMember || LocationCache.getInstance().isReviewApproved()) {
                    if (result.visitors != null && result.visitors.size() > 0) {
                        // Page 0 means a first load or a refresh, so the old rows are cleared
                        // before the new ones are appended.
                        if (page == 0) {
                            binding.refreshLayout.setEnableRefresh(true);
                            binding.refreshLayout.setEnableLoadMore(true);
                            adapter.getData().clear();
                        }
                        adapter.addData(result.visitors);
                    }

                    if (result.visitors != null && result.visitors.size() > 0) {
                        // For example, with pageSize 20, a response of 13 disables load-more; a
                        // response of exactly 20 keeps it on, and the next, empty response
                        // disables it.
                        if (result.visitors.size() < pageSize) {
                            // 加载完毕
                            binding.refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        // 加载完毕
                        binding.refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // Reached only when the user is not a member and the review is not approved,
                    // so only the header is filled.
                    showVisitorsHeader(result);
                }
                // Hides the shimmer after 300 ms on page 0 or when the backing list is empty; on
                // later pages that already have rows, it is left as is.
                if ((!result.isMember && visitors == null) || visitors.size() == 0 || page == 0) {
                    // 空界面刷新
                    binding.recyclerView.postDelayed(() -> hideShimmer(), 300);
                }
            } catch (Exception e) {
                // A failing view update is logged; the indicators were already finished above.
                e.printStackTrace();
            }
        }

        private void hideShimmer() {
            binding.recyclerView.hideShimmerAdapter();
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
            // A failed first page ends refresh as failed and removes the placeholder, and refresh
            // is enabled so the user can try again.
            if (page == 0) {
                binding.refreshLayout.finishRefresh(false);
                binding.recyclerView.hideShimmerAdapter();
                binding.refreshLayout.setEnableRefresh(true);
            } else {
                // Undoes the increment from onLoadMore: if page 3 fails, page goes back to 2, so
                // the next load-more asks for 3 again.
                page--;
                binding.refreshLayout.finishLoadMore(false);
            }
        }
    }

    // 非会员：显示访客数量和前三位访客头像
    public final void showVisitorsHeader(VisitorsDataModel data) {
        try {
            if (!data.isMember) {
                binding.notVipLay.setVisibility(View.VISIBLE);
                // Formats the logged-in user's nickname into the greeting string resource.
                binding.greetUserName.setText(String.format(getResources().getString(R.string.greet_user_name_format), LoginManager.getInstance().getLoginUser().nickname));
                // Flags 0 make fromHtml render the markup in the format string around the visitor
                // count.
                binding.visitorsNum.setText(Html.fromHtml(String.format(getString(R.string.visitors_num_format), data.visitorsNum), 0, null, null));
                // With fewer than three visitors the avatar row is hidden but keeps its space
                // (INVISIBLE).
                if (data.visitors == null || data.visitors.size() < 3) {
                    binding.avatarLay.setVisibility(View.INVISIBLE);
                    return;
                }
                binding.avatarLay.setVisibility(View.VISIBLE);
                // Indices 0 to 2 go to avatar1 to avatar3, and the loop stops at index 3;
                // default_avatar serves as both placeholder and error image.
                for (int i = 0; i < data.visitors.size(); i++) {
                    if (i == 0) {
                        ImageLoaderHelper.loadWebpImageWithError(this, binding.avatar1, data.visitors.get(i).avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
                    } else if (i == 1) {
                        ImageLoaderHelper.loadWebpImageWithError(this, binding.avatar2, data.visitors.get(i).avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
                    } else if (i == 2) {
                        ImageLoaderHelper.loadWebpImageWithError(this, binding.avatar3, data.visitors.get(i).avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}

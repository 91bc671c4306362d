/*
 * Shows a paged list of same-city users, gated on location permission and on the device's location
 * services being on. onCreateView builds the view once and calls loadWithLocationCheck: if
 * location is usable it starts location and loads the first page, otherwise it shows a tips bar
 * whose button asks for permission. pageIndex is shared by refresh, load-more, retry and the
 * RecommendRequest callbacks, which clear the list on page 0 and step the index back after a
 * failed later page. After the user visits the system location settings, onResume uses
 * locationSettingsPending to run the check again.
 */
package com.belvinex.shejiao.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.PermissionUtils;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.ChatActivity;
import com.belvinex.shejiao.activity.UsersHomeActivity;
import com.belvinex.shejiao.model.UsersRecommendModel;
import com.belvinex.shejiao.net.UsersSameCityRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.adapter.SameCityUserAdapter;

import app.permission2.LocationPermission;

import account.LocationHelper;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.location.LocationController;

import app.ui.binding.MainNavFragmentBinding;

import util.ToastUtils2;

/**
 * 主页的找同城
 */
@RuntimePermissions
public class MainNavFragment_02_02 extends Fragment {


    /**
     * Number of users asked for in each request.
     */
    public final int pageSize = 20;
    /**
     * Zero-based page to fetch next; each request sends it together with pageSize.
     */
    public int pageIndex = 0;
    /**
     * Set when the user leaves for the system location settings, so onResume knows to check again.
     */
    public boolean locationSettingsPending = false;

    public MainNavFragmentBinding binding;
    public SameCityUserAdapter adapter;

    /**
     * Replaced with a fresh empty list on each first-page load; the adapter is built on it and
     * rows are looked up in it by position.
     */
    public List<UsersRecommendModel> users;

    public View rootView;

    /**
     * Proceeds straight away without showing an explanation, and records that so
     * showLocationRationale does not also open the app settings.
     */
    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onLocationPermissionAllowed(final PermissionRequest request) {
        request.proceed();
        locationGranted = true;
    }

    //位置权限的回调
    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void showLocationRationale() {

        // Opens the app's system settings page only if no rationale has proceeded since
        // requestLocationPermission last reset the flag.
        if (!locationGranted) {
            PermissionUtils.launchAppDetailsSettings();
        }

    }


    /**
     * The dispatcher calls this only once both location permissions are granted.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void startLocationLoad() {

        // With permission granted but location services off, a dialog is shown and nothing loads;
        // the return skips the load until onResume checks again.
        if (!LocationController.isGpsOrNetworkEnabled(requireContext())) {
            new MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_MaterialAlertDialog_Centered_FullWidthButtons)
                    .setTitle(R.string.tips)
                    .setMessage(R.string.enable_location_setting_tips_content)
                    .setNegativeButton(R.string.cancel,null)
                    .setPositiveButton(R.string.go_open, (d, v) -> {
                        locationSettingsPending = true;
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    })
                    .show();
            return;
        }

        LocationHelper.getInstance().startLocation();
        loadFirstPage();
    }

    /**
     * 请求推荐
     */

    public class RecommendRequest extends UsersSameCityRequest {

        @Override
        public void onPostExecute(List<UsersRecommendModel> result) {
            try {
                // The shimmer placeholder is hidden only while the users list is empty, after a
                // 300 ms delay.
                if (users == null || users.size() == 0) {
                    binding.recyclerView.postDelayed(this::hideShimmerAfterLoad, 300);
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                // An empty or null result leaves the list unchanged; pageIndex is not stepped back
                // in that case.
                if (result != null && result.size() > 0) {

                    // Page 0 means a first load or a refresh, so old rows are cleared before
                    // adding, and pull-to-refresh and load-more, which initAdapter turned off, are
                    // turned back on.
                    if (pageIndex == 0) {
                        binding.refreshLayout.setEnableRefresh(true);
                        binding.refreshLayout.setEnableLoadMore(true);
                        adapter.getData().clear();
                    }

                    adapter.addData(result);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onErrorResult(ErrorResult result) {
            if (users == null || users.size() == 0) {
                binding.recyclerView.postDelayed(this::hideShimmerAfterError, 300);
            }

            ToastUtils2.showToast(result.msg);
            // Steps back the page that failed so the next load-more asks for it again, e.g.
            // pageIndex 2 fails, becomes 1, and the next load-more requests 2 again; page 0 stays
            // 0.
            if (pageIndex > 0) {
                pageIndex--;
            }
            // Passing false ends the refresh and load-more animations in their failed state.
            binding.refreshLayout.finishRefresh(false);
            binding.refreshLayout.finishLoadMore(false);
        }

        private void hideShimmerAfterError() {
            binding.recyclerView.hideShimmerAdapter();
        }

        private void hideShimmerAfterLoad() {
            binding.recyclerView.hideShimmerAdapter();
        }


    }

    /**
     * Reset to false before each permission request and set to true when the rationale proceeds.
     */
    public boolean locationGranted = false;

    /**
     * 这里要申请权限
     */
    private void requestLocationPermission(View view) {
        locationGranted = false;
        LocationPermission.requestLocation(this);
    }

    /***
     * 请求
     */
    public final void loadFirstPage() {
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.includedBar.locationTipsLayout.setVisibility(View.GONE);
        // Note that the request below uses the current pageIndex and does not reset it to 0.
        users = new ArrayList<>();
        initAdapter();
        new RecommendRequest().request(pageIndex, pageSize);
    }

    public final void loadWithLocationCheck() {
        if (LocationController.isLocationAvailable(requireContext())) {
            LocationHelper.getInstance().startLocation();
            loadFirstPage();
        } else {
            binding.refreshLayout.setVisibility(View.GONE);
            binding.includedBar.locationTipsLayout.setVisibility(View.VISIBLE);
        }
    }


    public final View createEmptyView() {
        // The parent is passed only so the layout params resolve; attachToRoot is false because
        // the adapter places the view itself.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_09, (ViewGroup) binding.recyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv1)).setText(R.string.empty_tips_17);
        ((TextView) emptyView.findViewById(R.id.tv2)).setText(R.string.empty_tips_18);
        // Tapping the empty view retries from page 0.
        emptyView.setOnClickListener(this::retryLoad);
        return emptyView;
    }

    public final void initAdapter() {

        //设置数据
        adapter = new SameCityUserAdapter(users);
        binding.recyclerView.setAdapter(adapter);

        adapter.setEmptyView(createEmptyView());
        // Both gestures stay off until a non-empty first page arrives in onPostExecute.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);

        // The placeholder rows stay up until a RecommendRequest callback hides them.
        binding.recyclerView.showShimmerAdapter();

        //设置列表item的点击事件（打开详情）
        adapter.setOnItemClickListener(this::openUserHome);


        //设置子view的点击事件（打招呼）
        adapter.setOnItemChildClickListener(this::greetUser);
    }

    /***
     * 打开用户详情
     * @param adapter
     * @param view
     * @param position
     */
    private void openUserHome(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped user from users by the adapter position.
        UsersRecommendModel item = users.get(position);
        Intent intent = new Intent(getContext(), UsersHomeActivity.class);
        intent.putExtra("uid", item.uid);
        startActivity(intent);
    }

    /**
     * 打招呼
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void greetUser(BaseQuickAdapter adapter, View view, int position) {
        UsersRecommendModel usersRecommendModel = users.get(position);
        // Only the greet child view starts a chat; clicks on other child views do nothing.
        int id = view.getId();
        if (id == R.id.greet) {
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("to_account", usersRecommendModel.uid);
            // Starts the chat screen with NEW_TASK and CLEAR_TOP, passing the user's uid as the
            // recipient.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }

    public final void initListeners() {
        binding.refreshLayout.setOnRefreshListener(this::refreshUsers);
        binding.refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        // The tips bar's button starts the permission flow, which ends in startLocationLoad once
        // granted.
        binding.includedBar.openLocationButton.setOnClickListener(this::requestLocationPermission);
    }

    private void refreshUsers(RefreshLayout refreshLayout) {
        // Resetting to 0 makes onPostExecute clear the old rows, so the refresh replaces the list.
        pageIndex = 0;
        new RecommendRequest().request(pageIndex, pageSize);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // Incremented before the request; onErrorResult steps it back if the request fails.
        pageIndex++;
        new RecommendRequest().request(pageIndex, pageSize);
    }

    private void retryLoad(View view) {
        // Shows the placeholder again, because the empty view stays on screen while the request
        // runs.
        binding.recyclerView.showShimmerAdapter();
        pageIndex = 0;
        new RecommendRequest().request(pageIndex, pageSize);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and binding are kept across onCreateView calls, so loading and listeners are
        // set up only once.
        if (rootView == null) {
            binding = MainNavFragmentBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            loadWithLocationCheck();
            initListeners();
        }
        // A view can have only one parent, so a kept view is detached from its old container
        // before being returned.
        ViewGroup parent = ((ViewGroup) rootView.getParent());
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to LocationPermission along with the request code.
        LocationPermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /***
     * 如果用户打开了位置设置，
     */
    @Override
    public void onResume() {
        super.onResume();
        if (locationSettingsPending) {
            // Checks again after the return from the location settings screen, then clears the
            // flag so later resumes don't reload.
            loadWithLocationCheck();
            locationSettingsPending = false;
        }
    }
}

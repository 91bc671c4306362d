/*
 * Lets the user pick a place on an AMap map and return it to the caller as a PoiModel result.
 * After a location fix is cached, moveToMyLocation moves the camera and calls searchPoisAt, which
 * runs a nearby search (mode 0) that fills nearbyPois for the list under the map. Lifting a finger
 * from the map, or tapping a keyword result, reruns that nearby search at the new point. Typing in
 * the SearchView runs keyword searches (mode 1) that fill searchResults. The send item returns
 * nearbyPois[selectedIndex] under the extra "poi" with RESULT_OK, and the map view receives each
 * lifecycle call from the matching activity callback.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.KeyboardUtils;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.LocationModel;
import com.belvinex.shejiao.model.PoiModel;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.adapter.PoiSelectAdapter;

import app.location.poi.PoiSearcher;

import account.LocationCache;
import account.ConfigManager;

import app.location.AmapLocator;
import app.location.LocationCallback;
import app.location.LocationController;
import app.location.LocationError;

import app.adapter.PoiAdapter;

import app.location.poi.LocationPresenter;
import app.location.poi.PoiCallback;

import app.ui.binding.ShareLocationBinding;
import util.ToastUtils2;

/**
 * 发送位置界面
 *
 */
public class ShareLocationActivity extends BaseActivity {
    public app.ui.binding.ShareLocationBinding binding;
    public MenuItem searchItem, sendItem;
    public SearchView searchView;
    public AMap aMap;
    public UiSettings uiSettings;
    /**
     * nearbyPois backs the selectable list under the map and searchResults backs the keyword list.
     * Both adapters receive these same instances, so the lists are cleared and refilled in place
     * and never reassigned.
     */
    public List<PoiModel> nearbyPois, searchResults;
    public PoiSelectAdapter poiAdapter;
    public PoiAdapter searchAdapter;
    /**
     * Replaced on each startLocating call and released in onDestroy.
     */
    public LocationController locationTask;
    /**
     * poiSearchTask holds the latest keyword search (mode 1) and nearbySearchTask the latest
     * nearby search (mode 0); searchPoi stops the earlier task of the same mode before replacing
     * it.
     */
    public LocationPresenter poiSearchTask, nearbySearchTask;
    /**
     * Set by searchPoisAt. It is non-null only when the search came from moveToMyLocation, and
     * then the nearby list gets a "my location" entry at index 0.
     */
    public LocationModel myLocation;
    /**
     * Index into nearbyPois of the entry that send returns; reset to 0 after each successful
     * nearby search.
     */
    public int selectedIndex;
    /**
     * Set before opening the system location settings, so onResume restarts locating once the user
     * comes back.
     */
    public boolean pendingLocationSettings = false;
    /**
     * Cleared when the query text becomes empty, so keyword results that arrive after clearing are
     * dropped instead of refilling the list.
     */
    public boolean poiSearchActive = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShareLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.map.onCreate(savedInstanceState);
        // initData must run before initMap, because initMap may already start a nearby search
        // whose callback writes nearbyPois and uses poiAdapter.
        initData();
        initMap();
        startLocating();
        // setupListeners needs the aMap that initMap has just set.
        setupListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_location, menu);
        searchItem = menu.findItem(R.id.search);
        sendItem = menu.findItem(R.id.send);
        // Runs after sendItem is looked up, because the search open and close handlers toggle it.
        setupSearchView(searchItem);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 设置搜索视图
     *
     * @param searchItem 搜索菜单项
     */
    public final void setupSearchView(MenuItem searchItem) {
        try {
            // If the action view is missing or not a SearchView, the catch only logs it and search
            // stays unset.
            searchView = (SearchView) searchItem.getActionView();
            searchView.setQueryHint(getString(R.string.search_nearby_location));
            searchView.findViewById(com.netc.ayhjy.R.id.search_plate).setBackground(null);
            searchView.findViewById(com.netc.ayhjy.R.id.submit_area).setBackground(null);
            // Expanding and then iconifying leaves the field laid out but shown first as just the
            // search icon.
            searchView.onActionViewExpanded();
            searchView.setIconified(true);// 设置搜索框默认自动缩小为图标

            // 获取搜索框架布局并取消左右边距
            LinearLayout searchFrame = searchView.findViewById(com.netc.ayhjy.R.id.search_edit_frame);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) searchFrame.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            searchFrame.setLayoutParams(params);

            // 设置搜索文本监听
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Each text change starts a new keyword search, and searchPoi stops the
                    // previous keyword search first.
                    if (!TextUtils.isEmpty(newText)) {
                        poiSearchActive = true;
                        // 获取当前位置的 cityCode
                        LocationModel model = LocationCache.getInstance().getLocation();
                        // Searches in the cached city, or with an empty city when there is no
                        // cached location or city code.
                        String currentCityCode = (model != null && !TextUtils.isEmpty(model.cityCode))
                                ? model.cityCode : "";
                        // 执行搜索
                        binding.searchRecyclerView.showShimmerAdapter();
                        PoiSearcher.SearchQuery query = new PoiSearcher.SearchQuery();
                        query.setKeyword(newText);
                        query.setType(ConfigManager.getInstance().getConfig().getPoiCode01());
                        query.setCity(currentCityCode);
                        // Mode 1 routes the results to searchResults instead of the nearby list.
                        searchPoi(query, 1);
                    } else {
                        // 清空列表
                        poiSearchActive = false;
                        binding.searchRecyclerView.hideShimmerAdapter();
                        searchResults.clear();
                        searchAdapter.notifyDataSetChanged();
                    }
                    // Returning false leaves the SearchView's default handling in place.
                    return false;
                }
            });

            // 设置搜索框展开监听
            searchView.setOnSearchClickListener(this::onSearchOpened);

            // 设置搜索框关闭监听
            searchView.setOnCloseListener(this::onSearchClosed);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();
        // Only true after the user left for location settings from the error dialog.
        if (pendingLocationSettings) {
            startLocating();
            pendingLocationSettings = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the map and any running location or search tasks; a failure here is only logged.
        try {
            binding.map.onDestroy();
            if (locationTask != null) {
                locationTask.release();
            }
            if (poiSearchTask != null) {
                poiSearchTask.stop();
            }
            if (nearbySearchTask != null) {
                nearbySearchTask.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // A first Back collapses an open search and restores the send item; a Back with the search
        // already iconified leaves the screen.
        if (!searchView.isIconified()) {
            searchView.onActionViewCollapsed();
            binding.searchRecyclerView.setVisibility(View.GONE);
            sendItem.setVisible(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int itemId = item.getItemId();
            if (itemId == R.id.send) {
                // Sends only when selectedIndex is in range: with 3 entries, index 2 is sent and
                // index 3 does nothing. The click is consumed either way.
                if (nearbyPois != null && nearbyPois.size() > 0 && nearbyPois.size() > selectedIndex) {
                    Intent intent = new Intent();
                    intent.putExtra("poi", nearbyPois.get(selectedIndex));
                    setResult(RESULT_OK, intent);
                    finish();
                }
                return true;
            } else if (itemId == android.R.id.home) {
                // The Up arrow behaves like Back: it closes an open search first and otherwise
                // finishes without a result.
                if (!searchView.isIconified()) {
                    searchView.onActionViewCollapsed();
                    binding.searchRecyclerView.setVisibility(View.GONE);
                    sendItem.setVisible(true);
                } else {
                    finish();
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化数据
     */
    public final void initData() {
        // Created before the adapters, because each adapter is built on these list instances.
        nearbyPois = new ArrayList<>();
        searchResults = new ArrayList<>();
        setupPoiAdapter();
        setupNearbyAdapter();
    }

    /**
     * 初始位置
     */
    public final void startLocating() {
        // 开始自动定位，获取当前地址
        locationTask = new LocationController(new AmapLocator(), new LocationCallback() {
            @Override
            public void onLocation(LocationModel location) {
                // 缓存位置信息
                LocationCache.getInstance().saveLocation(location);
                // 移动到我的位置
                moveToMyLocation();
            }

            @Override
            public void onError(LocationError error) {
                // Only the "location disabled" error opens a dialog; other errors are ignored
                // here.
                if (error.getCode() == LocationError.ErrorType.NO_ENABLE_LOCATION.getCode()) {
                    // 提示开启位置
                    new MaterialAlertDialogBuilder(ShareLocationActivity.this, R.style.ThemeOverlay_MaterialAlertDialog_Centered_FullWidthButtons)
                            .setTitle(R.string.tips)
                            .setMessage(R.string.enable_location_setting_tips_content)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.go_open, (dialog, which) -> openLocationSettings(dialog, which))
                            .show();
                }
            }

            private void openLocationSettings(DialogInterface dialog, int which) {
                // 前往设置
                pendingLocationSettings = true;
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        locationTask.start();
    }

    /**
     * POI搜索
     */
    public final void searchPoi(PoiSearcher.SearchQuery query, final int mode) {
        // Each mode stops only its own earlier search, so a nearby search never leaves the keyword
        // list loading, nor the other way round.
        LocationPresenter previous = mode == 0 ? nearbySearchTask : poiSearchTask;
        if (previous != null) {
            previous.stop();
        }
        LocationPresenter task = new LocationPresenter(query, new PoiSearcher(), new PoiCallback() {
            @Override
            public void onSuccess(List<PoiModel> poiList) {
                // A null or empty result leaves both lists as they were.
                if (poiList != null && poiList.size() > 0) {
                    if (mode == 0) {
                        // 设置默认选中
                        selectedIndex = 0;
                        // 更新列表
                        nearbyPois.clear();
                        // 添加我的位置
                        if (myLocation != null) {
                            PoiModel poiItem = new PoiModel();
                            poiItem.snippet = myLocation.address;
                            poiItem.latitude = myLocation.latitude;
                            poiItem.longitude = myLocation.longitude;
                            poiItem.title = getString(R.string.my_location);
                            nearbyPois.add(poiItem);
                        }
                        // 添加周边兴趣点
                        nearbyPois.addAll(poiList);
                        binding.recyclerView.hideShimmerAdapter();
                        poiAdapter.setSelectedPosition(selectedIndex);
                    } else if (mode == 1 && poiSearchActive) {
                        searchResults.clear();
                        searchResults.addAll(poiList);
                        binding.searchRecyclerView.hideShimmerAdapter();
                        searchAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(String message) {
                // Hides the loading state of the list that belongs to this mode; a toast is shown
                // only for a non-empty message.
                if (mode == 0) {
                    binding.recyclerView.hideShimmerAdapter();
                } else {
                    binding.searchRecyclerView.hideShimmerAdapter();
                }
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils2.showToast(message);
                }
            }
        });
        // Kept so that the next search of the same mode can stop this one.
        if (mode == 0) {
            nearbySearchTask = task;
        } else {
            poiSearchTask = task;
        }
        task.start();
    }

    /**
     * 初始化地图
     */
    public final void initMap() {
        // The guard makes the map setup run only once.
        if (aMap == null) {
            // 初始化地图
            aMap = binding.map.getMap();
            uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);// 不显示地图缩放控件
            // Zoom is set to 16 before moving, so later camera moves change only the centre.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            // 移动到我的位置
            moveToMyLocation();
        }
    }

    /**
     * 周边位置列表适配器
     */
    public final void setupPoiAdapter() {
        // Receives the current selectedIndex, which is 0 at this point.
        poiAdapter = new PoiSelectAdapter(nearbyPois, selectedIndex);
        poiAdapter.setAnimationEnable(true);
        binding.recyclerView.setAdapter(poiAdapter);
        poiAdapter.setOnItemClickListener((adapter, view, position) -> {
            onPoiItemClick(adapter, view, position);
        });
        // Shows the loading state until the first nearby search finishes.
        binding.recyclerView.showShimmerAdapter();
    }

    /**
     * RecyclerView 适配器
     */
    public final void setupNearbyAdapter() {
        searchAdapter = new PoiAdapter(searchResults);
        searchAdapter.setAnimationEnable(true);
        binding.searchRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            onNearbyItemClick(adapter, view, position);
        });
    }

    /**
     * 设置监听
     */
    public final void setupListeners() {
        aMap.setOnMapTouchListener(this::onMapTouched);
        // 设置列表滚动监听
        binding.searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scrolling the keyword results hides the soft keyboard when it is open.
                if (KeyboardUtils.isSoftInputVisible(ShareLocationActivity.this)) {
                    KeyboardUtils.hideSoftInput(searchView);
                }
            }
        });
        binding.currentLocation.setOnClickListener(v -> onLocateClick(v));
    }

    /**
     * 搜索关闭
     */
    private boolean onSearchClosed() {
        // Returning false lets the SearchView still collapse by its default behaviour.
        binding.searchRecyclerView.setVisibility(View.GONE);
        sendItem.setVisible(true);
        return false;
    }

    /**
     * 搜索展开
     */
    private void onSearchOpened(View view) {
        // Each opening starts from an empty keyword result list.
        searchResults.clear();
        searchAdapter.notifyDataSetChanged();
        binding.searchRecyclerView.setVisibility(View.VISIBLE);
        sendItem.setVisible(false);
    }

    /**
     * 点击了定位
     */
    private void onLocateClick(View view) {
        moveToMyLocation();// 移动到我的位置
    }

    /**
     * 触摸了地图
     */
    private void onMapTouched(MotionEvent motionEvent) {
        try {
            // Only the finger lift triggers a search, so a drag gives one search at the final
            // camera centre. A null model means no "my location" entry.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // 获取地图中心点
                CameraPosition cameraPosition = aMap.getCameraPosition();
                // 搜索地图中心点
                searchPoisAt(cameraPosition.target.latitude, cameraPosition.target.longitude, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击了兴趣点
     */
    private void onNearbyItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes searchResults, the list this adapter shows.
        PoiModel amapPoiItem = searchResults.get(position);
        LatLng latLng = new LatLng(amapPoiItem.latitude, amapPoiItem.longitude);
        // 移动到点击的位置
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
        // 搜索商圈兴趣点
        searchPoisAt(latLng.latitude, latLng.longitude, null);

        if (searchView != null && !searchView.isIconified()) {
            searchView.onActionViewCollapsed();
        }
        // 隐藏列表
        binding.searchRecyclerView.setVisibility(View.GONE);
        sendItem.setVisible(true);
    }

    /**
     * 点击了地址
     */
    private void onPoiItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The old highlight is switched before selectedIndex is overwritten, because the old index
        // is still needed.
        poiAdapter.switchSelectedPosition(selectedIndex, position);
        selectedIndex = position;

        // Only the camera moves; the nearby list and its entries stay as they are.
        PoiModel poi = nearbyPois.get(position);
        LatLng latLng = new LatLng(poi.latitude, poi.longitude);
        // 移动到点击的位置
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    /**
     * 移动到我的位置
     */
    public final void moveToMyLocation() {
        try {
            // 获取缓存的位置信息
            LocationModel model = LocationCache.getInstance().getLocation();
            // With no cached location, nothing moves and no search runs.
            if (model != null) {
                // 移动到地图位置
                LatLng latLng = new LatLng(model.latitude, model.longitude);
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
                // 查找周边兴趣点
                searchPoisAt(latLng.latitude, latLng.longitude, model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a mode 0 search with an empty keyword and the configured POI type around the given
     * point, and records model as myLocation for the result callback.
     */
    public final void searchPoisAt(double latitude, double longitude, LocationModel model) {
        // 保存自己的位置信息
        this.myLocation = model;
        // 开始搜索
        PoiSearcher.SearchQuery query = new PoiSearcher.SearchQuery();
        query.setKeyword("");
        query.setType(ConfigManager.getInstance().getConfig().getPoiCode01());
        query.setLatitude(latitude);
        query.setLongitude(longitude);
        searchPoi(query, 0);
        // The loading state is shown after the search has started; the mode 0 callbacks hide it
        // again on success or error.
        binding.recyclerView.showShimmerAdapter();
    }
}

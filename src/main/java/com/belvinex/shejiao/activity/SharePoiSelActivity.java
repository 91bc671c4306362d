/*
 * Lets the user pick a place near their position to share, and returns it as the "poi" extra with
 * RESULT_OK. Two lists drive it. recyclerView1 shows nearby places, taken from the "pois" extra or
 * fetched around the cached location, with a fresh location request first when no usable location
 * is cached. recyclerView2 shows keyword results typed into the toolbar SearchView. Both searches
 * go through searchPois, which keeps one running LocationPresenter and routes results by mode, 0
 * for nearby and 1 for keyword. Leaving for the location settings sets awaitingLocationSettings,
 * and onResume then retries the location request.
 */
package com.belvinex.shejiao.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.LocationModel;
import com.belvinex.shejiao.model.PoiModel;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.location.poi.PoiCallback;
import app.location.poi.PoiSearcher;
import app.location.poi.LocationPresenter;

import account.LocationCache;
import account.ConfigManager;
import account.LocationHelper;

import app.location.AmapLocator;
import app.location.LocationCallback;
import app.location.LocationController;
import app.location.LocationError;

import app.ui.binding.SharePoiSelBinding;

import app.adapter.PoiLocationAdapter;

// 共享位置时附近POI列表选择
public class SharePoiSelActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    /**
     * Adapter for the nearby list in recyclerView1; a tap on any of its rows is handled by
     * returnSearchPoi.
     */
    public PoiLocationAdapter poiAdapter;
    /**
     * Nearby places given to poiAdapter at setup; when they come from the intent, index 0 holds a
     * null placeholder.
     */
    public List<PoiModel> pois;
    /**
     * Keyword results shown in recyclerView2; emptied whenever the search opens or the query text
     * is cleared.
     */
    public List<PoiModel> searchResults;
    public PoiLocationAdapter searchAdapter;
    public SearchView searchView;
    /**
     * False while the query text is empty, so keyword replies that arrive after the user cleared
     * the box are not shown.
     */
    public boolean searchActive = true;
    public SharePoiSelBinding binding;
    /**
     * The single search in flight; searchPois stops it before replacing it, and onDestroy stops
     * the last one.
     */
    public LocationPresenter searchTask;
    /**
     * Location request started by requestLocation; released in onDestroy.
     */
    public LocationController locationTask;
    /** Awaiting return from the location settings screen. */
    public boolean awaitingLocationSettings = false;

    /**
     * Closes the soft keyboard on any scroll state change of the keyword results list.
     */
    private void onScroll(RecyclerView recyclerView, int state) {
        if (KeyboardUtils.isSoftInputVisible(SharePoiSelActivity.this)) {
            KeyboardUtils.hideSoftInput(searchView);
        }
    }

    /**
     * Used by searchAdapter, so it handles taps on keyword results. It hides the keyboard, puts
     * the tapped item in the "poi" extra, sets RESULT_OK and finishes; any exception is only
     * logged and the screen stays open.
     */
    private void returnNearbyPoi(BaseQuickAdapter adapter, View view, int position) {
        try {
            KeyboardUtils.hideSoftInput(searchView);
            Intent intent = new Intent();
            intent.putExtra("poi", (PoiModel) adapter.getData().get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by poiAdapter for taps on nearby rows; it collapses the search view if it is expanded,
     * then returns the item the same way as returnNearbyPoi.
     */
    private void returnSearchPoi(BaseQuickAdapter adapter, View view, int position) {
        try {
            if (!searchView.isIconified()) {
                searchView.onActionViewCollapsed();
            }
            Intent intent = new Intent();
            intent.putExtra("poi", (PoiModel) adapter.getData().get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toolbar Up handling: a press with the search expanded only collapses it and hides the
     * results list; a press with it already collapsed finishes the screen.
     */
    private void onBackPress() {
        if (!searchView.isIconified()) {
            searchView.onActionViewCollapsed();
            binding.recyclerView2.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * Returning false lets SearchView run its own close handling after the results list is hidden.
     */
    private boolean onSearchClosed() {
        binding.recyclerView2.setVisibility(View.GONE);
        return false;
    }

    /**
     * Drops results from any earlier query before showing the empty results list.
     */
    private void onSearchOpened(View view) {
        searchResults.clear();
        searchAdapter.notifyDataSetChanged();
        binding.recyclerView2.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses where the nearby list comes from. A passed list of 0 or 1 entries counts as empty,
     * since its first entry is replaced by the placeholder. Otherwise a nearby search starts when
     * the cached location has non-zero coordinates; without one, a fresh fix is requested.
     * Example: a passed list of 5 entries is kept as 4 places plus null at index 0.
     */
    public final void initPois() {
        try {
            pois = getIntent().getParcelableArrayListExtra("pois");
            if (pois == null || pois.size() <= 1) {
                pois = new ArrayList<>();
                // 刷新下位置
                LocationModel location = LocationCache.getInstance().getLocation();
                if (location != null && location.latitude != 0d && location.longitude != 0d) {
                    searchNearby();
                } else {
                    requestLocation();
                }
            } else {
                // Index 0 is overwritten, not shifted, to hold the same null header slot that
                // mode-0 search results also get.
                pois.set(0, null);
            }
            setupPoiAdapter();
            setupSearchAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupScrollListener() {
        // Only the keyword results list hides the keyboard on scroll; the nearby list has no
        // scroll listener.
        binding.recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                onScroll(recyclerView, newState);
            }
        });
    }

    public final void setupSearchAdapter() {
        try {
            searchResults = new ArrayList<>();
            searchAdapter = new PoiLocationAdapter(searchResults);
            // Keyword result taps go through returnNearbyPoi, which hides the keyboard before
            // returning.
            searchAdapter.setOnItemClickListener((adapter, view, position) -> {
                returnNearbyPoi(adapter, view, position);
            });
            binding.recyclerView2.setAdapter(searchAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupPoiAdapter() {
        try {
            poiAdapter = new PoiLocationAdapter(pois);
            poiAdapter.setOnItemClickListener((adapter, view, position) -> {
                returnSearchPoi(adapter, view, position);
            });
            // An empty list means the nearby search has not answered yet, so a shimmer is shown
            // until searchPois hides it.
            if (pois.size() == 0) {
                binding.recyclerView1.showShimmerAdapter();
            } else {
                binding.recyclerView1.hideShimmerAdapter();
            }
            binding.recyclerView1.setAdapter(poiAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onCreateOptionsMenu. It is the only place searchView is assigned, and both back
     * handlers read it.
     */
    public final void setupSearchView(MenuItem menuItem) {
        try {
            searchView = (SearchView) menuItem.getActionView();
            searchView.setQueryHint(getString(R.string.search_nearby_location));
            searchView.findViewById(com.netc.ayhjy.R.id.search_plate).setBackground(null);
            searchView.findViewById(com.netc.ayhjy.R.id.submit_area).setBackground(null);
            // After expanding and then iconifying, the view starts collapsed to its icon.
            searchView.onActionViewExpanded();
            searchView.setIconified(true);
            // Clears the side margins of the edit frame so the text field has no inset inside the
            // action view.
            LinearLayout llSearchEditFrame = (LinearLayout) searchView.findViewById(com.netc.ayhjy.R.id.search_edit_frame);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) llSearchEditFrame.getLayoutParams();
            marginLayoutParams.leftMargin = 0;
            marginLayoutParams.rightMargin = 0;
            llSearchEditFrame.setLayoutParams(marginLayoutParams);
            searchView.setOnQueryTextListener(this);
            // Opening and closing the search show and hide recyclerView2.
            searchView.setOnSearchClickListener(view -> onSearchOpened(view));
            searchView.setOnCloseListener(() -> onSearchClosed());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null location, or a latitude or longitude of exactly 0, counts as no location and skips
     * the search. Otherwise it sends an empty keyword and the configured POI type around the
     * cached coordinates, in mode 0.
     */
    public final void searchNearby() {
        LocationModel location = LocationCache.getInstance().getLocation();
        if (location == null || location.latitude == 0d || location.longitude == 0d) {
            return;
        }
        PoiSearcher.SearchQuery query = new PoiSearcher.SearchQuery();
        query.setKeyword("");
        query.setType(ConfigManager.getInstance().getConfig().getPoiCode01());
        query.setLatitude(location.latitude);
        query.setLongitude(location.longitude);
        searchPois(query, 0);
    }

    /**
     * Unless both fine and coarse location permissions are granted, this returns without asking
     * for them, and the nearby list keeps its shimmer.
     */
    public void requestLocation() {
        try {
            if (!PermissionUtils.isGranted(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            )) {
                return;
            }
            locationTask = new LocationController(new AmapLocator(), new LocationCallback() {
                @Override
                public void onLocation(LocationModel location) {
                    if (location == null) {
                        return;
                    }
                    try {
                        // The fix is cached first because searchNearby reads its coordinates from
                        // the cache.
                        LocationCache.getInstance().saveLocation(location);
                        searchNearby();
                        LocationHelper.getInstance().uploadLocation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(LocationError error) {
                    // Only the disabled-location error is handled, by a dialog; other errors are
                    // ignored.
                    if (error.getCode() == LocationError.ErrorType.NO_ENABLE_LOCATION.getCode()) {
                        new MaterialAlertDialogBuilder(SharePoiSelActivity.this, R.style.ThemeOverlay_MaterialAlertDialog_Centered_FullWidthButtons)
                                .setTitle(R.string.tips)
                                .setMessage(R.string.enable_location_setting_tips_content)
                                .setNegativeButton(R.string.cancel, (dialog1, which) -> onCancelSettings(dialog1, which))
                                .setPositiveButton(R.string.go_open, (dialog1, which) -> onGoSettings(dialog1, which))
                                .show();
                    }
                }

                private void onGoSettings(DialogInterface dialog, int which) {
                    // Set before leaving, so onResume knows to retry the request on return.
                    awaitingLocationSettings = true;
                    Intent gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(gpsIntent);
                }

                private void onCancelSettings(DialogInterface dialog, int which) {
                    // Declining to turn location on closes the whole screen.
                    finish();
                }
            });
            locationTask.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the previous search first, so searchTask always holds the newest one. Mode 0 fills the
     * nearby list; mode 1 fills the keyword results.
     */
    public final void searchPois(PoiSearcher.SearchQuery query, int mode) {
        // 0 周围信息 1 搜索关键字
        try {
            if (searchTask != null) {
                searchTask.stop();
            }
            searchTask = new LocationPresenter(query, new PoiSearcher(), new PoiCallback() {
                @Override
                public void onError(String error) {
                    // A failure in mode 1 empties the keyword results; in mode 0 it only stops the
                    // nearby shimmer and keeps any existing rows.
                    if (mode == 1) {
                        searchResults.clear();
                        binding.recyclerView2.hideShimmerAdapter();
                        searchAdapter.notifyDataSetChanged();
                    } else {
                        binding.recyclerView1.hideShimmerAdapter();
                    }
                }

                @Override
                public void onSuccess(List<PoiModel> pois) {
                    // An empty or null reply leaves the nearby list as it is and empties the
                    // keyword results.
                    if (pois == null || pois.size() <= 0) {
                        // Keyword results are only touched while searchActive, so an empty reply
                        // to a query the user already cleared changes nothing.
                        if (mode == 1 && searchActive) {
                            searchResults.clear();
                            binding.recyclerView2.hideShimmerAdapter();
                            searchAdapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    // In mode 0, a reply of 3 places becomes 4 rows with null at index 0, matching
                    // the placeholder set in initPois. The pois used here is the callback
                    // parameter, not the field.
                    if (mode == 0) {
                        // 首项占位
                        pois.add(0, null);
                        binding.recyclerView1.hideShimmerAdapter();
                        poiAdapter.setList(pois);
                    } else if (mode == 1 && searchActive) {
                        binding.recyclerView2.hideShimmerAdapter();
                        searchAdapter.setList(pois);
                    }
                }
            });
            searchTask.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * System back works like onBackPress, except a press with the search collapsed falls through
     * to the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (!searchView.isIconified()) {
            searchView.onActionViewCollapsed();
            binding.recyclerView2.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SharePoiSelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs before the options menu exists, so only the lists and adapters are prepared here;
        // searchView is set later.
        initPois();
        setupScrollListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_view, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        setupSearchView(searchItem);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the last search and releases the location client.
        if (searchTask != null) {
            searchTask.stop();
        }
        if (locationTask != null) {
            locationTask.release();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Each text change starts a new keyword search, and searchPois stops the one before it.
        // The city code falls back to an empty string when no location or city is cached.
        if (!TextUtils.isEmpty(query)) {
            searchActive = true;
            LocationModel location = LocationCache.getInstance().getLocation();
            String cityCode = location != null && !TextUtils.isEmpty(location.cityCode) ? location.cityCode : "";
            binding.recyclerView2.showShimmerAdapter();
            PoiSearcher.SearchQuery searchQuery = new PoiSearcher.SearchQuery();
            searchQuery.setKeyword(query);
            searchQuery.setType(ConfigManager.getInstance().getConfig().getPoiCode01());
            searchQuery.setCity(cityCode);
            searchPois(searchQuery, 1);
        } else {
            // Clearing the text marks the search inactive and empties the results.
            searchActive = false;
            binding.recyclerView2.hideShimmerAdapter();
            searchResults.clear();
            searchAdapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returns false so submit keeps SearchView's default action; searching already happens as
        // the text changes.
        return false;
    }

    /**
     * After returning from the location settings, request the location again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset after the request, so the retry happens once per trip to the settings.
        if (awaitingLocationSettings) {
            requestLocation();
            awaitingLocationSettings = false;
        }
    }
}

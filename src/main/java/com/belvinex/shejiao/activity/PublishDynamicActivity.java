/*
 * Builds and sends a post made of up to nine images, optional text and an optional place. Two
 * lists use null as a placeholder. In mediaList, a trailing null stands for the "add" cell while
 * fewer than nine images are chosen. In poiList, index 0 holds the chosen place, or null when none
 * is chosen, and nearby places follow it. Location comes from a fresh cache entry or a new lookup,
 * and searchPois then refills the nearby places. Publishing compresses every selected image, waits
 * until each one has reported success, then hands paths, text and place to DynamicPublisher.
 */
package com.belvinex.shejiao.activity;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.LocationModel;
import com.belvinex.shejiao.model.PoiModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.permission.PublishDynamicPermissions;

import adapter.MediaAdapter;
import app.adapter.PoiAdapter;

import app.payment.DynamicPublisher;

import app.location.poi.PoiSearcher;
import app.location.poi.LocationPresenter;
import app.location.poi.PoiCallback;

import account.AppConfigManager;
import account.ConfigManager;
import account.LocationCache;
import account.LocationHelper;

import picture.PictureSelectorHelper;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import top.zibin.luban.OnCompressListener;

import app.location.AmapLocator;
import app.location.LocationCallback;
import app.location.LocationController;
import app.location.LocationError;

import app.ui.binding.ActivityPublishDynamicBinding;

import app.util2.ImagePicker;
import util.ToastUtils2;

@RuntimePermissions
public class PublishDynamicActivity extends BaseActivity {

    /**
     * Upper bound on selected images, and also the list size at which refreshAddButton stops
     * offering the null "add" cell.
     */
    public static final int MAX_IMAGE_COUNT = 9;
    /**
     * Request code for the place selector screen; onActivityResult reads its "poi" extra.
     */
    public static final int REQUEST_CODE_POI = 102;
    /**
     * Request code for the preview-and-delete screen; onActivityResult reads its "picture_urls"
     * list back as the new selection.
     */
    public static final int REQUEST_CODE_PREVIEW = 106;
    /**
     * Selected images in order, plus at most one null "add" cell at the end; it is only ever
     * mutated in place after initLists creates it.
     */
    public List<LocalMedia> mediaList;
    public PoiAdapter poiAdapter;
    /**
     * Slot 0 is the chosen place or null; entries from index 1 on are the latest nearby search
     * results.
     */
    public List<PoiModel> poiList;
    /**
     * Registered as a field initializer so the launcher exists before the activity starts; it
     * receives results of the API 33+ system photo picker.
     */
    public ActivityResultLauncher<Intent> pickImagesLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onPickImagesResult);
    /**
     * Kept so a new lookup can stop the previous one and onDestroy can stop the last one.
     */
    public LocationController locationTask;
    /**
     * Latest nearby-place search, kept only so onDestroy can stop it.
     */
    public LocationPresenter poiSearchTask;
    public MediaAdapter mediaAdapter;
    public ActivityPublishDynamicBinding binding;
    /**
     * Set to true before each storage request from a tap, and set to false once a rationale has
     * been shown, which suppresses the settings dialog for that request.
     */
    public boolean storagePermissionRationale = true;
    /**
     * Same role as storagePermissionRationale, for the location permission request.
     */
    public boolean locationPermissionRationale = true;

    /**
     * Runs once storage access is granted; the picker is given the current selection without the
     * placeholder, along with the nine-image cap.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void openPicker() {
        PictureSelectorHelper.selectPictures(PublishDynamicActivity.this, getSelectedMedia(), MAX_IMAGE_COUNT, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                try {
                    // appendMedia clears mediaList first, so the picker result is taken as the
                    // whole new selection, not as an addition.
                    appendMedia(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        } );
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNeverAskAgain() {
        // The settings dialog appears only if no rationale was shown during this request.
        if (storagePermissionRationale) {
            new OKBottomDialog(this).setTitleText(getString(R.string.permission_title))
                    .setContentText(getString(R.string.permission_content_01))
                    .setCancelText(getString(R.string.cancel))
                    .setConfirmText(getString(R.string.go_open))
                    .setOnConfirmClickListener(PublishDynamicActivity::onStorageSettingsClick)
                    .show();
        }
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageRationale(PermissionRequest request) {
        // The rationale proceeds straight to the system prompt with no custom UI; only the flag
        // records that it happened.
        request.proceed();
        storagePermissionRationale = false;
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageDenied() {

    }

    /**
     * Static with a View parameter so it can be passed as the dialog's confirm listener by method
     * reference.
     */
    public static void onStorageSettingsClick(View v) {
        PermissionUtils.launchAppDetailsSettings();
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onLocationGranted() {
        // With location granted, the place selector opens at once with the current poiList, while
        // a fresh lookup runs alongside to refresh nearby places.
        openPoiSelector();
        startLocationLookup();
        // LocationHelper is also started when nothing is cached or the cached entry has type 1.
        if (LocationCache.getInstance().getLocation() == null
                || LocationCache.getInstance().getLocation().type == 1) {
            LocationHelper.getInstance().startLocation();
        }
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onLocationRationale(PermissionRequest request) {
        request.proceed();
        locationPermissionRationale = false;
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onLocationNeverAskAgain() {
        // Mirrors onStorageNeverAskAgain, but uses the location wording for the dialog.
        if (locationPermissionRationale) {
            new OKBottomDialog(this).setTitleText(getString(R.string.permission_title))
                    .setContentText(getString(R.string.permission_content_03))
                    .setCancelText(getString(R.string.cancel))
                    .setConfirmText(getString(R.string.go_open))
                    .setOnConfirmClickListener(PublishDynamicActivity::onLocationSettingsClick)
                    .show();
        }
    }

    public static void onLocationSettingsClick(View v) {
        PermissionUtils.launchAppDetailsSettings();
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onLocationDenied() {

    }

    // *********************************************** 动态点击事件 ******************************************************

    public final boolean isTouchInside(View targetView, float touchX, float touchY) {
        // A missing view counts as a touch outside it.
        if (targetView == null) {
            return false;
        }
        try {
            // Bounds are the view's on-screen position plus its measured size.
            int[] location = new int[2];
            targetView.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + targetView.getMeasuredWidth();
            int bottom = top + targetView.getMeasuredHeight();
            // Edges are inclusive. Example: a view at (100, 200) that is 300 by 50 accepts x from
            // 100 to 400 and y from 200 to 250.
            return touchX >= left && touchX <= right && touchY >= top && touchY <= bottom;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Always returns false, so a long press is not consumed and no drag or other action follows.
     */
    public static boolean onItemDragCheck(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    /**
     * A null item is the "add" cell and starts picking; any other item opens the preview screen at
     * that position.
     */
    private void onMediaItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            LocalMedia item = mediaList.get(position);
            if (item == null) {
                // On API 33 and later the system photo picker is used with no storage permission;
                // older versions request storage access, which leads to openPicker.
                if (Build.VERSION.SDK_INT >= 33) {
                    Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    intent.setType("image/*");
                    // Counts the free slots. Example: [a, b, c, null] has size 4 and ends in null,
                    // so 9 - 3 = 6 images may still be picked.
                    int selected = MAX_IMAGE_COUNT -
                            (mediaList.get(mediaList.size() - 1) == null ?
                                    mediaList.size() - 1 : mediaList.size());
                    // With one slot left the limit extra is left out, and the picker stays in its
                    // default single-image mode.
                    if (selected > 1) {
                        intent.putExtra(android.provider.MediaStore.EXTRA_PICK_IMAGES_MAX, selected);
                    }
                    pickImagesLauncher.launch(intent);
                } else {
                    storagePermissionRationale = true;
                    PublishDynamicPermissions.requestStoragePermission(PublishDynamicActivity.this);
                }
            } else {
                // The preview gets the selection without the placeholder, so positions match,
                // since the "add" cell is always last.
                Intent intent = new Intent(this, PhotoViewPagerDeleteActivity.class);
                intent.putExtra("position", position);
                intent.putParcelableArrayListExtra("picture_urls", (ArrayList<? extends Parcelable>)
                        getSelectedMedia());
                startActivityForResult(intent, REQUEST_CODE_PREVIEW);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPickImagesResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null
                && (result.getData().getClipData() != null || result.getData().getData() != null)) {
            // Drops the "add" cell before the copy, so newMedia holds only real images; at most
            // one null exists, and remove takes only the first.
            mediaList.remove(null);
            List<LocalMedia> newMedia = new ArrayList<>(mediaList);
            // A single pick arrives through getData and a multiple pick through ClipData. Paths
            // are stored as URI strings, which compressImages parses back with Uri.parse on Q and
            // later.
            if (result.getData().getClipData() == null) {
                LocalMedia single = new LocalMedia();
                single.setPath(result.getData().getData().toString());
                newMedia.add(single);
            }
            for (int i = 0; result.getData().getClipData() != null
                    && i < result.getData().getClipData().getItemCount(); i++) {
                Uri uri = result.getData().getClipData().getItemAt(i).getUri();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(uri.toString());
                newMedia.add(localMedia);
            }
            // appendMedia keeps at most nine. Example: 7 existing images plus 4 picked gives 11
            // candidates; the first 9 are kept and the last 2 are dropped.
            appendMedia(newMedia);
        }
    }

    private void onPoiItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Row 0 toggles: when empty it starts the location permission flow, which opens the place
        // selector; when filled, tapping clears the choice.
        if (position == 0) {
            PoiModel item = poiList.get(position);
            if (item == null) {
                locationPermissionRationale = true;
                PublishDynamicPermissions.requestLocationPermission(PublishDynamicActivity.this);
            } else {
                poiList.set(0, null);
            }
        } else {
            // Copies the tapped nearby place into slot 0 and leaves it in its own row too.
            // Example: tapping row 3 makes poiList[0] the same object as poiList[3].
            poiList.set(0, poiList.get(position));
        }
        poiAdapter.notifyDataSetChanged();
    }

    private void onGiveUpClick(View v) {
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Any touch-down outside the text input hides the soft keyboard. The event is always
            // passed on to super afterwards, so normal touch handling is unchanged.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                boolean isTouchInsideFeedInput = isTouchInside(binding.feedInput, ev.getX(), ev.getY());
                if (!isTouchInsideFeedInput) {
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchTouchEvent(ev);
    }

    // *********************************************** 业务函数 ******************************************************

    public final void initLists() {
        // Must run before initMediaList and initPoiList, which hand these lists to their adapters.
        try {
            // a null entry stands for the unselected POI and for the "add image" cell
            poiList = new ArrayList<>();
            poiList.add(null);
            mediaList = new ArrayList<>();
            mediaList.add(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void confirmExit() {
        try {
            // Asks before leaving only when there is text or at least one real image; an empty
            // draft finishes at once.
            if ((binding.feedInput.getText() != null
                    && !TextUtils.isEmpty(binding.feedInput.getText().toString()))
                    || getMediaCount() > 0) {
                // Hides the keyboard before showing the bottom dialog.
                KeyboardUtils.hideSoftInput(this);
                new OKBottomDialog(this)
                        .setContentText(getString(R.string.back_tips_05))
                        .setCancelText(getString(R.string.continue_edit))
                        .setConfirmText(getString(R.string.giveup))
                        .setOnConfirmClickListener(this::onGiveUpClick)
                        .show();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // *********************************************** media数据 ******************************************************

    public final void appendMedia(List<LocalMedia> result) {
        // Clears first, so callers must pass the full intended selection. On null or empty input,
        // the list is left empty and neither refreshAddButton nor the adapter is called.
        mediaList.clear();
        if (result != null && result.size() > 0) {
            for (LocalMedia e : result) {
                // Counts real images on each pass, so entries beyond the ninth are skipped.
                if (getMediaCount() < MAX_IMAGE_COUNT) {
                    mediaList.add(e);
                }
            }
            refreshAddButton();
            mediaAdapter.notifyDataSetChanged();
        }
    }

    public void refreshAddButton() {
        // Example: 8 images give size 8, so one null is appended. 9 images without null are left
        // alone, so no add cell appears. 9 images plus a null give size 10, so the null is
        // removed.
        if (mediaList.size() > MAX_IMAGE_COUNT) {
            mediaList.remove(null);
        } else if (mediaList.size() < MAX_IMAGE_COUNT) {
            if (!mediaList.contains(null)) {
                mediaList.add(null);
            }
        }
    }

    public int getMediaCount() {
        // Counts a copy with the placeholder removed, so the "add" cell never counts as an image.
        List<LocalMedia> selectedMedia = getSelectedMedia();
        return selectedMedia.size();
    }

    public final void initMediaList() {
        // The adapter is built on mediaList itself, which is why other methods change that list in
        // place and then notify the adapter.
        mediaAdapter = new MediaAdapter(mediaList);
        mediaAdapter.setOnItemLongClickListener(PublishDynamicActivity::onItemDragCheck);
        binding.recyclerView.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener(this::onMediaItemClick);
    }

    @android.annotation.SuppressLint("ClickableViewAccessibility")
    public final void initTouchListener() {
        binding.feedInput.setOnTouchListener(PublishDynamicActivity::disallowParentIntercept);
    }

    public static boolean disallowParentIntercept(View v, MotionEvent event) {
        // While a finger is on the input, the parent is asked not to intercept, so the input can
        // scroll its own text.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        int action = event.getAction();
        // ACTION_MASK strips the pointer index bits. On lift the parent is allowed to intercept
        // again, and returning false lets the input handle the event as usual.
        if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    // *********************************************** poi数据 ******************************************************

    public final void initLocation() {
        try {
            String appGDKey = AppConfigManager.getInstance().getAppInfo().getAmapAppkey();
            // Without a map key the place row is hidden and no lookup is made.
            if (TextUtils.isEmpty(appGDKey)) {
                binding.recyclerView2.setVisibility(View.GONE);
                return;
            } else {
                binding.recyclerView2.setVisibility(View.VISIBLE);
            }
            // This checks permission without requesting it; with no grant, poiList keeps only its
            // empty slot 0.
            if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                return;
            }
            LocationModel loc = LocationCache.getInstance().getLocation();
            // A cached fix is reused when both coordinates are nonzero and it is less than 15 * 60
            // * 1000 = 900000 ms old; otherwise a new lookup starts.
            if (loc != null && loc.latitude != 0 && loc.longitude != 0
                    && (System.currentTimeMillis() - loc.time < 15 * 60 * 1000)) {
                searchPois(loc);
            } else {
                startLocationLookup();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initPoiList() {
        // As with the media list, the adapter shares poiList, so slot 0 changes and search results
        // show after notifyDataSetChanged.
        poiAdapter = new PoiAdapter(poiList);
        poiAdapter.setAnimationEnable(true);
        poiAdapter.setOnItemClickListener(this::onPoiItemClick);
        binding.recyclerView2.setAdapter(poiAdapter);
    }

    public final void initRecyclerViews() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView2.setHasFixedSize(true);
    }

    // *********************************************** 菜单 ******************************************************

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPublishDynamicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only swaps the navigation icon when the base class supplied a toolbar; a tap on it
        // reaches onOptionsItemSelected as android.R.id.home.
        if (toolbar != null) {
            getToolbar().setNavigationIcon(R.drawable.ic_close_24px);
        }
        initRecyclerViews();
        initLists();
        initTouchListener();
        initLocation();
        initMediaList();
        initPoiList();
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.publish, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar close button and the back key both go through confirmExit, so a draft is
        // never dropped without asking.
        if (id == R.id.publish) {
            onPublishClick();
            return true;
        } else if (id == android.R.id.home) {
            confirmExit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen only closes through finish in confirmExit or the
        // dialog.
        confirmExit();
    }

    public void onPublishClick() {
        try {
            // At least one image is required; text alone is not enough to publish.
            if (getMediaCount() > 0) {
                compressImages(getSelectedMedia());
            } else {
                ToastUtils2.showToastResId(R.string.sel_image_tips);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any location lookup or place search this screen started.
        if (locationTask != null) locationTask.stop();
        if (poiSearchTask != null) poiSearchTask.stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results and request code to PublishDynamicPermissions along with this
        // activity.
        PublishDynamicPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A returned place is accepted only when it has a non-empty title, and it then fills
            // slot 0.
            if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_POI) {
                PoiModel poi = data.getParcelableExtra("poi");
                if (poi != null) {
                    if (!TextUtils.isEmpty(poi.title)) {
                        poiList.set(0, poi);
                        poiAdapter.notifyDataSetChanged();
                    }
                }
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<LocalMedia> temp = data.getParcelableArrayListExtra("picture_urls");
                // A missing list is treated as all images deleted, and refreshAddButton then
                // leaves only the "add" cell.
                if (temp == null) temp = new ArrayList<>();
                mediaList.clear();
                mediaList.addAll(temp);
                refreshAddButton();
                mediaAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // *********************************************** 动态处理 ******************************************************

    public void compressImages(final List<LocalMedia> paths) {
        // On Q and later each path is parsed as a URI string, as stored by onPickImagesResult;
        // below Q it is treated as a file path.
        List<Uri> result = new ArrayList<>();
        for (LocalMedia localMedia : paths) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                result.add(Uri.parse(localMedia.getPath()));
            } else {
                File file = new File(localMedia.getPath());
                result.add(Uri.fromFile(file));
            }
        }
        // Collects compressed outputs in the order the callbacks arrive, not in selection order.
        List<String> fileList = new ArrayList<>();
        ImagePicker.pickImages(this,
                result, new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        // An error only shows a toast, and publishing waits for as many successes
                        // as there were inputs.
                        ToastUtils2.showToastResId(R.string.image_process_error);
                    }

                    @Override
                    public void onSuccess(int uploadId, File fileName) {
                        fileList.add(fileName.getPath());
                        // Publishes once, when the success count equals the number of inputs.
                        // Example: with 3 images, the third onSuccess triggers publishDynamic.
                        if (fileList.size() == result.size()) {
                            publishDynamic(fileList);
                        }
                    }
                });
    }

    public final void startLocationLookup() {
        // A successful fix is cached for initLocation's freshness check and then drives a nearby
        // search; errors are only logged.
        LocationController task = new LocationController(new AmapLocator(), new LocationCallback() {
            @Override
            public void onLocation(LocationModel location) {
                LocationCache.getInstance().saveLocation(location);
                searchPois(location);
            }

            @Override
            public void onError(LocationError error) {
                Log.d("location", "code:" + error.getCode() + "  msg:" + error.getMessage());
            }
        });
        // Stops the previous lookup so only the newest one reports back.
        if (this.locationTask != null) this.locationTask.stop();
        this.locationTask = task;
        task.start();
    }

    public final void searchPois(LocationModel location) {
        // The search has an empty keyword around the given coordinates, with the city code taken
        // from the app config.
        PoiSearcher.SearchQuery query = new PoiSearcher.SearchQuery();
        query.setKeyword("");
        query.setCity(ConfigManager.getInstance().getConfig().getPoiCode01());
        query.setLatitude(location.latitude);
        query.setLongitude(location.longitude);
        LocationPresenter searchTask = new LocationPresenter(query, new PoiSearcher(), new PoiCallback() {
            @Override
            public void onSuccess(List<PoiModel> data) {
                // An empty or failed search leaves the previous results on screen.
                if (data != null && data.size() > 0) {
                    // Clears only from index 1 on, so the user's choice in slot 0 survives a
                    // refresh.
                    PublishDynamicActivity.this.poiList.subList(1, PublishDynamicActivity.this.poiList.size()).clear();
                    PublishDynamicActivity.this.poiList.addAll(data);
                    PublishDynamicActivity.this.poiAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
        // Stored so onDestroy can stop the most recent search.
        this.poiSearchTask = searchTask;
        searchTask.start();
    }

    public void publishDynamic(List<String> paths) {
        // Missing text is sent as an empty string.
        String input = binding.feedInput.getText() != null ?
                binding.feedInput.getText().toString() : "";
        PoiModel poi = null;
        boolean isPoiDropleft = false;
        // Example: [X, A] with a titled X sends X with dropLeft 1, and [null, A, B] sends A with
        // 0. The check needs at least one nearby result, so with size one, poi stays null and
        // dropLeft 0 whatever slot 0 holds.
        if (poiList != null && poiList.size() > 1) {
            poi = poiList.get(0);
            if (poi != null && !TextUtils.isEmpty(poi.title)) {
                isPoiDropleft = true;
            } else {
                poi = poiList.get(1);
            }
        }
        int dropLeft = 0;
        if (isPoiDropleft) dropLeft = 1;
        DynamicPublisher.getInstance().publishDynamic(paths, input, poi, dropLeft);
        // Finishes every open activity except MainActivity, this screen included, once the post
        // has been handed off.
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }

    public final void openPoiSelector() {
        Intent it = new Intent(PublishDynamicActivity.this, SharePoiSelActivity.class);
        Bundle bundle = new Bundle();
        // The whole list is passed, including a null slot 0; the choice comes back through
        // REQUEST_CODE_POI.
        bundle.putParcelableArrayList("pois", (ArrayList<? extends Parcelable>) poiList);
        it.putExtras(bundle);
        startActivityForResult(it, REQUEST_CODE_POI);
    }

    public List<LocalMedia> getSelectedMedia() {
        // Works on a copy, so removing the single placeholder leaves mediaList and its adapter
        // untouched.
        try {
            List<LocalMedia> uris = new ArrayList<>(mediaList);
            uris.remove(null);
            return uris;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}

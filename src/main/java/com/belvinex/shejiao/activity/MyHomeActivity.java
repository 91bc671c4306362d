/*
 * Shows the signed-in user's home page and lets them replace its cover image. A new cover can come
 * from a device image, which is picked, cropped with UCrop, compressed, uploaded to object storage
 * and then reported to the server. It can also come from the cover library screen, in which case
 * only the chosen cover's id is sent to the server. EventBus keeps the header in step with profile
 * changes, and ListenerDispatcher delivers the upload callbacks. Both are unregistered in
 * onDestroy.
 */
package com.belvinex.shejiao.activity;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.android.material.snackbar.Snackbar;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseHomeActivity;
import com.belvinex.shejiao.fragment.BottomSheetDialogListFragment;
import com.belvinex.shejiao.fragment.MyHomeFragment_01;
import com.belvinex.shejiao.fragment.MyHomeFragment_02;
import com.belvinex.shejiao.model.BottomSheetItemModel;
import com.belvinex.shejiao.model.CoverModel;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.shejiao.net.CoverGalleryUpdateRequest;
import com.belvinex.shejiao.net.CoverUploadRequest;
import com.belvinex.shejiao.net.OSSFileUploadRequest;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import app.permission.MyHomePermissions;

import app.adapter.PagerFragmentAdapter;

import app.constants.OssPaths;
import app.constants.ImageUrlUtils;

import app.event.CategoryEvent;

import app.location.dispatch.ListenerDispatcher;
import app.location.dispatch.LocationListener2;

import account.LoginManager;
import account.LocationCache;

import picture.PictureSelectorHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import app.ui.binding.MyHomeBinding;

import app.util2.ImageLoaderHelper;
import app.util2.ImageCropper;
import app.util2.ImagePicker;
import util.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

@RuntimePermissions
public class MyHomeActivity extends BaseHomeActivity implements BottomSheetDialogListFragment.ItemSelectListener, LocationListener2 {

    /**
     * Request code for the cover library screen; onActivityResult only reads a returned cover when
     * this code matches.
     */
    public static final int COVER_REQUEST_CODE = 101;

    /**
     * Inflated in onCreate, and also read by ImageProcessListener to anchor its error Snackbar.
     */
    public MyHomeBinding binding;

    /**
     * Copied from LoginManager by loadUserInfo; onAvatarClick reads its avatar URL, so it must be
     * set before the avatar is tapped.
     */
    public UsersLoginModel user;

    /**
     * Set by uploadCoverFile just before each upload starts, so a newer upload replaces it and an
     * earlier upload's callback no longer matches.
     */
    public String uploadKey;

    /**
     * Both launchers are registered in field initializers, while the activity is being
     * constructed, because the Activity Result API needs registration before the activity is
     * started.
     */
    public ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onCropResult);

    /**
     * Image-only system photo picker, used from API 33 on where no storage permission is
     * requested; the picked Uri goes to onCropUriPicked.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> pickLauncher = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(),
            this::onCropUriPicked);

    /**
     * Besides the base listeners, tapping the cover opens the cover options sheet and tapping the
     * avatar opens a full-screen preview.
     */
    @Override
    public void setupAppBarListener() {
        super.setupAppBarListener();

        binding.cover.setOnClickListener(this::onEditCoverClick);

        binding.userInfo.avatar.setOnClickListener(this::onAvatarClick);
    }

    @Override
    public void setupTabs() {

        appBarLayout = binding.appBar;

        collapsingToolbar = binding.toolbarLayout;

        viewPager = binding.viewPager;

        tabLayout = binding.tabs;

        avatarView = binding.userInfo.avatar;

        headerAvatar = binding.toolbarAvatar;

        coordinatorLayout = binding.coordinatorLayout;

        headerLayout = binding.userInfo.basicInfoLay;

        genderTag = binding.userInfo.genderAgeTagView;

        timeTag = binding.userInfo.astroTagView;

        verifiedTag = binding.userInfo.vipTagView;

        subtitleView = binding.userInfo.signature;

        nameView = binding.userInfo.nickname;

        followCountView = binding.userInfo.followNum;

        fansCountView = binding.userInfo.fanNum;

        infoLayout = binding.userInfo.btnLay;

        coverImage = binding.cover;

        titleView = binding.userInfo.distance;

        super.setupTabs();

        infoLayout.setVisibility(View.GONE);

        titleView.setVisibility(View.GONE);

        binding.userInfo.fansAndFollowLay.setVisibility(View.VISIBLE);

    }

    @Override
    public void setupPagerAdapter() {

        PagerFragmentAdapter adapter = new PagerFragmentAdapter(getSupportFragmentManager());

        adapter.addFragment(new MyHomeFragment_01(), getString(R.string.ziliao));

        adapter.addFragment(new MyHomeFragment_02(), getString(R.string.dynamic));

        viewPager.setAdapter(adapter);

    }

    /**
     * With no login user, every activity is finished, the login screen is started and a toast is
     * shown, so this page does not stay open without an account.
     */
    public final void loadUserInfo() {

        if (LoginManager.getInstance().getLoginUser() != null) {

            user = LoginManager.getInstance().getLoginUser();

            bindUserInfo(user.sex, user.birthday, user.isMember, user.nickname
                    , user.avatarUrl, user.frontCover, user.signature, user.followedNum, user.followNum);
        } else {

            com.blankj.utilcode.util.ActivityUtils.finishAllActivities();

            startActivity(new Intent(this, LoginActivity.class));

            ToastUtils2.showToastResId(R.string.login_invalid_tips);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = MyHomeBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        loadUserInfo();

        ListenerDispatcher.getInstance().addListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {

        getMenuInflater().inflate(R.menu.menu_my_home, menu);

        actionItem = menu.findItem(R.id.edit);

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        ListenerDispatcher.getInstance().removeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.edit) {

            startActivity(new Intent(this, EditUsersInfoActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {

        super.onResume();

        setupPreDrawListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersInfoChangeEvent(CategoryEvent event) {

        if (event.category == CategoryEvent.CategoryType.USERS) {

            loadUserInfo();
        }
    }

    @Override
    public void onStart() {

        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onItemSelected(int item) {
        if (item == 1001) {
            if (Build.VERSION.SDK_INT >= 33) {
                pickLauncher.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build());
            } else {
                rationaleEnabled = true;
                MyHomePermissions.requestStoragePermission(MyHomeActivity.this);
            }
        } else if (item == 1002) {
            startActivityForResult(new Intent(MyHomeActivity.this, CoverListActivity.class), COVER_REQUEST_CODE);
        }
    }

    /**
     * The crop output is shown as the cover at once, then sent for compression, and its listener
     * starts the upload. A cancelled crop, or RESULT_OK without data, is ignored silently.
     */
    private void onCropResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Uri resultUri = UCrop.getOutput(result.getData());
            if (resultUri != null) {
                ImageLoaderHelper.loadImage(this, coverImage, resultUri.toString());
                ImagePicker.pickImages(this,
                        Collections.singletonList(resultUri),
                        new ImageProcessListener(this));
            }
        } else if (result.getResultCode() == UCrop.RESULT_ERROR) {
            Snackbar.make(binding.getRoot(), R.string.crop_error, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // Forwards the grant results to MyHomePermissions, which started the storage request, so
        // that request can be completed.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        MyHomePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 是否在永久拒绝权限时显示前往设置的弹窗
     **/
    public boolean rationaleEnabled = true;

    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageGranted() {
        openGalleryPicker();
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void showPermissionSettingsDialog() {
        if (rationaleEnabled) {
            new OKBottomDialog(this)
                    .setTitle(getString(R.string.permission_title))
                    .setContent(getString(R.string.permission_content_01))
                    .setCancelText(getString(R.string.cancel))
                    .setConfirmText(getString(R.string.go_open))
                    .setOnConfirmClickListener(MyHomeActivity::onPermissionDialogConfirm)
                    .show();
        }
    }

    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageDenied() {
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStoragePermissionProceed(PermissionRequest request) {
        request.proceed();
        rationaleEnabled = false;
    }

    /**
     * Static so it can be passed as a method reference; it opens this app's system details page,
     * where permissions can be granted by hand.
     */
    public static void onPermissionDialogConfirm(View v) {
        PermissionUtils.launchAppDetailsSettings();
    }

    /**
     * Only the first selected item is used, and a null or empty result is ignored. On Android 10
     * and above the path string is parsed as a Uri as given, while older versions wrap it as a
     * file Uri. Both go to the same crop launcher.
     */
    public final void openGalleryPicker() {
        PictureSelectorHelper.openGallery(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    Uri sourceUri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        sourceUri = Uri.parse(result.get(0).getPath());
                    } else {
                        sourceUri = Uri.fromFile(new File(result.get(0).getPath()));
                    }
                    ImageCropper.startCrop(MyHomeActivity.this, sourceUri, cropLauncher);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void onCropUriPicked(Uri uri) {
        // PickVisualMedia returns null when the picker is closed without a choice, so nothing is
        // cropped then.
        if (uri != null) {
            ImageCropper.startCrop(MyHomeActivity.this, uri, cropLauncher);
        }
    }

    /**
     * 编辑封面
     */
    private void onEditCoverClick(View item) {

        showCoverOptionsDialog();
    }

    /**
     * 查看头像
     */
    private void onAvatarClick(View item) {
        // The avatar URL, converted by ImageUrlUtils, is passed under the url extra.
        Intent intent = new Intent(this, SinglePhotoViewPreviewActivity.class);
        intent.putExtra("url", ImageUrlUtils.appendWebpFormatCopy(user.avatarUrl));
        startActivity(intent);
    }

    /**
     * 从底部弹出列表对话框 选择从手机相册还是从封面图库选择封面
     */
    public final void showCoverOptionsDialog() {

        // Item ids 1001 and 1002 come back through onItemSelected. An exception while building or
        // showing the sheet is printed and swallowed, so no sheet appears.
        try {

            List<BottomSheetItemModel> list = new ArrayList<>();
            list.add(new BottomSheetItemModel(1001,
                    R.mipmap.cover_sel_icon_01, "从手机相册选择", Color.parseColor("#687684")));

            list.add(new BottomSheetItemModel(1002,
                    R.mipmap.cover_sel_icon_02, "从封面图库选择", Color.parseColor("#687684")));

            BottomSheetDialogListFragment dialog = BottomSheetDialogListFragment.newInstance(list, getString(R.string.replace_cover_bg));

            //  显示底部菜单
            dialog.show(getSupportFragmentManager(), "dialog");

        } catch (Exception ex) {

            ex.printStackTrace();
        }

    }

    /**
     * Static bridge that ImageProcessListener calls once compression succeeds.
     */
    public static void uploadFromActivity(MyHomeActivity activity, String uploadFilePath) {
        activity.uploadCoverFile(uploadFilePath);
    }

    /**
     * An empty path does nothing. The object name combines the cover upload folder, a fresh uuid
     * and the file's extension. It is stored in uploadKey before the upload is requested, so the
     * callback can recognise this file.
     */
    public final void uploadCoverFile(String uploadFilePath) {
        if (!TextUtils.isEmpty(uploadFilePath)) {
            String uuid = LocationCache.getInstance().generateUuid();
            String objectName = OssPaths.buildFileName("shejiao_v2/cover/upload/", uuid, FileUtils.getFileExtension(uploadFilePath));
            uploadKey = objectName;
            OSSFileUploadRequest request = new OSSFileUploadRequest();
            request.request("belvinex", objectName, uploadFilePath);
        }
    }

    @Override
    public void onStart2(PutObjectRequest task, PutObjectResult context) {
        // 只有当前上传的封面文件才触发更新
        if (task.getObjectKey().equals(uploadKey)) {
            new FrontCoverUploadRequest().request(uploadKey);
        }
    }

    @Override
    public void onProgress(PutObjectRequest task, long currentSize, long totalSize) {

    }

    @Override
    public void onComplete(PutObjectRequest task, ClientException response, ServiceException error) {

    }

    /**
     * Reports the uploaded object key to the server. On success the returned cover is stored on
     * the in-memory login user, but only when it is non-empty and a user is still signed in. On
     * error the server's message is shown as a toast.
     */
    public static class FrontCoverUploadRequest extends CoverUploadRequest {

        @Override
        public void onPostExecute(String frontCover) {

            if (!TextUtils.isEmpty(frontCover) && LoginManager.getInstance().getLoginUser() != null) {

                LoginManager.getInstance().getLoginUser().frontCover = frontCover;
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {

            ToastUtils2.showToast(errorResult.msg);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {


        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == COVER_REQUEST_CODE && data != null) {

            CoverModel coverModel = data.getParcelableExtra("cover");

            if (coverModel != null) {

                ImageLoaderHelper.loadWebpImage(this, coverImage, coverModel.url);

                FrontCoverGalleryRequest request = new FrontCoverGalleryRequest();

                request.request(coverModel.id);
            }
        }
    }


    /**
     * Same handling as FrontCoverUploadRequest, for a cover chosen by id from the library instead
     * of an uploaded file.
     */
    public static class FrontCoverGalleryRequest extends CoverGalleryUpdateRequest {

        @Override
        public void onPostExecute(String frontCover) {

            if (!TextUtils.isEmpty(frontCover) && LoginManager.getInstance().getLoginUser() != null) {

                LoginManager.getInstance().getLoginUser().frontCover = frontCover;
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {

            ToastUtils2.showToast(errorResult.msg);
        }
    }
}

/*
 * Runs a feedback form where the user types a message, optional contact text and up to three
 * pictures, then submits it. The activity inflates its binding in onCreate, then loads feedback
 * categories and wires a picture grid whose list ends in a null add-slot. On submit, the pictures
 * are compressed, their sizes and dimensions recorded, and each is uploaded to OSS storage. Upload
 * results arrive through the location listener dispatcher as onStart2/onComplete. Only when every
 * picture has an object key is the feedback request sent. The loading dialog stays open across
 * this chain until a callback or failure closes it.
 */
package com.belvinex.shejiao.activity;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.FeedbackCategoryModel;
import com.belvinex.shejiao.model.FeedbackModel;
import com.belvinex.shejiao.model.FeedbackPictureModel;
import com.belvinex.shejiao.net.FeedbackCategoryRequest;
import com.belvinex.shejiao.net.FeedbackRequest;
import com.belvinex.shejiao.net.OSSFileUploadRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.permission.FeedbackPermissions;

import app.adapter.PictureAdapter;

import app.constants.OssPaths;

import app.location.dispatch.ListenerDispatcher;
import app.location.dispatch.LocationListener2;

import account.LocationCache;

import picture.PictureSelectorHelper;

import app.loading.LoadingManager;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;
import permissions.dispatcher.PermissionRequest;

import top.zibin.luban.OnCompressListener;

import app.ui.binding.FeedbackBinding;

import app.util2.ImageCompressor;
import app.util2.ImagePicker;
import util.ToastUtils2;

/**
 * Permission methods below are wired through the PermissionsDispatcher annotations and reached via
 * FeedbackPermissions on devices below API 33.
 */
@RuntimePermissions
public class FeedbackActivity extends BaseActivity implements LocationListener2 {


    //region 属性
    public static final int REQUEST_PREVIEW = 102;
    /**
     * Cap on real pictures; it also sizes the grid, since the null add-slot is shown only while
     * fewer than three pictures are held.
     */
    public static final int MAX_PICTURES = 3;
    /**
     * Set in onCreate before initData runs, because initAdapter and initViews read views from it.
     */
    public FeedbackBinding binding;
    public List<FeedbackCategoryModel> categories;
    /**
     * Index into categories used for the submitted categoryId; it starts at 0, so the first loaded
     * category is the default.
     */
    public int categoryIndex;
    /**
     * Adapter-backed list of picked media; when fewer than MAX_PICTURES are held, a single null is
     * kept at the end as the add button, so item positions of real pictures match
     * getSelectedMediaList indices.
     */
    public List<LocalMedia> selectedMedia;
    public PictureAdapter adapter;
    //endregion


    public List<FeedbackPictureModel> pictures;

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires.
     */
    public ActivityResultLauncher<Intent> pickLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onPickResult);

    /**
     * Gate for the settings dialog in onStorageNeverAskAgain; set on each add tap and cleared once
     * a rationale has been shown.
     */
    public boolean storagePermissionPending = true;

    //region 初始化数据 和 视图
    public final void initData() {
        // The lists are created before initAdapter so the adapter is bound to the same
        // selectedMedia instance that later code mutates.
        this.categories = new ArrayList<>();
        this.selectedMedia = new ArrayList<>();
        this.pictures = new ArrayList<>();
        // Starting with only the null entry shows the empty grid as a single add button.
        this.selectedMedia.add(null);

        initAdapter();

        // Categories load asynchronously; submitFeedback needs them, and its catch handles the
        // case where none have arrived.
        new LoadCategoriesRequest().request();
    }

    //endregion

    public static void onPicturesPicked(FeedbackActivity activity, List<LocalMedia> list) {
        // Static bridge used from the selector callback; addMedia replaces the whole selection
        // with the returned list.
        activity.addMedia(list);
    }

    public int getPictureCount() {
        // Counts only real pictures, because getSelectedMediaList strips the add-slot.
        List<LocalMedia> mediaList = getSelectedMediaList();
        return mediaList.size();
    }

    public List<LocalMedia> getSelectedMediaList() {
        try {
            // Works on a copy so the adapter's list keeps its add-slot; remove(null) drops the
            // first null only, which is enough because at most one null is kept.
            List<LocalMedia> mediaList = new ArrayList<>(this.selectedMedia);
            mediaList.remove(null);
            return mediaList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void initAdapter() {
        this.adapter = new PictureAdapter(this.selectedMedia);
        this.binding.recyclerView.setAdapter(this.adapter);
        // Item taps are routed by whether the tapped entry is the add-slot or a picture.
        this.adapter.setOnItemClickListener(this::onPictureItemClick);
    }

    private void onPictureItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        try {
            LocalMedia media = this.selectedMedia.get(position);
            // A null entry is the add-slot, so this branch picks new images instead of previewing.
            if (media == null) {
                // 添加按钮
                if (Build.VERSION.SDK_INT >= 33) {
                    Intent intent = new Intent("android.provider.action.PICK_IMAGES");
                    intent.setType("image/*");
                    // Remaining capacity: with two pictures plus the slot, size is 3 and the last
                    // entry is null, so 3 - 2 = 1; with no slot, all three are real and the result
                    // is 0.
                    int maxSelect = MAX_PICTURES - (this.selectedMedia.get(this.selectedMedia.size() - 1) == null ?
                            this.selectedMedia.size() - 1 : this.selectedMedia.size());
                    // The max-count extra is only set when more than one image may be chosen; with
                    // one slot left, the picker launches without it.
                    if (maxSelect > 1) {
                        intent.putExtra("android.provider.extra.PICK_IMAGES_MAX", maxSelect);
                    }
                    this.pickLauncher.launch(intent);
                } else {
                    // 权限
                    this.storagePermissionPending = true;
                    // Below API 33 the storage permissions must be granted first; onStorageGranted
                    // then opens the in-app selector.
                    FeedbackPermissions.requestStoragePermissions(this);
                }
            } else {
                // 预览
                Intent intent = new Intent(this, PhotoViewPagerDeleteActivity.class);
                // The tapped position equals the index in the slot-free list passed alongside,
                // since the null is always last.
                intent.putExtra("position", position);
                intent.putParcelableArrayListExtra("picture_urls", (ArrayList<LocalMedia>) getSelectedMediaList());
                // The preview screen returns the remaining list, and onActivityResult replaces the
                // selection with it.
                startActivityForResult(intent, REQUEST_PREVIEW);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initViews() {
        // Registers this activity for the dispatcher's callbacks, which deliver OSS upload results
        // to onStart2 and onComplete; onDestroy removes it.
        ListenerDispatcher.getInstance().addListener(this);
        // Submit starts disabled and is enabled only while the content has non-blank text.
        this.binding.feedback.setEnabled(false);
        this.binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Whitespace-only text keeps the button disabled because the text is trimmed
                    // first.
                    binding.feedback.setEnabled(binding.content.getText() != null &&
                            binding.content.getText().toString().trim().length() > 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        this.binding.feedback.setOnClickListener(this::onSubmitClick);
    }


    //region 验证输入
    public final boolean validateInput() {
        // Defaults to valid; only the two content checks below can fail it.
        boolean result = true;
        int resId = R.string.feedback_input_tips_01;
        try {
            // 内容
            if (this.binding.content.getText() != null &&
                    TextUtils.isEmpty(this.binding.content.getText().toString().trim())) {
                resId = R.string.feedback_input_tips_01;
                result = false;
            } else if (this.binding.content.getText() != null &&
                    this.binding.content.getText().toString().trim().length() < 6) {
                resId = R.string.feedback_input_tips_02;
                result = false;
            }

            // One toast at most, naming the first failed rule.
            if (!result) ToastUtils2.showToastResId(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    //endregion




    //region 提提交
    private void onSubmitClick(View view) {
        // The keyboard is hidden before validation so a toast is not covered.
        KeyboardUtils.hideSoftInput(this);

        if (!validateInput()) return;

        // Clears metadata from an earlier attempt so onStart2 counts only this submission's
        // uploads.
        this.pictures.clear();

        // The dialog is dismissed by the submit callbacks, by a failed compression or upload, or
        // when the feedback cannot be built.
        LoadingManager.getInstance().showLoadingRes(this, R.string.dialog_request_submit);
        int count = getPictureCount();
        // With pictures, submission waits for compression and all uploads; without pictures, the
        // feedback is sent right away.
        if (count > 0) {
            uploadPictures(getSelectedMediaList());
        } else {
            submitFeedback();
        }
    }

    public void uploadPictures(List<LocalMedia> list) {
        List<Uri> uris = new ArrayList<>();
        for (LocalMedia media : list) {
            // From API 29 the stored path is already a URI string, as set by onPickResult; older
            // paths are plain file paths wrapped as file URIs.
            if (Build.VERSION.SDK_INT >= 29) {
                uris.add(Uri.parse(media.getPath()));
            } else {
                uris.add(Uri.fromFile(new File(media.getPath())));
            }
        }
        List<String> paths = new ArrayList<>();
        // Compresses each image; results are collected here and the upload starts only once.
        ImagePicker.pickImages(this, uris, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code, Throwable e) {
                // No upload will follow, so the loading dialog is closed here.
                LoadingManager.getInstance().dismissDialog();
                ToastUtils2.showToastResId(R.string.image_process_error);
            }

            @Override
            public void onSuccess(int index, File file) {
                paths.add(file.getPath());
                // The upload starts only after every image has reported success, e.g. two URIs
                // need two onSuccess calls.
                if (paths.size() == uris.size()) {
                    uploadPictureFiles(paths);
                }
            }
        });
    }

    public void uploadPictureFiles(List<String> paths) {
        try {
            BitmapFactory.Options options;
            for (String path : paths) {
                // Reads decoded bounds and MIME type for the compressed file without needing the
                // pixels kept.
                options = ImageCompressor.getBitmapOptions(path);
                FeedbackPictureModel model = new FeedbackPictureModel();
                model.localPath = path;
                // File length is narrowed to int for the model's size field.
                model.size = (int) new File(path).length();
                model.width = options.outWidth;
                model.height = options.outHeight;
                model.format = options.outMimeType;
                this.pictures.add(model);
            }

            // Metadata for every picture is recorded before any upload starts, so onStart2 always
            // finds the full list it counts against.
            for (FeedbackPictureModel model : this.pictures) {
                // Each object key gets a fresh UUID under the feedback image folder plus the
                // source file's extension.
                String key = OssPaths.buildFileName(
                        "shejiao_v2/feedback/image/",
                        LocationCache.getInstance().generateUuid(),
                        FileUtils.getFileExtension(model.localPath));
                // Results come back asynchronously through onStart2 or onComplete, not through
                // this call.
                new OSSFileUploadRequest().request("belvinex", key, model.localPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void submitFeedback() {
        try {
            // Both text fields must be non-null to build the request.
            if (this.binding.content.getText() == null ||
                    this.binding.contact.getText() == null) return;
            FeedbackModel model = new FeedbackModel();
            // Needs the categories to be loaded. categoryIndex defaults to 0, and get throws on an
            // empty list; that exception is caught here and closes the loading dialog.
            model.categoryId = this.categories.get(this.categoryIndex).id;
            model.content = this.binding.content.getText().toString();
            model.contact = this.binding.contact.getText().toString();
            // Carries the object keys filled in by onStart2; with no pictures, this is the empty
            // list cleared in onSubmitClick.
            model.pictures = this.pictures;
            new SubmitFeedbackRequest().request(model);
        } catch (Exception e) {
            e.printStackTrace();
            // Closes the dialog opened in onSubmitClick, since no request callback will run after
            // an exception.
            LoadingManager.getInstance().dismissDialog();
        }
    }

    private void onPickResult(ActivityResult result) {
        // Cancelled or failed picks leave the selection unchanged.
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null
                    && (result.getData().getClipData() != null || result.getData().getData() != null)) {
                // The add-slot is dropped before copying so the existing pictures come first and
                // new ones follow.
                this.selectedMedia.remove(null);
                List<LocalMedia> mediaList = new ArrayList<>(this.selectedMedia);
                // A single pick arrives as getData; a multi-pick arrives as ClipData, which the
                // loop below walks.
                if (result.getData().getClipData() == null) {
                    LocalMedia single = new LocalMedia();
                    single.setPath(result.getData().getData().toString());
                    mediaList.add(single);
                }
                for (int i = 0; result.getData().getClipData() != null
                        && i < result.getData().getClipData().getItemCount(); i++) {
                    Uri uri = result.getData().getClipData().getItemAt(i).getUri();
                    LocalMedia media = new LocalMedia();
                    media.setPath(uri.toString());
                    mediaList.add(media);
                }
                // addMedia trims to MAX_PICTURES: two existing plus two picked keeps the first
                // three.
                addMedia(mediaList);
            }
        }
    }

    public final void addMedia(List<LocalMedia> list) {
        // Clearing first makes getPictureCount track only what this call has added, which enforces
        // the cap.
        this.selectedMedia.clear();
        if (list != null && list.size() > 0) {
            for (LocalMedia media : list) {
                // Entries past the third are skipped, not queued.
                if (getPictureCount() < MAX_PICTURES) {
                    this.selectedMedia.add(media);
                }
            }
        }
        // An empty list gets the add slot back too.
        updateAddButton();
        // A full refresh, since the list may have changed length and its slot.
        this.adapter.notifyDataSetChanged();
    }

    public void updateAddButton() {
        // More than three entries means three pictures plus a slot, so the slot is dropped.
        if (this.selectedMedia.size() > MAX_PICTURES) {
          this.selectedMedia.remove(null);
        } else if (this.selectedMedia.size() < MAX_PICTURES &&
                !this.selectedMedia.contains(null)) {
         this.selectedMedia.add(null);
        }
    }

    //endregion

    //region 触摸时，如果没有在输入区域，隐藏键盘
    /**
     * 1.获取当前获取到焦点的View
     * 2.判断当前是否是有点击到EditText
     *
     * @param view 焦点View
     * @param event 事件
     * @return 是否需要隐藏键盘
     */
    public final boolean shouldHideKeyboard(View view, MotionEvent event) {
        try {
            // Only a focused EditText can cause hiding; any other focused view returns false.
            if (view instanceof EditText){
                int[] location = {0, 0};
                // Uses window coordinates of bottomLay; a touch on or outside its edges counts as
                // outside.
                this.binding.bottomLay.getLocationInWindow(location);
                int left = location[0];
                int top = location[1];

                int bottom = top + this.binding.bottomLay.getHeight();
                int right = left + this.binding.bottomLay.getWidth();

                return event.getX() <= ((float) left) ||
                        event.getX() >= ((float) right) ||
                        event.getY() <= ((float) top) ||
                        event.getY() >= ((float) bottom);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Inclusive bounds check against the view's on-screen position and measured size; a null view
     * counts as not touched.
     */
    public final boolean isTouchInside(View view, float x, float y) {
        if (view == null) return false;

        int[] location = new int[2];
        try {
            view.getLocationOnScreen(location);

            int left = location[0];
            int top = location[1];
            int right = left + view.getMeasuredWidth();
            int bottom = top + view.getMeasuredHeight();

            return y >= ((float) top) &&
                    y <= ((float) bottom) &&
                    x >= ((float) left) &&
                    x <= ((float) right);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // Action 0 is ACTION_DOWN, so the check runs once per gesture. The keyboard hides only
            // when the touch misses both the content field and bottomLay while an EditText has
            // focus.
            if (event.getAction() == 0 &&
                    !isTouchInside(this.binding.content, event.getX(), event.getY()) &&
            // 1.获取当前获取到焦点的View
                    getCurrentFocus() != null &&
            // 2.判断当前是否是有点击到EditText
                    shouldHideKeyboard(getCurrentFocus(), event)) {
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null)
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The event is always passed on, so taps still reach their targets after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(event);
    }


    //endregion




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must exist before initData, because initAdapter attaches to its recycler view.
        this.binding = FeedbackBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());



        initData();
        // 初始化视图
        initViews();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews so upload callbacks stop reaching a destroyed
        // activity.
        ListenerDispatcher.getInstance().removeListener(this);
    }

    // 打开系统设置
    public static void openAppSettings(View view) {
        // Opens this app's system details page so the user can grant storage access by hand.
        PermissionUtils.launchAppDetailsSettings();
    }

    /**
     * Denial does nothing; the user can tap the add-slot again to re-request.
     */
    @OnPermissionDenied({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStorageDenied() { }

    @OnShowRationale({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void showStorageRationale(PermissionRequest request) {
        // Proceeds with the request at once instead of showing an explanation.
        request.proceed();
        // Prevents the settings dialog from also appearing in the same request flow.
        this.storagePermissionPending = false;
    }

    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStorageGranted() {
        // Passes the current pictures and the cap so the selector starts from the existing
        // selection, whose result replaces it.
        PictureSelectorHelper.selectPictures(this, getSelectedMediaList(), MAX_PICTURES, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                onPicturesPicked(FeedbackActivity.this, result);
            }
            @Override
            public void onCancel() { }
        });
    }

    // 显示对话框
    @OnNeverAskAgain({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStorageNeverAskAgain() {
        // The dialog shows only if no rationale was shown since the last add tap.
        if (this.storagePermissionPending) {
            new OKBottomDialog(this)
                    .setTitle(getString(R.string.permission_title))
                    .setContent(getString(R.string.permission_content_01))
                    .setCancelText(getString(R.string.cancel))
                    .setConfirmText(getString(R.string.go_open))
                    .setConfirmListener(FeedbackActivity::openAppSettings).show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to FeedbackPermissions, which decides which annotated method
        // runs.
        FeedbackPermissions.onRequestPermissionsResult(this,
                requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful preview result with data replaces the selection.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PREVIEW && data != null) {
            try {
                ArrayList<LocalMedia> paths = data.getParcelableArrayListExtra("picture_urls");
                // A missing list is treated as empty, leaving just the add-slot.
                addMedia(paths != null ? paths : new ArrayList<>());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart2(PutObjectRequest item, PutObjectResult callback) {
        try {
            int count = 0;
            for (FeedbackPictureModel model : this.pictures) {
                if (model.localPath.equals(item.getUploadFilePath()))
                    model.path = item.getObjectKey();
                if (!TextUtils.isEmpty(model.path)) ++count;
            }

            // Submits once every picture has a key, e.g. with two pictures the second success
            // makes count 2 and sends the feedback.
            if (count == this.pictures.size())
                submitFeedback();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(PutObjectRequest item, long progress, long total) {

    }

    @Override
    public void onComplete(PutObjectRequest item, ClientException dispatcher, ServiceException error) {
        LoadingManager.getInstance().dismissDialog();
        ToastUtils2.showToast("图片上传失败，请稍后重试");
    }




    //region HTTP请求

    public class LoadCategoriesRequest extends FeedbackCategoryRequest {

        /**
         * A null result leaves the previous categories in place; otherwise the list is replaced in
         * place, keeping the same instance.
         */
        @Override
        public void onPostExecute(List<FeedbackCategoryModel> models) {
            if (models != null) {
                FeedbackActivity.this.categories.clear();
                FeedbackActivity.this.categories.addAll(models);
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            // Only a toast; categories stay empty and submitFeedback's catch handles that.
            ToastUtils2.showToast(error.msg);
        }
    }

    public class SubmitFeedbackRequest extends FeedbackRequest {

        @Override
        public void onPostExecute(Boolean result) {
            LoadingManager.getInstance().dismissDialog();
            Intent intent = new Intent(FeedbackActivity.this, SuccessActivity.class);
            intent.putExtra("title", FeedbackActivity.this.getString(R.string.iwant_feedback));
            intent.putExtra("message", FeedbackActivity.this.getString(R.string.success_01));
            FeedbackActivity.this.startActivity(intent);
            FeedbackActivity.this.finish();
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            // Closes the dialog opened in onSubmitClick and keeps the form open for another
            // attempt.
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(error.msg);
        }
    }
    //endregion
}

/*
 * Shows one feedback thread and lets the user reply with text or a single image.
 * FeedbackDetailsLoader fetches the thread by the "id" extra and stores it in feedback, whose id
 * every later send needs. Text goes straight to FeedbackMessageSender. An image is compressed by
 * ImagePicker and uploaded with OSSFileUploadRequest under uploadKey. It is sent only when an
 * upload callback from ListenerDispatcher reports that same key.
 */
package com.belvinex.shejiao.activity;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.Nullable;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.android.material.snackbar.Snackbar;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.FeedbackMessageModel;
import com.belvinex.shejiao.model.FeedbackModel;
import com.belvinex.shejiao.model.FeedbackPictureModel;
import com.belvinex.shejiao.net.FeedbackDetailsRequest;
import com.belvinex.shejiao.net.FeedbackMessageRequest;
import com.belvinex.shejiao.net.OSSFileUploadRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import app.permission.FeedbackPermissions2;

import adapter.FeedbackMessageAdapter;
import app.adapter.FeedbackPictureAdapter;

import app.constants.OssPaths;

import app.location.dispatch.ListenerDispatcher;
import app.location.dispatch.LocationListener2;

import account.LocationCache;
import account.LoginManager;

import picture.PictureSelectorHelper;

import app.loading.LoadingManager;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import top.zibin.luban.OnCompressListener;

import app.ui.binding.FeedbackDetailsBinding;

import app.util2.ImageCompressor;
import app.util2.ImagePicker;
import util.ToastUtils2;

@RuntimePermissions
public class FeedbackMessageActivity extends BaseActivity implements LocationListener2 {

    public FeedbackDetailsBinding binding;
    /**
     * Set only when the details request returns non-null data; sendTextMessage and
     * sendImageMessage read feedback.id, so a send needs a successful load first.
     */
    public FeedbackModel feedback;
    public List<FeedbackMessageModel> messages;
    public List<FeedbackPictureModel> pictures;
    public FeedbackPictureAdapter pictureAdapter;
    public FeedbackMessageAdapter messageAdapter;
    /**
     * Caps the pre-Android-13 picture selector at one image per pick, so one uploadKey is enough
     * to track it.
     */
    public static final int MAX_SELECT_COUNT = 1;
    /**
     * Key of the upload in flight. It is set when compression succeeds and cleared by whichever
     * upload callback first reports the same key, so the other callback then does nothing. A newer
     * upload overwrites it, and callbacks for the earlier key are ignored.
     */
    public String uploadKey;
    /**
     * Reset to true on each pre-Android-13 pick; the rationale handler sets it to false, which
     * suppresses the settings dialog for the rest of that request.
     */
    public boolean shouldShowPermissionDialog = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FeedbackDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        setListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in setListeners, so upload callbacks stop reaching this
        // activity once it is destroyed.
        ListenerDispatcher.getInstance().removeListener(this);
    }

    public final void initData() {
        messages = new ArrayList<>();
        pictures = new ArrayList<>();

        // A missing "id" extra yields 0, which is still sent to the details request.
        int feedbackID = getIntent().getIntExtra("id", 0);
        // Both adapters must exist before the request below starts, because its result is added
        // straight into them.
        setupMessageAdapter();
        setupPictureAdapter();
        new FeedbackDetailsLoader().request(feedbackID);
    }

    public final void setupMessageAdapter() {
        messageAdapter = new FeedbackMessageAdapter(messages);
        binding.recyclerView2.setAdapter(messageAdapter);
    }

    public final void setListeners() {
        ListenerDispatcher.getInstance().addListener(this);
        binding.imgIcon.setOnClickListener(this::pickImage);
        binding.sendBtn.setOnClickListener(this::onSendClick);
    }

    /**
     * On a finger-down outside the tool bar while the keyboard is up, the keyboard closes and the
     * event never reaches super, so no view reacts to that tap.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutside(ev) && KeyboardUtils.isSoftInputVisible(this)) {
                binding.inputContent.clearFocus();
                KeyboardUtils.hideSoftInput(binding.inputContent);
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public static void hideKeyboardOnClick(View v) {
        // Opens this app's system settings page; it is the confirm action of the never-ask-again
        // dialog.
        PermissionUtils.launchAppDetailsSettings();
    }

    private void scrollListToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    public final void showFeedback(FeedbackModel data) {
        try {
            binding.feedbackContent.setText(data.content);

            if (data.pictures != null && data.pictures.size() > 0) {
                pictureAdapter.addData(data.pictures);
            }
            // Auto-scroll happens only for a logged-in user with a nonzero uid, and only when the
            // last message came from someone else. For example, a thread ending with another
            // user's reply scrolls down, while one ending with the user's own message stays put.
            if (data.messages != null && data.messages.size() > 0) {
                messageAdapter.addData(data.messages);
                if (LoginManager.getInstance().getLoginUser() != null &&
                        LoginManager.getInstance().getLoginUser().uid != 0) {
                    int size = data.messages.size();
                    FeedbackMessageModel item = data.messages.get(size - 1);
                    if (item.usersId != LoginManager.getInstance().getLoginUser().uid) {
                        new Handler().postDelayed(this::scrollListToBottom, 500);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // True when the touch lies outside the input tool bar
    public final boolean isTouchOutside(MotionEvent event) {
        try {
            int[] location = {0, 0};
            binding.toolView.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + binding.toolView.getHeight();
            int right = left + binding.toolView.getWidth();
            // Bounds are strict, so a touch exactly on an edge counts as outside. For example, a
            // bar at window position (0, 1800) sized 1080x200 spans y 1800 to 2000, and a touch at
            // y 1500 returns true. If the lookup throws, false is returned and the keyboard stays
            // open.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Receives a PutObjectResult and acts only for the tracked key. Clearing uploadKey before
     * sending means a repeated callback cannot send the image twice. The loading dialog stays open
     * until FeedbackMessageSender answers.
     */
    @Override
    public void onStart2(PutObjectRequest item, PutObjectResult completion) {
        if (uploadKey != null && uploadKey.equals(item.getObjectKey())) {
            uploadKey = null;
            sendImageMessage(item.getUploadFilePath(), item.getObjectKey());
        }
    }

    @Override
    public void onProgress(PutObjectRequest item, long currentSize, long totalSize) {

    }

    /**
     * Receives the client and service exceptions of an upload; for the tracked key it clears
     * uploadKey and closes the loading dialog without sending anything.
     */
    @Override
    public void onComplete(PutObjectRequest item, ClientException message, ServiceException error) {
        if (uploadKey != null && uploadKey.equals(item.getObjectKey())) {
            uploadKey = null;
            LoadingManager.getInstance().dismissDialog();
        }
    }

    /**
     * Width and height come from the local compressed file, while fileUrl holds the uploaded
     * object key; msgType is 1 here and 0 for text.
     */
    public final void sendImageMessage(String local, String url) {
        BitmapFactory.Options options = ImageCompressor.getBitmapOptions(local);

        FeedbackMessageModel model = new FeedbackMessageModel();
        model.feedbackId = feedback.id;
        model.fileUrl = url;
        model.msgType = 1;
        model.imgW = options.outWidth;
        model.imgH = options.outHeight;

        new FeedbackMessageSender().request(model);
    }

    /**
     * Android 13 and later use the system photo picker, which needs no storage permission. Older
     * versions go through the storage permission request handled by the annotated methods below.
     */
    private void pickImage(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pickImageLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        } else {
            shouldShowPermissionDialog = true;
            FeedbackPermissions2.requestStoragePermission(this);
        }
    }

    public ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                    this::onImagePicked);

    /**
     * A null uri means the picker closed without a choice, so nothing is uploaded.
     */
    private void onImagePicked(Uri uri) {
        if (uri != null) {
            uploadImage(uri);
        }
    }

    /**
     * The keyboard closes on every tap. Only text with something besides whitespace is sent, and
     * it is sent untrimmed: "  " is dropped, while " hi " goes out as " hi ". The box is cleared
     * before the server answers.
     */
    private void onSendClick(View v) {
        if (binding.inputContent.getText() != null) {
            KeyboardUtils.hideSoftInput(this);
            String input = binding.inputContent.getText().toString();
            if (!TextUtils.isEmpty(input) && !TextUtils.isEmpty(input.trim())) {
                sendTextMessage(input);
                binding.inputContent.setText(null);
            }
        }
    }

    public final void sendTextMessage(String message) {
        FeedbackMessageModel model = new FeedbackMessageModel();
        model.feedbackId = feedback.id;
        model.content = message;
        model.msgType = 0;

        // FeedbackMessageSender closes this dialog on both success and error.
        LoadingManager.getInstance().showLoadingRes(this, R.string.dialog_request_submit);

        new FeedbackMessageSender().request(model);
    }

    /**
     * onStart opens the loading dialog, and onError closes it and shows a snackbar. onSuccess
     * names the object and starts the upload, whose outcome arrives later in onStart2 or
     * onComplete.
     */
    public final void uploadImage(Uri uri) {
        ImagePicker.pickImages(this, Collections.singletonList(uri), new OnCompressListener() {
            @Override
            public void onStart() {
                LoadingManager.getInstance().showLoadingRes(FeedbackMessageActivity.this, R.string.dialog_request_submit);
            }

            @Override
            public void onError(int index, Throwable e) {
                LoadingManager.getInstance().dismissDialog();

                Snackbar.make(binding.getRoot(), R.string.image_process_error, Snackbar.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int index, File file) {
                // Each upload gets a fresh key made of the feedback image prefix, a generated UUID
                // and a jpg extension; storing it here is what lets the callbacks match it.
                uploadKey = OssPaths.buildFileName("shejiao_v2/feedback/image/",
                        LocationCache.getInstance().generateUuid(), "jpg");

                new OSSFileUploadRequest().request("example-bucket", uploadKey, file.getPath());
            }
        });
    }

    /**
     * Per the PermissionsDispatcher annotation, this runs once storage access is granted. On
     * Android 10 and later the selector path is parsed as a URI string; earlier it is a file path
     * wrapped as a file URI.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void pickImages() {
        PictureSelectorHelper.selectPictures(this, null, MAX_SELECT_COUNT, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                try {
                    if (result != null && result.size() > 0) {
                        for (LocalMedia media : result) {
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                uri = Uri.parse(media.getPath());
                            } else {
                                uri = Uri.fromFile(new File(media.getPath()));
                            }
                            addImageUri(FeedbackMessageActivity.this, uri);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onPermissionGranted() {
    }

    /**
     * Runs on a permanent refusal, but only shows the dialog when no rationale was handled in the
     * same request; confirming opens the app settings.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showPermissionDialog() {
        if (shouldShowPermissionDialog) {
            new OKBottomDialog(this)
                    .setTitle(getString(R.string.permission_title))
                    .setContent(getString(R.string.permission_content_01))
                    .setCancelText(getString(R.string.cancel))
                    .setConfirmText(getString(R.string.go_open))
                    .setOnConfirmClickListener(v -> hideKeyboardOnClick(v)).show();
        }
    }

    /**
     * Continues the request at once without asking the user, and clears shouldShowPermissionDialog
     * so a permanent refusal in this request shows no settings dialog.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onPermissionDenied(PermissionRequest request) {
        request.proceed();
        shouldShowPermissionDialog = false;
    }

    public static void addImageUri(FeedbackMessageActivity messageActivity, Uri uri) {
        messageActivity.uploadImage(uri);
    }

    public static void applyFeedback(FeedbackMessageActivity messageActivity, FeedbackModel data) {
        messageActivity.showFeedback(data);
    }

    /**
     * Only non-null data is stored and shown, and only then does the spinner give way to the
     * content. On null data or an error the spinner stays; an error also shows the server's
     * message in a toast.
     */
    public class FeedbackDetailsLoader extends FeedbackDetailsRequest {

        @Override
        public void onPostExecute(FeedbackModel data) {
            if (data != null) {
                feedback = data;
                applyFeedback(FeedbackMessageActivity.this, data);
                binding.spinKit.setVisibility(View.GONE);
                binding.contentLay.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            ToastUtils2.showToast(result.msg);
        }
    }

    /**
     * Both outcomes close the loading dialog. A message is appended only after the server returns
     * it, and the scroll after 200 ms lets the new row be laid out first.
     */
    public class FeedbackMessageSender extends FeedbackMessageRequest {

        @Override
        public void onPostExecute(FeedbackMessageModel message) {
            LoadingManager.getInstance().dismissDialog();

            if (message != null) {
                messageAdapter.addData(message);
                new Handler().postDelayed(this::scrollToBottom, 200);
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(result.msg);
        }

        private void scrollToBottom() {
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    public final void setupPictureAdapter() {
        pictureAdapter = new FeedbackPictureAdapter(pictures);
        binding.recyclerView1.setAdapter(pictureAdapter);
    }
}

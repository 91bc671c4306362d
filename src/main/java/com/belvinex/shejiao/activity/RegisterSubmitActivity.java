/*
 * Collects a nickname, gender, birthday and optional avatar to finish sign-up, using phone/SMS and
 * WeChat values passed in the launching intent. Avatar images come from the system photo picker on
 * API 33+, or from a gallery picker behind a storage-permission flow on older versions. Both paths
 * go through a crop step and then image processing, which stores the final file in avatarPath. On
 * submit, registration is sent straight away if there is no avatar. Otherwise the avatar is
 * uploaded first, and the upload callbacks, matched by ossKey, either send the registration with
 * the object key or report the failure.
 */
package com.belvinex.shejiao.activity;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;

import account.LocationCache;
import account.LoginManager;

import app.constants.OssPaths;
import app.loading.LoadingManager;
import app.location.dispatch.ListenerDispatcher;
import app.location.dispatch.LocationListener2;
import app.permission.RegisterSubmitPermissions;
import app.ui.binding.RegisterSubmitBinding;
import app.util2.AppDirs;
import app.util2.BirthdayPickerDialog;
import app.util2.ImageCropper;
import app.util2.ImageLoaderHelper;
import app.util2.ImagePicker;
import util.ToastUtils2;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.android.material.snackbar.Snackbar;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.fragment.AvatarSelectorSheetDialogFragment;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.shejiao.net.DownloadFileRequest;
import com.belvinex.shejiao.net.OSSFileUploadRequest;
import com.belvinex.shejiao.net.RegisterRequest;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.yalantis.ucrop.UCrop;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import picture.PictureSelectorHelper;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * The annotation makes PermissionsDispatcher generate the permission helper used by
 * onPickAvatarClick and onRequestPermissionsResult. That helper routes results to the four
 * storage-permission methods annotated below.
 */
@RuntimePermissions
public class RegisterSubmitActivity extends BaseActivity implements LocationListener2 {
    public RegisterSubmitBinding binding;
    /**
     * Holds -1 until the user opens the birthday picker. validateInput treats -1 as unset, so the
     * default date shown by readIntentExtras alone does not pass validation.
     */
    public long birthday = -1;
    public boolean genderTipShown = false; // 性别提示只显示一次
    /**
     * Holds 0 for female and 1 for male, following setGender; -1 means nothing has been chosen
     * yet. This value, not the gender intent extra, is what gets sent to RegisterRequest.
     */
    public int selectedGender = -1;
    /**
     * Local file path of the avatar to upload. It is set by loadAvatar from the cached or
     * downloaded remote face image, and replaced by ImageProcessCallback after a crop. When it is
     * empty, submit skips the upload.
     */
    public String avatarPath;

    public String faceUrl, accessToken, unionId, refreshToken;
    public int gender;
    public String phone, phoneZone, smsCode;
    public String wxOpenId;

    public androidx.activity.result.ActivityResultLauncher<Intent> cropLauncher;
    public androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> pickMediaLauncher;

    /**
     * Launchers must be registered before the activity reaches STARTED, so both are created in the
     * constructor rather than in a click handler.
     */
    public RegisterSubmitActivity() {
        cropLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onCropResult
        );

        pickMediaLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                this::onPickResult
        );
    }

    private void onCropResult(ActivityResult result) {
        // UCrop reports its own failure code separately from RESULT_CANCELED. Only RESULT_ERROR
        // shows a message; a plain cancel does nothing.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Uri resultUri = UCrop.getOutput(result.getData());
            if (resultUri != null) {
                // The cropped image is previewed right away, before processing finishes.
                // ImagePicker then hands the processed file to ImageProcessCallback, and that
                // callback, not this method, updates avatarPath.
                ImageLoaderHelper.loadUriImage(this, binding.avatar, resultUri,
                        R.mipmap.default_avatar, R.mipmap.default_avatar);
                ImagePicker.pickImages(this, Collections.singletonList(resultUri),
                        new ImageProcessCallback(this));
            }
        } else if (result.getResultCode() == UCrop.RESULT_ERROR) {
            Snackbar.make(binding.getRoot(), R.string.crop_error, Snackbar.LENGTH_SHORT).show();
        }
    }

    private void onPickResult(Uri uri) {
        // A null URI means the user closed the photo picker without choosing, so no crop is
        // started.
        if (uri != null) {
            ImageCropper.startCrop(this, uri, cropLauncher);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RegisterSubmitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        readIntentExtras();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the addListener in initListeners so the dispatcher no longer delivers upload
        // callbacks to a destroyed activity.
        ListenerDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void onStart2(PutObjectRequest attachment, PutObjectResult completion) {
        // Receives upload callbacks carrying a PutObjectResult through ListenerDispatcher. Only
        // the object whose key equals the ossKey generated in onSubmitClick continues to
        // registration, which then sends the uploaded key as the avatar.
        if (attachment.getObjectKey().equals(ossKey)) {
            if (binding.nicknameEdit.getText() != null) {
                String nickname = binding.nicknameEdit.getText().toString();
                new RegisterRequestTask().request(nickname, attachment.getObjectKey(), phone, smsCode, selectedGender, birthday, unionId, wxOpenId, phoneZone, accessToken);
            }
        }
    }

    @Override
    public void onProgress(PutObjectRequest attachment, long bytesRead, long contentLength) {
    }

    @Override
    public void onComplete(PutObjectRequest attachment, ClientException result, ServiceException error) {
        // Treated as the upload failure path for this screen's ossKey. It closes the loading
        // dialog opened in onSubmitClick and shows an error; no registration is sent.
        if (attachment.getObjectKey().equals(ossKey)) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToastResId(R.string.upload_file_error);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button and the system back button both go through the same confirmation,
        // so leaving the form always asks first.
        if (item.getItemId() == android.R.id.home) {
            showExitDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    public final void initListeners() {
        // Registers for upload callbacks here, once per onCreate; onDestroy removes it.
        ListenerDispatcher.getInstance().addListener(this);

        binding.avatar.setOnClickListener(this::onPickAvatarClick);
        binding.submit.setOnClickListener(this::onSubmitClick);
        binding.maleLay.setOnClickListener(this::onMaleClick);
        binding.femaleLay.setOnClickListener(this::onFemaleClick);
        binding.birthdayLay.setOnClickListener(this::onBirthdayClick);
    }

    public final void showExitDialog() {
        try {
            KeyboardUtils.hideSoftInput(this);
            // Pressing OK finishes the activity; Cancel just closes the dialog and keeps the form
            // as it is.
            new OKBottomDialog(this)
                    .setContent(getString(R.string.back_tips_01))
                    .setCancelText(getString(R.string.cancel))
                    .setOkText(getString(R.string.ok))
                    .setOnOkClickListener(this::onBackClick)
                    .show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    public void loadAvatar() {
        try {
            if (!TextUtils.isEmpty(faceUrl)) {
                // The cache file name is the MD5 hex string of faceUrl plus ".jpg". The same URL
                // therefore always maps to the same file, and a later launch with that URL reuses
                // it without downloading again.
                String key = EncryptUtils.encryptMD5ToString(faceUrl);
                String cacheName = key + ".jpg";
                File file = new File(AppDirs.getExternalDir("/demoapp/.IMG"), cacheName);
                if (!FileUtils.isFileExists(file)) {
                    DownloadFileRequest request = new DownloadFileRequest();
                    request.request(faceUrl, file, key, new DownloadListener() {
                        @Override
                        public void connectTrialStart(@NonNull DownloadTask task,
                                                      @NonNull Map<String, List<String>> requestHeaderFields) {

                        }

                        @Override
                        public void connectTrialEnd(@NonNull DownloadTask task,
                                                    int responseCode,
                                                    @NonNull Map<String, List<String>> responseHeaderFields) {

                        }

                        @Override
                        public void downloadFromBeginning(@NonNull DownloadTask task,
                                                          @NonNull BreakpointInfo info,
                                                          @NonNull ResumeFailedCause cause) {

                        }

                        @Override
                        public void downloadFromBreakpoint(@NonNull DownloadTask task,
                                                           @NonNull BreakpointInfo info) {

                        }

                        @Override
                        public void connectStart(@NonNull DownloadTask task,
                                                 int blockIndex,
                                                 @NonNull Map<String, List<String>> requestHeaderFields) {

                        }

                        @Override
                        public void connectEnd(@NonNull DownloadTask task,
                                               int blockIndex,
                                               int responseCode,
                                               @NonNull Map<String, List<String>> responseHeaderFields) {

                        }

                        @Override
                        public void fetchStart(@NonNull DownloadTask task,
                                               int blockIndex,
                                               long contentLength) {

                        }

                        @Override
                        public void fetchProgress(@NonNull DownloadTask task,
                                                  int blockIndex,
                                                  long increaseBytes) {
                        }

                        @Override
                        public void fetchEnd(@NonNull DownloadTask task,
                                             int blockIndex,
                                             long contentLength) {
                        }

                        @Override
                        public void taskStart(@NonNull DownloadTask task) {

                        }

                        @Override
                        public void taskEnd(@NonNull DownloadTask task,
                                            @NonNull EndCause cause,
                                            @Nullable Exception realCause) {
                            try {
                                // The file is accepted only when the download completed and the
                                // task URL still equals faceUrl. Any other end cause leaves
                                // avatarPath unset, so submit would register without an avatar.
                                if (cause == EndCause.COMPLETED && task.getUrl().equals(faceUrl)) {
                                    if (task.getFile() != null) {
                                        avatarPath = task.getFile().getPath();
                                        ImageLoaderHelper.loadImageWithError(RegisterSubmitActivity.this,
                                                binding.avatar, avatarPath, R.mipmap.default_avatar, R.mipmap.default_avatar);
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                } else {
                    // Cache hit: the stored file is used directly as both the preview and the
                    // upload source.
                    avatarPath = file.getPath();
                    ImageLoaderHelper.loadImageWithError(this, binding.avatar, file.getPath(), R.mipmap.default_avatar, R.mipmap.default_avatar);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void readIntentExtras() {
        try {
            String nickname = getIntent().getStringExtra("nickname");
            gender = getIntent().getIntExtra("gender", 0);
            wxOpenId = getIntent().getStringExtra("wx_openid");
            accessToken = getIntent().getStringExtra("access_token");
            faceUrl = getIntent().getStringExtra("faceurl");
            unionId = getIntent().getStringExtra("unionid");
            refreshToken = getIntent().getStringExtra("refresh_token");
            phone = getIntent().getStringExtra("phone");
            phoneZone = getIntent().getStringExtra("phone_zone");
            smsCode = getIntent().getStringExtra("sms_code");

            if (!TextUtils.isEmpty(nickname)) {
                // Caps the prefilled nickname at 10 characters; for example, a 14-character name
                // from the intent keeps only its first 10.
                if (nickname.length() > 10) {
                    nickname = nickname.substring(0, 10);
                }
                binding.nicknameEdit.setText(nickname);
                // Puts the cursor after the prefilled text so the user can keep typing or delete
                // from the end.
                binding.nicknameEdit.setSelection(nickname.length());
            }
            Calendar defaultCal = Calendar.getInstance();
            // Shows a date 25 years before today only as a hint. The birthday field stays -1 until
            // showBirthdayPicker runs.
            defaultCal.add(Calendar.YEAR, -25);
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            binding.birthday.setText(TimeUtils.millis2String(defaultCal.getTimeInMillis(), fmt));
            loadAvatar();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void setGender(int gender) {
        try {
            KeyboardUtils.hideSoftInput(this);
            selectedGender = gender;
            // 0 colours the female option and 1 the male option. Any other value sets
            // selectedGender without changing colours.
            if (gender == 0) {
                binding.femaleText.setTextColor(getResources().getColor(R.color.female_color));
                binding.maleText.setTextColor(getResources().getColor(R.color.gender_default));
                binding.maleIcon.setColorFilter(getResources().getColor(R.color.gender_default));
                binding.femaleIcon.setColorFilter(getResources().getColor(R.color.female_color));
            } else if (gender == 1) {
                binding.maleText.setTextColor(getResources().getColor(R.color.male_color));
                binding.femaleText.setTextColor(getResources().getColor(R.color.gender_default));
                binding.maleIcon.setColorFilter(getResources().getColor(R.color.male_color));
                binding.femaleIcon.setColorFilter(getResources().getColor(R.color.gender_default));
            }
            // The tip appears on the first gender choice only. Later taps just switch the
            // highlight.
            if (!genderTipShown) {
                genderTipShown = true;
                new MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.tips)
                        .setMessage(R.string.register_input_tips_04)
                        .setPositiveButton(R.string.ok, RegisterSubmitActivity::onDialogDismiss)
                        .show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void onDialogDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onFemaleClick(View view) {
        setGender(0);
    }

    private void onMaleClick(View view) {
        setGender(1);
    }

    private void onBirthdayClick(View view) {
        showBirthdayPicker();
    }

    public final boolean validateInput() {
        int resId = 0;
        boolean flag = true;
        try {
            // Checks run in a fixed order (nickname, then birthday, then gender), and only the
            // first failure is shown. If the EditText returns null text, the nickname check is
            // skipped and the next check is evaluated.
            if ((binding.nicknameEdit.getText() != null) &&
                    (TextUtils.isEmpty(binding.nicknameEdit.getText().toString().trim()))) {
                resId = R.string.input_nickname;
                flag = false;
            } else if (birthday == -1) {
                resId = R.string.register_input_tips_01;
                flag = false;
            } else if (selectedGender == -1) {
                resId = R.string.register_input_tips_02;
                flag = false;
            }

            if (!flag) {
                ToastUtils2.showToastResId(resId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return flag;
    }

    public String ossKey;

    private void onSubmitClick(View view) {
        KeyboardUtils.hideSoftInput(this);

        if (!validateInput()) {
            return;
        }

        // The loading dialog opened here is closed by RegisterRequestTask on success or error, or
        // by onComplete when the upload fails.
        LoadingManager.getInstance().showLoadingRes(this, R.string.dialog_request_submit);

        if (TextUtils.isEmpty(avatarPath)) {
            String nickname;
            // Falls back to "unknown" only when the EditText has no Editable; validateInput has
            // already rejected a blank nickname.
            if (binding.nicknameEdit.getText() == null) {
                nickname = "unknown";
            } else {
                nickname = binding.nicknameEdit.getText().toString();
            }
            new RegisterRequestTask().request(nickname, "", phone, smsCode, selectedGender, birthday, unionId, wxOpenId, phoneZone, accessToken);
        } else {
            // The key joins the avatar folder prefix, a UUID from LocationCache and the extension
            // of avatarPath. It is stored in a field so onStart2 and onComplete can recognise
            // their own upload.
            ossKey = OssPaths.buildFileName("shejiao_v2/avatar/", LocationCache.getInstance().generateUuid(), FileUtils.getFileExtension(avatarPath));
            OSSFileUploadRequest task = new OSSFileUploadRequest();
            task.request("demoapp", ossKey, avatarPath);
        }
    }

    public boolean canOpenSettings = true;

    private void onPickAvatarClick(View view) {
        // API 33 and up use the system photo picker, which needs no storage permission. Older
        // versions need read and write storage permission before the avatar sheet can open.
        if (Build.VERSION.SDK_INT >= 33) {
            pickMediaLauncher.launch(
                    new androidx.activity.result.PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                            .build()
            );
        } else {
            // Reset on each tap so the settings dialog can show again, unless onStorageRationale
            // clears the flag during this same request.
            canOpenSettings = true;
            RegisterSubmitPermissions.requestStoragePermission(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the generated helper, which calls the matching annotated method
        // below.
        RegisterSubmitPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStoragePermissionGranted() {
        // The sheet calls pickPicture, which opens the gallery; the chosen image then goes to the
        // crop launcher.
        AvatarSelectorSheetDialogFragment.newInstance(this::pickPicture)
                .show(getSupportFragmentManager(), "dialog");
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNeverAskAgain() {
        // Skipped when the rationale step ran during this request, so a user who has just refused
        // again is not sent straight to settings. The next avatar tap resets the flag and shows
        // the dialog.
        if (canOpenSettings) {
            new OKBottomDialog(this)
                    .setTitle(getString(R.string.permission_title))
                    .setContent(getString(R.string.permission_content_01))
                    .setCancelText(getString(R.string.cancel))
                    .setOkText(getString(R.string.go_open))
                    .setOnOkClickListener(RegisterSubmitActivity::onOpenSettingsClick)
                    .show();
        }
    }

    public static void onOpenSettingsClick(View v) {
        PermissionUtils.launchAppDetailsSettings();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageRationale(PermissionRequest request) {
        // The permission request is asked again immediately, with no explanation shown. The result
        // arrives asynchronously, so canOpenSettings is already false when onStorageNeverAskAgain
        // might run.
        request.proceed();
        canOpenSettings = false;
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStoragePermissionDenied() {
    }

    private void pickPicture() {
        PictureSelectorHelper.openGallery(this, new AvatarPickCallback(this));
    }

    /**
     * A static nested class with an explicit owner reference; it uses only the first selected
     * item.
     */
    private static class AvatarPickCallback implements OnResultCallbackListener<LocalMedia> {
        private final RegisterSubmitActivity owner;

        AvatarPickCallback(RegisterSubmitActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            if (result != null && result.size() > 0) {
                LocalMedia media = result.get(0);
                Uri uri;
                // From Android Q on, the picker path is parsed as a URI string. Before Q it is
                // treated as a file-system path and wrapped in a file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    uri = Uri.parse(media.getPath());
                } else {
                    uri = Uri.fromFile(new File(media.getPath()));
                }
                ImageCropper.startCrop(owner, uri, owner.cropLauncher);
            }
        }

        @Override
        public void onCancel() {
        }
    }

    private static class ImageProcessCallback implements OnCompressListener {
        private final RegisterSubmitActivity owner;

        ImageProcessCallback(RegisterSubmitActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(int requestCode, File resultFile) {
            // The processed file becomes the upload source, replacing any path set by loadAvatar.
            owner.avatarPath = resultFile.getPath();
        }

        @Override
        public void onError(int requestCode, Throwable error) {
            Snackbar.make(owner.binding.getRoot(), R.string.image_process_error,
                    Snackbar.LENGTH_SHORT).show();
            // Reloads the previous avatarPath into the view, replacing the cropped preview shown
            // in onCropResult, because that crop will not be uploaded.
            ImageLoaderHelper.loadImageWithError(owner, owner.binding.avatar,
                    owner.avatarPath, R.mipmap.default_avatar, R.mipmap.default_avatar);
        }
    }

    public void showBirthdayPicker() {
        try {
            KeyboardUtils.hideSoftInput(this);
            // On first open, birthday is set to 25 years before now. This matches the hint from
            // readIntentExtras, makes the date count as chosen, and gives the picker its starting
            // value.
            if (birthday == -1) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.YEAR, -25);  // 25岁
                birthday = cal.getTimeInMillis();
                binding.birthday.setText(TimeUtils.millis2String(birthday, format));
                binding.birthday.setTextColor(getResources().getColor(android.R.color.black, null));
            }
            Calendar selectedCal = Calendar.getInstance();
            selectedCal.setTimeInMillis(birthday);
            BirthdayPickerDialog.show(this, selectedCal, this::onDateSelected);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onDateSelected(Date date, View view) {
        try {
            birthday = date.getTime();
            // After a pick, the label uses a year-month-day pattern with Chinese unit characters.
            // The first-open default uses the dashed pattern.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            binding.birthday.setText(TimeUtils.millis2String(birthday, format));
            binding.birthday.setTextColor(getResources().getColor(android.R.color.black));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inner, not static, so its callbacks can reach the activity. Both callbacks close the loading
     * dialog opened in onSubmitClick.
     */
    public class RegisterRequestTask extends RegisterRequest {
        @Override
        public void onPostExecute(UsersLoginModel data) {
            LoadingManager.getInstance().dismissDialog();
            // Hands the returned login model to LoginManager together with this activity, which
            // continues the signed-in flow from here.
            LoginManager.getInstance().handleLoginResult(RegisterSubmitActivity.this, data);
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            LoadingManager.getInstance().dismissDialog();
            // Shows the message text from the error result as it is, so the user sees the reason
            // the registration failed.
            ToastUtils2.showToast(result.msg);
        }
    }
}

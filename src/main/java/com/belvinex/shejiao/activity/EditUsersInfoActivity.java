/*
 * Lets the signed-in user edit their profile. loadUserInfo copies the login user's fields into
 * local edit fields and the views show them; each setting row then opens a child screen, a picker
 * dialog or the avatar image flow, and the result is written back into those fields. hasChanges
 * compares the edit fields with the login user to decide whether back, home or save prompts,
 * finishes or sends. Saving either sends buildUserModel at once or first uploads the avatar and
 * sends once the upload listener reports the matching object key. The movie, music, book, answer
 * and tag views are rebuilt from the user whenever a CategoryEvent arrives on the main thread.
 */
package com.belvinex.shejiao.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.fragment.AvatarSelectorSheetDialogFragment;
import com.belvinex.shejiao.model.CityModel;
import com.belvinex.shejiao.model.EduModel;
import com.belvinex.shejiao.model.EmotionModel;
import com.belvinex.shejiao.model.JobModel;
import com.belvinex.shejiao.model.LoveBooksModel;
import com.belvinex.shejiao.model.LoveMovieModel;
import com.belvinex.shejiao.model.LoveMusicModel;
import com.belvinex.shejiao.model.MyAnswerModel;
import com.belvinex.shejiao.model.MyProblemModel;
import com.belvinex.shejiao.model.ProvinceModel;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.shejiao.model.UsersTagModel;
import com.belvinex.shejiao.net.DeleteMyAnswerRequest;
import com.belvinex.shejiao.net.ModifyUsersInfoRequesst;
import com.belvinex.shejiao.net.OSSFileUploadRequest;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.yalantis.ucrop.UCrop;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.permission.EditUsersInfoPermissions;

import adapter.EditUsersInfoAnswerAdapter;
import adapter.EditUsersInfoBookAdapter;
import adapter.EditUsersInfoMovieAdapter;
import adapter.EditUsersInfoMusicAdapter;

import app.constants.OssPaths;

import app.location.dispatch.ListenerDispatcher;
import app.location.dispatch.LocationListener2;

import account.ConfigManager;
import account.LoginManager;
import account.LocationCache;

import app.event.CategoryEvent;

import picture.PictureSelectorHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;

import app.ui.binding.EditUsersInfoBinding;

import app.loading.LoadingManager;

import app.util2.BirthdayPickerDialog;
import app.util2.ImageCropper;
import app.util2.ImageLoaderHelper;
import app.util2.ImagePicker;
import app.util2.ThemeColorUtil;
import util.ToastUtils2;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements LocationListener2 so that, once registered with ListenerDispatcher in initListeners,
 * it receives the avatar upload callbacks onStart2, onProgress and onComplete.
 */
@RuntimePermissions
public class EditUsersInfoActivity extends BaseActivity
        implements LocationListener2 {

    // 编辑个人信息
    public static final int REQUEST_CITY = 102; // 城市
    /**
     * The request codes are matched in onActivityResult, and only RESULT_OK results are applied
     * there; each child screen returns its value under an extra with a fixed name.
     */
    public static final int REQUEST_NICKNAME = 103; // 昵称
    public static final int REQUEST_SIGNATURE = 104; // 个性签名
    public static final int REQUEST_JOB = 105; // 工作

    /**
     * Each adapter is built over the list field of the same kind, and later refreshes clear and
     * refill that same list object before calling notifyDataSetChanged, so the list fields must
     * not be replaced after setup.
     */
    public EditUsersInfoAnswerAdapter answerAdapter;
    public EditUsersInfoMovieAdapter movieAdapter;
    public EditUsersInfoMusicAdapter musicAdapter;
    public EditUsersInfoBookAdapter bookAdapter;

    /**
     * Parsed from the preference value allproblem.json; null when nothing is stored, which hides
     * the answer section in setupAnswerList.
     */
    public List<MyProblemModel> allProblems;
    /**
     * Re-parsed each time the matching picker opens, so the selection callbacks can turn the
     * chosen index back into a model.
     */
    public List<EmotionModel> emotions;
    public List<EduModel> edus;
    /**
     * Copies of the user's lists with a blank model inserted at index 0, which the item click
     * handlers treat as the add entry.
     */
    public List<LoveMovieModel> movieLoves;
    public List<LoveMusicModel> musicLoves;
    public List<LoveBooksModel> bookLoves;
    /**
     * Copy of the user's answers, with a blank entry appended while unanswered problems remain;
     * entries whose id is 0 open the problem picker when tapped.
     */
    public List<MyAnswerModel> myAnswers;

    /**
     * The login user captured by loadUserInfo; hasChanges compares every edit field against it,
     * and the refresh handlers read the lists from it.
     */
    public UsersLoginModel user;
    /**
     * Starts as the user's avatar URL. After a successful crop, ImageCropCallback replaces it with
     * the processed file's path, which is what makes hasChanges and saveUserInfo see a new avatar.
     */
    public String originalAvatarUrl;
    /**
     * Object key built for the avatar upload, or null when the avatar is unchanged; the upload
     * callbacks react only to events whose key equals it, and buildUserModel sends it as the
     * avatar.
     */
    public String newAvatarUrl;
    /**
     * -1 means no birthday is set. showBirthdayPicker then opens the picker at 1990-01-01 without
     * changing this field.
     */
    public long birthday = -1;
    public CityModel city;
    public ProvinceModel province;
    public JobModel job;
    public EduModel edu;
    public EmotionModel emotion;
    public String nickname;
    public String signature;

    public EditUsersInfoBinding binding;
    public ActivityResultLauncher<Intent> intentResultLauncher;
    public ActivityResultLauncher<PickVisualMediaRequest> pictureResultLauncher;
    /**
     * Set to true on every avatar click and cleared in the rationale callback, so the
     * never-ask-again settings dialog appears only for requests where no rationale step ran.
     */
    public boolean showPermissionTip = true; // 显示权限说明的提示

    /**
     * Both launchers are registered in the constructor because registerForActivityResult has to
     * run before the activity is started; registering after that point throws.
     */
    public EditUsersInfoActivity() {
        intentResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onCropResult
        );
        pictureResultLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                this::onPictureChosen
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: binding must exist before disableNestedScroll and loadUserInfo touch
        // views, and the click listeners are attached only after the edit fields are filled.
        super.onCreate(savedInstanceState);
        binding = EditUsersInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        disableNestedScroll();
        loadUserInfo();
        initListeners();
    }

    /**
     * The four lists sit inside binding.scrollView, so nested scrolling is turned off to let the
     * outer scroll view handle all scrolling; fixed size tells each list that item changes do not
     * alter its own bounds.
     */
    public final void disableNestedScroll() {
        binding.movieRecyclerView.setHasFixedSize(true);
        binding.movieRecyclerView.setNestedScrollingEnabled(false);
        binding.musicRecyclerView.setHasFixedSize(true);
        binding.musicRecyclerView.setNestedScrollingEnabled(false);
        binding.booksRecyclerView.setHasFixedSize(true);
        binding.booksRecyclerView.setNestedScrollingEnabled(false);
        binding.replyRecyclerView.setHasFixedSize(true);
        binding.replyRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * The setup calls below read user directly, so they need a login user. Any exception ends the
     * remaining setup and is only logged.
     */
    public final void loadUserInfo() {
        try {
            if (LoginManager.getInstance().getLoginUser() != null) {
                user = LoginManager.getInstance().getLoginUser();
                originalAvatarUrl = user.avatarUrl;
                nickname = user.nickname;
                birthday = user.birthday;
                signature = user.signature;
                province = user.hometownProvince;
                city = user.hometownCity;
                job = user.job;
                edu = user.edu;
                emotion = user.emotion;
            }

            setupBasicInfo();
            setupTags();

            // Each optional section is shown and filled only when the remote config enables it;
            // when it is disabled, its list and adapter are never created.
            if (ConfigManager.getInstance().getConfig().getIsEnableLoveMovie()) {
                binding.loveMovieLayout.setVisibility(View.VISIBLE);
                setupMovieList();
            } else {
                binding.loveMovieLayout.setVisibility(View.GONE);
            }

            if (ConfigManager.getInstance().getConfig().getIsEnableLoveBooks()) {
                binding.loveBooksLayout.setVisibility(View.VISIBLE);
                setupBookList();
            } else {
                binding.loveBooksLayout.setVisibility(View.GONE);
            }

            if (ConfigManager.getInstance().getConfig().getIsEnableLoveMusic()) {
                binding.loveMusicLayout.setVisibility(View.VISIBLE);
                setupMusicList();
            } else {
                binding.loveMusicLayout.setVisibility(View.GONE);
            }

            setupAnswerList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置标签视图，有人设标签或默认标签
     */
    public final void setupTags() {
        // Clears the old tags first, because the TAGS event calls this method again and the tags
        // would otherwise pile up.
        binding.tagGroup.clearTags();
        if (user.usersTags != null && user.usersTags.size() > 0) {
            binding.addTagLayout.setVisibility(View.GONE);
            binding.tagGroup.setVisibility(View.VISIBLE);

            // The content and color lists are passed to tagGroup side by side, so they must stay
            // index-aligned: each user tag adds one name and one four-element color array.
            String[] tagColorArray = getResources().getStringArray(R.array.tag_colors);
            List<int[]> colorResults = new ArrayList<>();

            List<String> contents = new ArrayList<>();
            UsersTagModel item;
            for (int i = 0; i < user.usersTags.size(); i++) {
                item = user.usersTags.get(i);
                // Math.random() is in [0, 1), so the index runs from 0 to length - 1; for example,
                // with 5 colors a draw of 0.99 gives 4.95, which truncates to 4.
                int c = Color.parseColor(tagColorArray[(int) (Math.random() * tagColorArray.length)]);
                int[] color = new int[]{
                        c,
                        c,
                        Color.WHITE,
                        c
                };
                contents.add(item.name);
                colorResults.add(color);
            }
            // 添加默认标签
            contents.add(getString(R.string.add_tag2));
            // The trailing add-tag entry uses the theme's primary color instead of a random one,
            // so both lists end up one longer than user.usersTags.
            int mainColor = ThemeColorUtil.getThemeColor(this, android.R.attr.colorPrimary);
            int[] color = new int[]{
                    mainColor,
                    mainColor,
                    Color.WHITE,
                    mainColor
            };
            colorResults.add(color);
            binding.tagGroup.setTags(contents, colorResults);
        } else {
            binding.addTagLayout.setVisibility(View.VISIBLE);
            binding.tagGroup.setVisibility(View.GONE);
        }
    }

    public final void initListeners() {
        // The one-shot pre-draw listener removes itself and scrolls to the top just before the
        // first drawn frame, so the page opens at its top after the tags and lists are laid out.
        binding.tagGroup.getViewTreeObserver()
                .addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                binding.tagGroup.getViewTreeObserver()
                                        .removeOnPreDrawListener(this);
                                binding.scrollView.scrollTo(0, 0);
                                return true;
                            }
                        }
                );

        // Registers for the avatar upload callbacks; the matching removeListener is in onDestroy.
        ListenerDispatcher.getInstance().addListener(this);

        binding.avatarSetting.setOnClickListener(this::onAvatarClick);
        binding.nicknameSetting.setOnClickListener(this::onNicknameClick);
        binding.birthdaySetting.setOnClickListener(this::onBirthdayClick);
        binding.signatureSetting.setOnClickListener(this::onSignatureClick);
        binding.jobsSetting.setOnClickListener(this::onJobClick);
        binding.eduSetting.setOnClickListener(this::onEduClick);
        binding.emotionSetting.setOnClickListener(this::onEmotionClick);
        binding.hometownSetting.setOnClickListener(this::onCityClick);
        binding.tagsLayout.setOnClickListener(this::onTagEditClick);
        binding.addTagButton.setOnClickListener(this::onTagsClick);
    }

    /**
     * Both tag entry points open the same selection screen without awaiting a result; the tag view
     * is rebuilt only when a TAGS CategoryEvent arrives.
     */
    private void onTagsClick(View v) {
        startActivity(new Intent(this, EditUsersTagsSelActivity.class));
    }

    private void onTagEditClick(View v) {
        startActivity(new Intent(this, EditUsersTagsSelActivity.class));
    }

    /**
     * Passes the current edited nickname, and the new value comes back under the same extra name
     * in onActivityResult.
     */
    private void onNicknameClick(View v) {
        Intent intent = new Intent(this, EditNicknameActivity.class);
        intent.putExtra("nickname", nickname);
        startActivityForResult(intent, REQUEST_NICKNAME);
    }

    private void onAvatarClick(View v) {
        // From Android 13 the system photo picker is used and needs no storage permission; older
        // versions request storage permission, and a grant opens the avatar selector sheet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pictureResultLauncher.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        } else {
            showPermissionTip = true;
            EditUsersInfoPermissions.requestStoragePermission(this);
        }
    }

    private void onPictureChosen(Uri uri) {
        // The Uri is null when the user closes the photo picker without choosing an image.
        if (uri != null) {
            ImageCropper.startCrop(this, uri, intentResultLauncher);
        }
    }

    private void onCityClick(View v) {
        Intent intent = new Intent(this, CitySelActivity.class);
        startActivityForResult(intent, REQUEST_CITY);
    }

    private void onBirthdayClick(View v) {
        showBirthdayPicker();
    }

    private void onSignatureClick(View v) {
        Intent intent = new Intent(this, EditSignatureActivity.class);
        intent.putExtra("signature", signature);
        startActivityForResult(intent, REQUEST_SIGNATURE);
    }

    /**
     * The chosen job comes back as a parcelable extra named job in onActivityResult.
     */
    private void onJobClick(View v) {
        Intent intent = new Intent(this, EditJobsSelActivity.class);
        startActivityForResult(intent, REQUEST_JOB);
    }

    private void onEduClick(View v) {
        showEduPicker();
    }

    private void onEmotionClick(View v) {
        showEmotionPicker();
    }

    public final void setupMovieList() {
        // Index 0 is always the add placeholder; for example, two saved movies give [blank, m1,
        // m2], and a tap on position 0 opens the search screen.
        movieLoves = new ArrayList<>();
        if (user.movieLoves != null && user.movieLoves.size() > 0) {
            movieLoves.addAll(user.movieLoves);
        }
        movieLoves.add(0, new LoveMovieModel());
        movieAdapter = new EditUsersInfoMovieAdapter(movieLoves);
        binding.movieRecyclerView.setAdapter(movieAdapter);
        movieAdapter.setOnItemClickListener(this::onMovieItemClick);
    }

    public final void setupMusicList() {
        try {
            musicLoves = new ArrayList<>();
            if (user != null && user.musicLoves != null
                    && user.musicLoves.size() > 0) {
                musicLoves.addAll(user.musicLoves);
            }
            musicLoves.add(0, new LoveMusicModel());
            musicAdapter = new EditUsersInfoMusicAdapter(musicLoves);
            binding.musicRecyclerView.setAdapter(musicAdapter);
            musicAdapter.setOnItemClickListener(this::onMusicItemClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupBookList() {
        bookLoves = new ArrayList<>();
        if (user.booksLoves != null && user.booksLoves.size() > 0) {
            bookLoves.addAll(user.booksLoves);
        }
        bookLoves.add(0, new LoveBooksModel());
        bookAdapter = new EditUsersInfoBookAdapter(bookLoves);
        binding.booksRecyclerView.setAdapter(bookAdapter);
        bookAdapter.setOnItemClickListener(this::onBookItemClick);
    }

    public final void setupAnswerList() {
        // The section's visibility depends only on whether a problem list is stored, not on how
        // many answers the user has.
        allProblems = loadAllProblems();
        myAnswers = new ArrayList<>();
        if (user.myAnswers != null && user.myAnswers.size() > 0) {
            myAnswers.addAll(user.myAnswers);
        }
        // 还有未回答的问题时，末尾添加一个空项用于新增回答
        if (allProblems != null) {
            binding.answerLayout.setVisibility(View.VISIBLE);
            // For example, 5 stored problems and 3 answers give the 3 answers plus one blank
            // entry; with 5 answers no blank entry is added.
            if (allProblems.size() > myAnswers.size()) {
                myAnswers.add(new MyAnswerModel());
            }
        } else {
            // With no stored problem list the section is hidden, but the adapter is still built
            // over the user's answers.
            binding.answerLayout.setVisibility(View.GONE);
        }

        answerAdapter = new EditUsersInfoAnswerAdapter(myAnswers);
        binding.replyRecyclerView.setAdapter(answerAdapter);
        answerAdapter.setOnItemLongClickListener(
                this::onAnswerLongClick);
        answerAdapter.setOnItemClickListener(this::onAnswerItemClick);
    }

    public final List<MyProblemModel> loadAllProblems() {
        // Returns null when the preference value is missing or empty; otherwise Gson parses it as
        // a list of MyProblemModel.
        String appContent = SPUtils.getInstance().getString("allproblem.json");
        if (!TextUtils.isEmpty(appContent)) {
            Type type = new TypeToken<List<MyProblemModel>>() {
            }.getType();
            return new Gson().fromJson(appContent, type);
        }
        return null;
    }

    public final void setupBasicInfo() {
        try {
            // Reads the local edit fields rather than user, so it shows whatever loadUserInfo
            // copied. The avatar uses default_avatar both while loading and on error.
            ImageLoaderHelper.loadWebpImageWithError(this, binding.avatarSetting.getCenterIcon(),
                    originalAvatarUrl, R.mipmap.default_avatar,
                    R.mipmap.default_avatar);

            binding.nicknameSetting.setCenterText(nickname);
            binding.birthdaySetting.setCenterText(
                    TimeUtils.millis2String(birthday, "yyyy-MM-dd")
            );
            // Rows whose value is missing keep the text their layout gives them; the hometown row
            // is set only when both province and city are known.
            if (!TextUtils.isEmpty(signature)) {
                binding.signatureSetting.setCenterText(signature);
            }
            if (province != null && city != null) {
                binding.hometownSetting.setCenterText(
                        province.name + " " + city.name
                );
            }
            if (job != null) {
                binding.jobsSetting.setCenterText(job.name);
            }
            if (edu != null) {
                binding.eduSetting.setCenterText(edu.name);
            }

            if (emotion != null) {
                binding.emotionSetting.setCenterText(emotion.name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent or a bad extra throws, and the catch only logs it, leaving the screen
        // as it was.
        try {
            if (resultCode == RESULT_OK && requestCode == REQUEST_NICKNAME) {
                // A missing extra sets nickname to null and still passes it to the row.
                nickname = data.getStringExtra("nickname");
                binding.nicknameSetting.setCenterText(nickname);
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_CITY) {
                // Both fields are replaced even if one extra is missing, but the row text changes
                // only when both are present.
                province = data.getParcelableExtra("province");
                city = data.getParcelableExtra("city");
                if (province != null && city != null) {
                    binding.hometownSetting.setCenterText(
                            province.name + " " + city.name
                    );
                }
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_SIGNATURE) {
                // The field takes the returned value even when it is empty, while the row text is
                // updated only for a non-empty signature.
                signature = data.getStringExtra("signature");
                if (!TextUtils.isEmpty(signature)) {
                    binding.signatureSetting.setCenterText(signature);
                }
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_JOB) {
                job = data.getParcelableExtra("job");
                if (job != null) {
                    binding.jobsSetting.setCenterText(job.name);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 处理编辑资料 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersInfoChangeEvent(CategoryEvent event) {
        // Events of any other category, including the USERS event posted after a save, fall
        // through and are ignored.
        try {
            if (event.category == CategoryEvent.CategoryType.MOVIE) {
                // Each list branch clears the list object its adapter holds, refills it from user,
                // re-inserts the index-0 placeholder and notifies the adapter, which rebuilds the
                // list in place without creating a new adapter.
                movieLoves.clear();
                if (user != null && user.movieLoves != null
                        && user.movieLoves.size() > 0) {
                    movieLoves.addAll(user.movieLoves);
                }
                movieLoves.add(0, new LoveMovieModel());
                movieAdapter.notifyDataSetChanged();
            } else if (event.category == CategoryEvent.CategoryType.MUSIC) {
                musicLoves.clear();
                if (user != null && user.musicLoves != null
                        && user.musicLoves.size() > 0) {
                    musicLoves.addAll(user.musicLoves);
                }
                musicLoves.add(0, new LoveMusicModel());
                musicAdapter.notifyDataSetChanged();
            } else if (event.category == CategoryEvent.CategoryType.BOOKS) {
                bookLoves.clear();
                if (user != null && user.booksLoves != null
                        && user.booksLoves.size() > 0) {
                    bookLoves.addAll(user.booksLoves);
                }
                bookLoves.add(0, new LoveBooksModel());
                bookAdapter.notifyDataSetChanged();
            } else if (event.category == CategoryEvent.CategoryType.ANSWER) {
                myAnswers.clear();
                if (user != null && user.myAnswers != null
                        && user.myAnswers.size() > 0) {
                    myAnswers.addAll(user.myAnswers);
                }
                // Also shows the section again and re-adds the trailing blank entry using the same
                // count rule as setupAnswerList.
                binding.answerLayout.setVisibility(View.VISIBLE);
                if (allProblems.size() > myAnswers.size()) {
                    myAnswers.add(new MyAnswerModel());
                }
                answerAdapter.notifyDataSetChanged();
            } else if (event.category == CategoryEvent.CategoryType.TAGS) {
                setupTags();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed either way: an unchanged profile closes at once, and a
        // changed one asks whether to save first.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            if (hasChanges()) {
                showExitDialog();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A null avatar URL or nickname on the user throws, and the method then returns
     * false. Only the city is compared by id; the province is not. A false result makes save and
     * back finish without a request.
     */
    public final boolean hasChanges() {
        boolean hasChanges = false;
        try {
            // The avatar is compared with originalAvatarUrl, which holds a local file path after a
            // crop, so a newly cropped image always counts as a change.
            if (!user.avatarUrl.equals(originalAvatarUrl)
                    || !user.nickname.equals(nickname)
                    || user.birthday != birthday
                    || (user.hometownCity == null) != (city == null)
                    || (city != null && user.hometownCity.id != city.id)
                    || !Objects.equals(user.signature, signature)
                    || (user.job == null) != (job == null)
                    || (job != null && user.job.id != job.id)
                    || (user.edu == null) != (edu == null)
                    || (edu != null && user.edu.id != edu.id)
                    || (user.emotion == null) != (emotion == null)
                    || (emotion != null && user.emotion.id != emotion.id)
            ) {
                hasChanges = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasChanges;
    }


    public final void showExitDialog() {
        // OK saves, and the screen closes only after the save succeeds; Cancel drops the edits and
        // finishes at once.
        new OKBottomDialog(this)
                .setMessage(getString(R.string.users_info_edit_back_tips))
                .setCancelText(getString(R.string.cancel))
                .setOkText(getString(R.string.save))
                .setOnOkClick(this::onSaveConfirmClick)
                .setOnCancelClick(this::onDiscardClick)
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.save) {
            if (hasChanges()) {
                saveUserInfo();
            } else {
                finish();
            }
            return true;
        } else if (itemId == android.R.id.home) {
            if (hasChanges()) {
                showExitDialog();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to EditUsersInfoPermissions, which started the storage request
        // in onAvatarClick.
        EditUsersInfoPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onDestroy() {
        // Unregistering from both EventBus and ListenerDispatcher stops either of them from
        // calling into this finished activity and its views.
        super.onDestroy();
        // 取消订阅
        EventBus.getDefault().unregister(this);
        ListenerDispatcher.getInstance().removeListener(this);
    }

    private void onSaveConfirmClick(View v) {
        saveUserInfo();
    }

    private void onDiscardClick(View v) {
        finish();
    }

    /**
     * 保存用户信息
     */
    public final void saveUserInfo() {
        // A changed avatar is uploaded first. newAvatarUrl becomes an object key under
        // shejiao_v2/avatar/ with a fresh UUID name and the jpg extension, and the request is
        // given that key plus originalAvatarUrl, which after a crop holds the local file path. The
        // modify request is sent later by onStart2.
        if (!user.avatarUrl.equals(originalAvatarUrl)) {
            // 已设置新头像
            newAvatarUrl = OssPaths.buildFileName(
                    "shejiao_v2/avatar/",
                    LocationCache.getInstance().generateUuid(),
                    "jpg"
            );
            OSSFileUploadRequest ossRequest = new OSSFileUploadRequest();
            ossRequest.request(
                    "belvinex",
                    newAvatarUrl,
                    originalAvatarUrl);
            // The loading dialog stays up until onComplete reports a failure for this key or the
            // modify task finishes.
            LoadingManager.getInstance().showLoadingRes(this,
                    R.string.dialog_request_submit);
        } else {
            // 未设置新头像
            newAvatarUrl = null;
            // With no new avatar, the model is sent with a null avatar URL.
            new UsersInfoModifyTask().request(buildUserModel());
        }
    }

    @Override
    public void onStart2(PutObjectRequest item, PutObjectResult completion) {
        // Matching on the object key means only this screen's avatar upload sends the modify
        // request.
        if (item.getObjectKey().equals(newAvatarUrl)) {
            new UsersInfoModifyTask().request(buildUserModel());
        }
    }

    @Override
    public void onProgress(PutObjectRequest item, long currentSize, long totalSize) {

    }

    @Override
    public void onComplete(PutObjectRequest item, ClientException dispatcher,
                           ServiceException uploadError) {
        if (item.getObjectKey().equals(newAvatarUrl)) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToastResId(R.string.upload_file_error);
        }
    }

    public final UsersLoginModel buildUserModel() {
        // Copies only the edited fields into a new model; the hometown is sent as the city alone,
        // and every other field keeps its default.
        UsersLoginModel model = new UsersLoginModel();
        model.avatarUrl = newAvatarUrl;
        model.nickname = nickname;
        model.birthday = birthday;
        model.hometownCity = city;
        model.signature = signature;
        model.job = job;
        model.edu = edu;
        model.emotion = emotion;
        return model;
    }

    /**
     * An inner class, so it can finish the activity. On a non-null user it stores and persists the
     * server's user as the login user, posts a USERS event, shows the review notice and closes the
     * screen.
     */
    public class UsersInfoModifyTask extends
            ModifyUsersInfoRequesst {
        @Override
        public void onPostExecute(UsersLoginModel user) {
            if (user != null) {
                LoadingManager.getInstance().dismissDialog();
                LoginManager.getInstance().setLoginUser(user);
                LoginManager.getInstance().saveUserInfo(user);
                EventBus.getDefault().post(new CategoryEvent(
                        CategoryEvent.CategoryType.USERS));
                ToastUtils2.showToastResId(R.string.users_info_modify_success_review);
                EditUsersInfoActivity.this.finish();
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(result.msg);
        }

        @Override
        public Call request(UsersLoginModel user) {
            // Every request shows the loading dialog first, so both save paths show it.
            LoadingManager.getInstance().showLoadingRes(
                    EditUsersInfoActivity.this,
                    R.string.dialog_request_submit);
            return super.request(user);
        }
    }

    private void onBookItemClick(BaseQuickAdapter adapter,
                                 View view, int position) {
        // Only the index-0 placeholder reacts; taps on saved entries do nothing. The same rule
        // holds for the music and movie lists below.
        if (position == 0) {
            // 添加书籍
            Intent intent = new Intent(this,
                    SearchAddBooksActivity.class);
            startActivity(intent);
        }
    }

    private void onMusicItemClick(BaseQuickAdapter adapter,
                                  View view, int position) {
        if (position == 0) {
            // 添加音乐
            Intent intent = new Intent(this,
                    SearchAddMusicActivity.class);
            startActivity(intent);
        }
    }

    private void onMovieItemClick(BaseQuickAdapter adapter,
                                  View view, int position) {
        if (position == 0) {
            // 添加电影
            Intent intent = new Intent(this,
                    SearchAddMovieActivity.class);
            startActivity(intent);
        }
    }

    private void onAnswerItemClick(BaseQuickAdapter adapter,
                                   View view, int position) {
        // An id of 0 marks the blank entry and opens the problem picker; a saved answer opens the
        // editor with its problem and text.
        MyAnswerModel answerModel = myAnswers.get(position);
        Intent intent = new Intent();
        if (answerModel.id == 0) {
            // 设置
            intent.setClass(this, MyProblemSelActivity.class);
            startActivity(intent);
        } else {
            // 修改
            intent.setClass(this, EditMyAnswerActivity.class);
            intent.putExtra("my_problem", answerModel.myProblem);
            intent.putExtra("answer_content", answerModel.content);
            startActivity(intent);
        }
    }

    private boolean onAnswerLongClick(BaseQuickAdapter adapter,
                                      View view, int position) {
        MyAnswerModel answerModel = myAnswers.get(position);
        // Only saved answers, those with a nonzero id, offer deletion, and the long press is
        // consumed in every case.
        if (answerModel != null && answerModel.id != 0) {
            // 已经有回答
            new OKBottomDialog(this)
                    .setMessage(getString(R.string.tips_delete_data))
                    .setCancelText(getString(R.string.cancel))
                    .setOkText(getString(R.string.ok))
                    .setOnOkClick(view1 -> deleteAnswer(position, view1))
                    .show();
        }
        return true;
    }

    private void deleteAnswer(int position, View view) {
        // Sends only the answer's id; the list is refreshed by the ANSWER event that
        // DeleteMyAnswerTask posts, not here.
        new DeleteMyAnswerTask().request(myAnswers.get(position).id);
    }

    /**
     * A static class, so it holds no reference to the activity. It stores the server's remaining
     * answers on the login user, with a null result stored as an empty list, persists the user,
     * and posts ANSWER so subscribers rebuild their lists.
     */
    public static class DeleteMyAnswerTask extends
            DeleteMyAnswerRequest {
        @Override
        public void onPostExecute(List<MyAnswerModel> myAnswers) {
            if (myAnswers == null) {
                myAnswers = new ArrayList<>();
            }
            LoginManager.getInstance().getLoginUser().myAnswers = myAnswers;
            LoginManager.getInstance().saveUserInfo(LoginManager.getInstance().getLoginUser());
            EventBus.getDefault().post(
                    new CategoryEvent(
                            CategoryEvent.CategoryType.ANSWER
                    )
            );
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            ToastUtils2.showToast(result.msg);
        }
    }

    @OnShowRationale({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStorageRationaleProceed(PermissionRequest request) {
        // Continues the request right away without showing an explanation, and clears
        // showPermissionTip so a never-ask-again result in the same request shows no settings
        // dialog.
        request.proceed();
        showPermissionTip = false;
    }

    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStoragePermissionGranted() {
        // Runs once storage access is granted and opens the avatar source sheet.
        showAvatarSelector();
    }

    @OnNeverAskAgain({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStorageNeverAskAgain() {
        // Offers to open the app's system settings page, where the permission can be granted by
        // hand.
        if (showPermissionTip) {
            new OKBottomDialog(EditUsersInfoActivity.this)
                    .setTitle(getString(R.string.permission_title))
                    .setMessage(getString(R.string.permission_content_01))
                    .setCancelText(getString(R.string.cancel))
                    .setOkText(getString(R.string.go_open))
                    .setOnOkClick(EditUsersInfoActivity::openAppSettings)
                    .show();
        }
    }

    @OnPermissionDenied({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStoragePermissionDenied() {

    }

    /**
     * Static, so it can be passed as a method reference for the dialog's OK click.
     */
    public static void openAppSettings(View v) {
        PermissionUtils.launchAppDetailsSettings();
    }

    public final void showAvatarSelector() {
        // Passes openAlbum as the sheet's callback.
        AvatarSelectorSheetDialogFragment.newInstance(this::openAlbum)
                .show(getSupportFragmentManager(), "dialog");
    }

    private void openAlbum() {
        // Gallery results arrive in PictureSelectCallback, which starts the crop.
        PictureSelectorHelper.openGallery(this, new PictureSelectCallback(this));
    }

    // 裁剪完成后的操作
    private void onCropResult(ActivityResult result) {
        // The cropped image is shown at once as a preview, then handed to ImagePicker.pickImages
        // with ImageCropCallback. On success that callback replaces originalAvatarUrl with the
        // processed file's path; on error it restores the previous avatar.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Uri resultUri = UCrop.getOutput(result.getData());
            if (resultUri != null) {
                ImageLoaderHelper.loadImageWithError(
                        this,
                        binding.avatarSetting.getCenterIcon(),
                        resultUri.toString(),
                        R.mipmap.default_avatar,
                        R.mipmap.default_avatar
                );
                ImagePicker.pickImages(this,
                        Collections.singletonList(resultUri),
                        new ImageCropCallback(this));
            }
        } else if (result.getResultCode() == UCrop.RESULT_ERROR) {
            Snackbar.make(
                    binding.scrollView,
                    R.string.crop_error,
                    Snackbar.LENGTH_SHORT
            ).show();
        }
    }

    public void showBirthdayPicker() {
        // With no birthday set (-1), the picker starts at 1990-01-01; the field changes only
        // when a date is picked.
        long initial = birthday;
        if (initial == -1) {
            // SimpleDateFormat uses the device's default time zone, so the starting value is local
            // midnight on that date.
            initial = TimeUtils.string2Millis("1990-01-01", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            );
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(initial);

        BirthdayPickerDialog.show(this, c, this::onBirthdayPicked);
    }

    private void onBirthdayPicked(Date date, View v) {

        try {
            // The picked Date's milliseconds become the new birthday, which hasChanges compares
            // directly with user.birthday.
            birthday = date.getTime();
            // 格式化日期
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.getDefault());
            binding.birthdaySetting.setCenterText(
                    TimeUtils.millis2String(birthday, format)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showEmotionPicker() {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            // Prefers the cached emotions.json preference and falls back to the bundled raw
            // resource when it is empty; any parse or read failure is logged and no dialog opens.
            String appContent = SPUtils.getInstance().getString("emotions.json");
            if (TextUtils.isEmpty(appContent)) {
                appContent = ResourceUtils.readRaw2String(R.raw.emotions);
            }
            Type type = new TypeToken<List<EmotionModel>>() {
            }.getType();
            emotions = new Gson().fromJson(appContent, type);
            List<String> contents = new ArrayList<>();
            // The current emotion is pre-checked by id; for example, if its id matches the entry
            // at index 2, checkedItem becomes 2, and with no emotion or no match it stays 0.
            int checkedItem = 0;
            for (int i = 0; i < emotions.size(); i++) {
                contents.add(emotions.get(i).name);
                if (emotion != null
                        && emotion.id == emotions.get(i).id) {
                    checkedItem = i;
                }
            }
            builder.setSingleChoiceItems(contents.toArray(new String[]{}),
                    checkedItem, this::onEmotionSelected);
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showEduPicker() {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            // Follows the same cache-then-raw-resource order and pre-check rule as
            // showEmotionPicker, using edus.json.
            String appContent = SPUtils.getInstance().getString("edus.json");
            if (TextUtils.isEmpty(appContent)) {
                appContent = ResourceUtils.readRaw2String(R.raw.edus);
            }
            Type type = new TypeToken<List<EduModel>>() {
            }.getType();
            edus = new Gson().fromJson(appContent, type);
            List<String> contents = new ArrayList<>();
            int checkedItem = 0;
            for (int i = 0; i < edus.size(); i++) {
                contents.add(edus.get(i).name);
                if (edu != null
                        && edu.id == edus.get(i).id) {
                    checkedItem = i;
                }
            }
            builder.setSingleChoiceItems(contents.toArray(new String[]{}),
                    checkedItem, this::onEduSelected);
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onEduSelected(DialogInterface dialog, int which) {
        // Tapping an item saves it and closes the dialog at once; there is no separate confirm
        // step.
        edu = edus.get(which);
        if (edu != null) {
            binding.eduSetting.setCenterText(edu.name);
        }
        dialog.dismiss();
    }

    private void onEmotionSelected(DialogInterface dialog, int which) {
        emotion = emotions.get(which);
        if (emotion != null) {
            binding.emotionSetting.setCenterText(emotion.name);
        }
        dialog.dismiss();
    }
}

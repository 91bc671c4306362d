package com.belvinex.shejiao;

import static com.belvinex.shejiao.JobSteps.clickRow;
import static com.belvinex.shejiao.JobSteps.forResult;
import static com.belvinex.shejiao.JobSteps.fragment;
import static com.belvinex.shejiao.JobSteps.intent;
import static com.belvinex.shejiao.JobSteps.post;
import static com.belvinex.shejiao.JobSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.belvinex.shejiao.activity.CitySelActivity;
import com.belvinex.shejiao.activity.CoverListActivity;
import com.belvinex.shejiao.activity.CoverViewPagerPreviewActivity;
import com.belvinex.shejiao.activity.EditMyAnswerActivity;
import com.belvinex.shejiao.activity.EditUsersTagsSelActivity;
import com.belvinex.shejiao.activity.MyProblemSelActivity;
import com.belvinex.shejiao.activity.SearchAddBooksActivity;
import com.belvinex.shejiao.activity.SearchAddMovieActivity;
import com.belvinex.shejiao.activity.SearchAddMusicActivity;
import com.belvinex.shejiao.fragment.BottomSheetDialogListFragment;
import com.belvinex.shejiao.activity.EditJobsSelActivity;
import com.belvinex.shejiao.activity.EditNicknameActivity;
import com.belvinex.shejiao.activity.EditSignatureActivity;
import com.belvinex.shejiao.activity.EditUsersInfoActivity;
import com.belvinex.shejiao.activity.MainActivity;
import com.belvinex.shejiao.activity.MyHomeActivity;
import com.belvinex.shejiao.fragment.MainNavFragment_04;
import com.belvinex.shejiao.model.UsersLoginModel;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import account.LoginManager;
import testsupport.AppHarness;

/** The profile: the Me tab, my home, editing the profile and its sub-screens, covers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileJobsTest {

    /** The Me tab and my home page, reached as a signed-in user reaches them. */
    static MyHomeActivity openMyHome(MainActivity main) throws Exception {
        main.binding.bottomNavigation.setSelectedItemId(R.id.bottom_navigation_04);
        AppHarness.settle(300);
        MainNavFragment_04 me = fragment(main.getSupportFragmentManager(), MainNavFragment_04.class);
        me.binding.lay01.performClick();
        return (MyHomeActivity) AppHarness.next(main);
    }

    static EditUsersInfoActivity openEditor(MainActivity main) throws Exception {
        MyHomeActivity home = openMyHome(main);
        shadowOf(home).clickMenuItem(R.id.edit);
        return (EditUsersInfoActivity) AppHarness.next(home);
    }

    @Test
    public void meTabAndMyHome() throws Exception {
        AppHarness.signUp("13900000301", "Me301");
        post("my own post");
        MainActivity main = (MainActivity) AppHarness.open(intent(MainActivity.class));
        main.binding.bottomNavigation.setSelectedItemId(R.id.bottom_navigation_04);
        AppHarness.settle(300);
        MainNavFragment_04 me = fragment(main.getSupportFragmentManager(), MainNavFragment_04.class);
        assertEquals("Me301", me.binding.nickname.getText().toString());
        AppHarness.png(main.getWindow().getDecorView(), "me-tab");

        me.binding.lay01.performClick();
        MyHomeActivity home = (MyHomeActivity) AppHarness.next(main);
        assertTrue(texts(home.getWindow().getDecorView()).contains("Me301"));
        assertTrue(AppHarness.waitUntil(() -> texts(home.getWindow().getDecorView()).contains("my own post"), 5000));
        AppHarness.png(home.getWindow().getDecorView(), "my-home");
    }

    @Test
    public void editNicknameSignatureJobCityAndBirthday() throws Exception {
        AppHarness.signUp("13900000311", "Before311");
        MainActivity main = (MainActivity) AppHarness.open(intent(MainActivity.class));
        EditUsersInfoActivity editor = openEditor(main);

        editor.binding.nicknameSetting.performClick();
        forResult(editor, EditNicknameActivity.class, screen -> {
            screen.binding.nicknameInput.setText("After311");
            shadowOf(screen).clickMenuItem(R.id.ok);
        });
        editor.binding.signatureSetting.performClick();
        forResult(editor, EditSignatureActivity.class, screen -> {
            screen.binding.signature.setText("likes long walks");
            shadowOf(screen).clickMenuItem(R.id.ok);
        });
        editor.binding.jobsSetting.performClick();
        forResult(editor, EditJobsSelActivity.class, screen -> {
            assertTrue(AppHarness.waitUntil(() -> screen.binding.itemDetailList.getChildCount() > 0, 5000));
            assertTrue(clickRow(screen.binding.itemList, "教育"));
            AppHarness.settle(200);
            assertTrue(clickRow(screen.binding.itemDetailList, "教师"));
        });
        editor.binding.hometownSetting.performClick();
        forResult(editor, CitySelActivity.class, screen -> {
            assertTrue(AppHarness.waitUntil(() -> clickRow(screen.binding2.recyclerView1, "上海"), 5000));
            AppHarness.settle(200);
            assertTrue(clickRow(screen.binding2.recyclerView2, "上海"));
        });
        editor.binding.birthdaySetting.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        com.contrarywind.view.WheelView years = picker.findViewById(R.id.year);
        @SuppressWarnings("unchecked") com.contrarywind.adapter.WheelAdapter<Integer> yearValues = (com.contrarywind.adapter.WheelAdapter<Integer>) years.getAdapter();
        years.setCurrentItem(yearValues.indexOf(1995));
        picker.findViewById(R.id.tv_finish).performClick();
        AppHarness.png(editor.getWindow().getDecorView(), "edit-profile");

        shadowOf(editor).clickMenuItem(R.id.save);
        assertTrue(AppHarness.waitUntil(editor::isFinishing, 5000));
        UsersLoginModel saved = LoginManager.getInstance().getLoginUser();
        assertEquals("After311", saved.nickname);
        assertEquals("likes long walks", saved.signature);
        assertEquals("教师", saved.job.name);
        assertEquals("上海", saved.hometownCity.name);
        Calendar birthday = Calendar.getInstance();
        birthday.setTimeInMillis(saved.birthday);
        assertEquals(1995, birthday.get(Calendar.YEAR));

        // the server keeps it: a fresh sign-in reads it back
        assertEquals("After311", AppHarness.signInBySms("13900000311").nickname);
        assertEquals("教师", LoginManager.getInstance().getLoginUser().job.name);
    }

    @Test
    public void signatureAloneIsSavedForAUserWithNoHometownJobEducationOrEmotionYet() throws Exception {
        UsersLoginModel user = AppHarness.signUp("13900000361", "Plain361");
        user.hometownCity = null;
        user.job = null;
        user.edu = null;
        user.emotion = null;
        LoginManager.getInstance().saveLogin(user);
        MainActivity main = (MainActivity) AppHarness.open(intent(MainActivity.class));
        EditUsersInfoActivity editor = openEditor(main);

        editor.binding.signatureSetting.performClick();
        forResult(editor, EditSignatureActivity.class, screen -> {
            screen.binding.signature.setText("only the signature");
            shadowOf(screen).clickMenuItem(R.id.ok);
        });
        shadowOf(editor).clickMenuItem(R.id.save);
        assertTrue(AppHarness.waitUntil(editor::isFinishing, 5000));
        assertEquals("only the signature", AppHarness.signInBySms("13900000361").signature);
    }

    @Test
    public void pickTags() throws Exception {
        AppHarness.signUp("13900000321", "Tags321");
        MainActivity main = (MainActivity) AppHarness.open(intent(MainActivity.class));
        EditUsersInfoActivity editor = openEditor(main);

        editor.binding.addTagButton.performClick();
        EditUsersTagsSelActivity tags = (EditUsersTagsSelActivity) AppHarness.next(editor);
        assertTrue(AppHarness.waitUntil(() -> texts(tags.binding.recyclerView).contains("旅行"), 5000));
        for (String tag : new String[]{"跑步", "旅行"}) clickTag(tags.binding.recyclerView, tag);
        AppHarness.png(tags.getWindow().getDecorView(), "tags");
        shadowOf(tags).clickMenuItem(R.id.ok);
        assertTrue(AppHarness.waitUntil(tags::isFinishing, 5000));
        AppHarness.settle(300);
        assertTrue(texts(editor.binding.tagGroup).contains("跑步"));
        assertTrue(texts(editor.binding.tagGroup).contains("旅行"));
        assertEquals(2, AppHarness.signInBySms("13900000321").usersTags.size());
    }

    static void clickTag(View root, String name) {
        if (root instanceof android.widget.TextView && name.contentEquals(((android.widget.TextView) root).getText())) {
            View cell = root;
            while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
            cell.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) clickTag(((android.view.ViewGroup) root).getChildAt(i), name);
        }
    }

    @Test
    public void addLovedMovieMusicAndBook() throws Exception {
        AppHarness.signUp("13900000331", "Loves331");
        MainActivity main = (MainActivity) AppHarness.open(intent(MainActivity.class));
        EditUsersInfoActivity editor = openEditor(main);

        editor.binding.movieRecyclerView.getChildAt(0).performClick();
        SearchAddMovieActivity movies = (SearchAddMovieActivity) AppHarness.next(editor);
        movies.searchView.setQuery("阿甘", false);
        assertTrue(AppHarness.waitUntil(() -> clickRow(movies.binding.recyclerView2, "阿甘正传"), 5000));
        assertTrue(AppHarness.waitUntil(() -> texts(editor.binding.movieRecyclerView).contains("阿甘正传"), 5000));

        editor.binding.musicRecyclerView.getChildAt(0).performClick();
        SearchAddMusicActivity music = (SearchAddMusicActivity) AppHarness.next(editor);
        music.searchView.setQuery("晴天", false);
        assertTrue(AppHarness.waitUntil(() -> clickRow(music.binding.rvSearchMusic, "晴天"), 5000));
        assertTrue(AppHarness.waitUntil(() -> texts(editor.binding.musicRecyclerView).contains("晴天"), 5000));

        editor.binding.booksRecyclerView.getChildAt(0).performClick();
        SearchAddBooksActivity books = (SearchAddBooksActivity) AppHarness.next(editor);
        books.searchView.setQuery("三体", false);
        assertTrue(AppHarness.waitUntil(() -> clickRow(books.binding.recyclerView2, "三体"), 5000));
        assertTrue(AppHarness.waitUntil(() -> texts(editor.binding.booksRecyclerView).contains("三体"), 5000));
        AppHarness.png(editor.getWindow().getDecorView(), "loves");

        UsersLoginModel again = AppHarness.signInBySms("13900000331");
        assertEquals(1, again.movieLoves.size());
        assertEquals(1, again.musicLoves.size());
        assertEquals(1, again.booksLoves.size());
    }

    @Test
    public void answerAProblemAndDeleteIt() throws Exception {
        AppHarness.signUp("13900000341", "Answers341");
        MainActivity main = (MainActivity) AppHarness.open(intent(MainActivity.class));
        EditUsersInfoActivity editor = openEditor(main);

        assertTrue(AppHarness.waitUntil(() -> editor.binding.replyRecyclerView.getChildCount() > 0, 5000));
        editor.binding.replyRecyclerView.getChildAt(editor.binding.replyRecyclerView.getChildCount() - 1).performClick();
        MyProblemSelActivity problems = (MyProblemSelActivity) AppHarness.next(editor);
        assertTrue(AppHarness.waitUntil(() -> clickRow(problems.binding.recyclerView, "你最想去的地方是哪里？"), 5000));
        forResult(problems, EditMyAnswerActivity.class, screen -> {
            screen.binding.answer.setText("the sea");
            shadowOf(screen).clickMenuItem(R.id.ok);
        });
        assertTrue(problems.isFinishing());
        assertTrue(AppHarness.waitUntil(() -> texts(editor.binding.replyRecyclerView).contains("the sea"), 5000));
        AppHarness.png(editor.getWindow().getDecorView(), "answers");

        editor.binding.replyRecyclerView.getChildAt(0).performLongClick();
        ((com.belvinex.library.ui.dialog.OKBottomDialog) ShadowDialog.getLatestDialog()).binding.okButton.performClick();
        assertTrue(AppHarness.waitUntil(() -> !texts(editor.binding.replyRecyclerView).contains("the sea"), 5000));
        assertEquals(0, AppHarness.signInBySms("13900000341").myAnswers.size());
    }

    /** A picture on the device, as a gallery would hand it over. */
    static android.net.Uri picture(Activity activity, String name, int color) throws Exception {
        java.io.File file = new java.io.File(activity.getCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return android.net.Uri.fromFile(file);
    }

    /** Changes the cover from the phone: the picker hands a picture over, the crop screen crops it, it is uploaded. */
    static String coverFromPhone(MyHomeActivity home, int color) throws Exception {
        String before = LoginManager.getInstance().getLoginUser().frontCover;
        home.binding.cover.performClick();
        AppHarness.settle(300);
        BottomSheetDialogListFragment options = (BottomSheetDialogListFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(clickRow(options.binding.recyclerView, "从手机相册选择"));
        AppHarness.settle(200);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new android.content.Intent().setData(picture(home, "cover" + color + ".png", color)));
        AppHarness.settle(200);
        forResult(home, com.yalantis.ucrop.UCropActivity.class, crop -> { });
        assertTrue(AppHarness.waitUntil(() -> {
            String now = LoginManager.getInstance().getLoginUser().frontCover;
            return !android.text.TextUtils.isEmpty(now) && !now.equals(before);
        }, 10000));
        return LoginManager.getInstance().getLoginUser().frontCover;
    }

    @Test
    public void coverFromPhoneThenFromGallery() throws Exception {
        AppHarness.signUp("13900000351", "Cover351");
        MainActivity main = (MainActivity) AppHarness.open(intent(MainActivity.class));
        MyHomeActivity home = openMyHome(main);
        String first = coverFromPhone(home, android.graphics.Color.BLUE);
        String second = coverFromPhone(home, android.graphics.Color.RED);
        assertEquals(second, AppHarness.signInBySms("13900000351").frontCover);

        // back to the first one, from the gallery of covers uploaded before (newest first)
        home.binding.cover.performClick();
        AppHarness.settle(300);
        BottomSheetDialogListFragment options = (BottomSheetDialogListFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(clickRow(options.binding.recyclerView, "从封面图库选择"));
        AppHarness.settle(200);
        forResult(home, CoverListActivity.class, covers -> {
            try {
                assertTrue(AppHarness.waitUntil(() -> covers.binding.recyclerView.getChildCount() == 2, 5000));
                AppHarness.png(covers.getWindow().getDecorView(), "cover-list");
                covers.binding.recyclerView.getChildAt(1).performClick();
                forResult(covers, CoverViewPagerPreviewActivity.class, preview -> preview.binding.settingCover.performClick());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(AppHarness.waitUntil(() -> first.equals(LoginManager.getInstance().getLoginUser().frontCover), 5000));
        assertEquals(first, AppHarness.signInBySms("13900000351").frontCover);
    }
}

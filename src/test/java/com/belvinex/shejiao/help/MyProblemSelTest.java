package com.belvinex.shejiao.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belvinex.shejiao.activity.MyProblemSelActivity;
import com.belvinex.shejiao.model.MyAnswerModel;
import com.belvinex.shejiao.net.AddMyAnswerRequest;
import com.blankj.utilcode.util.SPUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import account.LoginManager;
import account.SyncManager;
import testsupport.AppHarness;

/** Picking a profile question to answer offers the synced questions less those already answered. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyProblemSelTest {

    @Test
    public void answeredQuestionsAreNotOffered() throws Exception {
        AppHarness.signUp("13600000131", "Answerer");
        SyncManager.getInstance().syncAllData();
        assertTrue(AppHarness.waitUntil(() -> !SPUtils.getInstance().getString("allproblem.json").isEmpty(), 5000));
        AtomicReference<List<MyAnswerModel>> answers = new AtomicReference<>();
        new AddMyAnswerRequest() {
            @Override
            public void onPostExecute(List<MyAnswerModel> result) {
                answers.set(result);
            }
        }.request(2, "Finished a long hike");
        assertTrue(AppHarness.waitUntil(() -> answers.get() != null, 5000));
        LoginManager.getInstance().getLoginUser().myAnswers = answers.get();

        MyProblemSelActivity pick = (MyProblemSelActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), MyProblemSelActivity.class));
        assertEquals("你理想的周末是怎样的？|你最想去的地方是哪里？|", HelpTest.texts(pick.binding.recyclerView));
    }
}

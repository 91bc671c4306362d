package com.belvinex.shejiao.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belvinex.shejiao.activity.EditMyAnswerActivity;
import com.belvinex.shejiao.activity.MyProblemSelActivity;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import account.LoginManager;
import account.SyncManager;
import testsupport.AppHarness;

/** Picking a profile question to answer: the synced questions less those answered; an answer saved closes the pick. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyProblemSelTest {

    @Test
    public void answerAQuestion() throws Exception {
        AppHarness.signUp("13600000131", "Answerer");
        SyncManager.getInstance().syncAllData();
        assertTrue(AppHarness.waitUntil(() -> !SPUtils.getInstance().getString("allproblem.json").isEmpty(), 5000));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyProblemSelActivity.class);
        MyProblemSelActivity pick = (MyProblemSelActivity) AppHarness.open(intent);
        assertEquals("你理想的周末是怎样的？|最近让你开心的一件事？|你最想去的地方是哪里？|", HelpTest.texts(pick.binding.recyclerView));
        pick.binding.recyclerView.getChildAt(1).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(pick).getNextStartedActivityForResult();
        EditMyAnswerActivity editor = (EditMyAnswerActivity) AppHarness.open(edit.intent);
        assertEquals("最近让你开心的一件事？", editor.binding.problem.getText().toString());
        editor.binding.answer.setText("Finished a long hike");
        shadowOf(editor).clickMenuItem(com.netc.ayhjy.R.id.ok);
        assertTrue(AppHarness.waitUntil(editor::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(pick).receiveResult(edit.intent, Activity.RESULT_OK, null);
        assertTrue(pick.isFinishing());
        assertEquals(1, LoginManager.getInstance().getLoginUser().myAnswers.size());

        MyProblemSelActivity again = (MyProblemSelActivity) AppHarness.open(intent);
        assertEquals("你理想的周末是怎样的？|你最想去的地方是哪里？|", HelpTest.texts(again.binding.recyclerView));
    }
}

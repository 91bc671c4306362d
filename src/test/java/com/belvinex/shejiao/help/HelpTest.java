package com.belvinex.shejiao.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvinex.shejiao.activity.FeedbackActivity;
import com.belvinex.shejiao.activity.HelpAnswerActivity;
import com.belvinex.shejiao.activity.HelpCategoryProblemActivity;
import com.belvinex.shejiao.activity.HelpFeedbackActivity;
import com.belvinex.shejiao.activity.HelpSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.AppHarness;

/** Help: the home's categories and common problems, a category's problems, an answer, the search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HelpTest {

    @Test
    public void categoryToAnswer() throws Exception {
        AppHarness.signUp("13600000101", "Asker");
        HelpFeedbackActivity home = (HelpFeedbackActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), HelpFeedbackActivity.class));
        assertTrue(AppHarness.waitUntil(() -> home.binding.contentLay.getVisibility() == View.VISIBLE, 5000));
        assertEquals("1|收不到验证码怎么办？|2|如何修改密码？|3|提现多久到账？|4|金币可以退款吗？|", texts(home.binding.recyclerView1));
        assertEquals("账号问题|登录、注册与账号安全|钱包问题|充值、提现与账单|", texts(home.binding.recyclerView2).replaceAll("\\d\\|", ""));

        home.binding.recyclerView2.getChildAt(1).performClick();
        HelpCategoryProblemActivity category = (HelpCategoryProblemActivity) AppHarness.next(home);
        assertEquals("钱包问题", category.getSupportActionBar().getTitle().toString());
        assertTrue(AppHarness.waitUntil(() -> category.binding.recyclerView.getChildCount() == 2, 5000));
        assertEquals("1|提现多久到账？|2|金币可以退款吗？|", texts(category.binding.recyclerView));

        category.binding.recyclerView.getChildAt(1).performClick();
        HelpAnswerActivity answer = (HelpAnswerActivity) AppHarness.next(category);
        assertEquals("金币可以退款吗？", answer.binding.messageTextLeft.getText().toString());
        assertEquals("已充值的金币不支持退款。", answer.binding.messageTextRight.getText().toString());
        answer.binding.feedback.performClick();
        assertTrue(AppHarness.next(answer) instanceof FeedbackActivity);
    }

    @Test
    public void search() throws Exception {
        AppHarness.signUp("13600000102", "Seeker");
        HelpFeedbackActivity home = (HelpFeedbackActivity) AppHarness.open(new Intent(RuntimeEnvironment.getApplication(), HelpFeedbackActivity.class));
        home.binding.search.performClick();
        HelpSearchActivity search = (HelpSearchActivity) AppHarness.next(home);
        search.binding.searchView.setQuery("密码", false);
        assertTrue(AppHarness.waitUntil(() -> search.problemAdapter.getItemCount() == 1 && search.binding.recyclerView.getChildCount() == 1, 5000));
        assertEquals("1|如何修改密码？|", texts(search.binding.recyclerView));
        search.binding.recyclerView.getChildAt(0).performClick();
        HelpAnswerActivity answer = (HelpAnswerActivity) AppHarness.next(search);
        assertEquals("在设置-账号与安全中修改密码。", answer.binding.messageTextRight.getText().toString());
        assertTrue("the search closes behind the answer", search.isFinishing());
    }

    /** The texts a view shows, each followed by "|". */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).length() == 0 ? "" : ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}

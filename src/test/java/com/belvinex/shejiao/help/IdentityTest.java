package com.belvinex.shejiao.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belvinex.shejiao.activity.IdentityVerifiedCenterActivity;
import com.belvinex.shejiao.activity.SuccessActivity;
import com.belvinex.shejiao.fragment.IdCardVerifiedFragment;
import com.belvinex.shejiao.fragment.IdCardVerifiedSuccessFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppHarness;

/** The ID check: the form takes a name and an 18-digit ID number, the server checks the number, the centre then shows the result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IdentityTest {

    @Test
    public void verifyIdCard() throws Exception {
        AppHarness.signUp("13600000121", "Citizen");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentityVerifiedCenterActivity.class);
        IdentityVerifiedCenterActivity centre = (IdentityVerifiedCenterActivity) AppHarness.open(intent);
        IdCardVerifiedFragment form = (IdCardVerifiedFragment) centre.getSupportFragmentManager().findFragmentById(com.netc.ayhjy.R.id.fragment_container);

        form.binding.name.setText("张三");
        form.binding.idCard.setText("1101051949123100");
        assertFalse("an ID number needs 18 characters", form.binding.okButton.isEnabled());
        form.binding.idCard.setText("110105194912310021");
        assertTrue(form.binding.okButton.isEnabled());
        form.binding.okButton.performClick();
        // the server checks the number's check digit; the refusal shows in a toast with its own view
        assertTrue(AppHarness.waitUntil(() -> ShadowToast.getLatestToast() != null
                && HelpTest.texts(ShadowToast.getLatestToast().getView()).equals("身份证号码不正确|"), 5000));
        assertFalse(centre.isFinishing());

        form.binding.idCard.setText("11010519491231002X");
        form.binding.okButton.performClick();
        assertTrue(AppHarness.waitUntil(centre::isFinishing, 5000));
        SuccessActivity done = (SuccessActivity) AppHarness.next(centre);
        assertEquals("Your identity has been verified.", done.binding.message.getText().toString());

        IdentityVerifiedCenterActivity again = (IdentityVerifiedCenterActivity) AppHarness.open(intent);
        assertTrue(again.getSupportFragmentManager().findFragmentById(com.netc.ayhjy.R.id.fragment_container) instanceof IdCardVerifiedSuccessFragment);
    }
}

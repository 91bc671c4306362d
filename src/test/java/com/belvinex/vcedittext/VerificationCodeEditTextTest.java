package com.belvinex.vcedittext;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VerificationCodeEditTextTest {

    @Test
    public void theCodeIsHandedOnOnceEveryBoxIsFilledAndNeverGrowsLonger() {
        VerificationCodeEditText field = new VerificationCodeEditText(RuntimeEnvironment.getApplication());
        field.setFigures(6);
        List<String> completed = new ArrayList<>();
        field.setOnVerificationCodeChangedListener(new VerificationCodeCallbacks.OnVerificationCodeChangedListener() {
            @Override
            public void onCodeChanged(CharSequence oldText, int start, int beforeCount, int count) {
            }

            @Override
            public void onInputCompleted(CharSequence text) {
                completed.add(text.toString());
            }
        });
        for (char c : "12345".toCharArray()) field.getText().append(c);
        assertEquals(List.of(), completed);
        field.getText().append("67");
        assertEquals("123456", field.getText().toString());
        assertEquals(List.of("123456"), completed);
    }
}

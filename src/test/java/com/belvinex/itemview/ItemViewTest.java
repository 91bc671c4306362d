package com.belvinex.itemview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;

import com.netc.ayhjy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemViewTest {

    @Test
    public void showsItsTextsFromTheLayoutAndFromTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.iv_left_text, "Nickname")
                .addAttribute(R.attr.iv_right_text, "not set")
                .build();
        ItemView item = new ItemView(activity, attrs);
        assertEquals("Nickname", item.leftText.getText().toString());
        assertEquals(View.VISIBLE, item.rightText.getVisibility());

        item.setCenterText("Alice");
        item.setRightText("");
        assertEquals("Alice", item.centerText.getText().toString());
        assertEquals(View.GONE, item.rightText.getVisibility());
        assertEquals(View.VISIBLE, item.arrow.getVisibility());
    }

    @Test
    public void theSwitchReportsOnlyTheUsersChangesWithTheRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemView item = new ItemView(activity);
        List<String> changes = new ArrayList<>();
        item.setOnSettingItemClick((checked, view) -> changes.add(checked + " " + (view == item)));

        item.setRightSwitch(true);
        assertEquals(View.VISIBLE, item.rightSwitch.getVisibility());
        assertEquals(View.GONE, item.arrow.getVisibility());
        assertTrue(item.rightSwitch.isChecked());
        item.rightSwitch.performClick();

        assertEquals(List.of("false true"), changes);
    }
}

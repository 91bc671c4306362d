package com.belvinex.shejiao.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LikeButtonTest {

    @Test
    public void likingSwapsIconAndTextColourAndZeroShowsNoCount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LikeButton button = new LikeButton(activity);
        Drawable unliked = new ColorDrawable(Color.GRAY);
        Drawable liked = new ColorDrawable(Color.RED);
        button.unlikedIcon = unliked;
        button.likedIcon = liked;
        button.textColor = Color.BLACK;
        button.likedTextColor = Color.RED;

        button.setLiked(true);
        assertTrue(button.getLiked());
        assertSame(liked, button.iconView.getDrawable());
        assertEquals(Color.RED, button.countText.getCurrentTextColor());

        button.setLiked(false);
        assertFalse(button.getLiked());
        assertSame(unliked, button.iconView.getDrawable());
        assertEquals(Color.BLACK, button.countText.getCurrentTextColor());

        button.setRightTextNum(12);
        assertEquals("12", button.countText.getText().toString());
        button.setRightTextNum(0);
        assertEquals("", button.countText.getText().toString());
    }
}

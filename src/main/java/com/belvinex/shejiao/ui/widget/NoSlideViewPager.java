/*
 * ViewPager whose swipe paging can be switched off through scrollEnabled or setScanScroll.
 */
package com.belvinex.shejiao.ui.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动的ViewPager
 *
 */
public class NoSlideViewPager extends ViewPager {

    public boolean scrollEnabled = true;

    public NoSlideViewPager(@NonNull Context context) {
        super(context);
    }

    public NoSlideViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the && short-circuits so ViewPager never sees the event, and returning
        // false keeps touches with the children instead of letting the pager consume them.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }

    public void setScanScroll(boolean canScroll){
        this.scrollEnabled=canScroll;
    }
}

// Stand-in for com.kekstudio.dachshundtablayout.DachshundTabLayout (not served here): a TabLayout
// whose selection mark is drawn by an animated indicator that slides with the pager.
package com.kekstudio.dachshundtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kekstudio.dachshundtablayout.indicators.AnimatedIndicatorInterface;

public class DachshundTabLayout extends TabLayout implements ViewPager.OnPageChangeListener {
    private AnimatedIndicatorInterface animatedIndicator;
    private int position;
    private float positionOffset;

    public DachshundTabLayout(Context context) {
        this(context, null);
    }

    public DachshundTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimatedIndicator(AnimatedIndicatorInterface animatedIndicator) {
        this.animatedIndicator = animatedIndicator;
        // The animated indicator replaces the TabLayout's own selection line.
        setSelectedTabIndicatorHeight(0);
        invalidate();
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager.addOnPageChangeListener(this);
            position = viewPager.getCurrentItem();
            positionOffset = 0f;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (animatedIndicator == null || getChildCount() == 0) return;
        ViewGroup strip = (ViewGroup) getChildAt(0);
        if (position < 0 || position >= strip.getChildCount()) return;
        View current = strip.getChildAt(position);
        View next = strip.getChildAt(Math.min(position + 1, strip.getChildCount() - 1));
        float left = current.getLeft() + (next.getLeft() - current.getLeft()) * positionOffset;
        float right = current.getRight() + (next.getRight() - current.getRight()) * positionOffset;
        int color = getTabTextColors() == null ? 0xff000000
                : getTabTextColors().getColorForState(SELECTED_STATE_SET, getTabTextColors().getDefaultColor());
        animatedIndicator.draw(canvas, left, right, color);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

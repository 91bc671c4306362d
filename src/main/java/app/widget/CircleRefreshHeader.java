/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a donut ring filling with the pull
 * distance, then swaps it for an indeterminate spinner while refreshing. Both widgets are added
 * once in the constructor, tinted with the theme's colorPrimary, and afterwards only their
 * visibility changes. onMoving drives the ring, onStateChanged chooses which widget is visible,
 * and onFinish sets how long the finished header stays.
 */
package app.widget;

import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.SizeUtils;
import com.github.lzyzsd.circleprogress.DonutProgress;

import app.util2.ThemeColorUtil;

import com.scwang.smart.drawable.ProgressDrawable;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;

public class CircleRefreshHeader extends LinearLayout implements RefreshHeader {
    public ProgressBar progressBar;
    public DonutProgress circleProgress;
    public ProgressDrawable drawable2;

    public CircleRefreshHeader(Context context) {
        this(context, null);
    }

    public CircleRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        drawable2 = new ProgressDrawable();
        drawable2.setColor(ThemeColorUtil.getThemeColor(context, android.R.attr.colorPrimary));
        progressBar.setIndeterminateDrawable(drawable2);
        // Both children are 25dp squares centered in the layout, and only one is visible at a
        // time.
        addView(progressBar, SizeUtils.dp2px(25), SizeUtils.dp2px(25));
        circleProgress = new DonutProgress(context);
        circleProgress.setProgress(0f);
        // A transparent unfinished stroke and empty text leave only the growing arc visible.
        circleProgress.setUnfinishedStrokeColor(Color.TRANSPARENT);
        circleProgress.setText("");
        circleProgress.setFinishedStrokeColor(ThemeColorUtil.getThemeColor(context, android.R.attr.colorPrimary));
        circleProgress.setFinishedStrokeWidth(SizeUtils.dp2px(2));
        circleProgress.setUnfinishedStrokeWidth(SizeUtils.dp2px(2));
        circleProgress.setStartingDegree(270);
        // A max of 100 matches the percent scale computed in onMoving.
        circleProgress.setMax(100);
        addView(circleProgress, SizeUtils.dp2px(25), SizeUtils.dp2px(25));
        setMinimumHeight(SizeUtils.dp2px(50));
        // Starts in pull mode, with the ring shown and the spinner hidden.
        progressBar.setVisibility(GONE);
        circleProgress.setVisibility(VISIBLE);

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style moves the header along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // percent is the pull relative to the header height, so 0.6 gives 60 and an over-pull of
        // 1.4 gives 140, which is clamped to a full ring of 100.
        float p = percent * 100;
        circleProgress.setProgress(p > 100 ? 100 : p);
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean reboundAnimator) {
        return false;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Other states leave visibility unchanged, so the spinner stays visible after Refreshing
        // until the next pull shows the ring again.
        switch (newState) {
            case PullDownToRefresh:
            case ReleaseToRefresh:
                circleProgress.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                break;
            case Refreshing:
                progressBar.setVisibility(VISIBLE);
                circleProgress.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The value is the time in milliseconds the layout waits before closing the header after a
        // refresh ends.
        return 500;
    }

}

/*
 * Load-more footer for SmartRefreshLayout that only shows a spinning indeterminate ProgressBar
 * tinted with the theme's colorPrimary. The whole look is built once in the constructor: a 20dp
 * spinner centered horizontally in a layout at least 30dp tall. Every footer callback is empty, so
 * the spinner does not react to drag distance, state changes or the no-more-data flag.
 */
package app.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.SizeUtils;

import app.util2.ThemeColorUtil;

import com.scwang.smart.drawable.ProgressDrawable;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;

public class IndeterminateRefreshView extends LinearLayout implements RefreshFooter {
    public IndeterminateRefreshView(Context context) {
        this(context, null);
    }

    public IndeterminateRefreshView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        setGravity(Gravity.CENTER_HORIZONTAL);
        ProgressBar pb = new ProgressBar(context);
        ProgressDrawable drawable2 = new ProgressDrawable();
        drawable2.setColor(ThemeColorUtil.getThemeColor(context, android.R.attr.colorPrimary));
        pb.setIndeterminateDrawable(drawable2);
        addView(pb,SizeUtils.dp2px(20),SizeUtils.dp2px(20));
        // The minimum height leaves room around the 20dp spinner.
        setMinimumHeight(SizeUtils.dp2px(30));
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning false tells the layout this footer has no no-more-data display of its own.
        return false;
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
        // Translate style makes the footer slide with the content.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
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
        // Zero lets the layout close the footer as soon as loading finishes, with no extra display
        // time.
        return 0;
    }

}

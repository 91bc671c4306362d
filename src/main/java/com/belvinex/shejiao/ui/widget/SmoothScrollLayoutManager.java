/*
 * LinearLayoutManager whose smooth scrolls take no longer than a 3000 px scroll would, however far
 * away the target position is.
 */
package com.belvinex.shejiao.ui.widget;

import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 实现控制recycleview滑动速度的LinearLayoutManager
 *
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SmoothScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        super.smoothScrollToPosition(recyclerView, state, position);
        // This replaces the default scroller started by the super call, since startSmoothScroll
        // stops any running smooth scroller before starting a new one.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateTimeForScrolling(int dx) {
                int maxDx = 3000;
                // Distances above 3000 px are timed as 3000 px, so a 9000 px jump takes the same
                // time as a 3000 px one and therefore moves faster.
                if (dx > maxDx) {
                    dx = maxDx;
                }
                return super.calculateTimeForScrolling(dx);
            }

            @Nullable
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Defers to LinearSmoothScroller for the direction toward targetPosition.
                return super.computeScrollVectorForPosition(targetPosition);
            }

        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}

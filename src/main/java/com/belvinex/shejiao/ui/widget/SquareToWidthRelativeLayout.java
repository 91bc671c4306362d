package com.belvinex.shejiao.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout as tall as it is wide: the height always follows the measured width.
 */
public class SquareToWidthRelativeLayout extends RelativeLayout {

    public SquareToWidthRelativeLayout(Context context) {
        super(context);
    }

    public SquareToWidthRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareToWidthRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int square = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(square, square);
    }
}

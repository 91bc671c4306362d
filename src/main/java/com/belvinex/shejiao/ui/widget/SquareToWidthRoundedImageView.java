package com.belvinex.shejiao.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A rounded image as tall as it is wide: the height always follows the measured width.
 */
public class SquareToWidthRoundedImageView extends RoundedImageView {

    public SquareToWidthRoundedImageView(Context context) {
        super(context);
    }

    public SquareToWidthRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareToWidthRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int square = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(square, square);
    }
}

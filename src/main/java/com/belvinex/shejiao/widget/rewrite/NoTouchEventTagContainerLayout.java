package com.belvinex.shejiao.widget.rewrite;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * Shows tags as rounded labels in rows. The tags take no touch, so a tap goes to the view behind
 * them (the row that opens the tag editor).
 */
public class NoTouchEventTagContainerLayout extends FlowLayout {

    public NoTouchEventTagContainerLayout(Context context) {
        super(context);
    }

    public NoTouchEventTagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One tag per text. Each colour array holds background, border, text and pressed background,
     * in that order, for the tag at the same index.
     */
    public void setTags(List<String> tags, List<int[]> colors) {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            int[] color = colors.get(i);
            TextView tag = new TextView(getContext());
            tag.setText(tags.get(i));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setTextColor(color[2]);
            tag.setPadding(dp(10), dp(4), dp(10), dp(4));
            GradientDrawable background = new GradientDrawable();
            background.setColor(color[0]);
            background.setStroke(dp(1), color[1]);
            background.setCornerRadius(dp(12));
            tag.setBackground(background);
            MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(dp(4), dp(4), dp(4), dp(4));
            addView(tag, lp);
        }
    }

    public void removeAllTags() {
        removeAllViews();
    }

    public void clearTags() {
        removeAllViews();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }
}

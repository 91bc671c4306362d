package com.belvinex.recyclertablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontal row of tabs, one per page of a ViewPager. The tab of the current page is selected
 * and underlined, and the row scrolls to keep it in view.
 */
public class RecyclerTabLayout extends RecyclerView {

    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int indicatorHeight;
    public Adapter<?> tabAdapter;
    public int indicatorPosition;
    public float indicatorOffset;

    public RecyclerTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(Color.rgb(0x06, 0x9D, 0xFE));
    }

    /**
     * Shows the adapter's tabs and follows its ViewPager from now on.
     */
    public void setUpWithAdapter(Adapter<?> adapter) {
        tabAdapter = adapter;
        ViewPager viewPager = adapter.getViewPager();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicatorPosition = position;
                indicatorOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        setAdapter(adapter);
        selectTab(viewPager.getCurrentItem());
    }

    public void selectTab(int position) {
        if (tabAdapter == null) return;
        tabAdapter.currentIndicatorPosition = position;
        indicatorPosition = position;
        indicatorOffset = 0f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(getChildAdapterPosition(child) == position);
        }
        if (position >= 0 && position < tabAdapter.getItemCount()) scrollToPosition(position);
        invalidate();
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        child.setSelected(tabAdapter != null && getChildAdapterPosition(child) == tabAdapter.currentIndicatorPosition);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LayoutManager manager = getLayoutManager();
        if (manager == null) return;
        View current = manager.findViewByPosition(indicatorPosition);
        if (current == null) return;
        View next = manager.findViewByPosition(indicatorPosition + 1);
        float left = current.getLeft();
        float right = current.getRight();
        if (next != null && indicatorOffset > 0f) {
            left += (next.getLeft() - current.getLeft()) * indicatorOffset;
            right += (next.getRight() - current.getRight()) * indicatorOffset;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    /**
     * The tabs of a RecyclerTabLayout: one per page of the ViewPager it is made with.
     */
    public abstract static class Adapter<T extends ViewHolder> extends RecyclerView.Adapter<T> {

        public final ViewPager viewPager;
        public int currentIndicatorPosition;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }
    }
}

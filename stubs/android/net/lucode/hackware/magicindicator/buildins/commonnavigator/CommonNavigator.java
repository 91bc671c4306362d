// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator (not
// served here): a scrollable strip of titles from the adapter with the adapter's indicator over it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.NavigatorHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator, NavigatorHelper.OnNavigatorScrollListener {
    private final NavigatorHelper helper = new NavigatorHelper();
    private final List<PositionData> positions = new ArrayList<>();
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private IPagerIndicator indicator;
    private CommonNavigatorAdapter adapter;
    private int lastPosition;
    private float lastOffset;

    public CommonNavigator(Context context) {
        super(context);
        helper.setScrollListener(this);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        helper.setTotalCount(adapter == null ? 0 : adapter.getCount());
        if (titleContainer != null) init();
    }

    private void init() {
        removeAllViews();
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        indicatorContainer = new FrameLayout(getContext());
        content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = null;
        if (adapter == null) return;
        helper.setTotalCount(adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            Object title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                titleContainer.addView((View) title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        helper.restoreState();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = child.getLeft();
            data.top = child.getTop();
            data.right = child.getRight();
            data.bottom = child.getBottom();
            int textWidth = child instanceof TextView
                    ? (int) ((TextView) child).getPaint().measureText(((TextView) child).getText().toString())
                    : child.getWidth();
            data.contentLeft = data.centerX() - textWidth / 2;
            data.contentRight = data.contentLeft + textWidth;
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(lastPosition, lastOffset, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        lastPosition = position;
        lastOffset = positionOffset;
        helper.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (scrollView != null && position >= 0 && position < positions.size()) {
            PositionData current = positions.get(position);
            PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
            float center = current.centerX() + (next.centerX() - current.centerX()) * positionOffset;
            scrollView.scrollTo((int) (center - getWidth() / 2f), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (lastOffset == 0f) lastPosition = position;
        helper.onPageSelected(position);
        if (indicator != null) indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        helper.onPageScrollStateChanged(state);
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onAttachToIndicator() {
        init();
    }

    @Override
    public void onDetachFromIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        init();
    }

    private IPagerTitleView titleAt(int index) {
        if (titleContainer == null || index >= titleContainer.getChildCount()) return null;
        View child = titleContainer.getChildAt(index);
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        IPagerTitleView title = titleAt(index);
        if (title != null) title.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        IPagerTitleView title = titleAt(index);
        if (title != null) title.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        IPagerTitleView title = titleAt(index);
        if (title != null) title.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        IPagerTitleView title = titleAt(index);
        if (title != null) title.onDeselected(index, totalCount);
    }
}

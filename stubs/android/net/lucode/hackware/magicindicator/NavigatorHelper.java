// Stand-in for net.lucode.hackware.magicindicator.NavigatorHelper (not served here): turns pager
// scroll events into enter/leave fractions and select/deselect calls per position.
package net.lucode.hackware.magicindicator;

import android.util.SparseArray;

import androidx.viewpager.widget.ViewPager;

public class NavigatorHelper {
    private final SparseArray<Float> shown = new SparseArray<>();
    private OnNavigatorScrollListener listener;
    private int totalCount;
    private int currentIndex;
    private int lastIndex;
    private float lastOffsetSum;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private boolean skimOver;

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float sum = position + positionOffset;
        boolean leftToRight = sum >= lastOffsetSum;
        lastOffsetSum = sum;
        int next = position + 1;
        for (int i = 0; i < totalCount; i++) {
            if (i == position) {
                dispatch(i, 1f - positionOffset, !leftToRight);
            } else if (i == next && positionOffset > 0f) {
                dispatch(i, positionOffset, !leftToRight);
            } else {
                dispatch(i, 0f, !leftToRight);
            }
        }
    }

    /** visible: how much of the page at i is shown, 1 fully, 0 not at all. */
    private void dispatch(int i, float visible, boolean reverse) {
        Float old = shown.get(i);
        if (old != null && old == visible) return;
        boolean jump = Math.abs(currentIndex - lastIndex) > 1 && scrollState != ViewPager.SCROLL_STATE_DRAGGING;
        if (!skimOver && jump && i != currentIndex && i != lastIndex && visible > 0f) return;
        shown.put(i, visible);
        if (listener == null) return;
        if (old == null || visible >= old) {
            listener.onEnter(i, totalCount, visible, reverse);
        } else {
            listener.onLeave(i, totalCount, 1f - visible, reverse);
        }
    }

    public void onPageSelected(int position) {
        lastIndex = currentIndex;
        currentIndex = position;
        if (listener == null) return;
        listener.onSelected(position, totalCount);
        for (int i = 0; i < totalCount; i++) {
            if (i != position) listener.onDeselected(i, totalCount);
        }
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    public void setScrollListener(OnNavigatorScrollListener listener) {
        this.listener = listener;
    }

    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        shown.clear();
        if (currentIndex >= totalCount) currentIndex = Math.max(0, totalCount - 1);
    }

    /** Puts every position into its resting state: the current one shown, the others hidden. */
    public void restoreState() {
        for (int i = 0; i < totalCount; i++) dispatch(i, i == currentIndex ? 1f : 0f, false);
        onPageSelected(currentIndex);
    }

    public interface OnNavigatorScrollListener {
        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);
    }
}

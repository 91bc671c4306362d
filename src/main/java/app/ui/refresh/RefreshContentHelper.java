/*
 * Adapts a plain content view to the refresh layout's RefreshContent contract. setUpComponent
 * finds the scrollable view inside the content. When fixed top or bottom views are given, it also
 * moves the content and those views into a new FrameLayout. moveSpinner then shifts the original
 * view, or pinned header and footer views, as the spinner offset changes. Touch-down re-picks the
 * scrollable view under the finger and records the point for the boundary decider, which together
 * with the coordinator flags answers canRefresh and canLoadMore. After a drag,
 * scrollContentWhenFinished returns this object as an animator listener, and onAnimationUpdate
 * scrolls the target by each change in the animated value.
 */
package app.ui.refresh;

import androidx.annotation.NonNull;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.kernel.R;

import java.util.LinkedList;
import java.util.Queue;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingChild;

import com.scwang.smart.refresh.layout.api.RefreshContent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;

import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;
import com.scwang.smart.refresh.layout.util.DesignUtil;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class RefreshContentHelper implements RefreshContent, CoordinatorLayoutListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * The scrollable view inside the content. It is found in setUpComponent, re-chosen on
     * touch-down, and starts as the content view itself.
     */
    public View touchTargetView;
    /**
     * Starts as the given view but becomes the FrameLayout container once fixed views are set up;
     * canRefresh, canLoadMore and touch lookups use it.
     */
    public View contentView;
    /**
     * Stays the view passed to the constructor; moveSpinner translates it and searches it for
     * header and footer ids.
     */
    public View rootView;
    public View fixedTopView;
    public View fixedBottomView;
    /**
     * The previous animated value, so each frame scrolls only by the difference.
     */
    public int lastScrollY = 0;
    public boolean enableRefresh = true;
    public boolean enableLoadMore = true;
    /**
     * Decides scroll boundaries for canRefresh and canLoadMore and holds the touch-down point.
     */
    public SimpleBoundaryDecider touchState = new SimpleBoundaryDecider();

    public RefreshContentHelper(@NonNull View ObjectScreenView) {
        this.contentView = ObjectScreenView;
        this.touchTargetView = ObjectScreenView;
        this.rootView = ObjectScreenView;
    }

    @NonNull
    @Override
    public View getView() {
        return contentView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        try {
            float scaleY = touchTargetView.getScaleY();
            // The step is the change in animated value times the target's scaleY. With lastScrollY
            // 100, a value of 60 and scaleY 1, the target scrolls by -40.
            scaleY = (value - lastScrollY) * scaleY;
            if (touchTargetView instanceof AbsListView) {
                SmartUtil.scrollListBy(((AbsListView) touchTargetView), (int) scaleY);
            } else {
                touchTargetView.scrollBy(0, (int) scaleY);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // lastScrollY advances even when scrolling threw, so the next frame does not repeat this
        // step.
        lastScrollY = value;
    }

    @Override
    public void moveSpinner(int offset, int maxDragHeight, int maxDragHeight02) {
        boolean fixedHeader = false;

        // maxDragHeight and maxDragHeight02 are view ids of a header and a footer to pin, with -1
        // meaning none. A positive offset moves a found header and a negative offset moves a found
        // footer, and in either case the root stays at 0. Otherwise the whole root moves by the
        // offset.
        if (maxDragHeight != -1) {
            View headerView = rootView.findViewById(maxDragHeight);
            if (headerView != null) {
                if (offset > 0) {
                    headerView.setTranslationY(offset);
                    fixedHeader = true;
                } else if (headerView.getTranslationY() > 0) {
                    headerView.setTranslationY(0);
                }
            }
        }

        if (maxDragHeight02 != -1) {
            View footerView = rootView.findViewById(maxDragHeight02);
            if (footerView != null) {
                if (offset < 0) {
                    footerView.setTranslationY(offset);
                    fixedHeader = true;
                } else if (footerView.getTranslationY() < 0) {
                    footerView.setTranslationY(0);
                }
            }
        }
        if (!fixedHeader) {
            rootView.setTranslationY(offset);
        } else {
            rootView.setTranslationY(0);
        }
        // Fixed views follow only their own direction: offset 50 moves the top view by 50 and
        // leaves the bottom one at 0, and offset -30 does the reverse.
        if (fixedTopView!=null){
            fixedTopView.setTranslationY(Math.max(0, offset));
        }
        if (fixedBottomView!=null){
            fixedBottomView.setTranslationY(Math.min(0, offset));
        }

    }

    @Override
    public void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadmore) {
        this.enableRefresh = enableRefresh;
        this.enableLoadMore = enableLoadmore;
    }

    @Override
    public void setEnableLoadMoreWhenContentNotFull(boolean enable) {
        touchState.mEnableLoadMoreWhenContentNotFull = enable;
    }

    @Override
    public void setScrollBoundaryDecider(ScrollBoundaryDecider scrollBoundaryHandler) {
        // A SimpleBoundaryDecider replaces touchState outright, so a load-more setting made on the
        // previous decider is not carried over. Any other decider becomes the boundary of the
        // current one.
        if (scrollBoundaryHandler instanceof SimpleBoundaryDecider) {
            touchState = (SimpleBoundaryDecider) scrollBoundaryHandler;
        } else {
            touchState.boundary = scrollBoundaryHandler;
        }
    }

    @Override
    public void onActionDown(MotionEvent e) {
        PointF point = new PointF(e.getX(), e.getY());
        point.offset(-contentView.getLeft(), -contentView.getTop());
        // No re-search is done while the target is the content view itself; otherwise the current
        // target is the fallback when nothing is hit.
        if (touchTargetView != contentView) {
            touchTargetView = findTouchedView(contentView, point, touchTargetView);
        }
        // A point is kept only when the target is a descendant, so the boundary decider can check
        // the view under the finger.
        if (touchTargetView == contentView) {
            touchState.mActionEvent = null;
        } else {
            touchState.mActionEvent = point;
        }
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(int maxDragHeight) {
        // The listener is returned only if the target can still scroll in the direction given by
        // the sign: negative needs room to scroll down, positive room to scroll up. Seeding
        // lastScrollY with the start value makes the first frame scroll by its change from that
        // value. For example, a start of -120 and a frame at -100 give 20 times scaleY.
        if (touchTargetView == null) return null;
        if (maxDragHeight == 0) return null;
        if (maxDragHeight < 0 && !touchTargetView.canScrollVertically(1)) return null;
        if (maxDragHeight > 0 && !touchTargetView.canScrollVertically(-1)) return null;
        lastScrollY = maxDragHeight;
        return this;
    }

    @Override
    public void setUpComponent(RefreshKernel refreshLayout, View fixedTopView, View fixedBottomView) {
        // The search runs before any wrapping, while contentView is still the original view.
        updateTouchTarget(contentView, refreshLayout);
        if (fixedTopView != null || fixedBottomView != null) {
            this.fixedTopView = fixedTopView;
            this.fixedBottomView = fixedBottomView;

            ViewGroup container = new FrameLayout(contentView.getContext());
            int index = refreshLayout.getRefreshLayout().getLayout().indexOfChild(contentView);
            refreshLayout.getRefreshLayout().getLayout().removeView(contentView);
            container.addView(contentView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // These params are read after the re-parenting, so the container receives the
            // match-parent params just given to the content.
            ViewGroup.LayoutParams slp = contentView.getLayoutParams();
            refreshLayout.getRefreshLayout().getLayout().addView(container, index, slp);
            contentView = container;

            if (fixedTopView != null) {
                fixedTopView.setTag(R.id.srl_tag, "fixed-top");
                ViewGroup.LayoutParams lp = fixedTopView.getLayoutParams();
                ViewGroup vg = (ViewGroup) fixedTopView.getParent();
                int viewIndex = vg.indexOfChild(fixedTopView);
                vg.removeView(fixedTopView);
                int height = SmartUtil.measureViewHeight(fixedTopView);
                lp.height = height;
                // A Space of the fixed view's measured height keeps its old slot in the original
                // parent, and the view itself goes to index 1 of the container, above the content
                // at index 0. With both views present, the bottom one is inserted at 1 later, so
                // the top one ends at 2.
                vg.addView(new Space(contentView.getContext()), viewIndex, lp);
                container.addView(fixedTopView, 1, lp);
            }

            if (fixedBottomView != null) {
                fixedBottomView.setTag(R.id.srl_tag, "fixed-bottom");
                ViewGroup.LayoutParams lp = fixedBottomView.getLayoutParams();
                ViewGroup vg = (ViewGroup) fixedBottomView.getParent();
                int viewIndex = vg.indexOfChild(fixedBottomView);
                vg.removeView(fixedBottomView);
                // These params are copied before the height change, so the bottom view keeps its
                // original height in the container and is pinned to the bottom by gravity.
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(lp);
                int height = SmartUtil.measureViewHeight(fixedBottomView);
                lp.height = height;
                vg.addView(new Space(contentView.getContext()), viewIndex, lp);
                flp.gravity = Gravity.BOTTOM;
                container.addView(fixedBottomView, 1, flp);
            }
        }
    }

    @NonNull
    @Override
    public View getScrollableView() {
        return touchTargetView;
    }

    @Override
    public boolean canRefresh() {
        // Both the coordinator flag and the decider must allow it, and the decider checks the
        // current contentView, which may be the container.
        return enableRefresh && touchState.canRefresh(contentView);
    }

    @Override
    public boolean canLoadMore() {
        return enableLoadMore && touchState.canLoadMore(contentView);
    }

    /**
     * 从内容视图中查找可以触摸的视图
     */
    public void updateTouchTarget(View content, RefreshKernel refreshLayout) {
        boolean isInEditMode = contentView.isInEditMode();
        View touchTarget = null;
        // The first pass may match the content view itself. The loop descends again while the
        // found view is a NestedScrollingParent but not a NestedScrollingChild, and stops when a search returns the same
        // view. Outside edit mode, each found view is passed to the helper.
        while ((touchTarget == null || (touchTarget instanceof NestedScrollingParent && !(touchTarget instanceof NestedScrollingChild)))) {
            content = findTargetView(content, touchTarget == null);
            // A search that returns the view it started from means nothing deeper was found, which
            // ends the loop.
            if (content == touchTarget) break;
            touchTarget = content;
            if (isInEditMode) continue;
            DesignUtil.checkCoordinatorLayout(touchTarget, refreshLayout, this);
        }
        if (touchTarget != null) {
            touchTargetView = touchTarget;
        }
    }

    /**
     * 从内容视图中查找可以触摸的视图
     */
    public View findTouchedView(View content, PointF point, View invalid) {
        // Children are tested from last to first, so the topmost drawn child under the point wins.
        // A ViewPager or non-content child is searched further, with the point moved into the
        // child's coordinates and moved back afterwards so the caller's point is unchanged. With
        // no hit, a non-ViewGroup or a null point, invalid is returned.
        if (content instanceof ViewGroup && point != null) {
            ViewGroup parent = (ViewGroup) content;
            int childCount = parent.getChildCount();
            PointF rect = new PointF();
            for (int i = childCount; i > 0; i--) {
                View child = parent.getChildAt(i - 1);
                if (SmartUtil.isTransformedTouchPointInView(parent, child, point.x, point.y, rect)) {
                    boolean findInChild = child instanceof ViewPager;
                    if (findInChild || !SmartUtil.isContentView(child)) {
                        point.offset(rect.x, rect.y);
                        child = findTouchedView(child, point, invalid);
                        point.offset(-rect.x, -rect.y);
                    }
                    return child;
                }
            }
        }
        return invalid;
    }

    public View findTargetView(View view, boolean isContent) {
        // Breadth-first, so the shallowest content view is found. The start view is tested only
        // when isContent is true, null entries are skipped, and with no match the start view is
        // returned.
        Queue<View> views = new LinkedList<>();
        views.add(view);
        View target = null;
        while (views.size() > 0 && target == null) {
            View item = views.poll();
            if (item == null) continue;
            if (isContent || item != view) {
                if (SmartUtil.isContentView(item)) {
                    target = item;
                    continue;
                }
            }
            if (item instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) item;
                for (int i = 0; i < group.getChildCount(); i++) {
                    views.add(group.getChildAt(i));
                }
            }
        }
        return target != null ? target : view;
    }
}

/*
 * Draws a row of circle page indicators for a MagicIndicator pager and animates which circle is
 * large. Pager callbacks are forwarded to a NavigatorHelper, which calls back onEnter, onLeave,
 * onSelected and onDeselected; these store a per-index radius in radii and invalidate. onDraw
 * reads each radius, defaulting to minRadius, and blends the fill from normalColor to
 * selectedColor by where the radius lies between minRadius and maxRadius. Circle centers come from
 * computePoints, which runs on layout and when data or sizes change. Taps are mapped to the circle
 * nearest in x and reported to an OnCircleClickListener.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import net.lucode.hackware.magicindicator.NavigatorHelper;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CircleIndicator extends View implements IPagerNavigator, NavigatorHelper.OnNavigatorScrollListener {
    public int normalColor = Color.LTGRAY;
    public int selectedColor = Color.GRAY;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int minRadius;
    public int maxRadius;
    public int spacing;
    /**
     * When true, radii follow scroll progress continuously; when false they jump only when the
     * selection changes.
     */
    public boolean followTouch = true;

    public int circleCount;
    public List<PointF> points = new ArrayList<>();
    /**
     * Keyed by circle index; an index with no entry is drawn at minRadius.
     */
    public SparseArray<Float> radii = new SparseArray<>();
    public NavigatorHelper skimHelper = new NavigatorHelper();
    public Interpolator interpolator = new android.view.animation.LinearInterpolator();

    // for OnCircleClickListener
    public OnCircleClickListener clickListener;
    /**
     * Decides whether ACTION_DOWN is consumed; it becomes true when a click listener is attached.
     */
    public boolean clickable;
    public int touchSlop;
    /**
     * Position of the last ACTION_DOWN, compared at ACTION_UP to tell a tap from a drag.
     */
    public float downX;
    public float downY;

    public CircleIndicator(Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        // All sizes are in pixels: a 3dp small radius, a 5dp large radius and an 8dp gap between
        // circles.
        touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
        minRadius = UIUtil.dip2px(context, 3D);
        maxRadius = UIUtil.dip2px(context, 5D);
        spacing = UIUtil.dip2px(context, 8D);
        // Registers this view so the helper's enter, leave, select and deselect callbacks drive
        // the radii.
        skimHelper.setScrollListener(this);
        skimHelper.setSkimOver(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        skimHelper.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        skimHelper.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        skimHelper.onPageScrollStateChanged(state);
    }

    @Override
    public void notifyDataSetChanged() {
        // Call after setCircleCount, since changing the count alone neither rebuilds points nor
        // triggers a new measure.
        computePoints();
        requestLayout();
    }

    @Override
    public void onSelected(int leavePosition, int currentPosition) {
        if (!followTouch) {
            // In non-following mode the circle for the first argument jumps straight to the full
            // radius.
            radii.put(leavePosition, (float) maxRadius);
            invalidate();
        }
    }

    @Override
    public void onLeave(int leavePosition, int currentPosition, float leaveRatio, boolean reverse) {
        if (followTouch) {
            // Shrinks from maxRadius toward minRadius; with radii 5 and 3 px, a linear
            // interpolator and leaveRatio 0.5, r = 5 + (3 - 5) * 0.5 = 4.
            float r = maxRadius + (minRadius - maxRadius) * interpolator.getInterpolation(leaveRatio);
            radii.put(leavePosition, r);
            invalidate();
        }
    }

    @Override
    public void onDeselected(int enterPosition, int currentPosition) {
        if (!followTouch) {
            radii.put(enterPosition, (float) minRadius);
            invalidate();
        }
    }

    @Override
    public void onEnter(int enterPosition, int currentPosition, float enterRatio, boolean reverse) {
        if (followTouch) {
            // Mirror of onLeave: with radii 3 and 5 px and enterRatio 0.25, r = 3 + (5 - 3) * 0.25
            // = 3.5.
            float r = minRadius + (maxRadius - minRadius) * interpolator.getInterpolation(enterRatio);
            radii.put(enterPosition, r);
            invalidate();
        }
    }

    @Override
    public void onAttachToIndicator() {

    }

    @Override
    public void onDetachFromIndicator() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        int l = points.size();
        PointF point;
        float radius;
        for (int i = 0; i < l; i++) {
            point = points.get(i);
            radius = radii.get(i, (float) minRadius);
            // With radii 3 and 5, a radius of 4 gives (4 - 3) / (5 - 3) = 0.5, a color halfway
            // between normal and selected. Circles are drawn at half the view height, not at
            // point.y.
            paint.setColor(ArgbEvaluatorHolder.eval((radius - minRadius) / (maxRadius - minRadius), normalColor, selectedColor));
            canvas.drawCircle(point.x, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        computePoints();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }

    /**
     * Determines the width of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @return The width of the view, honoring constraints from measureSpec
     */
    public final int measureWidth(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            // Wrap width fits one large circle, small circles for the rest and the gaps; 3
            // circles, radii 3 and 5, spacing 8 and no padding give 10 + 12 + 16 = 38.
            if (circleCount <= 0) result = getPaddingLeft() + getPaddingRight();
            else result = maxRadius * 2 + minRadius * 2 * (circleCount - 1) + spacing * (circleCount - 1) + getPaddingLeft() + getPaddingRight();
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Determines the height of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @return The height of the view, honoring constraints from measureSpec
     */
    public final int measureHeight(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            // Tall enough for one large circle plus vertical padding.
            result = maxRadius * 2 + getPaddingTop() + getPaddingBottom();
        } else {
            result = 0;
        }
        return result;
    }

    public final void computePoints() {
        points.clear();
        if (circleCount <= 0) return;
        float y = Math.round(getHeight() / 2f);
        // Centers are one small diameter plus the gap apart, starting one large radius in from the
        // left padding; with radii 3 and 5, spacing 8 and no padding, x = 5, 19, 33, which ends
        // exactly at the measured width of 38.
        float distance = minRadius * 2 + spacing;
        float firstX = maxRadius + getPaddingLeft();
        PointF point;
        for (int i = 0; i < circleCount; i++) {
            point = new PointF(firstX + distance * i, y);
            points.add(point);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (clickable) {
                    downX = x;
                    downY = y;
                    // Returning true claims the gesture so the later ACTION_UP is delivered to
                    // this view.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (clickListener != null) {
                    // Counts as a tap only if the finger moved at most touchSlop pixels on each
                    // axis since ACTION_DOWN.
                    if (Math.abs(x - downX) <= touchSlop && Math.abs(y - downY) <= touchSlop) {
                        float nearX = Float.MAX_VALUE;
                        int nearIndex = 0;
                        // Picks the circle whose center x is closest to the touch, ignoring y;
                        // with no points, index 0 is reported.
                        for (int i = 0; i < points.size(); i++) {
                            float distance = Math.abs(points.get(i).x - x);
                            if (distance < nearX) {
                                nearX = distance;
                                nearIndex = i;
                            }
                        }
                        clickListener.onCircleClick(nearIndex);
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setNormalCircleColor(int normalColor) {
        this.normalColor = normalColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    public void setCircleSpacing(int circleSpacing) {
        this.spacing = circleSpacing;
        // Spacing and radius setters recompute points and redraw but do not request a new layout,
        // so the measured width stays until the next measure.
        computePoints();
        invalidate();
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        // Updates the count used for measuring and the helper's total; points are rebuilt on
        // notifyDataSetChanged or the next layout.
        skimHelper.setTotalCount(circleCount);
    }

    public void setMinRadius(int minRadius) {
        this.minRadius = minRadius;
        computePoints();
        invalidate();
    }

    public void setMaxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
        computePoints();
        invalidate();
    }

    public void setSkimOver(boolean skimOver) {
        skimHelper.setSkimOver(skimOver);
    }

    public void setFollowTouch(boolean followTouch) {
        // Takes effect on the next callback; radii already stored stay as they are.
        this.followTouch = followTouch;
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        // Attaching a listener turns tap handling on; a later setTouchable(false) turns it off
        // again.
        if (!clickable) clickable = true;
        clickListener = circleClickListener;
    }

    public void setTouchable(boolean touchable) {
        clickable = touchable;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        // Null falls back to a linear interpolator so onEnter and onLeave always have one to call.
        if (interpolator == null) this.interpolator = new LinearInterpolator();
    }

    public interface OnCircleClickListener {
        void onCircleClick(int position);
    }
}

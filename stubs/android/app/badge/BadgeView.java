// Stand-in for a badge library that no registry serves (the code names it app.badge): a red count
// in the top-right corner of its target, which can be dragged away to clear it.
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BadgeView extends View implements BadgeHandle {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private View target;
    private int number;
    private OnDragStateChangedListener dragListener;
    private boolean dragging;
    private boolean outOfRange;
    private float dragX;
    private float dragY;

    public BadgeView(Context context) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(Color.rgb(0xE8, 0x47, 0x3C));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Puts the badge over the target: inside it when it is a ViewGroup, else in a frame around it. */
    public BadgeHandle bindTarget(View target) {
        this.target = target;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        ViewGroup.LayoutParams match = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (target instanceof ViewGroup) {
            ((ViewGroup) target).addView(this, match);
        } else if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(target, match);
            frame.addView(this, match);
            parent.addView(frame, index, targetParams);
        }
        return this;
    }

    /** As big as the views it lies over (the others in its parent), so that it never widens the parent. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child != this) {
                    width = Math.max(width, child.getMeasuredWidth());
                    height = Math.max(height, child.getMeasuredHeight());
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public BadgeHandle setBadgeNumber(int number) {
        this.number = number;
        invalidate();
        return this;
    }

    @Override
    public BadgeHandle setShowShadow(boolean showShadow) {
        if (showShadow) {
            backgroundPaint.setShadowLayer(2 * density, 0, density, 0x55000000);
        } else {
            backgroundPaint.clearShadowLayer();
        }
        invalidate();
        return this;
    }

    @Override
    public BadgeHandle setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        dragListener = listener;
        return this;
    }

    private String text() {
        if (number < 0) return "";
        return number > 99 ? "99+" : String.valueOf(number);
    }

    private float radius() {
        return number < 0 ? 4 * density : 8 * density;
    }

    private float centerX() {
        return getWidth() - radius() - density;
    }

    private float centerY() {
        return radius() + density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (number == 0) return;
        float cx = dragging ? dragX : centerX();
        float cy = dragging ? dragY : centerY();
        float r = radius();
        float halfWidth = Math.max(r, textPaint.measureText(text()) / 2 + 4 * density);
        canvas.drawRoundRect(cx - halfWidth, cy - r, cx + halfWidth, cy + r, r, r, backgroundPaint);
        canvas.drawText(text(), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (number == 0 || dragListener == null) return false;
        float range = radius() * 4;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (Math.hypot(event.getX() - centerX(), event.getY() - centerY()) > radius() * 2) return false;
                dragging = true;
                outOfRange = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                notifyDrag(OnDragStateChangedListener.STATE_START);
                break;
            case MotionEvent.ACTION_MOVE:
                dragX = event.getX();
                dragY = event.getY();
                outOfRange = Math.hypot(dragX - centerX(), dragY - centerY()) > range;
                notifyDrag(outOfRange ? OnDragStateChangedListener.STATE_DRAGGING_OUT_OF_RANGE
                        : OnDragStateChangedListener.STATE_DRAGGING);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (outOfRange && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    number = 0;
                    notifyDrag(OnDragStateChangedListener.STATE_SUCCEED);
                } else {
                    notifyDrag(OnDragStateChangedListener.STATE_CANCELED);
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void notifyDrag(int state) {
        if (dragListener != null) dragListener.onDragStateChanged(state, this, target);
    }
}

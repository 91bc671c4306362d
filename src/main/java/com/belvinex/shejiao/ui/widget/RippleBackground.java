/*
 * Layout that draws circles growing out from its center and fading, staggered in time so they look
 * like ripples. initAttributes reads color, radius, stroke, duration, count, scale and style, adds
 * one centered RippleCircle per ripple and builds three endless animators for each.
 * startRippleAnimation and stopRippleAnimation drive the shared AnimatorSet, and the animating
 * flag keeps repeated calls from restarting or ending it twice.
 */
package com.belvinex.shejiao.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.belvinex.shejiao.R;

import java.util.ArrayList;

public class RippleBackground extends RelativeLayout {

    public static final float DEFAULT_SCALE          = 6.0f;
    public static final int   DEFAULT_DURATION       = 3000;
    public static final int   DEFAULT_STYLE          = 0;
    public static final int   RIPPLE_COUNT           = 6;

    public int                  rippleColor;
    public float                rippleStrokeWidth;
    public float                rippleRadius;
    public int                  animDuration;
    public int                  animDelay;
    public int                  rippleCount;
    public float                maxScale;
    public int                  rippleStyle;
    public Paint                ripplePaint;
    public RelativeLayout.LayoutParams   layoutParams;
    public AnimatorSet          animatorSet;
    public ArrayList<Animator>  animators;
    public ArrayList<RippleCircle> ripples = new ArrayList<>();
    public boolean              animating     = false;

    /**
     * This constructor does not call initAttributes, so no circles or animators are created.
     */
    public RippleBackground(Context context) {
        super(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // In the layout editor the view builds nothing; outside it, missing attributes are an
        // error.
        if (isInEditMode()) {
            return;
        }
        if (attrs == null) {
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground);
        rippleColor = typedArray.getColor(0, getResources().getColor(R.color.rippelColor));
        rippleStrokeWidth = typedArray.getDimension(5, getResources().getDimension(R.dimen.rippleStrokeWidth));
        rippleRadius = typedArray.getDimension(2, getResources().getDimension(R.dimen.rippleRadius));
        animDuration = typedArray.getInt(1, DEFAULT_DURATION);
        rippleCount = typedArray.getInt(3, RIPPLE_COUNT);
        maxScale =typedArray.getFloat(4, DEFAULT_SCALE);
        rippleStyle = typedArray.getInt(6, DEFAULT_STYLE);
        typedArray.recycle();

        // rippleCount must not be zero here. With the defaults, 3000 / 6 = 500 ms, so ripple i
        // starts i × 500 ms late: 0, 500, … 2500 ms.
        animDelay = animDuration/rippleCount;
        ripplePaint = new Paint();
        ripplePaint.setAntiAlias(true);
        // Style 0 fills the circles and zeroes the stroke width, so the stroke neither enlarges
        // the circle views nor insets the drawn circle.
        if (rippleStyle==DEFAULT_STYLE) {
            rippleStrokeWidth = 0;
            ripplePaint.setStyle(Paint.Style.FILL);
        }else {
            ripplePaint.setStyle(Paint.Style.STROKE);
        }
        ripplePaint.setColor(rippleColor);

        // Each circle view is sized to hold the radius plus the stroke: a radius of 30 px with a
        // stroke of 2 px gives (30 + 2) × 2 = 64 px.
        int rippleDiameter = (int) ((rippleRadius + rippleStrokeWidth) * 2);
        layoutParams = new RelativeLayout.LayoutParams(rippleDiameter, rippleDiameter);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);

        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animators = new ArrayList<>();

        for (int i = 0; i < rippleCount; i++) {
            RippleCircle rippleView = new RippleCircle(getContext());
            addView(rippleView, layoutParams);
            ripples.add(rippleView);

            // Each circle scales from 1 to maxScale on both axes while its alpha falls from 1 to 0
            // over animDuration, then restarts. With the default scale of 6, it grows to six times
            // its size as it fades out.
            final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, maxScale);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleXAnimator.setStartDelay(i * animDelay);
            scaleXAnimator.setDuration(animDuration);
            animators.add(scaleXAnimator);

            final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, maxScale);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setStartDelay(i * animDelay);
            scaleYAnimator.setDuration(animDuration);
            animators.add(scaleYAnimator);

            final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnimator.setStartDelay(i * animDelay);
            alphaAnimator.setDuration(animDuration);
            animators.add(alphaAnimator);
        }
        // All animators run together; the staggering comes only from the per-ripple start delays
        // set above.
        animatorSet.playTogether(animators);
    }

    public boolean isAnimating(){
        return animating;
    }

    public void stopRippleAnimation() {
        if(isAnimating()){
            animatorSet.end();
            animating = false;
        }
    }

    public void startRippleAnimation() {
        if (!isAnimating()) {
            for(RippleCircle r : ripples){
                // Circles are created INVISIBLE, so they are shown just before the first run.
                r.setVisibility(VISIBLE);
            }
            animatorSet.start();
            animating = true;
        }
    }

    public class RippleCircle extends View {

        public RippleCircle(Context context) {
            super(context);
            this.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The circle is centered in the view and inset by the stroke width: a 64 px view gives
            // radius 32 and a drawn radius of 32 − 2 = 30.
            int radius = Math.min(getWidth(), getHeight())/2;
            canvas.drawCircle(radius, radius, radius - rippleStrokeWidth, ripplePaint);
        }
    }
}

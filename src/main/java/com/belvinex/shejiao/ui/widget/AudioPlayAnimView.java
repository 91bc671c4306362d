/*
 * Image view for a voice icon that shows a still image when idle and a looping 21-frame animation
 * while playing. The constructor reads two tint colors and an optional source drawable from XML,
 * then builds the still image and the frame animation, which both depend on those values.
 * playFrames swaps the view's drawable to the animation, and stopFrames swaps it back to
 * currentDrawable.
 */
package com.belvinex.shejiao.ui.widget;

import androidx.annotation.Nullable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.belvinex.shejiao.R;

import androidx.core.graphics.drawable.DrawableCompat;

public class AudioPlayAnimView extends AppCompatImageView {

    public AnimationDrawable frameAnimation;
    /**
     * Untinted first frame, used as the still image unless a source drawable is supplied through
     * attributes.
     */
    public Drawable currentDrawable = getResources().getDrawable(R.mipmap.voice_play_01, null);
    /**
     * -1 is opaque white as an ARGB int, so with no animColor attribute every animation frame is
     * tinted white.
     */
    public int animColor = -1;
    public int staticColor = -1;
    public Drawable sourceDrawable = null;

    public AudioPlayAnimView(Context context) {
        this(context, null);
    }

    public AudioPlayAnimView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPlayAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read first because showStaticImage and buildFrames use the colors and
        // source drawable it sets.
        readAttributes(context, attrs);
        showStaticImage();
        buildFrames();
    }

    public final void showStaticImage(){
        try {
            if (sourceDrawable != null) {
                currentDrawable = tintDrawable(sourceDrawable, ColorStateList.valueOf(staticColor));
            }
            this.setImageDrawable(currentDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void buildFrames(){
        try {
            frameAnimation = new AnimationDrawable();
            Integer imageArray[] = {
                    R.mipmap.voice_play_01,R.mipmap.voice_play_02,R.mipmap.voice_play_03,
                    R.mipmap.voice_play_04,R.mipmap.voice_play_05,R.mipmap.voice_play_06,
                    R.mipmap.voice_play_07,R.mipmap.voice_play_08,R.mipmap.voice_play_09,
                    R.mipmap.voice_play_10,R.mipmap.voice_play_11,R.mipmap.voice_play_12,
                    R.mipmap.voice_play_13,R.mipmap.voice_play_14,R.mipmap.voice_play_15,
                    R.mipmap.voice_play_16,R.mipmap.voice_play_17,R.mipmap.voice_play_18,
                    R.mipmap.voice_play_19,R.mipmap.voice_play_20,R.mipmap.voice_play_21
            };
            for (Integer imgId : imageArray) {
                Drawable drawable = getResources().getDrawable(imgId, null);
                // Each frame lasts 50 ms, so one pass through the 21 frames takes 21 × 50 = 1050
                // ms before it loops.
                frameAnimation.addFrame(tintDrawable(drawable, ColorStateList.valueOf(animColor)), 50);
            }
            frameAnimation.setOneShot(false);
            // setVisible with restart set to true rewinds the animation to its first frame.
            frameAnimation.setVisible(true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {//自定义属性获取
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AudioPlayAnimView);
        try {
            animColor = typedArray.getColor(0, animColor);
            staticColor = typedArray.getColor(1, staticColor);
            sourceDrawable = typedArray.getDrawable(2);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (typedArray != null) { typedArray.recycle(); }
        }
    }

    public void playFrames() {
        try {
            if (frameAnimation != null) {
                if (frameAnimation.isRunning()) {
                    // Stopping first makes a second play call restart the loop, since start on an
                    // already running AnimationDrawable does nothing.
                    frameAnimation.stop();
                }
                this.setImageDrawable(frameAnimation);
                frameAnimation.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopFrames() {
        try {
            if (frameAnimation != null) {
                if (frameAnimation.isRunning()) {
                    frameAnimation.stop();
                }
                // Restores the still image. This sits inside the same null check, so with no
                // animation built the image is not restored either.
                this.setImageDrawable(currentDrawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        try {
            // mutate gives the wrapped drawable its own state, so the tint does not carry over to
            // other drawables loaded from the same resource. If wrapping or tinting throws, the
            // original untinted drawable is returned.
            Drawable wrappedDrawable = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTintList(wrappedDrawable, colors);
            return wrappedDrawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }
}

/*
 * Static helpers that animate a view, either with a translate animation built in code or with a
 * resource animation played on a visibility change.
 */
package app.util2;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {

    /** 对视图执行平移动画 */
    public static void startTranslateAnimation(View view, float fromX, float toX, float fromY, float toY, int duration, boolean fillAfter) {
        // Offsets are pixel deltas from the view's laid-out position.
        Animation anim = new TranslateAnimation(fromX, toX, fromY, toY);
        anim.setDuration(duration);
        anim.setFillAfter(fillAfter);
        view.startAnimation(anim);
    }

    public static void setVisibilityWithAnimation(Context ctx, View view, int visibility, int resId) {
        // Unchanged visibility does nothing, so repeated calls never replay the animation.
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
            view.startAnimation(AnimationUtils.loadAnimation(ctx, resId));
        }
    }
}

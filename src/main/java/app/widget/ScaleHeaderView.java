/*
 * Pager title view that scales itself along with its color transition, between full size when
 * selected and minScale when not.
 */
package app.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 缩放头部
 */
public class ScaleHeaderView extends ColorTransitionPagerTitleView {
    public float minScale = 0.65f;     //缩放到此

    public ScaleHeaderView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int temperature, int totalTemperature, float tupleSpec, boolean isTupleUsed) {
        super.onEnter(temperature, totalTemperature, tupleSpec, isTupleUsed);
        // With minScale 0.65, an enter ratio of 0 gives 0.65, 0.5 gives 0.825 and 1 gives full
        // size; onLeave runs the same range in reverse.
        setScaleX(minScale + ((1.0f - minScale) * tupleSpec));
        setScaleY(minScale + ((1.0f - minScale) * tupleSpec));
    }

    @Override
    public void onLeave(int i, int i2, float f, boolean z) {
        super.onLeave(i, i2, f, z);
        setScaleX(1.0f + ((minScale-1.0f) * f));
        setScaleY(1.0f + ((minScale-1.0f) * f));
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}

// Stand-in for com.kekstudio.dachshundtablayout.indicators.DachshundIndicator (not served here): a
// rounded bar at the bottom of the tab layout, under the selected tab.
package com.kekstudio.dachshundtablayout.indicators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.kekstudio.dachshundtablayout.DachshundTabLayout;

public class DachshundIndicator implements AnimatedIndicatorInterface {
    private final DachshundTabLayout tabLayout;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public DachshundIndicator(DachshundTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void draw(Canvas canvas, float left, float right, int color) {
        float height = 3 * tabLayout.getResources().getDisplayMetrics().density;
        paint.setColor(color);
        rect.set(left, tabLayout.getHeight() - height, right, tabLayout.getHeight());
        canvas.drawRoundRect(rect, height / 2, height / 2, paint);
    }
}

// Stand-in for com.kekstudio.dachshundtablayout.indicators.AnimatedIndicatorInterface (not served
// here): draws the selection mark of a DachshundTabLayout between two tab edges.
package com.kekstudio.dachshundtablayout.indicators;

import android.graphics.Canvas;

public interface AnimatedIndicatorInterface {
    void draw(Canvas canvas, float left, float right, int color);
}

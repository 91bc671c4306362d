// Stand-in for com.carlos.voiceline.mylibrary.VoiceLineView (not served here): a centre line whose
// wave grows with the recording volume.
package com.carlos.voiceline.mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class VoiceLineView extends View {
    /** The volume that fills the view's height. */
    private static final int MAX_VOLUME = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int volume;
    private float phase;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.GRAY);
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(volume, MAX_VOLUME));
        phase += 0.6f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        float amplitude = mid * volume / MAX_VOLUME;
        path.reset();
        path.moveTo(0, mid);
        for (int x = 0; x <= getWidth(); x += 4) {
            double t = x / (double) Math.max(1, getWidth());
            float envelope = (float) Math.sin(Math.PI * t);
            path.lineTo(x, mid + (float) (amplitude * envelope * Math.sin(t * 6 * Math.PI + phase)));
        }
        canvas.drawPath(path, paint);
    }
}

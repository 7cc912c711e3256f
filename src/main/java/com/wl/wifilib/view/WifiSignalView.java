/*
 * Draws a Wi-Fi symbol scaled to the smaller side of the view: a filled dot with three concentric
 * quarter arcs above it. Everything uses one paint, whose colour setWifiColor changes before
 * redrawing.
 */
package com.wl.wifilib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A Wi-Fi sign: a dot under three arcs, in the colour set. */
public class WifiSignalView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();

    public WifiSignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setWifiColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        // The dot's base sits 0.35 of the size below the centre. A 100×100 view gives size 100,
        // bottom 85 and step 12.5, so the dot has radius 6.25 and is centred at (50, 78.75).
        float bottom = getHeight() / 2f + size * 0.35f;
        float step = size / 8;
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, bottom - step / 2, step / 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(step / 2);
        for (int i = 1; i <= 3; i++) {
            // Radii grow by 1.6 steps, giving 20, 40 and 60 for that view. Each arc is centred on
            // the dot and sweeps from 225° to 315°, the top quarter, with strokes 6.25 wide.
            float r = step * 1.6f * i;
            arc.set(cx - r, bottom - step / 2 - r, cx + r, bottom - step / 2 + r);
            canvas.drawArc(arc, 225, 90, false, paint);
        }
    }
}

/*
 * Draws a percentage ring. setProgress stores the value and triggers a redraw. onDraw fits a
 * circle into the largest centred square, inset by half the stroke width, then draws the track,
 * the arc and the centred label from that value. Sizes are given in dp and sp and converted with
 * the display's density.
 */
package com.renneza.cmai.baselib.widget.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that shows a rate from 0 to 100: a grey track, a brown arc from the top clockwise over
 * progress percent of the circle, and the rate as text ("85.5%") in its middle.
 */
public class DonutProgress extends View {

    /**
     * progress is a percentage, so 100 sweeps the whole circle.
     */
    private static final float MAX = 100f;

    private float progress;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        // Both strokes are 6 dp wide, e.g. 18 px at density 3.
        trackPaint.setStrokeWidth(6 * density);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(6 * density);
        // A round cap gives the arc's ends rounded tips.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#A0673C"));
        textPaint.setColor(Color.parseColor("#A0673C"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the 14 sp label follow the user's font-size setting.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting the oval by half the width keeps the ring
        // inside the view.
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        // A 200×120 view with an 18 px stroke gives size 120 and half 9, so the oval runs from 49
        // to 151 across and from 9 to 111 down.
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawOval(oval, trackPaint);
        // -90° is twelve o'clock. The sweep runs clockwise: 85.5 gives 360 × 85.5 / 100 = 307.8°.
        canvas.drawArc(oval, -90, 360 * progress / MAX, false, arcPaint);
        // Whole values drop ".0": 85.0 shows "85%", while 85.5 shows "85.5%".
        String text = (progress == (int) progress ? String.valueOf((int) progress) : String.valueOf(progress)) + "%";
        // Shifting the baseline by half of descent plus ascent centres the glyphs vertically on
        // the oval's centre.
        float y = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, oval.centerX(), y, textPaint);
    }
}

/*
 * Stand-in for the IndicatorSeekBar library (com.warkiz.widget), which no Maven registry
 * reachable here serves. Written from the app's callers, which set the progress (0..100) to show
 * how far a step-by-step analysis has come: a track, the part done, a thumb and, above the thumb,
 * the indicator with the progress.
 */
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class IndicatorSeekBar extends View {
    private float progress;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFDDDDDD);
        trackPaint.setStrokeWidth(dp(3));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        donePaint.setColor(0xFF956B4A);
        donePaint.setStrokeWidth(dp(3));
        donePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(0xFF956B4A);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Moves the thumb to progress (0..100). */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) dp(40), heightMeasureSpec);
        int width = resolveSize((int) dp(200), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float thumbRadius = dp(7);
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        float y = getHeight() - getPaddingBottom() - thumbRadius - dp(2);
        float x = left + (right - left) * progress / 100f;
        canvas.drawLine(left, y, right, y, trackPaint);
        canvas.drawLine(left, y, x, y, donePaint);
        canvas.drawCircle(x, y, thumbRadius, donePaint);
        canvas.drawText(String.valueOf(getProgress()), x, y - thumbRadius - dp(4), textPaint);
    }
}

/*
 * Draws text as a vertical column with one character per line. Measuring sizes the view to the
 * widest character by the number of lines, and drawing steps the baseline down one line height per
 * character. setText remeasures and redraws, so a new text can change the view's size.
 */
package com.renneza.cmai.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Text drawn top to bottom, one character under the other, centred across the view, e.g. a book
 * title on its spine. The text is set by setText; android:textSize and android:textColor are read
 * from the layout.
 */
public class VerticalTextView extends View {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // sorted ids, as obtainStyledAttributes wants them
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        // Without android:textSize the size defaults to 16 sp, converted to pixels with the
        // display's metrics.
        paint.setTextSize(a.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics())));
        paint.setColor(a.getColor(1, Color.BLACK));
        a.recycle();
        // With centre alignment the x passed to drawText is the middle of each glyph.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        // null becomes "", which measures to padding only and draws nothing.
        this.text = text == null ? "" : text;
        // The column's size depends on the text, so a layout pass is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    private float lineHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so this is the full line height: ascent -30 and descent 8 give 38 px
        // per character.
        return metrics.descent - metrics.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < text.length(); i++) {
            // The width is that of the widest single character, so narrow and wide glyphs share
            // one centred column.
            widest = Math.max(widest, paint.measureText(text, i, i + 1));
        }
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        // Four characters at 38 px each give 152 px plus padding. resolveSize then keeps the
        // result inside the parent's limits.
        int height = (int) Math.ceil(lineHeight() * text.length()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // x is the middle of the content area, between the left and right padding.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // Subtracting the negative ascent moves the first baseline down so that the glyph tops sit
        // at the top padding.
        float y = getPaddingTop() - paint.getFontMetrics().ascent;
        for (int i = 0; i < text.length(); i++) {
            canvas.drawText(text, i, i + 1, x, y, paint);
            y += lineHeight();
        }
    }
}

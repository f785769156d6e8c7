/*
 * Stand-in for SmartTable (com.bin.david.form), which Maven Central does not serve. setData reads
 * the row class's @SmartColumn fields and draws them as columns in id order under their names,
 * one row per item; in a column marked autoMerge, equal cells that follow each other are drawn as
 * one. Columns share out the width the view is given, at least as wide as their widest text; when
 * their text is wider than the view, columns and text shrink alike so that every column shows. The
 * app turns off the title, the sequence bars, zoom and column clicks, so the stand-in has none.
 */
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.listener.OnColumnClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SmartTable<T> extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float padding;
    private final float textSize;
    private final TableConfig config = new TableConfig();

    private final List<String> names = new ArrayList<>();
    private final List<Boolean> merge = new ArrayList<>();
    /** cells.get(row).get(column) */
    private final List<List<String>> cells = new ArrayList<>();
    private float[] widths = new float[0];

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        textSize = 13 * sp;
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(1);
        linePaint.setStyle(Paint.Style.STROKE);
        padding = 8 * sp;
    }

    /** The table offers no pinch zoom, so it is drawn alike either way. */
    public void setZoom(boolean zoom) {
    }

    public TableConfig getConfig() {
        return config;
    }

    /** The app passes null: no column reacts to a tap. */
    public void setOnColumnClickListener(OnColumnClickListener listener) {
    }

    public void setData(List<T> data) {
        names.clear();
        merge.clear();
        cells.clear();
        List<Field> fields = new ArrayList<>();
        for (Field field : data.get(0).getClass().getDeclaredFields()) {
            if (field.getAnnotation(SmartColumn.class) != null) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        Collections.sort(fields, new Comparator<Field>() {
            @Override
            public int compare(Field a, Field b) {
                return Integer.compare(a.getAnnotation(SmartColumn.class).id(), b.getAnnotation(SmartColumn.class).id());
            }
        });
        for (Field field : fields) {
            SmartColumn column = field.getAnnotation(SmartColumn.class);
            names.add(column.name());
            merge.add(column.autoMerge());
        }
        for (T item : data) {
            List<String> row = new ArrayList<>();
            for (Field field : fields) {
                try {
                    Object value = field.get(item);
                    row.add(value == null ? "" : String.valueOf(value));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            cells.add(row);
        }
        requestLayout();
        invalidate();
    }

    /**
     * The text of a cell, row 0 being the first row of data, as drawn. The app calls no reader; this
     * one is public so that tests can see the table's contents without drawing it.
     */
    public String getCell(int row, int column) {
        return cells.get(row).get(column);
    }

    /** How many rows the cell at (row, column) covers: 0 when an equal cell above covers it. */
    private int getSpan(int row, int column) {
        if (!merge.get(column)) {
            return 1;
        }
        String value = getCell(row, column);
        if (row > 0 && getCell(row - 1, column).equals(value)) {
            return 0;
        }
        int span = 1;
        while (row + span < cells.size() && getCell(row + span, column).equals(value)) {
            span++;
        }
        return span;
    }

    private float rowHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return metrics.descent - metrics.ascent + 2 * padding;
    }

    private float[] naturalWidths() {
        float[] natural = new float[names.size()];
        for (int c = 0; c < names.size(); c++) {
            natural[c] = textPaint.measureText(names.get(c));
            for (List<String> row : cells) {
                natural[c] = Math.max(natural[c], textPaint.measureText(row.get(c)));
            }
            natural[c] += 2 * padding;
        }
        return natural;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(textSize);
        float[] natural = naturalWidths();
        float sum = 0;
        for (float w : natural) {
            sum += w;
        }
        int width = resolveSize((int) Math.ceil(sum) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        float room = width - getPaddingLeft() - getPaddingRight();
        float scale = sum > room ? room / sum : 1;
        textPaint.setTextSize(textSize * scale);
        float extra = names.isEmpty() ? 0 : Math.max(0, room - sum) / names.size();
        widths = new float[natural.length];
        for (int c = 0; c < natural.length; c++) {
            widths[c] = natural[c] * scale + extra;
        }
        int rows = names.isEmpty() ? 0 : 1 + cells.size();
        int height = (int) Math.ceil(rows * rowHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private void drawText(Canvas canvas, String text, float left, float top, float right, float bottom) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = (top + bottom) / 2 - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, (left + right) / 2, baseline, textPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = rowHeight();
        float top = getPaddingTop();
        float x = getPaddingLeft();
        for (int c = 0; c < names.size(); c++) {
            drawText(canvas, names.get(c), x, top, x + widths[c], top + h);
            canvas.drawRect(x, top, x + widths[c], top + h, linePaint);
            x += widths[c];
        }
        top += h;
        for (int r = 0; r < cells.size(); r++) {
            float rowTop = top + r * h;
            x = getPaddingLeft();
            for (int c = 0; c < names.size(); c++) {
                int span = getSpan(r, c);
                if (span > 0) {
                    drawText(canvas, getCell(r, c), x, rowTop, x + widths[c], rowTop + span * h);
                    canvas.drawRect(x, rowTop, x + widths[c], rowTop + span * h, linePaint);
                }
                x += widths[c];
            }
        }
    }
}

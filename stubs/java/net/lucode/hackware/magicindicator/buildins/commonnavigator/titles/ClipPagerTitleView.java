/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no Maven
 * registry reachable here serves. Written from the app's callers: a title drawn in its text
 * colour, with the part the selection covers drawn in the clip colour.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ClipPagerTitleView extends TextView implements IPagerTitleView {
    private int clipColor = 0xFF000000;
    /** The share of the text in the clip colour, from clipStart to clipEnd (0..1 of its width). */
    private float clipStart;
    private float clipEnd;

    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

    private void clip(float start, float end) {
        clipStart = start;
        clipEnd = end;
        invalidate();
    }

    @Override
    public void onSelected() {
        clip(0f, 1f);
    }

    @Override
    public void onDeselected() {
        clip(0f, 0f);
    }

    @Override
    public void onLeave(float leavePercent) {
        clip(leavePercent, 1f);
    }

    @Override
    public void onEnter(float enterPercent) {
        clip(0f, enterPercent);
    }

    private float textWidth() {
        return getPaint().measureText(getText().toString());
    }

    @Override
    public int getContentLeft() {
        return (int) ((getWidth() - textWidth()) / 2);
    }

    @Override
    public int getContentRight() {
        return (int) ((getWidth() + textWidth()) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        String text = getText().toString();
        float width = textWidth();
        float x = (getWidth() - width) / 2;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2;
        paint.setColor(getCurrentTextColor());
        canvas.drawText(text, x, baseline, paint);
        if (clipEnd > clipStart) {
            canvas.save();
            canvas.clipRect(x + width * clipStart, 0, x + width * clipEnd, getHeight());
            paint.setColor(clipColor);
            canvas.drawText(text, x, baseline, paint);
            canvas.restore();
        }
    }
}

package com.renneza.cmai.baselib.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.core.content.ContextCompat;

import com.renneza.cmai.baselib.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The tab underline of the app's tab strips: a LinePagerIndicator painted with the brown gradient
 * of the app's buttons (brown_A0 to dark_brown_6D, left to right along the line).
 */
public class HXLinePagerIndicator extends LinePagerIndicator {
    private final int startColor;
    private final int endColor;

    public HXLinePagerIndicator(Context context) {
        super(context);
        startColor = ContextCompat.getColor(context, R.color.brown_A0);
        endColor = ContextCompat.getColor(context, R.color.dark_brown_6D);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF line = getLineRect();
        if (!line.isEmpty()) {
            getPaint().setShader(new LinearGradient(line.left, 0, line.right, 0, startColor, endColor, Shader.TileMode.CLAMP));
        }
        super.onDraw(canvas);
    }
}

package com.renneza.cmai.baselib.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Text with one stretch [start, end) drawn differently, e.g. the "次" of "12次" in grey.
 */
public class SpannableUtils {

    /**
     * color is an ARGB value, not a resource id.
     */
    public static SpannableString setDiffColor(Context context, String text, int color, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * As setDiffColor, and the stretch is sizeDp dp high.
     */
    public static SpannableString setDiffColorAndSize(Context context, String text, int color, int sizeDp,
                                                      int start, int end) {
        SpannableString spannableString = setDiffColor(context, text, color, start, end);
        spannableString.setSpan(new AbsoluteSizeSpan(sizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}

/*
 * Shows short toasts. The text toast uses the system layout. The image toast builds its view in
 * code: a rounded, semi-opaque black box holding a picture above white text, centred on the
 * screen.
 */
package com.renneza.cmai.baselib.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toasts: plain text, or a picture above the text in the middle of the screen (e.g. the tick
 * after a saved password).
 */
public class ToastUtil {

    public static void showTextToas(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showImageToas(Context context, String text, int imageRes) {
        // density turns dp into pixels: 20 dp at density 3 is 60 px of padding.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // 0xCC000000 is black at alpha 0xCC (about 80%), so the screen shows faintly through.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imageRes);
        layout.addView(imageView);

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        // 15 sp, so the text follows the user's font-size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setPadding(0, (int) (10 * density), 0, 0);
        layout.addView(textView);

        // A Toast built with new and given its own view needs setDuration and setView before show.
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}

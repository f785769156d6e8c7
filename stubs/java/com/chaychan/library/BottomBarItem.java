/*
 * Stand-in for chaychan's BottomBarLayout library (com.chaychan.library), which no registry here
 * serves: one item of the bottom bar, an icon above a title, read from the plain android:src
 * (a drawable that may change with the selected state), android:text and android:textColor
 * (a colour that may change with it) of its declaration. BottomBarLayout selects it.
 */
package com.chaychan.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarItem extends LinearLayout {

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float dp = getResources().getDisplayMetrics().density;

        TypedArray src = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
        TypedArray text = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TypedArray textColor = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});

        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(src.getDrawable(0));
        addView(imageView, new LayoutParams((int) (24 * dp), (int) (24 * dp)));

        TextView textView = new TextView(context);
        textView.setText(text.getText(0));
        textView.setTextColor(textColor.getColorStateList(0));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setPadding(0, (int) (2 * dp), 0, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        src.recycle();
        text.recycle();
        textColor.recycle();
    }
}

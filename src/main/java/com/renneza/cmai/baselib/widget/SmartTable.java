package com.renneza.cmai.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's table: the SmartTable library's table, used from layouts under this name. It draws the
 * @SmartColumn fields of the rows given to setData.
 */
public class SmartTable<T> extends com.bin.david.form.core.SmartTable<T> {

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

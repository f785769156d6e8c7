package com.renneza.cmai.baselib.listener;

/**
 * A tap on an entry of a list nested in a list row: position is the row, subposition the entry.
 */
public interface OnInnerClickListener {
    void onInnerItemClick(int position, int subposition);
}

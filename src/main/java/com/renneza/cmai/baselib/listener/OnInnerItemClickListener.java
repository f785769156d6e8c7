package com.renneza.cmai.baselib.listener;

/**
 * A tap on a cell of a grid nested in a list row: outerPos is the row, innerPos the cell.
 */
public interface OnInnerItemClickListener {
    void onInnerItemClick(int outerPos, int innerPos);
}

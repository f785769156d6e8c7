/*
 * Callback for a long press on a RecyclerView item, passing its holder, adapter position and view.
 */
package com.renneza.cmai.mine.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView item长按
 */

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder viewHolder, int adapterPosition, View view);
}

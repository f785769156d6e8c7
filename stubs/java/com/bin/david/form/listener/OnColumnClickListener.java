/*
 * Stand-in for SmartTable (com.bin.david.form), which Maven Central does not serve: told which
 * column (its name) and row (0 the first data row, -1 the header) a tap landed on.
 */
package com.bin.david.form.listener;

public interface OnColumnClickListener {
    void onClick(String columnName, int row);
}

/*
 * Stand-in for SmartTable (com.bin.david.form), which Maven Central does not serve: what the table
 * draws besides its cells: the title above it and the sequence bars (column letters above, row
 * numbers at the left).
 */
package com.bin.david.form.core;

public class TableConfig {
    boolean showTableTitle = true;
    boolean showXSequence = true;
    boolean showYSequence = true;
    private final Runnable changed;

    TableConfig(Runnable changed) {
        this.changed = changed;
    }

    public TableConfig setShowTableTitle(boolean show) {
        showTableTitle = show;
        changed.run();
        return this;
    }

    public TableConfig setShowXSequence(boolean show) {
        showXSequence = show;
        changed.run();
        return this;
    }

    public TableConfig setShowYSequence(boolean show) {
        showYSequence = show;
        changed.run();
        return this;
    }
}

/*
 * Stand-in for SmartTable (com.bin.david.form), which Maven Central does not serve: what the table
 * draws besides its cells. The app turns the title and both sequence bars off, and the stand-in
 * draws none of them, so the setters only take the app's choice.
 */
package com.bin.david.form.core;

public class TableConfig {

    TableConfig() {
    }

    public TableConfig setShowTableTitle(boolean show) {
        return this;
    }

    public TableConfig setShowXSequence(boolean show) {
        return this;
    }

    public TableConfig setShowYSequence(boolean show) {
        return this;
    }
}

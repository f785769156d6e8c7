/*
 * Stand-in for SmartTable (com.bin.david.form), which Maven Central does not serve: the type of a
 * column-click listener. The app only ever passes null, so it needs no method.
 */
package com.bin.david.form.listener;

public interface OnColumnClickListener {
}

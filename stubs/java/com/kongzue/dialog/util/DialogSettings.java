/*
 * Stand-in for Kongzue DialogV3 (com.kongzue.dialog), which no Maven repository serves.
 * Written from the app's calls: the global style setting the screens assign before a dialog.
 * The stand-in draws every style the same way (the dialog's own layout decides its look).
 */
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE {
        STYLE_MIUI
    }

    /** Style of every dialog built after it is set (set by the app, read by nothing here). */
    public static STYLE style;
}

/*
 * Stand-in for Kongzue DialogV3 (com.kongzue.dialog), which no Maven repository serves.
 * Written from the app's calls: the base of CustomDialog, holding the alignment and whether a
 * touch outside / back closes the dialog, and the android.app.Dialog that really shows it.
 */
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BaseDialog {

    /** Where the dialog sits on the screen. */
    public enum ALIGN {
        DEFAULT, TOP, BOTTOM
    }

    protected final Context context;
    protected ALIGN align = ALIGN.DEFAULT;
    protected boolean cancelable = true;
    protected Dialog dialog;

    protected BaseDialog(Context context) {
        this.context = context;
    }

    /** Shows the given content in a window placed by {@link #align}. */
    protected void showContent(View content) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int gravity = align == ALIGN.TOP ? Gravity.TOP : align == ALIGN.BOTTOM ? Gravity.BOTTOM : Gravity.CENTER;
        window.setGravity(gravity);
        window.setLayout(align == ALIGN.DEFAULT ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /** Closes the dialog (the app calls it from the shown dialog's own buttons). */
    public void doDismiss() {
        dialog.dismiss();
    }
}

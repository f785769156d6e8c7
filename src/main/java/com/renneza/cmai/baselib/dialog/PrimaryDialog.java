/*
 * Shows a modal dialog with an optional title, spanned body text and up to two text buttons,
 * inflated from one layout and sized to 80% of the screen width. Builder collects the options,
 * with both cancel flags defaulting to true, and hands them to the constructor. The constructor
 * stores them, applies the cancel flags and then calls init once to fill and wire the views. A
 * button is made visible and gets a click handler only when its label is non-empty. The second
 * button dismisses the dialog after its listener runs, while the first does not dismiss on its
 * own.
 */
package com.renneza.cmai.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renneza.cmai.baselib.R;

public class PrimaryDialog extends Dialog {

    private Context cxt;
    private String title;
    private SpannableStringBuilder content;
    private String firstBtnText;
    private String secondBtnText;
    /**
     * Color resource ids, not packed ARGB values: init passes them to getColor, and 0 selects the
     * grey6 default.
     */
    private int firstBtnTextColor;
    private int secondBtnTextColor;
    private OnBtnClick firstListener;
    private OnBtnClick secondListener;
    private boolean cancelable;
    private boolean cancelOnTouchOutSide;
    /**
     * Set by init; the layout's "cancel" button becomes the first button and its "sure" button the
     * second.
     */
    private TextView titleView, contentView, firstBtnView, secondBtnView;

    /**
     * Takes no arguments, so a listener learns only that its button was tapped.
     */
    public interface OnBtnClick {
        void onClick();
    }

    public PrimaryDialog(Context context, String title, SpannableStringBuilder content, String firstBtnText,
                         String secondBtnText, int firstBtnTextColor, int secondBtnTextColor,
                         boolean cancelable, boolean cancelOnTouchOutSide,
                         OnBtnClick firstListener, OnBtnClick secondListener) {
        // Uses the common_dialog theme, the same path Builder.build takes.
        this(context, title, content, firstBtnText, secondBtnText, firstBtnTextColor, secondBtnTextColor, cancelable, cancelOnTouchOutSide, firstListener, secondListener, R.style.common_dialog);
    }

    public PrimaryDialog(Context context, String title, SpannableStringBuilder content, String firstBtnText,
                         String secondBtnText, int firstBtnTextColor, int secondBtnTextColor,
                         boolean cancelable, boolean cancelOnTouchOutSide,
                         OnBtnClick firstListener, OnBtnClick secondListener, int themeResId) {
        super(context, themeResId);
        this.cxt = context;
        this.title = title;
        this.content = content;
        this.firstBtnText = firstBtnText;
        this.secondBtnText = secondBtnText;
        this.firstBtnTextColor = firstBtnTextColor;
        this.secondBtnTextColor = secondBtnTextColor;
        this.cancelable = cancelable;
        this.cancelOnTouchOutSide = cancelOnTouchOutSide;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOnTouchOutSide);
        // Must stay last, since init reads every field assigned above; the views therefore exist
        // as soon as the constructor returns.
        init();
    }

    private void init() {
        // Inflated with no parent, so the window width is set explicitly below.
        View v = LayoutInflater.from(cxt).inflate(R.layout.dialog_common_primary, null);
        setContentView(v);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = cxt.getResources().getDisplayMetrics().widthPixels;
        // For example, a screen 1080 px wide gives a dialog 864 px wide; the cast drops any
        // fraction.
        params.width = (int) (0.8 * screenWidth);
        window.setAttributes(params);

        titleView = v.findViewById(R.id.dialog_common_title);
        contentView = v.findViewById(R.id.dialog_common_content);
        firstBtnView = v.findViewById(R.id.dialog_common_btn_cancel);
        secondBtnView = v.findViewById(R.id.dialog_common_btn_sure);

        // Null or empty content leaves the layout's own text; LinkMovementMethod lets
        // ClickableSpans in the content respond to taps.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // GONE rather than INVISIBLE, so a missing title takes no space.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else titleView.setVisibility(View.GONE);

        // With an empty label, the button keeps the visibility the layout gives it and gets no
        // listener.
        if (!TextUtils.isEmpty(firstBtnText)) {
            firstBtnView.setVisibility(View.VISIBLE);
            firstBtnView.setText(firstBtnText);

            // 0 counts as unset because Builder's int fields default to 0; any other value must be
            // a color resource id for getColor.
            if (firstBtnTextColor != 0) {
                firstBtnView.setTextColor(cxt.getResources().getColor(firstBtnTextColor));
            } else {
                firstBtnView.setTextColor(cxt.getResources().getColor(R.color.grey6));
            }

            // The dialog stays open after this tap unless the listener closes it.
            firstBtnView.setOnClickListener(view -> {
                if (firstListener != null) {
                    firstListener.onClick();
                }
            });
        }

        if (!TextUtils.isEmpty(secondBtnText)) {
            secondBtnView.setVisibility(View.VISIBLE);
            secondBtnView.setText(secondBtnText);

            if (secondBtnTextColor != 0) {
                secondBtnView.setTextColor(cxt.getResources().getColor(secondBtnTextColor));
            } else {
                secondBtnView.setTextColor(cxt.getResources().getColor(R.color.grey6));
            }

            secondBtnView.setOnClickListener(view -> {
                if (secondListener != null) {
                    secondListener.onClick();
                }
                // Runs even when no listener is set, so this button always closes the dialog.
                dismiss();
            });
        }
    }

    /**
     * Each build call creates a new dialog from the values set so far, so one Builder can make
     * several dialogs.
     */
    public static class Builder {

        private Context context;
        private String title;
        private SpannableStringBuilder content;
        private String firstBtnText;
        private String secondBtnText;
        private int firstBtnTextColor;
        private int secondBtnTextColor;
        /**
         * Both default to true, so a built dialog can be cancelled with back or an outside touch
         * unless turned off.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private OnBtnClick firstListener;
        private OnBtnClick secondListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(SpannableStringBuilder content) {
            this.content = content;
            return this;
        }

        public Builder setFirstBtnText(String text) {
            this.firstBtnText = text;
            return this;
        }

        public Builder setSecondBtnText(String text) {
            this.secondBtnText = text;
            return this;
        }

        /**
         * Expects a color resource id, as init resolves it through getColor.
         */
        public Builder setFirstBntTextColor(int color) {
            this.firstBtnTextColor = color;
            return this;
        }

        public Builder setSecondBntTextColor(int color) {
            this.secondBtnTextColor = color;
            return this;
        }

        public Builder setCancanlable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setOnFirstBtnClick(OnBtnClick listener) {
            this.firstListener = listener;
            return this;
        }

        public Builder setOnSecondBtnClick(OnBtnClick listener) {
            this.secondListener = listener;
            return this;
        }

        /**
         * Views are inflated inside this call, but the dialog is not shown; the caller must call
         * show.
         */
        public PrimaryDialog build() {
            return new PrimaryDialog(context, title, content, firstBtnText, secondBtnText,
                    firstBtnTextColor, secondBtnTextColor, cancelable, canceledOnTouchOutside, firstListener, secondListener);
        }
    }

}

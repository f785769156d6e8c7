/*
 * Stand-in for update_app (com.vector.update_app), which no registry here serves: checkNewApp
 * fetches the check address through the given HttpManager, hands the answer to the callback's
 * parseJson and, for an update, to hasNewApp; showDialogFragment shows the update (version, size,
 * log) with a button that opens the apk's address, and a close button unless the update is forced.
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

public class UpdateAppManager {

    private final Activity activity;
    private final String updateUrl;
    private final HttpManager httpManager;
    private final int themeColor;
    private final int topPic;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        updateUrl = builder.updateUrl;
        httpManager = builder.httpManager;
        themeColor = builder.themeColor;
        topPic = builder.topPic;
    }

    public void checkNewApp(final UpdateCallback callback) {
        httpManager.asyncGet(updateUrl, new HashMap<String, String>(), new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                UpdateAppBean bean = callback.parseJson(result);
                if (bean.isUpdate()) {
                    updateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /** Shows the update found by checkNewApp, unless the activity was left meanwhile. */
    public void showDialogFragment() {
        if (activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        ImageView top = new ImageView(activity);
        top.setImageResource(topPic);
        top.setAdjustViewBounds(true);
        layout.addView(top, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad);
        layout.addView(body, new LinearLayout.LayoutParams(-1, -2));

        TextView title = new TextView(activity);
        title.setText("是否升级到" + updateApp.getNewVersion() + "版本？");
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        body.addView(title);
        if (!TextUtils.isEmpty(updateApp.getTargetSize())) {
            TextView size = new TextView(activity);
            size.setText("新版本大小：" + updateApp.getTargetSize());
            size.setPadding(0, pad / 2, 0, 0);
            body.addView(size);
        }
        TextView log = new TextView(activity);
        log.setText(updateApp.getUpdateLog());
        log.setPadding(0, pad / 2, 0, pad);
        body.addView(log);

        TextView update = new TextView(activity);
        update.setText("升级");
        update.setGravity(Gravity.CENTER);
        update.setTextColor(Color.WHITE);
        update.setPadding(0, pad / 2, 0, pad / 2);
        GradientDrawable button = new GradientDrawable();
        button.setColor(themeColor);
        button.setCornerRadius(4 * dp);
        update.setBackground(button);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This stub hands the apk address to whatever app handles ACTION_VIEW, usually a
                // browser, instead of downloading and installing the apk itself as the library's
                // update dialog does.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateApp.getApkFileUrl())));
                if (!updateApp.isConstraint()) {
                    dialog.dismiss();
                }
            }
        });
        body.addView(update, new LinearLayout.LayoutParams(-1, -2));

        if (!updateApp.isConstraint()) {
            TextView close = new TextView(activity);
            close.setText("以后再说");
            close.setGravity(Gravity.CENTER);
            close.setPadding(0, pad / 2, 0, 0);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            body.addView(close, new LinearLayout.LayoutParams(-1, -2));
        }
        dialog.setCancelable(!updateApp.isConstraint());
        dialog.setContentView(layout);
        dialog.show();
    }

    public static class Builder {
        private Activity activity;
        private String updateUrl;
        private HttpManager httpManager;
        private int themeColor;
        private int topPic;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}

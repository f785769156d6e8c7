/*
 * Stand-in for Umeng share's WeChat callback screen (com.umeng.socialize.weixin.view), which no
 * registry here serves: the WeChat SDK that would hand it the answer of a share or a login needs
 * WeChat itself, so this screen has nothing to deliver and closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

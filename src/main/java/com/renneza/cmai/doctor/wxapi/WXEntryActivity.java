/*
 * Inherits all its behaviour from the Umeng library's WXCallbackActivity and adds nothing.
 */
package com.renneza.cmai.doctor.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}

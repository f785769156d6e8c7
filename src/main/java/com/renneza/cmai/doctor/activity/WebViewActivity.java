/*
 * Shows a web page in an AgentWeb view inside linearContainer, using the title, url and token from
 * the launching intent, and is registered with ARouter under its path. When a token is present, a
 * JavaScript object named "android" is exposed to the page. A page call to JKEventHandler either
 * hands the token to the page's getToken function, but only while the current page has the same
 * scheme, host and port as the starting url, or, on a 401 code, clears the stored token, finishes
 * all activities and opens the login route. The pause, resume, destroy and key events are
 * forwarded to AgentWeb.
 */
package com.renneza.cmai.doctor.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.renneza.cmai.baselib.base.AppManager;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.JsBean;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.utils.ToastUtil;
import com.renneza.cmai.doctor.R;
import com.just.agentweb.AgentWeb;

import org.json.JSONObject;

@Route(path = "/app/WebViewActivity/")
public class WebViewActivity extends BaseActivity {
    private LinearLayout linearContainer;
    private RelativeLayout relaTop;
    private AgentWeb mAgentWeb;

    /**
     * The intent extra replaces this value and is null when absent; TextUtils.isEmpty treats null
     * and "" alike.
     */
    private String token = "";
    //网址
    private String url;
    private String title;

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        // The extras are read before the content view so that initView can use them.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        token = getIntent().getStringExtra("token");
    }

    @Override
    public void initView() {
        linearContainer = findViewById(R.id.linearContainer);
        relaTop = findViewById(R.id.relaTop);
        // Without a title, the whole top bar is hidden rather than shown blank.
        if (TextUtils.isEmpty(title)){
            relaTop.setVisibility(View.GONE);
        }else {
            setHeadTitle(title);
        }
        // -1, -1 are MATCH_PARENT for width and height, so the web view fills the container.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(linearContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        // Without a token, no bridge is added and the page sees no "android" object.
        if (!TextUtils.isEmpty(token)){
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidToJs() );
        }

    }

    /**
     * 与js交互时用到的方法，在js里直接调用的
     */
    private class AndroidToJs {
        @JavascriptInterface
        public void JKEventHandler(final String  json) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The page's JSON is parsed on the UI thread, because the web view it touches
                    // next must be used there.
                    JsBean message = new Gson().fromJson(json, JsBean.class);
                    // A non-empty callback name marks a token request. The name itself is not
                    // used; getToken is always the function called.
                    if (!TextUtils.isEmpty(message.getCallBackName())) {
                        // The origin is checked against the page currently shown, so after
                        // navigation to another host the token is not passed on.
                        if (!isSameOrigin(mAgentWeb.getWebCreator().getWebView().getUrl())) {
                            return;
                        }
                        // JSONObject.quote turns the token into a quoted, escaped JavaScript
                        // string literal. The script's return value is ignored.
                        mAgentWeb.getWebCreator().getWebView().evaluateJavascript("javascript:" + "getToken(" + JSONObject.quote(token) + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    } else {
                        // Only code 401 is acted on; every other message without a callback name
                        // is ignored.
                        if (message.getParams() != null && message.getParams().getCode() == 401){
                            if (message.getParams().getMsg() != null){
                                ToastUtil.showTextToas(mContext, message.getParams().getMsg());
                            }
                            // The token is blanked, every activity is finished, and then the login
                            // screen is opened.
                            SPUtils.getInstance().put(Constants.TOKEN, "");
                            AppManager.getAppManager().finishAllActivity();
                            ARouter.getInstance().build("/app/LoginActivity/").navigation();
                        }
                    }
                }
            });
        }

        private boolean isSameOrigin(String pageUrl) {
            // getPort is -1 when a URL has no explicit port. So two URLs that both omit the port
            // match, but an explicit default port on only one side does not.
            if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(url)) {
                return false;
            }
            Uri page = Uri.parse(pageUrl);
            Uri base = Uri.parse(url);
            return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                    && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                    && page.getPort() == base.getPort();
        }

        @JavascriptInterface
        public void backToAndroid() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }).start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb uses the key, for example to go back in page history, the activity does
        // not handle it.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();//恢复
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initPresenter() {

    }

}

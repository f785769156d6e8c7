package com.renneza.cmai.baselib.base;

/**
 * What every screen offers its Presenter besides the Contract's own result callbacks.
 */
public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    /**
     * msg is the text a failed request produced, e.g. the server's msg or "网络错误:500".
     */
    void showErrorTip(String msg);
}

package com.renneza.cmai.baselib.constants;

/**
 * SPUtils keys and RxManager event tags. Each value is distinct.
 */
public class Constants {
    /** SPUtils: the login token, "" when logged out. */
    public static final String TOKEN = "token";
    /** SPUtils: the UserBean of the signed-in user as JSON. */
    public static final String USER_INFO = "user_info";

    /** Event: USER_INFO was saved again; screens showing the user reload it. */
    public static final String INIT_USER_INFO = "init_user_info";
    /** Event: the user changed; the main screen fetches the user info again. */
    public static final String REFRESH_USER_INFO = "refresh_user_info";
    /** Event: switch the main screen to the tab index posted (Integer 0-3). */
    public static final String CHANGE_MAIN_TAB = "change_main_tab";
    /** Event: a star (collection) was toggled; collection lists and counts reload. */
    public static final String REFRESH_STAR = "refresh_star";
    /** Event: the knowledge search keyword posted (String) was searched. */
    public static final String SEARCH = "search";
    /** Event: the prescription written on the prescribing screen. */
    public static final String KAI_FANG = "kai_fang";
    /** Event: the formula pattern picked (String). */
    public static final String FANG_ZHENG = "fang_zheng";
    /** Event: the disease picked, as "liujing-jibing". */
    public static final String BIAN_BING = "bian_bing";
}

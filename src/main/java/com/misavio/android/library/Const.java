/*
 * Holds app-wide constants: numeric status codes, event tag strings and the two mutable API base
 * addresses. Both host fields start at a development server and are rewritten only by setRelease,
 * which can switch them to the release server and then lets the api.host system property override
 * either choice, so code should read them only after setRelease has run.
 */
package com.misavio.android.library;

/** ClassName: Const */
public final class Const {

    /**
     * api 正成功
     */
    public static final int SUCCESS = 1;
    /**
     * 当前用户没有登陆
     */
    public static final int USERNOLOGIN = 3;
    /**
     * 没有认证
     */
    public static final int TOKENINVALID = 403;


    /**
     * Each tag value is distinct; a duplicate value would make two events indistinguishable to any
     * code matching on the string.
     */
    public final class Event {
        public static final String CHARGE_CAIGOU = "charge_caigou";
        public static final String DELETE_ADDRESS = "delete_address";
        public static final String PAY_SUCCESS = "pay_success";
        public static final String TAG_PASSWORD_CHANGE = "password_change";
        public static final String CHARGE_RELOGIN = "charge_relogin";
        public static final String CHARGE_ADDRESS = "charge_address";
        /**
         * token 过期
         */
        public static final String TAG_TOKEN_EXPIRE = "token_expire";
        /**
         * user info 个人资料 修改
         */
        public static final String TAG_USER_INFO_CHANGE = "user_info_change";

        /**
         * 账户主页 网页点击事件
         */
        public static final String WEB_VIEW_BOTTOM_CLICK = "web_view_bottom_click";
        public static final String INVOICE = "invoice";
        public static final String CHARGE_INDUSTRY = "charge_industry";
        public static final String CHARGE_SHOUHUO = "charge_shouhuo";

    }

    /**
     * The long form ends in a slash and the short form does not; setRelease rewrites both together
     * so they stay in step.
     */
    public static String API_CLIENT_HOST = "http://192.168.1.61:8900/";
    public static String API_CLIENT_HOST_SHORT = "http://192.168.1.61:8900";

    /**
     * With false the development hosts stay, but the api.host check below runs in both cases, so a
     * set property wins over the release choice.
     */
    public static void setRelease(boolean isRelease) {
        if (isRelease) {
            Const.API_CLIENT_HOST = "https://www.apiserver.example/";
            Const.API_CLIENT_HOST_SHORT = "https://www.apiserver.example";
        }
        // A setting of this machine, the system property api.host, points the app at another server.
        String host = System.getProperty("api.host");
        if (host != null) {
            // Trailing slashes are stripped, so a value ending in two slashes gives a short form
            // with none, and the long form then adds back exactly one.
            Const.API_CLIENT_HOST_SHORT = host.replaceAll("/+$", "");
            Const.API_CLIENT_HOST = Const.API_CLIENT_HOST_SHORT + "/";
        }
    }
}

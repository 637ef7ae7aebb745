/*
 * Holds named string constants for login type, open id, user info, account, password, signature,
 * identifier, search history and share info, for other code to refer to by name.
 */
package com.melmemex.all.baselib.api;

import java.io.Serializable;

public class Common implements Serializable {
    public static final String LOGINTYPE = "LOGINTYPE";
    public static final String OPENID = "OPENID";
    public static final String USERINFO = "USERINFO";
    public final static String SHARE_INFO = "share_info";
    public final static String HISTORY_SEARCH = "history_search";
    public final static String HOME_HISTORY_SEARCH = "home_history_search";
    /**
     * 用户账号和密码
     */
    public static final String ACCOUNT = "ACCOUNT";
    public static final String PASSWORD = "PASSWORD";
    public static final String USERSIGN = "USERSIGN";
    public static final String IDENTIFIER = "IDENTIFIER";
    public static final String otherLoginType = "otherLoginType";
    public final static String LoginAutn = "LOGIN_AUTH";
}

package com.ralnevia.laotu.utils;

import com.ralnevia.laotu.swagger.codegen.dto.LoginSuccessVo;

/**
 * The logged-in user and the login token, kept in the app's preferences through
 * SharedPreferenceUtil so they survive a restart.
 */
public class LoginUserInfoUtil {

    private LoginUserInfoUtil() {
    }

    public static void setLoginUserInfoBean(LoginSuccessVo loginSuccessVo) {
        SharedPreferenceUtil.saveLoginUserInfoBean(loginSuccessVo);
    }

    /** The saved user, or null when logged out. */
    public static LoginSuccessVo getLoginUserInfoBean() {
        return SharedPreferenceUtil.getLoginUserInfoBean();
    }

    public static void setToken(String token) {
        SharedPreferenceUtil.saveToken(token == null ? "" : token);
    }

    /** The raw token for the Authorization header; "" when none. */
    public static String getToken() {
        String token = SharedPreferenceUtil.getToken();
        return token == null ? "" : token;
    }

    /** Logout: forgets the user and the token. */
    public static void delLoginInfo() {
        // Gson writes null as "null", which getLoginUserInfoBean() reads back as null.
        SharedPreferenceUtil.saveLoginUserInfoBean(null);
        SharedPreferenceUtil.saveToken("");
    }
}

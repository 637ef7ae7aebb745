/*
 * Stores the logged-in user's data as a Gson JSON string, plus the access token, in one private
 * preference file reached through getAppSp. Writes use apply, so they return before the data
 * reaches disk.
 */
package com.ralnevia.laotu.utils;

import android.content.SharedPreferences;

import com.ralnevia.laotu.app.UserApplication;
import com.ralnevia.laotu.swagger.codegen.dto.LoginSuccessVo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * <pre>
 *     desc   : sp操作工具类
 * </pre>
 */
public class SharedPreferenceUtil {

    private static final String SHAREDPREFERENCES_NAME = "FanMeiEnglish";
    //是否夜间模式
    private static final boolean DEFAULT_NIGHT_MODE = false;
    //是否自动保存文章
    private static final boolean DEFAULT_AUTO_SAVE = true;
    //无图模式
    private static final boolean DEFAULT_NO_IMAGE = false;
    private static final int DEFAULT_CURRENT_ITEM = 101;
    private static final boolean DEFAULT_VERSION_POINT = false;
    private static final boolean DEFAULT_LIKE_POINT = false;

    public static SharedPreferences getAppSp() {
        // Mode 0 is MODE_PRIVATE, and every call looks up the same named file.
        return UserApplication.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, 0);
    }

    public static void saveLoginUserInfoBean(LoginSuccessVo data) {
        Gson gson = new Gson();
        String string = gson.toJson(data);
        getAppSp().edit().putString("UserInfoBean", string).apply();
    }

    public static LoginSuccessVo getLoginUserInfoBean() {
        Gson gson = new Gson();
        // With nothing saved, the default "" is parsed, and Gson returns null for empty input, so
        // callers get null when no user data has been stored.
        String userInfoBeanString = getAppSp().getString("UserInfoBean", "");
        Type type = new TypeToken<LoginSuccessVo>() {
        }.getType();
        return gson.fromJson(userInfoBeanString, type);
    }

    public static String getToken() {
        // Returns "" when no token has been saved.
        return getAppSp().getString("access_token", "");
    }

    public static void saveToken(String token) {
        getAppSp().edit().putString("access_token", token).apply();
    }
}

/*
 * Stores strings and objects in SharedPreferences with an expiry. Each value is wrapped with its
 * lifetime in seconds and the write time in milliseconds, turned into JSON and committed
 * synchronously. initialize must run before any get or set, because both preference fields are
 * null until then. Reads parse the wrapper back and return the stored value only while it is still
 * valid, and the caller's default otherwise.
 */
package com.melmemex.all.baselib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

/**
 * 可以设置超时时间的保存类
 */
public class Sphalper {
    
    public static int TIME_SECOND = 1;  //1S
    public static int TIME_MINUTES = TIME_SECOND * 60; //  * 1分钟
    public static int TIME_HOUR = TIME_MINUTES * 60; //  * 1小时
    public static int TIME_DAY = TIME_HOUR * 24; //  * 1天
    /**
     * Default lifetime for the setters that take no saveTime. In seconds this is about 68 years,
     * so these values in effect never expire.
     */
    public static int TIME_MAX = Integer.MAX_VALUE;
    public static int DURATION_UNIT = 1000;    //单位 毫秒
    private SharedPreferences sp;
    private SharedPreferences.Editor edit;
    
    public void initialize(Context context, String spName) {
        // When spName fails TextUtil.isValidate, the app's default preferences file is used.
        if (TextUtil.isValidate(spName)) {
            sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        } else {
            sp = PreferenceManager.getDefaultSharedPreferences(context);
        }
        edit = sp.edit();
    }
    
    public void setString(String key, String value) {
        setString(key, value, TIME_MAX);
    }
    
    public void setString(String key, String value, Integer saveTime) {
        SpSaveModel<String> sp = new SpSaveModel(saveTime, value, System.currentTimeMillis());
        edit.putString(key, JSON.toJSONString(sp));
        edit.commit();
    }
    
    public <T> void setObject(String key, T value) {
        setObject(key, value, TIME_MAX);
    }
    
    public <T> void setObject(String key, T value, Integer saveTime) {
        SpSaveModel<String> sp = new SpSaveModel(saveTime, value, System.currentTimeMillis());
        edit.putString(key, JSON.toJSONString(sp));
        edit.commit();
    }
    
    public String getString(String key, String defalue) {
        String logjson = sp.getString(key, null);
        if (TextUtil.isValidate(logjson)) {
            SpSaveModel<String> spSaveModel = JSON.parseObject(logjson, new TypeReference<SpSaveModel<String>>() {
            });
            if (isStillValid(spSaveModel.currentTime, spSaveModel.saveTime)) {
                return spSaveModel.value;
            }
        }
        return defalue;
    }
    
    public <T> T getObject(String key, T defalue, Class<T> c) {
        String logjson = sp.getString(key, null);
        if (TextUtil.isValidate(logjson)) {
            SpSaveModel<T> spSaveModel = JSON.parseObject(logjson, new TypeReference<SpSaveModel<T>>(c) {
            });
            // If the stored text parses to null, this returns null, not the default.
            if (spSaveModel == null) {
                return null;
            }
            if (isStillValid(spSaveModel.currentTime, spSaveModel.saveTime)) {
                return spSaveModel.value;
            }
        }
        return defalue;
    }
    
    // 仍在有效期内时返回 true
    private boolean isStillValid(Long saveCurrentTime, int saveTime) {
        // Elapsed whole seconds since the write, with the fraction dropped. For saveTime 60,
        // reading after 59.9 s gives 59, which is still valid; after 60.0 s it gives 60, which has
        // expired.
        long time = (System.currentTimeMillis() - saveCurrentTime) / DURATION_UNIT;
        return time < saveTime;
    }
    
}

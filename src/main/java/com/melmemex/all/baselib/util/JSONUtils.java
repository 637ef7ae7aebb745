/*
 * Turns a raw value stored in a map into a typed list or object. It writes the value to a JSON
 * string with fastjson and parses that string back into the requested class. A missing key gives
 * an empty list or null.
 */
package com.melmemex.all.baselib.util;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JSONUtils {

    public static <T> List<T> getList(Map<String, Object> parmas, String dfs, Class<T> tClass) {
        if (parmas.containsKey(dfs))
            return JSON.parseArray(JSON.toJSONString(parmas.get(dfs)), tClass);
        return new ArrayList<>();
    }

    public static <T> T getOBject(Map<String, Object> params, String dfs, Class<T> tClass) {
        if (params.containsKey(dfs)) {
            return JSON.parseObject(JSON.toJSONString(params.get(dfs)), tClass);
        }
        return null;
    }
}

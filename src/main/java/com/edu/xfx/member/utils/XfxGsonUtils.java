/*
 * Wraps one shared Gson instance to turn JSON text into objects, typed lists and string lists.
 * Only getBean turns a syntax error into null; the other methods let Gson's exceptions reach the
 * caller.
 */
package com.edu.xfx.member.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson解析工具
 */
public class XfxGsonUtils {
    private static final Gson gson = new Gson();

    // json转对象
    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    // json数组转对象列表
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        // TypeToken.getParameterized builds the List<cls> type at runtime, because plain
        // List.class would lose the element type and Gson would fill the list with generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    // json转对象，解析失败时返回null
    public static <T> T getBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    // json数组转字符串列表
    public static List<String> getList(String json) {
        // The anonymous TypeToken subclass keeps List<String> past erasure.
        return gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}

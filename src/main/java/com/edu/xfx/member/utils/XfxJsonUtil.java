/*
 * Reads one top-level field from a JSON object string with org.json. Null input, malformed JSON
 * and absent fields become null or 0 instead of exceptions.
 */
package com.edu.xfx.member.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从json字符串中取单个字段的值
 */
public class XfxJsonUtil {

    // 取字段的字符串值(对象、数组取其json文本)，json无效或无此字段时返回null
    public static String getJsonValuesString(String json, String key) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // isNull is true for a missing key and also for an explicit JSON null, so both return
            // null.
            if (jsonObject.isNull(key)) {
                return null;
            }
            // toString gives the value's raw text: 5 becomes "5", and a nested object becomes its
            // JSON text.
            return jsonObject.get(key).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    // 取字段的整数值，json无效或无此字段时返回0
    public static int getJsonValuesInt(String json, String key) {
        if (json == null) {
            return 0;
        }
        try {
            // optInt returns 0 when the key is missing or cannot be converted. A numeric string
            // such as "12" gives 12, and 3.7 gives 3.
            return new JSONObject(json).optInt(key);
        } catch (JSONException e) {
            return 0;
        }
    }
}

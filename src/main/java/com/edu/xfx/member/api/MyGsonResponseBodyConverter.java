/*
 * Retrofit converter that throws MServerException, with the body's msg and subCode, for any JSON
 * whose status is not 200. Otherwise it parses the whole body with the Gson adapter.
 */
package com.edu.xfx.member.api;

import com.edu.xfx.member.utils.XfxJsonUtil;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 自定义响应体转换器(自定义接口钱的json)
 */
class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        // string() consumes the body, so the same text is reused for the status check and for
        // parsing.
        String response = value.string();
        int status = XfxJsonUtil.getJsonValuesInt(response, "status");
        if (status != 200) {
            String msg = XfxJsonUtil.getJsonValuesString(response, "msg");
            String subCode = XfxJsonUtil.getJsonValuesString(response, "subCode");
            throw new MServerException(status, msg, subCode);
        }
        // The whole envelope is parsed, so T must describe the outer object, not only its data
        // field.
        T t = adapter.fromJson(response);
        value.close();
        return t;
    }
}

/*
 * One shared instance holds the headers merged in by addCommonHeaders, and get builds a GetRequest
 * for a url.
 */
package com.zhouyou.http;

import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.GetRequest;

/**
 * Stand-in for RxEasyHttp's EasyHttp (library not served). It keeps the common headers that the
 * app sets after login (the app's own request code reads them with {@link #getCommonHeaders()})
 * and makes plain GET requests with OkHttp through {@link #get(String)}. Request URLs go through
 * api.XfxServer.rewrite, so the xfx.base.url setting applies to them too.
 */
public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();

    private final HttpHeaders commonHeaders = new HttpHeaders();

    private EasyHttp() {
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    /**
     * Adds (or replaces) headers sent with every request.
     */
    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        synchronized (commonHeaders) {
            commonHeaders.put(headers);
        }
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}

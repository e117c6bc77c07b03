/*
 * Sends the GET off the main thread, copying EasyHttp's common headers under a lock so that edits
 * made elsewhere are not seen halfway through the copy, and returns the raw body text.
 */
package com.zhouyou.http.request;

import com.edu.xfx.member.api.XfxServer;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for RxEasyHttp's GetRequest (library not served): one HTTP GET, made with OkHttp on a
 * background thread, with EasyHttp's common headers. The callback runs onStart at once, then on
 * the main thread onSuccess(body) and onCompleted, or onError when the request fails or the
 * answer is not 2xx.
 */
public class GetRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private final String url;

    public GetRequest(String url) {
        this.url = XfxServer.rewrite(url);
    }

    @SuppressWarnings("unchecked")
    public <T> Disposable execute(final CallBack<T> callBack) {
        callBack.onStart();
        return Observable.fromCallable(this::fetch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    // In this stub the raw body string is passed on as T without parsing, unlike
                    // RxEasyHttp, which converts the response into the callback's type.
                    callBack.onSuccess((T) body);
                    callBack.onCompleted();
                }, throwable -> callBack.onError(throwable instanceof ApiException
                        ? (ApiException) throwable
                        : new ApiException(throwable, ApiException.NETWORK_ERROR)));
    }

    private String fetch() throws Exception {
        Request.Builder builder = new Request.Builder().url(url).get();
        Map<String, String> headers;
        synchronized (EasyHttp.getInstance().getCommonHeaders()) {
            headers = new HashMap<>(EasyHttp.getInstance().getCommonHeaders().headersMap);
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new ApiException("HTTP " + response.code() + " " + response.message(), response.code());
            }
            ResponseBody body = response.body();
            return body != null ? body.string() : "";
        }
    }
}

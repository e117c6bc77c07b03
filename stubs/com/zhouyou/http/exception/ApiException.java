package com.zhouyou.http.exception;

/**
 * Stand-in for RxEasyHttp's ApiException (library not served): the failure handed to
 * CallBack.onError. The code is the HTTP status for an HTTP error, or {@link #NETWORK_ERROR} when
 * no answer came back.
 */
public class ApiException extends Exception {
    public static final int NETWORK_ERROR = 1002;

    private final int code;

    public ApiException(Throwable throwable, int code) {
        super(throwable != null ? throwable.getMessage() : null, throwable);
        this.code = code;
    }

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

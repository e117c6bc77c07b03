/*
 * Turns any error raised by a request into one checked MApiException carrying a status, a message
 * and a subCode. Server business errors keep their own values and HTTP errors use the HTTP code.
 * JSON, connection and all other failures get fixed codes with fixed messages, and the original
 * throwable is kept as the cause.
 */
package com.edu.xfx.member.api;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 接口请求异常：服务端的status、msg、subCode，或网络、解析错误
 */
public class MApiException extends Exception {
	/** 网络错误、解析错误、未知错误的状态码 */
	private static final int NETWORK_ERROR = 1002;
	private static final int PARSE_ERROR = 1001;
	private static final int UNKNOWN = 1000;

	private final int status;
	private final String subCode;

	public MApiException(Throwable cause, int status, String message, String subCode) {
		super(message, cause);
		this.status = status;
		this.subCode = subCode;
	}

	public int getStatus() {
		return status;
	}

	public String getSubCode() {
		return subCode;
	}

	/**
	 * Null-safe: a missing result counts as not ok instead of throwing.
	 */
	public static boolean isOk(CustomApiResult<?> apiResult) {
		return apiResult != null && apiResult.isOk();
	}

	public static Throwable handleException(Throwable e) {
		// An MApiException passes through unchanged, so handling an error twice does not nest it.
		// A null argument matches no branch and ends as UNKNOWN with a null cause.
		if (e instanceof MApiException) {
			return e;
		} else if (e instanceof MServerException) {
			MServerException s = (MServerException) e;
			return new MApiException(e, s.getStatus(), s.getMsg(), s.getSubCode());
		} else if (e instanceof HttpException) {
			return new MApiException(e, ((HttpException) e).code(), "网络错误", null);
		} else if (e instanceof JsonParseException) {
			return new MApiException(e, PARSE_ERROR, "解析错误", null);
		} else if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
			return new MApiException(e, NETWORK_ERROR, "网络连接失败，请检查网络", null);
		} else {
			return new MApiException(e, UNKNOWN, "未知错误", null);
		}
	}
}

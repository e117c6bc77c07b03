/*
 * Unchecked error for a business failure reported by the server; it keeps status, msg and subCode
 * so handleException can copy them into an MApiException.
 */
package com.edu.xfx.member.api;

/**
 * 服务端返回的业务错误(status不为200)
 */
public class MServerException extends RuntimeException {
	private int status;
	private String msg;
	private String subCode;

	public MServerException(int status, String msg, String subCode) {
		super(msg);
		this.status = status;
		this.msg = msg;
		this.subCode = subCode;
	}

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public String getSubCode() {
		return subCode;
	}
}

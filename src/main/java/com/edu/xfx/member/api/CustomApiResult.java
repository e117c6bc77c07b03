/*
 * Response envelope whose success is decided by the numeric status field: getCode returns status,
 * isOk is true only for 200, and subCode carries extra server detail.
 */
package com.edu.xfx.member.api;

import com.zhouyou.http.model.ApiResult;

public class CustomApiResult<T> extends ApiResult<T> {
	public int status;
	public String subCode;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getSubCode() {
		return subCode;
	}

	public void setSubCode(String subCode) {
		this.subCode = subCode;
	}

	@Override
	public String getMsg() {
		return super.getMsg();
	}

	@Override
	public int getCode() {
		return getStatus();
	}

	@Override
	public boolean isOk() {
		return getStatus() == 200;
	}
}

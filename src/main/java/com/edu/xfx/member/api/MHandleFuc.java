/*
 * Rx mapper that returns a CustomApiResult's data when MApiException.isOk accepts the result.
 * Otherwise it throws MServerException built from the result's code, message and subCode.
 */
package com.edu.xfx.member.api;

import io.reactivex.functions.Function;

class MHandleFuc<T> implements Function<CustomApiResult<T>, T> {

	MHandleFuc() {
	}

	@Override
	public T apply(CustomApiResult<T> result) throws Exception {
		if (MApiException.isOk(result)) {
			if (result.getData() != null) {
				return result.getData();
			} else {
				//@TODO 处理返回data为null
				return (T) "";
			}
		} else {
			throw new MServerException(result.getCode(), result.getMsg(),result.getSubCode());
		}
	}
}

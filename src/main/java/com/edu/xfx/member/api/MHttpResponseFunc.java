/*
 * Rx error fallback that passes any upstream Throwable to MApiException.handleException and emits
 * the result as an error Observable.
 */
package com.edu.xfx.member.api;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class MHttpResponseFunc<T> implements Function<Throwable, Observable<T>> {
	MHttpResponseFunc() {
	}

	@Override
	public Observable<T> apply(Throwable t) throws Exception {
		return Observable.error(MApiException.handleException(t));

	}
}

/*
 * Builds one shared Retrofit client for the app's API and wraps its calls for the UI. Every
 * request passes an interceptor that rewrites the URL through XfxServer and adds EasyHttp's common
 * headers. Every response body goes through MyGsonResponseBodyConverter, and for list and entity
 * results a missing data field is filled with an empty value. Call build() before create(), since
 * create() uses the instance field that build() fills; apiCall() then runs a CustomApiResult
 * stream off the main thread and delivers either data or an error through MHttpResponseFunc.
 */
package com.edu.xfx.member.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口请求：Retrofit + RxJava，带EasyHttp的公共请求头(token)；
 * apiCall在io线程请求、主线程回调，status不为200时回调MApiException
 */
public class CustomRequest {
	/**
	 * Built once under the class lock in getRetrofit() and shared by every instance, so all
	 * instances use one OkHttp client with the same timeouts and interceptor.
	 */
	private static Retrofit retrofit;
	private Retrofit mRetrofit;

	public CustomRequest build() {
		mRetrofit = getRetrofit();
		return this;
	}

	private static synchronized Retrofit getRetrofit() {
		if (retrofit == null) {
			OkHttpClient client = new OkHttpClient.Builder()
					.connectTimeout(60, TimeUnit.SECONDS)
					.readTimeout(60, TimeUnit.SECONDS)
					.writeTimeout(60, TimeUnit.SECONDS)
					.addInterceptor(chain -> {
						Request request = chain.request();
						Request.Builder builder = request.newBuilder().url(XfxServer.rewrite(request.url().toString()));
						for (Map.Entry<String, String> header : EasyHttp.getInstance().getCommonHeaders().headersMap.entrySet()) {
							// builder.header replaces any header of the same name already on the
							// request; a null value becomes "" because OkHttp rejects null header
							// values.
							builder.header(header.getKey(), header.getValue() == null ? "" : header.getValue());
						}
						return chain.proceed(builder.build());
					})
					.build();
			Gson gson = new Gson();
			retrofit = new Retrofit.Builder()
					.baseUrl(Url.APP_API_BASE)
					.client(client)
					// 响应体先判断status(MyGsonResponseBodyConverter)，请求体用Gson
					.addConverterFactory(new Converter.Factory() {
						@Override
						public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
							Converter<ResponseBody, ?> converter = new MyGsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
							// MHandleFuc hands on "" for a success without data, which only a String or Object
							// result can take: a list or entity result gets an empty one instead
							Type data = ((ParameterizedType) type).getActualTypeArguments()[0];
							if (data == String.class || data == Object.class) {
								return converter;
							}
							return body -> {
								CustomApiResult<Object> result = (CustomApiResult<Object>) converter.convert(body);
								if (result.getData() == null) {
									// For example, T = List<X> has raw type List and gets an empty
									// list from "[]", while an entity type gets an instance with
									// every field unset from "{}".
									result.setData(gson.fromJson(List.class.isAssignableFrom(TypeToken.get(data).getRawType()) ? "[]" : "{}", data));
								}
								return result;
							};
						}
					})
					.addConverterFactory(GsonConverterFactory.create(gson))
					.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
					.build();
		}
		return retrofit;
	}

	public <T> T create(Class<T> service) {
		return mRetrofit.create(service);
	}

	/**
	 * subscribeOn moves the upstream subscription to the io scheduler wherever it stands in the
	 * chain; MHttpResponseFunc receives every error raised above it, including errors thrown
	 * inside MHandleFuc.
	 */
	public <T> Observable<T> apiCall(Observable<CustomApiResult<T>> observable) {
		return observable
				.map(new MHandleFuc<T>())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.onErrorResumeNext(new MHttpResponseFunc<T>());
	}
}

/*
 * Fetches a MyImgEntity for a MyImgView, calling showLoading before the request and closeLoading
 * in either callback. Failures only close loading and show a toast, with no MApiException
 * handling.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.views.MyImgView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.MyImgEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

import io.reactivex.functions.Consumer;

public class MyImgPresenter extends BasePresenter<MyImgView, LifecycleProvider> {
    /**
     * Keep this above apiService, whose initializer calls request.create.
     */
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public MyImgPresenter(MyImgView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }

    /**
     * The view must be attached, since showLoading runs before any null check. The map is passed
     * unchanged to myImgList.
     */
    public void getMyImgApi(final Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        request.apiCall(apiService.myImgList(map)).subscribe(new Consumer<MyImgEntity>() {
            @Override
            public void accept(MyImgEntity s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().myImgList(s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(throwable.getMessage());
                }
            }
        });
    }
}

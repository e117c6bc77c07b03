/*
 * Loads income data for InComeView. The method shows loading, sends the map through
 * apiService.inCome and request.apiCall, then closes loading and either passes inComeEntity to
 * inCome or toasts the error message. A failure that is an MApiException is also handed, with the
 * context, to XfxUserHelper.exitLogin.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.InComeView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class InComePresenter extends BasePresenter<InComeView, LifecycleProvider> {

    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);


    public InComePresenter(InComeView mvpView, LifecycleProvider provider) {
        super(mvpView, provider);
    }


    public void getInComeApi(Context context, LinkedHashMap<String, Object> map) {
        // getView() is used here without a null check, so the method expects to be called while
        // the view is attached. The callbacks below check it again, because the view can be gone
        // by the time the reply arrives.
        getView().showLoading();
        request.apiCall(apiService.inCome(map))
                .subscribe(inComeEntity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().inCome(inComeEntity);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(throwable.getMessage());
                        if (throwable instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) throwable);
                        }
                    }
                });
    }
}

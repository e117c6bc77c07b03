/*
 * Fetches one evaluation's detail for an EvaluateView. It shows the loading indicator, calls the
 * server through request.apiCall, then closes the indicator and passes either the detail entity or
 * the error message to the view. MApiException errors also go to XfxUserHelper.exitLogin.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.EvaluateView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

/**
 * 功能：evaluate
 *
 */
public class EvaluatePresenter extends BasePresenter<EvaluateView, LifecycleProvider> {
    private CustomRequest request;
    private ApiService apiService;

    public EvaluatePresenter(EvaluateView view, LifecycleProvider provider) {
        super(view, provider);
        request = new CustomRequest().build();
        apiService = request.create(ApiService.class);
    }

    /**
     * 评测详情
     * @param context
     * @param params
     */
    public void getEvaluateDetailApi(final Context context, LinkedHashMap<String, Object> params) {
        // Assumes the view is attached, since getView() is called here with no null check.
        getView().showLoading();
        request.apiCall(apiService.evaluateDetail(params))
                .subscribe(entity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().evaluateDetail(entity);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        // The cast happens only after the instanceof test, so other error types
                        // never reach exitLogin.
                        if (e instanceof MApiException) {
                            MApiException mApiException = (MApiException) e;
                            XfxUserHelper.exitLogin(context, mApiException);//判断是否退出登录
                        }
                    }
                });
    }
}

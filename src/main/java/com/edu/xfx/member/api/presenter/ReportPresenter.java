/*
 * Submits a report for ReportView. It shows the loading indicator, runs reportAdd through
 * request.apiCall, and, while getView() is non-null, closes the indicator and passes the response
 * to reportCommit or toasts the error. An MApiException error is also handed with the context to
 * XfxUserHelper.exitLogin.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.ReportView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class ReportPresenter extends BasePresenter<ReportView, LifecycleProvider> {
    private CustomRequest request = new CustomRequest().build();
    /**
     * Must follow request, since it is created from that field during initialization.
     */
    private ApiService apiService = request.create(ApiService.class);

    public ReportPresenter(ReportView view, LifecycleProvider provider) {
        super(view, provider);
    }

    /**
     * showLoading is called without a null check, so the view must be attached when this runs.
     */
    public void getReportAddApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.reportAdd(params))
                .subscribe(entity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().reportCommit(entity);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        // Other error types end with the toast and do not reach exitLogin.
                        if (e instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) e);
                        }
                    }
                });
    }
}

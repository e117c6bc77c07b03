/*
 * Submits an application and fetches an existing one for the apply view. Both methods show
 * loading, forward the caller's map through request.apiCall to apiService.applyCommit or
 * applyInfo, and subscribe. They close loading in either callback, then deliver the result or
 * toast the error; an MApiException is also handed with the context to XfxUserHelper.exitLogin.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.ApplyView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

/**
 * 功能：
 * 入驻申请相关请求
 */
public class ApplyInfoPresenter  extends BasePresenter<ApplyView, LifecycleProvider> {
    private CustomRequest request = new CustomRequest().build();
    /**
     * Depends on request, declared just above, being initialized first.
     */
    private ApiService apiService = request.create(ApiService.class);

    public ApplyInfoPresenter(ApplyView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }


    /**
     * 提交入驻申请
     * */
    public void getApplyCommitApi(Context context, LinkedHashMap<String, Object> APPLY_COMMITJson) {
        getView().showLoading();
        // The map goes to the service as given. Field names and required keys are decided by
        // whoever builds it.
        request.apiCall(apiService.applyCommit(APPLY_COMMITJson)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().applyCommit(result);
            }
        }, e -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(e.getMessage());
                // exitLogin runs only after closeLoading and the toast, and only for
                // MApiException.
                if (e instanceof MApiException) {
                    XfxUserHelper.exitLogin(context, (MApiException) e);
                }
            }
        });
    }


    /**
     * 申请信息查看
     * */
  public void getApplyInfoApi(Context context, LinkedHashMap<String, Object> APPLY_INFOJson) {
    getView().showLoading();
    // Same flow as getApplyCommitApi; only the endpoint and the view callback, applyInfo, differ.
    request.apiCall(apiService.applyInfo(APPLY_INFOJson)).subscribe(result -> {
        if (getView() != null) {
            getView().closeLoading();
            getView().applyInfo(result);
        }
    }, e -> {
        if (getView() != null) {
            getView().closeLoading();
            getView().showToast(e.getMessage());
            if (e instanceof MApiException) {
                XfxUserHelper.exitLogin(context, (MApiException) e);
            }
        }
    });
}





}

/*
 * Submits user feedback for a FeedBackView through one server call, with the view's loading
 * indicator shown around it. On success the reply is handed to feedBackAdd; on failure the message
 * is shown and an MApiException is also passed to XfxUserHelper.exitLogin.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.FeedBackView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

/**
 * 功能：feedback
 */

public class FeedBackPresenter extends BasePresenter<FeedBackView, LifecycleProvider> {
    private CustomRequest request;
    private ApiService apiService;

    public FeedBackPresenter(FeedBackView view, LifecycleProvider provider) {
        super(view, provider);
        request = new CustomRequest().build();
        apiService = request.create(ApiService.class);
    }

    /**
     * 反馈提交
     * @param context
     * @param params
     */
    public void getFeedBackAddApi(final Context context, LinkedHashMap<String, Object> params) {
        // The view must be attached when this is called, as getView() is used before any null
        // check.
        getView().showLoading();
        request.apiCall(apiService.feedBackAdd(params))
                .subscribe(o -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        // The submission reply o is passed on unchanged; nothing else is done here
                        // after a successful submit.
                        getView().feedBackAdd(o);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException) {
                            MApiException mApiException = (MApiException) e;
                            XfxUserHelper.exitLogin(context, mApiException);//判断是否退出登录
                        }
                    }
                });
    }
}

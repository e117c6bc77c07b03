/*
 * Loads a dictionary list for a DictListView through one server call, showing the loading
 * indicator while it runs. On success the list is handed to the view; on failure the message is
 * shown and an MApiException is also passed to XfxUserHelper.exitLogin.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.DictListView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

/**
 * 功能：词典库
 */

public class DictPresenter extends BasePresenter<DictListView, LifecycleProvider> {
    private CustomRequest request;
    private ApiService apiService;

    public DictPresenter(DictListView view, LifecycleProvider provider) {
        super(view, provider);
        // apiService comes from this request object, so the request must exist first.
        request = new CustomRequest().build();
        apiService = request.create(ApiService.class);
    }

    /**
     * 词典库
     * @param context
     * @param params
     */
    public void getDictListApi(final Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.dictList(params))
                .subscribe(list -> {
                    // Checked again because the view can detach before the response arrives; the
                    // list is then dropped.
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().dictList(list);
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

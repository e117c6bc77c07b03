/*
 * Lists, adds and updates recommended goods through RecommendGoodsView. Each method shows the
 * loading indicator and wraps its ApiService call in request.apiCall. On completion it closes the
 * indicator and calls the view, provided getView() is non-null, or toasts the error message.
 * Errors of type MApiException are also passed with the caller's context to
 * XfxUserHelper.exitLogin. The list call forwards its response, while add and update report only
 * that the call succeeded.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.RecommendGoodsView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.RecommendGoodJsonEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class RecommendGoodPresenter extends BasePresenter<RecommendGoodsView, LifecycleProvider> {
    private CustomRequest request = new CustomRequest().build();
    /**
     * Reads request during initialization, so it must be declared after it.
     */
    private ApiService apiService = request.create(ApiService.class);

    public RecommendGoodPresenter(RecommendGoodsView view, LifecycleProvider provider) {
        super(view, provider);
    }

    /**
     * Requires an attached view at call time. The recommendGoodList response is passed through
     * unchanged.
     */
    public void getRecommendGoodListApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.recommendGoodList(params))
                .subscribe(entity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().recommendGoodList(entity);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        // Only MApiException errors reach exitLogin; any other error just shows
                        // the toast.
                        if (e instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) e);
                        }
                    }
                });
    }

    /**
     * The add response o is ignored; recommendGoodAdd takes no argument.
     */
    public void getRecommendGoodAddApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.recommendGoodAdd(params))
                .subscribe(o -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().recommendGoodAdd();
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

    /**
     * Takes a RecommendGoodJsonEntity rather than a parameter map and passes it straight to
     * recommendGoodUpdate. The response is dropped, and the view is only told that the update
     * succeeded.
     */
    public void getRecommendGoodUpdateApi(Context context, RecommendGoodJsonEntity params) {
        getView().showLoading();
        request.apiCall(apiService.recommendGoodUpdate(params))
                .subscribe(o -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().recommendGoodUpdate();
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

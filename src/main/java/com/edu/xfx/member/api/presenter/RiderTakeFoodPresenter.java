/*
 * Sends a rider take-food request, built from a RiderTakeFoodJsonEntity, and reports the outcome
 * to a RiderTakeFoodView. The constructor builds one CustomRequest and creates the ApiService from
 * it. riderTakeFoodApi shows loading, runs the call through request.apiCall, and closes loading
 * before passing on the response or the error message.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.RiderTakeFoodView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.RiderTakeFoodJsonEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

public class RiderTakeFoodPresenter extends BasePresenter<RiderTakeFoodView, LifecycleProvider> {

    private CustomRequest request;
    private ApiService apiService;

    public RiderTakeFoodPresenter(RiderTakeFoodView view, LifecycleProvider lifecycleProvider) {
        super(view, lifecycleProvider);
        request = new CustomRequest().build();
        apiService = request.create(ApiService.class);
    }

    /**
     * The body goes out as the entity object rather than a parameter map. Both callbacks check
     * getView() for null, so a reply that arrives when no view is attached is dropped.
     */
    public void riderTakeFoodApi(Context mContext, RiderTakeFoodJsonEntity jsonEntity) {
        getView().showLoading();
        request.apiCall(apiService.riderTakeFood(jsonEntity)).subscribe(s -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().riderTakeFood(s);
            }
        }, throwable -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(throwable.getMessage());
                // Only an MApiException goes on to XfxUserHelper.exitLogin with mContext; any
                // other error stops at the toast.
                if (throwable instanceof MApiException) {
                    XfxUserHelper.exitLogin(mContext, (MApiException) throwable);
                }
            }
        });
    }
}

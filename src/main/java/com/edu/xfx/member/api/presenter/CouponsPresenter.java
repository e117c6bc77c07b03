/*
 * Serves a CouponsView with two server calls: claiming a coupon and loading the user's own coupon
 * list. Each call shows the loading indicator and subscribes to the ApiService call through
 * request.apiCall. On return it closes the indicator and either notifies the view or shows the
 * error, and an MApiException also goes to XfxUserHelper.exitLogin.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.CouponsView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

/**
 * 功能：优惠券
 */

public class CouponsPresenter extends BasePresenter<CouponsView, LifecycleProvider> {
    private CustomRequest request;
    private ApiService apiService;

    public CouponsPresenter(CouponsView view, LifecycleProvider provider) {
        super(view, provider);
        request = new CustomRequest().build();
        apiService = request.create(ApiService.class);
    }

    /**
     * 优惠券列表 领取
     * @param context
     * @param params
     */
    public void getCouponsTakeApi(final Context context, LinkedHashMap<String, Object> params) {
        // Requires an attached view, because getView() is dereferenced before the request starts.
        getView().showLoading();
        request.apiCall(apiService.couponsTake(params))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        // The claim reply s is dropped; getCoupons takes no arguments, so the view
                        // learns only that the claim worked.
                        getView().getCoupons();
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

    /**
     * 用户优惠列表
     * @param context
     * @param params
     */
    public void getCouponsSelfListApi(final Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        // The self-list entity is forwarded unchanged to getCouponsSelfList.
        request.apiCall(apiService.couponsSelfList(params))
                .subscribe(entity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().getCouponsSelfList(entity);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        // Failures that are not MApiException stop after the toast and leave the
                        // login state alone.
                        if (e instanceof MApiException) {
                            MApiException mApiException = (MApiException) e;
                            XfxUserHelper.exitLogin(context, mApiException);//判断是否退出登录
                        }
                    }
                });
    }
}

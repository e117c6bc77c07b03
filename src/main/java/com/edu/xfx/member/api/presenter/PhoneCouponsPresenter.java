/*
 * Drives the coupon screen through PhoneCouponsView. Each public method shows the loading
 * indicator, sends the caller's parameter map through the matching ApiService call wrapped by
 * request.apiCall, and subscribes with a success handler and an error handler. Both handlers do
 * nothing if getView() returns null; otherwise they close the loading indicator and then either
 * hand the response to a view method or show the error message as a toast. An error that is an
 * MApiException is also passed, with the caller's context, to XfxUserHelper.exitLogin. The methods
 * share only the request and service fields, so no call depends on another having run first.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.PhoneCouponsView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class PhoneCouponsPresenter extends BasePresenter<PhoneCouponsView, LifecycleProvider> {
    /**
     * Each presenter instance builds its own CustomRequest, and every call in this class is
     * wrapped by its apiCall.
     */
    private CustomRequest request = new CustomRequest().build();
    /**
     * Must stay declared after request: Java runs field initializers in declaration order, so
     * moving this line above would call create on a null request.
     */
    private ApiService apiService = request.create(ApiService.class);

    public PhoneCouponsPresenter(PhoneCouponsView view, LifecycleProvider provider) {
        super(view, provider);
    }

    /**
     * getView() is used here without the null check the callbacks have, so the view must be
     * attached when this is called. The coupon response goes unchanged to phoneCoupons.
     */
    public void getPhoneCouponsApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.phoneCoupons(params))
                .subscribe(entity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().phoneCoupons(entity);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        // Only MApiException errors are passed on to exitLogin; any other failure
                        // gets just the toast.
                        if (e instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) e);
                        }
                    }
                });
    }

    /**
     * Same flow as getPhoneCouponsApi, but the list from plateFormCouponsList goes to
     * plateFormCoupons.
     */
    public void getPlateFormCouponsApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.plateFormCouponsList(params))
                .subscribe(list -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().plateFormCoupons(list);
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
     * Passes the give response to plateFormCouponsGive. A failure has no separate view callback,
     * so the view sees only the closed indicator and the toast.
     */
    public void plateFormCouponsGiveApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.plateFormCouponsGive(params))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().plateFormCouponsGive(s);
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

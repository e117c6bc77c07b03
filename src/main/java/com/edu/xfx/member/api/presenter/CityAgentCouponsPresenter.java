/*
 * Drives a coupon-management screen through three server calls: saving a coupon amount, deleting a
 * coupon, and loading the coupon list. Each public method shows the view's loading indicator and
 * subscribes to the ApiService call through request.apiCall. On either outcome it closes the
 * indicator, then hands the result or the error message back to the view. An MApiException is also
 * passed to XfxUserHelper.exitLogin with the caller's Context.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.CityAgentCouponsView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.BuildingDelJsonEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

/**
 * 功能：城市经理优惠
 */

public class CityAgentCouponsPresenter extends BasePresenter<CityAgentCouponsView, LifecycleProvider> {
    /**
     * Built once in the constructor and reused by every call here; each ApiService call is wrapped
     * by its apiCall before being subscribed.
     */
    private CustomRequest request;
    private ApiService apiService;

    public CityAgentCouponsPresenter(CityAgentCouponsView view, LifecycleProvider provider) {
        super(view, provider);
        // The request must be built before create is called, because the ApiService instance comes
        // from it.
        request = new CustomRequest().build();
        apiService = request.create(ApiService.class);
    }

    /**
     * 保存优惠金额
     * @param context
     * @param params
     */
    public void getCouponsAddApi(final Context context, LinkedHashMap<String, Object> params) {
        // getView() is used here without a null check, so the presenter must still have its view
        // attached when this method is invoked.
        getView().showLoading();
        request.apiCall(apiService.couponsAdd(params))
                .subscribe(list -> {
                    // The view may have gone by the time the response arrives; in that case the
                    // result is dropped and the loading indicator is not touched.
                    if (getView() != null) {
                        getView().closeLoading();
                        // The response payload is ignored; the view is only told that the save
                        // succeeded.
                        getView().couponsAdd();
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        // Only MApiException errors reach exitLogin, and only while the view is
                        // still present; other errors just show their message.
                        if (e instanceof MApiException) {
                            MApiException mApiException = (MApiException) e;
                            XfxUserHelper.exitLogin(context, mApiException);//判断是否退出登录
                        }
                    }
                });
    }

    /**
     * 删除优惠
     * @param context
     * @param entity
     */
    public void getCouponsDelApi(final Context context, BuildingDelJsonEntity entity) {
        getView().showLoading();
        request.apiCall(apiService.couponsDel(entity))
                .subscribe(o -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        // As with the save, the delete result is not forwarded, only the
                        // completion signal.
                        getView().couponsDel();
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
     * 城市经理优惠 列表
     * @param context
     */
    public void getCityAgentCouponsListApi(final Context context) {
        getView().showLoading();
        request.apiCall(apiService.cityAgentCouponsList())
                .subscribe(list -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        // The list returned by the server goes to the view as is, with no
                        // filtering or sorting here.
                        getView().couponsList(list);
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

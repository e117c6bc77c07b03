/*
 * Handles coupon resale for a CouponSellView: listing coupons on sale, listing the user's own
 * coupons, putting one up for sale, withdrawing it, viewing purchase records, and buying. All six
 * methods follow the same sequence. Each calls showLoading, then request.apiCall on an ApiService
 * call. On success it calls closeLoading and a view callback; on failure it calls closeLoading,
 * shows a toast and runs the MApiException login check.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.CouponSellView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

/**
 * 功能：优惠券出售
 */

public class CouponSellPresenter extends BasePresenter<CouponSellView, LifecycleProvider> {
    /**
     * Created in the constructor and reused for every request; apiService is produced by its
     * create method.
     */
    private CustomRequest request;
    private ApiService apiService;

    public CouponSellPresenter(CouponSellView view, LifecycleProvider provider) {
        super(view, provider);
        request = new CustomRequest().build();
        apiService = request.create(ApiService.class);
    }

    /**
     * 优惠券出售列表
     * @param context
     * @param params
     */
    public void geCouponSellListApi(final Context context, LinkedHashMap<String, Object> params) {
        // The view must be attached at call time, since showLoading is called on getView() before
        // anything is checked.
        getView().showLoading();
        request.apiCall(apiService.couponSellList(params))
                .subscribe(list -> {
                    // The null check guards against a view that was detached while the list
                    // request was in flight; the list is then discarded.
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().couponSellList(list);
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
     * 用户优惠券列表
     * @param context
     * @param params
     */
    public void geCouponUserListApi(final Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        // Same pattern as the sale list but a different server call and view callback, both named
        // couponUserList; the two lists are never merged here.
        request.apiCall(apiService.couponUserList(params))
                .subscribe(list -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().couponUserList(list);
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
     * 添加出售
     * @param context
     * @param params
     */
    public void geCouponSellAddApi(final Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        // The params describe the coupon to put up for sale and are sent unchanged; this presenter
        // does no validation of them.
        request.apiCall(apiService.couponSellAdd(params))
                .subscribe(o -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        // The add response o is not used; the view only learns that the listing
                        // succeeded, so any refreshed list has to be requested separately.
                        getView().couponSellAdd();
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
     * 取消出售
     * @param context
     * @param params
     */
    public void geCouponSellDelApi(final Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        // Withdrawing a listing mirrors the add call: params go out unchanged and only a
        // completion signal comes back to the view.
        request.apiCall(apiService.couponSellDel(params))
                .subscribe(o -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().couponSellDel();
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
     * 购买记录
     * @param context
     * @param params
     */
    public void geCouponSellRecordApi(final Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        // Purchase records come back as a single entity passed directly to couponSellRecord.
        request.apiCall(apiService.couponSellRecord(params))
                .subscribe(entity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().couponSellRecord(entity);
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
     * 购买
     * @param context
     * @param params
     */
    public void geCouponBuyApi(final Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        // Unlike add and cancel, the buy call hands its reply s to the view rather than discarding
        // it.
        request.apiCall(apiService.couponBuy(params))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().couponBuy(s);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        // Every error handler in this class follows the same rule: while the view
                        // is present, the toast shows for any error, and exitLogin runs only for
                        // MApiException.
                        if (e instanceof MApiException) {
                            MApiException mApiException = (MApiException) e;
                            XfxUserHelper.exitLogin(context, mApiException);//判断是否退出登录
                        }
                    }
                });
    }

}

/*
 * Serves the rider order screens through RiderOrderView: a paged order list, an order's details,
 * and order management actions. Each method shows the loading indicator and runs its ApiService
 * call through request.apiCall. If getView() is still non-null, it closes the indicator and
 * forwards the response to the matching view method, or toasts the error message. MApiException
 * errors additionally go with the caller's context to XfxUserHelper.exitLogin. The methods share
 * no state besides the request and service fields.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.RiderOrderView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class RiderOrderPresenter extends BasePresenter<RiderOrderView, LifecycleProvider> {
    private CustomRequest request = new CustomRequest().build();
    /**
     * Initialized from request, which must already be set, so this declaration has to stay second.
     */
    private ApiService apiService = request.create(ApiService.class);

    public RiderOrderPresenter(RiderOrderView view, LifecycleProvider provider) {
        super(view, provider);
    }

    /**
     * The view must be attached on entry, since showLoading is called directly. The page response
     * is passed to riderOrderPageList.
     */
    public void getRiderOrderPageApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.riderOrderPageList(params))
                .subscribe(entity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().riderOrderPageList(entity);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        // Only MApiException failures are passed to exitLogin; others get just the
                        // toast.
                        if (e instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) e);
                        }
                    }
                });
    }

    /**
     * Uses the orderDetail endpoint and reports the result to riderOrderDetail.
     */
    public void getOrderDetailApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.orderDetail(params))
                .subscribe(entity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().riderOrderDetail(entity);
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
     * Sends the management parameters to orderManager and forwards its response to
     * riderOrderManager. Failures follow the same toast and exitLogin path.
     */
    public void getRiderManagerOrderApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.orderManager(params))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().riderOrderManager(s);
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

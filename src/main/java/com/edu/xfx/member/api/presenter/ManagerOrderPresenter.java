/*
 * Loads manager order pages and sends refund, rider-change and refund-amount requests for a
 * ManagerOrderView. Each of the four methods shows loading and passes the built ApiService call to
 * CustomRequest.apiCall. On success it closes loading and forwards the result to the same-named
 * view method. On failure it closes loading, toasts the message and hands any MApiException to
 * XfxUserHelper.exitLogin with the context. Each callback checks getView() first, so a detached
 * view receives no calls.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.ManagerOrderView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.NoRefundedJsonEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

import io.reactivex.functions.Consumer;

public class ManagerOrderPresenter extends BasePresenter<ManagerOrderView, LifecycleProvider> {
    /**
     * Declared before apiService because apiService is created from it during field
     * initialization.
     */
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public ManagerOrderPresenter(ManagerOrderView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }

    /**
     * The view must be attached at call time, since showLoading has no null check. The result
     * arrives as a BaseOrderEntity and goes to managerOrder unchanged.
     */
    public void getManagerOrderApi(final Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        request.apiCall(apiService.managerOrder(map)).subscribe(new Consumer<BaseOrderEntity>() {
            @Override
            public void accept(BaseOrderEntity s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().managerOrder(s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(throwable.getMessage());
                    // context is final only so this anonymous error callback can pass it to
                    // exitLogin.
                    if (throwable instanceof MApiException) {
                        XfxUserHelper.exitLogin(context, (MApiException) throwable);
                    }
                }
            }
        });
    }

    /**
     * The map is passed to apiService.orderRefunded as given, so its entries and their
     * LinkedHashMap insertion order come from the caller.
     */
    public void orderRefunded(final Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        request.apiCall(apiService.orderRefunded(map)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    // The untyped success value is cast to String, so this endpoint's response
                    // must be a String or null for the cast to succeed.
                    getView().orderRefunded((String) s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(throwable.getMessage());
                    if (throwable instanceof MApiException) {
                        XfxUserHelper.exitLogin(context, (MApiException) throwable);
                    }
                }
            }
        });
    }

    /**
     * Same flow as orderRefunded, against changeRider, and the success value is likewise cast to
     * String.
     */
    public void changeRider(final Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        request.apiCall(apiService.changeRider(map)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().changeRider((String) s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(throwable.getMessage());
                    if (throwable instanceof MApiException) {
                        XfxUserHelper.exitLogin(context, (MApiException) throwable);
                    }
                }
            }
        });
    }

    /**
     * Takes a NoRefundedJsonEntity as the request argument rather than a map. The result is cast
     * to String for managerRefundedAmount.
     */
    public void managerRefundedAmount(final Context context, NoRefundedJsonEntity entity) {
        getView().showLoading();
        request.apiCall(apiService.managerRefundedAmount(entity)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().managerRefundedAmount((String) s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(throwable.getMessage());
                    if (throwable instanceof MApiException) {
                        XfxUserHelper.exitLogin(context, (MApiException) throwable);
                    }
                }
            }
        });
    }
}

/*
 * Submits update requests built from SchoolJsonEntity, MerchantJsonEntity or RiderJsonEntity for a
 * ManagerUpdateView. Each method shows loading and sends its entity through CustomRequest.apiCall.
 * On success it closes loading and forwards the response, cast to String, to the matching view
 * method. On failure it closes loading, toasts the message and passes an MApiException to
 * XfxUserHelper.exitLogin. The methods share only the request and apiService fields, so they can
 * be called in any order.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.ManagerUpdateView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.MerchantJsonEntity;
import com.edu.xfx.member.entity.RiderJsonEntity;
import com.edu.xfx.member.entity.SchoolJsonEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.functions.Consumer;

public class ManagerUpdatePresenter extends BasePresenter<ManagerUpdateView, LifecycleProvider> {
    /**
     * Initialized before apiService, which depends on it, so the two declarations must keep this
     * order.
     */
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public ManagerUpdatePresenter(ManagerUpdateView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }

    /**
     * The entity is passed to eduUpdate exactly as the caller built it, and the view must already
     * be attached for showLoading.
     */
    public void getEduUpdateApi(final Context context, SchoolJsonEntity entity) {
        getView().showLoading();
        request.apiCall(apiService.eduUpdate(entity)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    // The cast requires the response to be a String or null.
                    getView().eduUpdate((String) s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(throwable.getMessage());
                    // Other throwable types stop after the toast. Only MApiException also goes to
                    // exitLogin together with the captured context.
                    if (throwable instanceof MApiException) {
                        XfxUserHelper.exitLogin(context, (MApiException) throwable);
                    }
                }
            }
        });
    }

    /**
     * Same flow as getEduUpdateApi, with shopUpdate on both the service and the view.
     */
    public void getShopUpdateApi(final Context context, MerchantJsonEntity entity) {
        getView().showLoading();
        request.apiCall(apiService.shopUpdate(entity)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().shopUpdate((String) s);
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
     * Same flow again for riderUpdate, including the String cast on the response.
     */
    public void getRiderUpdateApi(final Context context, RiderJsonEntity entity) {
        getView().showLoading();
        request.apiCall(apiService.riderUpdate(entity)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().riderUpdate((String) s);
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

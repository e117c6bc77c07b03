/*
 * Fetches coin lists and coin trade lists, and submits coin trade updates, for a ManagerCoinView.
 * Each of the three methods shows the view's loading indicator and sends the ApiService call
 * through CustomRequest.apiCall with two callbacks. On success the callback closes loading and
 * passes the parsed result to the matching view method. On failure it closes loading, toasts the
 * message and passes any MApiException to XfxUserHelper.exitLogin. Both callbacks do nothing once
 * getView() returns null.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.ManagerCoinView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.CoinEntity;
import com.edu.xfx.member.entity.CoinTradeEntity;
import com.edu.xfx.member.entity.WithdrawalAuditJsonEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

import io.reactivex.functions.Consumer;

public class ManagerCoinPresenter extends BasePresenter<ManagerCoinView, LifecycleProvider> {
    /**
     * Field initializers run in declaration order, so this must stay above apiService, which is
     * created from it.
     */
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public ManagerCoinPresenter(ManagerCoinView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }

    /**
     * The view must be attached when this is called, because showLoading runs before any null
     * check. The map is handed to apiService.coinList unchanged.
     */
    public void getManagerCoinListApi(final Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        request.apiCall(apiService.coinList(map)).subscribe(new Consumer<CoinEntity>() {
            @Override
            public void accept(CoinEntity s) throws Exception {
                // The view can detach while the request is in flight, so every view call in the
                // callback sits behind this check.
                if (getView() != null) {
                    getView().closeLoading();
                    getView().coinList(s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    // Loading is closed on the failure path as well as on success, so a failed
                    // request does not leave the indicator showing.
                    getView().closeLoading();
                    getView().showToast(throwable.getMessage());
                    // Only MApiException failures reach exitLogin, with the captured context. That
                    // is why context is final: the anonymous class reads it.
                    if (throwable instanceof MApiException) {
                        XfxUserHelper.exitLogin(context, (MApiException) throwable);
                    }
                }
            }
        });
    }

    /**
     * Same flow as getManagerCoinListApi, with coinTradeList used on both the service and the
     * view.
     */
    public void getManagerCoinTradeListApi(final Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        request.apiCall(apiService.coinTradeList(map)).subscribe(new Consumer<CoinTradeEntity>() {
            @Override
            public void accept(CoinTradeEntity s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().coinTradeList(s);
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
     * Sends a WithdrawalAuditJsonEntity instead of a map, and forwards the untyped success value
     * to coinTradeUpdate without a cast.
     */
    public void getManagerCoinTradeUpdateApi(final Context context, WithdrawalAuditJsonEntity entity) {
        getView().showLoading();
        request.apiCall(apiService.coinTradeUpdate(entity)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().coinTradeUpdate(s);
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

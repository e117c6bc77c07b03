/*
 * Fetches two counters for home badges, the shopping cart count and the unread message count, each
 * through its own ApiService call, and passes the value to HomeBadgeView. Neither method calls
 * showLoading, yet success still calls closeLoading before delivering the value. On failure the
 * message is toasted, and any MApiException goes with the context to XfxUserHelper.exitLogin.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.HomeBadgeView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class HomeBadgePresenter extends BasePresenter<HomeBadgeView, LifecycleProvider> {

    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public HomeBadgePresenter(HomeBadgeView mvpView, LifecycleProvider provider) {
        super(mvpView, provider);
    }


    /**
     * 获取购物车商品数量
     */
    public void getShopCarNumApi(Context context, LinkedHashMap<String, Object> map) {
        // The count s goes to shoppingCarNum unchanged. Both methods share request and apiService
        // and can run at the same time.
        request.apiCall(apiService.shopCarNum(map))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().shoppingCarNum(s);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showToast(throwable.getMessage());
                        if (throwable instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) throwable);
                        }
                    }
                });
    }


    /**
     * 未读消息
     */
    public void getMessageUnReadNumApi(Context context, LinkedHashMap<String, Object> map) {
        request.apiCall(apiService.messageUnreadNum(map))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().messageUnReadNum(s);
                    }
                }, throwable -> {
                    // The failure path shows the message without calling closeLoading, then
                    // forwards an MApiException to exitLogin.
                    if (getView() != null) {
                        getView().showToast(throwable.getMessage());
                        if (throwable instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) throwable);
                        }
                    }
                });
    }
}

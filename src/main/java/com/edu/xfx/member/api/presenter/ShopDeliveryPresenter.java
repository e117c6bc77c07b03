/*
 * Adds, updates and fetches shop delivery data for a ShopDeliveryView through the ApiService
 * created from one shared CustomRequest. Each method shows the view's loading state, subscribes to
 * request.apiCall, and closes loading on either outcome when getView() is not null. The add and
 * get calls send a LinkedHashMap, while the update call sends a ShopDeliveryJsonEntity body. A
 * failure shows the throwable's message through the view and passes any MApiException with
 * mContext to XfxUserHelper.exitLogin.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.ShopDeliveryView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.ShopDeliveryJsonEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class ShopDeliveryPresenter extends BasePresenter<ShopDeliveryView, LifecycleProvider> {

    private CustomRequest request;
    private ApiService apiService;

    public ShopDeliveryPresenter(ShopDeliveryView view, LifecycleProvider lifecycleProvider) {
        super(view, lifecycleProvider);
        request = new CustomRequest().build();
        apiService = request.create(ApiService.class);
    }

    /**
     * The response s is discarded because the view's addShopDelivery takes no argument. Success is
     * signalled only by the call completing without error.
     */
    public void addShopDeliveryApi(Context mContext, LinkedHashMap<String, Object> maps) {
        getView().showLoading();
        request.apiCall(apiService.addShopDelivery(maps)).subscribe(s -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().addShopDelivery();
            }
        }, throwable -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(throwable.getMessage());
                if (throwable instanceof MApiException) {
                    XfxUserHelper.exitLogin(mContext, (MApiException) throwable);
                }
            }
        });
    }

    /**
     * Sends the whole ShopDeliveryJsonEntity instead of a parameter map. As with the add call, the
     * view's updateShopDelivery learns only that the call succeeded and gets none of the response.
     */
    public void updateShopDeliveryApi(Context mContext, ShopDeliveryJsonEntity jsonEntity) {
        getView().showLoading();
        request.apiCall(apiService.updateShopDelivery(jsonEntity)).subscribe(s -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().updateShopDelivery();
            }
        }, throwable -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(throwable.getMessage());
                if (throwable instanceof MApiException) {
                    XfxUserHelper.exitLogin(mContext, (MApiException) throwable);
                }
            }
        });
    }

    /**
     * Unlike the add and update calls, this one passes the fetched entity on to the view's
     * shopDeliveryGet.
     */
    public void shopDeliveryGetApi(Context mContext, LinkedHashMap<String, Object> maps) {
        getView().showLoading();
        request.apiCall(apiService.shopDeliveryGet(maps)).subscribe(shopDeliveryEntity -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().shopDeliveryGet(shopDeliveryEntity);
            }
        }, throwable -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(throwable.getMessage());
                if (throwable instanceof MApiException) {
                    XfxUserHelper.exitLogin(mContext, (MApiException) throwable);
                }
            }
        });
    }

}

/*
 * Drives the delivery-address view: adding or editing an address, deleting one, listing the user's
 * addresses, and fetching building and floor lists. Every method shows loading, forwards the
 * caller's map to its ApiService call through request.apiCall, and subscribes. The success branch
 * closes loading and notifies the view. The error branch closes loading, toasts the message, and
 * for an MApiException calls XfxUserHelper.exitLogin with the given context. That error path is
 * the only place the context argument is read.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.AddressView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

/**
 * 功能：
 * 收货地址相关请求
 */
public class AddressPresenter  extends BasePresenter<AddressView, LifecycleProvider> {
    private CustomRequest request = new CustomRequest().build();
    /**
     * Must come after request, because its initializer reads that field.
     */
    private ApiService apiService = request.create(ApiService.class);

    public AddressPresenter(AddressView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }


    /**
     * 创建编辑收货地址
     * */
    public void getAddressAddEditApi(Context context, LinkedHashMap<String, Object> packageListJson) {
        // Runs before the observable is subscribed, so loading is always shown before either
        // callback can close it.
        getView().showLoading();
        request.apiCall(apiService.addressAddEdit(packageListJson)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().addressAddEdit(result);
            }
        }, e -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(e.getMessage());

                // Only MApiException failures are passed, cast, to XfxUserHelper.exitLogin. Any
                // other throwable stops after the toast.
                if (e instanceof MApiException) {
                    XfxUserHelper.exitLogin(context, (MApiException) e);
                }
            }
        });
    }


    /**
     * 删除收货地址
     * */
    public void getAddressDelApi(Context context, LinkedHashMap<String, Object> packageListJson) {
        getView().showLoading();
        request.apiCall(apiService.addressDel(packageListJson)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                // The delete response is not forwarded. addressDel takes no arguments and only
                // signals success.
                getView().addressDel();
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
     * 我的收货地址列表
     * */
    public void getAddressListApi(Context context, LinkedHashMap<String, Object> packageListJson) {
        getView().showLoading();
        request.apiCall(apiService.addressList(packageListJson)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().addressList(result);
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
     * 收货楼栋列表
     * */
    public void getBuildingListApi(Context context, LinkedHashMap<String, Object> packageListJson) {
        getView().showLoading();
        // This calls apiService.buildingList. BuildingPresenter's list method uses buildingList2
        // instead, so the two screens hit different endpoints.
        request.apiCall(apiService.buildingList(packageListJson)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().buildingList(result);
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
     * 收货楼层列表
     * */
    public void getFloorListApi(Context context, LinkedHashMap<String, Object> packageListJson) {
        getView().showLoading();
        request.apiCall(apiService.floorList(packageListJson)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().floorList(result);
            }
        }, e -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(e.getMessage());
                // Same MApiException handling as the other methods. The toast is always shown
                // first, whatever exitLogin then does.
                if (e instanceof MApiException) {
                    XfxUserHelper.exitLogin(context, (MApiException) e);
                }
            }
        });
    }

}

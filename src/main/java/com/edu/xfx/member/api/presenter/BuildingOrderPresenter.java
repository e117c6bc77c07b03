/*
 * Loads the building order list for one view. getBuildingOrderApi shows loading, posts the map to
 * apiService.buildingOrder via request.apiCall, and on completion closes loading, then either
 * delivers the result or toasts the error. Errors are not passed to XfxUserHelper here.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.views.BuildingOrderView;
import com.edu.xfx.member.base.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

/**
 * 功能：
 * 楼栋订单请求
 */
public class BuildingOrderPresenter  extends BasePresenter<BuildingOrderView, LifecycleProvider> {
    private CustomRequest request = new CustomRequest().build();
    /**
     * Relies on request being initialized first, as field initializers run top to bottom.
     */
    private ApiService apiService = request.create(ApiService.class);

    public BuildingOrderPresenter(BuildingOrderView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }

    /**
     * 楼栋订单列表
     * */
    public void getBuildingOrderApi(Context context, LinkedHashMap<String, Object> BUILDING_ORDERJson) {
        getView().showLoading();
        // The caller's map is forwarded unchanged as the request body.
        request.apiCall(apiService.buildingOrder(BUILDING_ORDERJson)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().buildingOrder(result);
            }
        }, e -> {
            // Every error type gets the same handling, a closed loader and a toast; none is
            // treated as an MApiException.
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(e.getMessage());
            }
        });
    }




}

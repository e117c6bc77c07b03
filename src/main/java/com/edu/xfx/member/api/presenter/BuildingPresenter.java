/*
 * Manages building areas for one view: listing them and adding, editing or deleting one. The list
 * call takes a map, while add, edit and delete take typed entity objects passed straight to the
 * service. Each method shows loading, runs its call through request.apiCall, and subscribes. On
 * success it closes loading and notifies the view, with the list result being the only data passed
 * back. On error it closes loading, toasts the message, and sends any MApiException with the
 * context to XfxUserHelper.exitLogin.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.BuildingView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.BuildingAddJsonEntity;
import com.edu.xfx.member.entity.BuildingDelJsonEntity;
import com.edu.xfx.member.entity.BuildingEditJsonEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

/**
 * 功能：
 * 区域（楼栋）管理请求
 */
public class BuildingPresenter  extends BasePresenter<BuildingView, LifecycleProvider> {
    private CustomRequest request = new CustomRequest().build();
    /**
     * Initialized from request, so request must keep its place above this field.
     */
    private ApiService apiService = request.create(ApiService.class);

    public BuildingPresenter(BuildingView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }



    /**
     * 区域列表
     * */
    public void getBuildingListApi(Context context, LinkedHashMap<String, Object> BUILDING_LISTJson) {
        getView().showLoading();
        // This uses apiService.buildingList2, while AddressPresenter calls buildingList; the view
        // callback is still named buildingList.
        request.apiCall(apiService.buildingList2(BUILDING_LISTJson)).subscribe(result -> {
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
     * 添加区域
     * */
    public void getBuildingAddApi(Context context, BuildingAddJsonEntity addJsonEntity) {
        getView().showLoading();
        // The entity object is handed to the service as is; its serialization is left to the
        // request layer.
        request.apiCall(apiService.buildingAdd(addJsonEntity)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                // No payload is passed on. The view only hears that the add finished without
                // error.
                getView().buildingAdd();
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
     * 编辑区域
     * */
    public void getBuildingEditApi(Context context, BuildingEditJsonEntity editJsonEntity) {
        getView().showLoading();
        // Like add, success carries no data to the view; a refreshed list needs a separate
        // getBuildingListApi call.
        request.apiCall(apiService.buildingEdit(editJsonEntity)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().buildingEdit();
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
     * 删除区域
     * */
    public void getBuildingEditDelApi(Context context, BuildingDelJsonEntity buildingDelJsonEntity) {
        getView().showLoading();
        // The method name says Edit, but it calls apiService.buildingDel and reports buildingDel
        // to the view.
        request.apiCall(apiService.buildingDel(buildingDelJsonEntity)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().buildingDel();
            }
        }, e -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(e.getMessage());
                // Same MApiException routing as the other three methods in this class.
                if (e instanceof MApiException) {
                    XfxUserHelper.exitLogin(context, (MApiException) e);
                }
            }
        });
    }

}

/*
 * Reads and writes system dictionary entries for a SysDicView. Each method shows the loading
 * indicator and issues one ApiService call via this presenter's CustomRequest. On completion it
 * closes the indicator and calls the view's matching callback. List and add requests take a
 * key-value map, while update takes a SysDicJsonEntity. Any failure is toasted, and an
 * MApiException is also handed to XfxUserHelper.exitLogin with the caller's context.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.SysDicView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.SysDicJsonEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class SysDicPresenter extends BasePresenter<SysDicView, LifecycleProvider> {
    /**
     * Declared before apiService because apiService's initializer uses it.
     */
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public SysDicPresenter(SysDicView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }

    public void getSysDicListApi(Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        request.apiCall(apiService.sysDicList(map)).subscribe(listEntityResponseEntity -> {
            // Guards against a view detached while the request was in flight.
            if (getView() != null) {
                getView().closeLoading();
                getView().sysDicList(listEntityResponseEntity);
            }
        }, throwable -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(throwable.getMessage());
                if(throwable instanceof MApiException){
                    XfxUserHelper.exitLogin(context, (MApiException)throwable);
                }
            }
        });
    }

    public void getSysDicAddApi(Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        // The integer result of an add is dropped; the view's sysDicAdd callback takes no
        // argument, so the view only learns that the call succeeded.
        request.apiCall(apiService.sysDicAdd(map)).subscribe(integer -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().sysDicAdd();
            }
        }, throwable -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(throwable.getMessage());
                if(throwable instanceof MApiException){
                    XfxUserHelper.exitLogin(context, (MApiException)throwable);
                }
            }
        });
    }

    /**
     * The entity is sent whole to sysDicUpdate; success likewise reports through a no-argument
     * sysDicUpdate callback.
     */
    public void getSysDicUpdateApi(Context context, final SysDicJsonEntity sysDicJsonEntity) {
        getView().showLoading();
        request.apiCall(apiService.sysDicUpdate(sysDicJsonEntity)).subscribe(integer -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().sysDicUpdate();
            }
        }, throwable -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(throwable.getMessage());
                if(throwable instanceof MApiException){
                    XfxUserHelper.exitLogin(context, (MApiException)throwable);
                }
            }
        });
    }
}

/*
 * Fetches the shop list for ShopListView with one call, getShopListApi. It shows loading, requests
 * shopList with the given map, and either hands the ShopListEntity to the view or toasts the
 * error. An MApiException is also sent to XfxUserHelper.exitLogin with the caller's Context.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.ShopListView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.ShopListEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

import io.reactivex.Observable;

/**
 * 店铺
 */

public class ShopPresenter extends BasePresenter<ShopListView, LifecycleProvider> {
    private CustomRequest request=new CustomRequest().build();
    private ApiService apiService=request.create(ApiService.class);

    /**
     * 构造
     *
     * @param view          v
     * @param lifecycleable s
     */
    public ShopPresenter(ShopListView view, LifecycleProvider lifecycleable) {
        super(view, lifecycleable);
    }


    /**
     * 店铺列表
     * @param parms 参数
     * @param context 上下文
     */
    public void getShopListApi(Context context, LinkedHashMap<String,Object> parms){
        // The view must be attached here, because this line has no null check.
        getView().showLoading();
        Observable<ShopListEntity> observable=request.apiCall(apiService.shopList(parms));
        observable.subscribe(
            data->{
                if (getView()!=null){
                    getView().closeLoading();
                    // The view receives the whole ShopListEntity, through a method whose name
                    // starts with "get" even though it consumes data.
                    getView().getShopList(data);
                }

            },
            e->{
                if (getView()!=null){
                    getView().closeLoading();
                    getView().showToast(e.getMessage());
                    // Only MApiException triggers exitLogin; the Context argument is used only
                    // here.
                    if (e instanceof MApiException){
                        XfxUserHelper.exitLogin(context,(MApiException) e);
                    }
                }
            }
        );
    }
}

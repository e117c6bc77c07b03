/*
 * Lists, adds and updates shop business hours for ShopTimeView2, using the "2" variants of the
 * shop-time endpoints. Each method calls showLoading, submits through apiCall and subscribes.
 * Success closes loading and calls the matching view method. Failure closes loading, toasts the
 * message and passes any MApiException to XfxUserHelper.exitLogin with the caller's Context.
 * Listing and adding take a key/value map, while updating takes a ShopTimeJsonEntity.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.ShopTimeView2;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.ShopTimeEntity;
import com.edu.xfx.member.entity.ShopTimeJsonEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 营业时间
 */

public class ShopTimePresenter2 extends BasePresenter<ShopTimeView2, LifecycleProvider> {
    /**
     * The request and service are created per presenter and shared by all three methods.
     */
    private CustomRequest request=new CustomRequest().build();
    private ApiService apiService=request.create(ApiService.class);

    /**
     * 构造
     *
     * @param view          v
     * @param lifecycleable s
     */
    public ShopTimePresenter2(ShopTimeView2 view, LifecycleProvider lifecycleable) {
        super(view, lifecycleable);
    }


    /**
     * 查询店铺营业时间列表
     * @param context 上下文
     * @param parms 参数
     */
    public void getShopTimeList2Api(Context context,LinkedHashMap<String,Object> parms){
        // Requires an attached view, because this call is not null-guarded.
        getView().showLoading();
        // The result is a List of ShopTimeEntity from the shopTimeList2 endpoint.
        Observable<List<ShopTimeEntity>> observable=request.apiCall(apiService.shopTimeList2(parms));
        observable.subscribe(
                data->{
                    if (getView()!=null){
                        getView().closeLoading();
                        // The whole list reaches the view unchanged; an empty result still counts
                        // as success.
                        getView().shopTimeList2(data);
                    }
                },
                e->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        // Only API exceptions trigger exitLogin; every error is toasted first.
                        if (e instanceof MApiException){
                            XfxUserHelper.exitLogin(context,(MApiException)e);
                        }
                    }
                }
        );
    }


    /**
     * 增加店铺营业时间
     * @param context 上下文
     * @param parms 参数
     */
    public void getShopTimeAdd2Api(Context context, LinkedHashMap<String,Object> parms){
        getView().showLoading();
        // The add sends a plain map, and its String payload is dropped on success.
        Observable<String> observable =request.apiCall(apiService.shopTimeAdd2(parms));
        observable.subscribe(
                data->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().shopTimeAdd2();
                    }
                },
                e->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException){
                            XfxUserHelper.exitLogin(context,(MApiException)e);
                        }
                    }
                }
        );
    }


    /**
     * 更新店铺营业时间
     * @param context 上下文
     * @param parms 参数
     */
    public void getShopTimeUpdate2Api(Context context, ShopTimeJsonEntity parms){
        getView().showLoading();
        // The update sends a ShopTimeJsonEntity object instead of a map, unlike the list and add
        // calls.
        Observable<String> observable =request.apiCall(apiService.shopTimeUpdate2(parms));
        observable.subscribe(
                data->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().shopTimeUpdate2();
                    }
                },
                e->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException){
                            XfxUserHelper.exitLogin(context,(MApiException)e);
                        }
                    }
                }
        );
    }

}

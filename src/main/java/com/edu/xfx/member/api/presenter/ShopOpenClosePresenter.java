/*
 * Sends the two shop open/close requests for ShopOpenCloseView: one through shopEditCloseOpen and
 * one through shopCloseOpenByEdu. Both methods show loading, submit the map through apiCall, and
 * on success close loading and call a no-argument view method, ignoring the String payload. On
 * error they close loading, toast the message and pass MApiException errors to
 * XfxUserHelper.exitLogin with the caller's Context.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.ShopOpenCloseView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

import io.reactivex.Observable;

/**
 * 开店关店
 */

public class ShopOpenClosePresenter extends BasePresenter<ShopOpenCloseView, LifecycleProvider> {
    /**
     * The presenter's own request builder, shared by both methods.
     */
    private CustomRequest request=new CustomRequest().build();
    /**
     * Depends on request being initialized on the line above.
     */
    private ApiService apiService=request.create(ApiService.class);

    /**
     * 构造
     *
     * @param view          v
     * @param lifecycleable s
     */
    public ShopOpenClosePresenter(ShopOpenCloseView view, LifecycleProvider lifecycleable) {
        super(view, lifecycleable);
    }


    /**
     * 编辑店铺开启关闭
     * @param context 上下文
     * @param parms 参数
     */
    public void shopEditCloseOpenApi(Context context, LinkedHashMap<String,Object> parms){
        // Requires an attached view, since this call runs before any null check.
        getView().showLoading();
        // The map is forwarded untouched to the shopEditCloseOpen endpoint.
        Observable<String> observable=request.apiCall(apiService.shopEditCloseOpen(parms));
        observable.subscribe(
                data->{
                    if (getView()!=null){
                        getView().closeLoading();
                        // The success callback carries no data, so the view must hold whatever
                        // state it needs to refresh.
                        getView().shopEditCloseOpen();
                    }
                },
                e->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        // An API exception also triggers exitLogin after the toast; other errors
                        // stop at the toast.
                        if (e instanceof MApiException){
                            XfxUserHelper.exitLogin(context,(MApiException) e);
                        }
                    }
                }
        );
    }


    /**
     * 店铺开启关闭
     * @param context 上下文
     * @param parms 参数
     */
    public void shopCloseOpenByEduApi(Context context, LinkedHashMap<String,Object> parms){
        getView().showLoading();
        // Same flow as the edit method above, but against the shopCloseOpenByEdu endpoint, with
        // its own completion callback.
        Observable<String> observable=request.apiCall(apiService.shopCloseOpenByEdu(parms));
        observable.subscribe(
                data->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().shopCloseOpenByEdu();
                    }
                },
                e->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException){
                            XfxUserHelper.exitLogin(context,(MApiException) e);
                        }
                    }
                }
        );
    }

}

/*
 * Backs the shopping cart screen through ShoppingCarView: it adds or edits cart items, deletes
 * items, and lists the cart. Delete and list show loading, close it in both callbacks and toast
 * errors. Add/edit runs with no loading state and no toast. In all three methods, an MApiException
 * error is passed with the caller's Context to XfxUserHelper.exitLogin. Every response is handled
 * only when getView() is non-null at callback time.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.ShoppingCarView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.ShoppingCarEntity;
import com.edu.xfx.member.entity.ShoppingCarAddEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 购物车
 */

public class ShoppingCarPresenter extends BasePresenter<ShoppingCarView, LifecycleProvider> {
    /**
     * Each cart presenter builds its own request, and all three calls share it.
     */
    private CustomRequest request=new CustomRequest().build();
    private ApiService apiService=request.create(ApiService.class);

    /**
     * 构造
     *
     * @param view          v
     * @param lifecycleable s
     */
    public ShoppingCarPresenter(ShoppingCarView view, LifecycleProvider lifecycleable) {
        super(view, lifecycleable);
    }


    /**
     * 添加或编辑购物车菜品
     *
     * @param context 上下文
     * @param parms   参数
     */
    public void getShoppingCarAddEditApi(Context context, List<ShoppingCarAddEntity> parms) {
        // Takes a List of ShoppingCarAddEntity as the body, and shows no loading indicator for
        // this call.
        Observable<String> observable = request.apiCall(apiService.shoppingCarAddEdit(parms));
        observable.subscribe(
                data -> {
                    if (getView() != null) {
                        // Success only notifies the view; the String payload is not used.
                        getView().shoppingCarAddEdit();
                    }
                },
                e -> {
                    // On failure nothing is shown to the user; only an MApiException is acted on,
                    // through exitLogin.
                    if (getView() != null) {
                        if (e instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) e);
                        }
                    }
                }
        );
    }


    /**
     * 删除购物车菜品
     *
     * @param parms   参数
     * @param context 上下文
     */
    public void getShoppingCarDelApi(Context context, LinkedHashMap<String, Object> parms) {
        // Unlike add/edit, delete shows loading, so the view must be attached when it is called.
        getView().showLoading();
        Observable<String> observable = request.apiCall(apiService.shoppingCarDel(parms));
        observable.subscribe(
                data -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().shoppingCarDel();
                    }
                },
                e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) e);
                        }
                    }
                }
        );
    }


    /**
     * 购物车列表
     * @param context 上下文
     * @param parms 参数
     */
    public void getShoppingCarListApi(Context context, LinkedHashMap<String,Object> parms){
        getView().showLoading();
        // The list call returns a List of ShoppingCarEntity for the given map.
        Observable<List<ShoppingCarEntity>> observable =request.apiCall(apiService.shoppingCarList(parms));
        observable.subscribe(
                data->{
                    if (getView()!=null){
                        getView().closeLoading();
                        // The list is passed through the view's shoppingList method, whose name
                        // differs from this method's.
                        getView().shoppingList(data);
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

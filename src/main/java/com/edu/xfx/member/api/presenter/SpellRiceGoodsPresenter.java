/*
 * Loads rice-goods listings, order lists and sort lists for a SpellRiceGoodsView. Each public
 * method shows the view's loading indicator and fires one ApiService call through this presenter's
 * CustomRequest. When the call completes, it closes the indicator and hands the result to the
 * matching view callback. A failure closes the indicator, toasts the throwable's message, and
 * passes any MApiException with the context to XfxUserHelper.exitLogin.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.SpellRiceGoodsView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class SpellRiceGoodsPresenter extends BasePresenter<SpellRiceGoodsView, LifecycleProvider> {
    /**
     * Built once per presenter; apiService below is created from it, so this declaration must stay
     * above that one or its initializer becomes an illegal forward reference.
     */
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public SpellRiceGoodsPresenter(SpellRiceGoodsView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }
    /**
     * The params map is passed unchanged to spellRiceGoodsList.
     */
    public void spellRiceGoodsListApi(Context context, LinkedHashMap<String, Object> params){
        getView().showLoading();
        request.apiCall(apiService.spellRiceGoodsList(params)).subscribe(spellRiceGoodsEntities -> {
            // The result arrives after the request completes, when the view may already be gone,
            // so every callback checks for null before touching it.
            if (getView() != null) {
                getView().closeLoading();
                getView().spellRiceGoodsList(spellRiceGoodsEntities);
            }
        },throwable -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(throwable.getMessage());
                // Only an MApiException reaches exitLogin; any other throwable stops after the
                // toast.
                if(throwable instanceof MApiException){
                    XfxUserHelper.exitLogin(context, (MApiException)throwable);
                }
            }
        });

    }
    /**
     * Same flow as the method above, but against spellRiceGoodsList2, whose result goes to the
     * view's spellRiceGoodsList2 callback.
     */
    public void spellRiceGoodsListApi2(Context context, LinkedHashMap<String, Object> params){
        getView().showLoading();
        request.apiCall(apiService.spellRiceGoodsList2(params)).subscribe(spellRiceGoodsMapEntityList -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().spellRiceGoodsList2(spellRiceGoodsMapEntityList);
            }
        },throwable -> {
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
     * Fetches order records with the same loading, null-check and error path; whatever the call
     * emits is handed to spellRiceGoodsOrderList.
     */
    public void spellRiceGoodsOrderListApi(Context context, LinkedHashMap<String, Object> params){
        getView().showLoading();
        request.apiCall(apiService.spellRiceGoodsOrderList(params)).subscribe(listEntityResponseEntity -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().spellRiceGoodsOrderList(listEntityResponseEntity);
            }
        },throwable -> {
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
     * Fetches sort entries; the view receives the list through spellRiceGoodsSortList only after
     * its loading indicator is closed.
     */
    public void spellRiceGoodsSortListApi(Context context, LinkedHashMap<String, Object> params){
        getView().showLoading();
        request.apiCall(apiService.spellRiceGoodsSortList(params)).subscribe(list -> {
            if (getView() != null) {
                ((SpellRiceGoodsView)getView()).closeLoading();
                ((SpellRiceGoodsView)getView()).spellRiceGoodsSortList(list);
            }
        },throwable -> {
            if (getView() != null) {
                ((SpellRiceGoodsView)getView()).closeLoading();
                ((SpellRiceGoodsView)getView()).showToast(throwable.getMessage());
                if(throwable instanceof MApiException){
                    XfxUserHelper.exitLogin(context, (MApiException)throwable);
                }
            }
        });

    }
}

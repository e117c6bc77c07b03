/*
 * Loads three lists of settled applicants for one view: merchants, riders and the edu list. Each
 * method shows loading, sends the caller's map to its ApiService endpoint via request.apiCall, and
 * subscribes. On success it closes loading and passes the result to the matching view method. On
 * error it closes loading, toasts the message, and hands any MApiException with the context to
 * XfxUserHelper.exitLogin.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.ApplyInfoListView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

/**
 * 功能：
 * 入驻列表相关请求
 */
public class ApplyInfoListPresenter  extends BasePresenter<ApplyInfoListView, LifecycleProvider> {
    private CustomRequest request = new CustomRequest().build();
    /**
     * Created from request during field initialization, so the declaration order of these two
     * fields matters.
     */
    private ApiService apiService = request.create(ApiService.class);

    public ApplyInfoListPresenter(ApplyInfoListView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }


    /**
     * 成功入驻商家列表
     * */
    public void getMerchantListApi(Context context, LinkedHashMap<String, Object> packageListJson) {
        // Not null-guarded, unlike the callbacks, so the view must be attached at call time.
        getView().showLoading();
        request.apiCall(apiService.merchantList(packageListJson)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().merchantList(result);
            }
        }, e -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(e.getMessage());
                // The instanceof check keeps the cast safe. Other throwable types skip exitLogin
                // entirely.
                if (e instanceof MApiException) {
                    XfxUserHelper.exitLogin(context, (MApiException) e);
                }
            }
        });
    }


    /**
     * 成功入驻骑手列表
     * */
    public void getRiderListApi(Context context, LinkedHashMap<String, Object> packageListJson) {
        getView().showLoading();
        request.apiCall(apiService.riderList(packageListJson)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                // The list result is passed through untouched. Any paging or emptiness handling
                // belongs to riderList.
                getView().riderList(result);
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
     * 成功入驻校代列表
     * */
    public void getEduListApi(Context context, LinkedHashMap<String, Object> packageListJson) {
        getView().showLoading();
        request.apiCall(apiService.eduList(packageListJson)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                // Same pattern as the merchant and rider methods, differing only in endpoint and
                // view callback.
                getView().eduList(result);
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

}

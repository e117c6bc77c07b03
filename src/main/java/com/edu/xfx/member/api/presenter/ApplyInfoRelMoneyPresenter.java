/*
 * Fetches the deposit money records for one view through a single method. It shows loading, sends
 * the caller's map to apiService.applyInfoRelMoney via request.apiCall, and subscribes. On success
 * it closes loading and passes the result on. On error it closes loading, toasts the message, and
 * for an MApiException calls XfxUserHelper.exitLogin with the context.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.ApplyInfoRelMoneyView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

/**
 * 功能：
 * 入驻资金记录请求
 */
public class ApplyInfoRelMoneyPresenter  extends BasePresenter<ApplyInfoRelMoneyView, LifecycleProvider> {
    private CustomRequest request = new CustomRequest().build();
    /**
     * Must stay below request; swapping them would make request.create run on a null field.
     */
    private ApiService apiService = request.create(ApiService.class);

    public ApplyInfoRelMoneyPresenter(ApplyInfoRelMoneyView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }



    /**
     * 保证金流水账
     * */
    public void applyInfoRelMoneyApi(Context context, LinkedHashMap<String, Object> applyInfoRelMoneyJson) {
        getView().showLoading();
        request.apiCall(apiService.applyInfoRelMoney(applyInfoRelMoneyJson)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                // Both callbacks skip everything if the view is gone, so loading is only closed
                // while a view exists.
                getView().applyInfoRelMoney(result);
            }
        }, e -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(e.getMessage());
                // Non-MApiException failures end after the toast without touching XfxUserHelper.
                if (e instanceof MApiException) {
                    XfxUserHelper.exitLogin(context, (MApiException) e);
                }
            }
        });
    }

}

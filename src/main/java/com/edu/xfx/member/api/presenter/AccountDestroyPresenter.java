/*
 * Sends the account-deletion request for one view: getAccountDestroyApi shows loading, passes the
 * caller's map to apiService.accountDestroy through request.apiCall, and subscribes. In both
 * callbacks it closes loading, then either tells the view the call succeeded or toasts the error
 * message.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.views.AccountDestroyView;
import com.edu.xfx.member.base.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

/**
 * <p>注销账号页P层</p>
 * <p>发起网络请求并刷新View</p>
 */
public class AccountDestroyPresenter extends BasePresenter<AccountDestroyView, LifecycleProvider> {


    private CustomRequest request = new CustomRequest().build();
    /**
     * This initializer calls request.create, so it must stay declared after request; field
     * initializers run in textual order, and request would still be null if the two were swapped.
     */
    private ApiService apiService = request.create(ApiService.class);

    public AccountDestroyPresenter(AccountDestroyView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);

    }


    /**
     * 注销账号
     */
    public void getAccountDestroyApi(Context context, LinkedHashMap<String, Object> accountDestroyJson) {
        getView().showLoading();
        request.apiCall(apiService.accountDestroy(accountDestroyJson)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                // The response value is ignored. The view only learns that the call completed
                // without error.
                getView().accountDestroy();
            }
        }, e -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(e.getMessage());
            }
        });
    }

}

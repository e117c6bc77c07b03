/*
 * Sends the logout request built from the caller's map and passes the server reply s to
 * LogOutView.logout. No loading indicator is shown. A failure only toasts its message; no
 * MApiException is forwarded to exitLogin here.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.views.LogOutView;
import com.edu.xfx.member.base.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class LogOutPresenter extends BasePresenter<LogOutView, LifecycleProvider> {

    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public LogOutPresenter(LogOutView mvpView, LifecycleProvider provider) {
        super(mvpView, provider);
    }


    public void getLogOutApi(Context context, LinkedHashMap<String, Object> map) {
        // If getView() is null by the time the reply arrives, the view callback is skipped.
        request.apiCall(apiService.logout(map))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().logout(s);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }
}

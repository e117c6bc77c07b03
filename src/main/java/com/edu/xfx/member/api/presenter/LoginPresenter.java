/*
 * Handles login and registration. It can fetch an RSA public key, send login parameters or send
 * registration parameters, each through ApiService and request.apiCall, with the results passed to
 * LoginView. No method here forwards errors to exitLogin. Instead, when isThreeLogin is true,
 * login routes an MApiException's status to thirdLogin.
 */
package com.edu.xfx.member.api.presenter;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.LoginView;
import com.edu.xfx.member.base.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class LoginPresenter extends BasePresenter<LoginView, LifecycleProvider> {


    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public LoginPresenter(LoginView mvpView, LifecycleProvider provider) {
        super(mvpView, provider);
    }


    public void getRsaPublicKeyApi() {
        // The key request takes no parameters and shows no loading indicator. On failure it shows
        // throwable.toString(), which includes the exception class name as well as the message.
        request.apiCall(apiService.rsaPublicKey())
                .subscribe(entity -> {
                    if (getView() != null) {
                        getView().rsaPublicKey(entity);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showToast(throwable.toString());
                    }
                });
    }


    /**
     * 登陆
     */
    public void getLoginApi(LinkedHashMap<String, Object> map, final boolean isThreeLogin) {
        // The view is null-checked before showLoading, so login can be started while no view is
        // attached without failing here.
        if (getView() != null) {
            getView().showLoading();
        }
        request.apiCall(apiService.login(map))
                .subscribe(loginRegisterEntity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().accountLogin(loginRegisterEntity);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        // With isThreeLogin true, an MApiException's status goes to thirdLogin
                        // instead of a toast. Any other error, and any error when isThreeLogin is
                        // false, is shown as a toast.
                        if (isThreeLogin && throwable instanceof MApiException) {
                            getView().thirdLogin(((MApiException) throwable).getStatus());
                        } else {
                            getView().showToast(throwable.getMessage());
                        }

                    }
                });
    }


    /**
     * 注册
     */
    public void getRegisterApi(LinkedHashMap<String, Object> map) {
        getView().showLoading();
        request.apiCall(apiService.register(map))
                .subscribe(loginRegisterEntity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().register(loginRegisterEntity);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(throwable.getMessage());
                    }
                });
    }


}

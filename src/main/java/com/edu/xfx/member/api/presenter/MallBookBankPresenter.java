/*
 * Wraps four bank account actions: registering an account, binding a card, reading bank account
 * info and a subsidy request. Each sends a LinkedHashMap through its ApiService call via
 * request.apiCall. Every method shows loading first, then closes it and calls the matching
 * MallBookBankView method, or toasts the error and forwards any MApiException, with the context,
 * to XfxUserHelper.exitLogin. Register and bind discard the response and call a no-argument view
 * method, while info and subsidy pass the response on. Nothing here orders the calls; each one is
 * sent as soon as it is invoked.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.MallBookBankView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class MallBookBankPresenter extends BasePresenter<MallBookBankView, LifecycleProvider> {

    /**
     * request is declared first because apiService's initializer calls request.create, and Java
     * runs field initializers in declaration order.
     */
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);


    public MallBookBankPresenter(MallBookBankView mvpView, LifecycleProvider provider) {
        super(mvpView, provider);
    }


    /**
     * 注册账户
     */
    public void mallBookRegisterApi(Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        // The reply o is ignored; success is signalled only by calling mallBookRegister with no
        // arguments.
        request.apiCall(apiService.mallBookRegister(map))
                .subscribe(o -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().mallBookRegister();
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(throwable.getMessage());
                        if (throwable instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) throwable);
                        }
                    }
                });
    }


    /**
     * 绑卡
     */
    public void mallBookBankBindApi(Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        // As with register, the bind response is dropped and mallBookBankBind is called with no
        // data.
        request.apiCall(apiService.mallBookBankBind(map))
                .subscribe(o -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().mallBookBankBind();
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(throwable.getMessage());
                        if (throwable instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) throwable);
                        }
                    }
                });
    }


    /**
     * 获取银行账户信息
     */
    public void mallBookBankInfoApi(Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        // mallBookBankInfoEntity is handed to the view unchanged, after loading closes.
        request.apiCall(apiService.mallBookBankInfo(map))
                .subscribe(mallBookBankInfoEntity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().mallBookBankInfo(mallBookBankInfoEntity);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(throwable.getMessage());
                        if (throwable instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) throwable);
                        }
                    }
                });
    }


    /**
     * 补贴
     */
    public void mallBookSubsidyMbApi(Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        // The subsidy reply s is passed to mallBookSubsidyMb. As in the other three methods, an
        // MApiException also triggers exitLogin with the given context.
        request.apiCall(apiService.mallBookSubsidyMb(map))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().mallBookSubsidyMb(s);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(throwable.getMessage());
                        if (throwable instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) throwable);
                        }
                    }
                });
    }

}

/*
 * Wraps six account requests behind one view: forgot password, change password, account existence
 * check, mobile change, and third-party bind and unbind. Each method follows the same sequence. It
 * shows loading, passes the caller's map unchanged to the matching ApiService call via
 * request.apiCall, and subscribes. In both callbacks it checks that the view is still there,
 * closes loading, then hands the result to the matching view method or toasts the error message.
 * Unlike most presenters here, errors never reach XfxUserHelper, and the context argument is not
 * read.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.views.AccountView;
import com.edu.xfx.member.base.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

/**
 * 账号相关请求（密码、手机号、第三方绑定）
 */
public class AccountPresenter extends BasePresenter<AccountView, LifecycleProvider> {


    private CustomRequest request = new CustomRequest().build();
    /**
     * Each presenter instance builds its own request and service pair. apiService depends on
     * request already being initialized above it.
     */
    private ApiService apiService = request.create(ApiService.class);

    public AccountPresenter(AccountView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }


    /**
     * 忘记密码
     */
    public void getForgetPasswordApi(Context context, LinkedHashMap<String, Object> packageListJson) {
        // This call has no null check, so the view must be attached when a request starts. Only
        // the asynchronous callbacks guard against a missing view.
        getView().showLoading();
        request.apiCall(apiService.forgetPassword(packageListJson)).subscribe(result -> {
            // If getView() returns null when the response arrives, the whole branch is skipped,
            // including closeLoading, and the result is dropped.
            if (getView() != null) {
                getView().closeLoading();
                getView().forgetPassword(result);
            }
        }, e -> {
            if (getView() != null) {
                getView().closeLoading();
                // Every failure from the observable lands here, so the toast text is whatever
                // message the throwable carries.
                getView().showToast(e.getMessage());
            }
        });
    }


    /**
     * 修改密码
     */
    public void getUpdatePasswordApi(Context context, LinkedHashMap<String, Object> packageListJson) {
        getView().showLoading();
        request.apiCall(apiService.updatePassword(packageListJson)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().updatePassword(result);
            }
        }, e -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(e.getMessage());
            }
        });
    }


    /**
     * 验证账号是否存在
     */
    public void getAccountIsExitApi(Context context, LinkedHashMap<String, Object> packageListJson) {
        getView().showLoading();
        request.apiCall(apiService.accountIsExit(packageListJson)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                // The raw result goes to the view unchanged. Deciding what it means for the
                // account's existence is left to accountIsExit.
                getView().accountIsExit(result);
            }
        }, e -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(e.getMessage());
            }
        });
    }


    /**
     * 更换手机号
     */
    public void getChangeMobileApi(Context context, LinkedHashMap<String, Object> changeMobileJson) {
        getView().showLoading();
        request.apiCall(apiService.changeMobile(changeMobileJson)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().changeMobile(result);
            }
        }, e -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(e.getMessage());
            }
        });
    }


    /**
     * 绑定第三方平台
     */
    public void getBindThirdApi(Context context, LinkedHashMap<String, Object> packageListJson) {
        getView().showLoading();
        request.apiCall(apiService.bindThird(packageListJson)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().bindThird(result);
            }
        }, e -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(e.getMessage());
            }
        });
    }


    /**
     * 解绑第三方平台
     */
    public void getUnBindThirdApi(Context context, LinkedHashMap<String, Object> thirdIdMap) {
        getView().showLoading();
        // Mirrors getBindThirdApi but calls apiService.unbindThird, forwarding the given map as
        // is.
        request.apiCall(apiService.unbindThird(thirdIdMap)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().unbindThird(result);
            }
        }, e -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(e.getMessage());
            }
        });
    }






}

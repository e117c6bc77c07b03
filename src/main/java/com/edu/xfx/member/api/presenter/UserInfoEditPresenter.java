/*
 * Submits user profile edits for a UserInfoEditView. It shows the loading indicator, calls
 * userInfoEdit with the params, and sends the result to the view's userInfoEdit callback after the
 * indicator closes. A failure is toasted, and an MApiException is passed to
 * XfxUserHelper.exitLogin.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.UserInfoEditView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class UserInfoEditPresenter extends BasePresenter<UserInfoEditView, LifecycleProvider> {
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public UserInfoEditPresenter(UserInfoEditView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }

    public void getUserInfoEditApi(Context context, LinkedHashMap<String, Object> params) {
        // Even showing the indicator is null-checked here, so calling this with no attached view
        // just sends the request.
        if (getView() != null) {
            getView().showLoading();
        }
        request.apiCall(apiService.userInfoEdit(params)).subscribe(s -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().userInfoEdit(s);
            }
        }, throwable -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(throwable.getMessage());
                // Only this exception type triggers exitLogin; other failures end with the toast.
                if (throwable instanceof MApiException){
                    XfxUserHelper.exitLogin(context, (MApiException)throwable);
                }
            }
        });
    }
}

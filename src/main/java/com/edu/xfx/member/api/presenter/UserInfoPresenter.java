/*
 * Loads user info for a UserInfoView without any loading indicator and delivers the result through
 * userInfo. A failure is toasted, and an MApiException is also passed to XfxUserHelper.exitLogin
 * with the given context.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.UserInfoView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class UserInfoPresenter extends BasePresenter<UserInfoView, LifecycleProvider> {
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public UserInfoPresenter(UserInfoView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }

    public void getUserInfoApi(Context context, LinkedHashMap<String, Object> params) {
        // The params map is forwarded as is to ApiService.userInfo; since nothing is shown while
        // waiting, neither callback calls closeLoading.
        request.apiCall(apiService.userInfo(params)).subscribe(userInfoEntity -> {
            if (getView() != null) {
                getView().userInfo(userInfoEntity);
            }
        }, throwable -> {
            // Both callbacks check for a null view because the result arrives asynchronously.
            if (getView() != null) {
                getView().showToast(throwable.getMessage());
                if(throwable instanceof MApiException){
                    XfxUserHelper.exitLogin(context, (MApiException)throwable);
                }
            }
        });
    }
}

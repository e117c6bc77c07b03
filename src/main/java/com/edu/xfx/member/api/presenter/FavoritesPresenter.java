/*
 * Manages favourites for a FavoritesView: adding, removing, and listing them through three server
 * calls. Each call shows the loading indicator first and subscribes through request.apiCall. On
 * completion it closes the indicator and forwards the server's reply or the error message.
 * MApiException errors are also handed to XfxUserHelper.exitLogin along with the Context passed in
 * by the caller.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.FavoritesView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

/**
 * 功能：收藏
 */

public class FavoritesPresenter extends BasePresenter<FavoritesView, LifecycleProvider> {
    /**
     * Shared by all three methods; apiService is created from it in the constructor.
     */
    private CustomRequest request;
    private ApiService apiService;

    public FavoritesPresenter(FavoritesView view, LifecycleProvider provider) {
        super(view, provider);
        request = new CustomRequest().build();
        apiService = request.create(ApiService.class);
    }

    /**
     * 收藏
     */
    public void getFavoritesAddApi(final Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        // The add reply o is forwarded to favoritesAdd instead of being dropped, so the view can
        // read what the server returned.
        request.apiCall(apiService.favoritesAdd(params))
                .subscribe(o -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().favoritesAdd(o);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException) {
                            MApiException mApiException = (MApiException) e;
                            XfxUserHelper.exitLogin(context, mApiException);//判断是否退出登录
                        }
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void getFavoritesDelApi(final Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        // The caller's params are sent unchanged; this presenter does not check which item they
        // name.
        request.apiCall(apiService.favoritesDel(params))
                .subscribe(o -> {
                    // If the view was detached mid-request, the reply is discarded and
                    // closeLoading is skipped.
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().favoritesDel(o);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException) {
                            MApiException mApiException = (MApiException) e;
                            XfxUserHelper.exitLogin(context, mApiException);//判断是否退出登录
                        }
                    }
                });
    }

    /**
     * 收藏列表
     * @param context
     * @param params
     */
    public void getFavoritesListApi(final Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        // The list entity is passed through unchanged; paging or merging with earlier results is
        // not handled here.
        request.apiCall(apiService.favoritesList(params))
                .subscribe(entity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().favoritesList(entity);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException) {
                            // Only MApiException errors go on to exitLogin; any other error ends
                            // after the toast.
                            MApiException mApiException = (MApiException) e;
                            XfxUserHelper.exitLogin(context, mApiException);//判断是否退出登录
                        }
                    }
                });
    }
}
